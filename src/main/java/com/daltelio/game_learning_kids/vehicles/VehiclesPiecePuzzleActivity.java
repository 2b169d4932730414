/*
 * Runs one screen of a vehicle puzzle game. On creation it builds and shuffles a list of eleven
 * vehicle specs, binds eight bushes that hide pieces, four numbered slots and a balloon view, and
 * slides the vehicle image in from a side chosen by the current spec. Tapping a bush disables and
 * hides it, shows the piece frame under it, and plays a sparkle or peeking sound depending on
 * whether that frame's image holds a drawable. revealPiece fills the four slots from pieceList;
 * the fourth reveal saves the score and posts the next round on the shared handler. Leaving by
 * back or destruction empties that handler's queue, and back also saves the score and opens the
 * main screen after an interstitial ad.
 */
package com.daltelio.game_learning_kids.vehicles;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltelio.game_learning_kids.ActivityCallback;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.LayoutSpec;
import com.daltelio.game_learning_kids.MainActivity;
import com.daltelio.game_learning_kids.PieceView;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ResetResultRunnable;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TaskDispatcher2;
import com.daltelio.game_learning_kids.VehiclesPiecePuzzleAnimationListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Receives taps from the back button and the eight bushes through the single onClick below.
 */
public class VehiclesPiecePuzzleActivity extends BaseActivity implements View.OnClickListener {
    public static final int INITIAL_VALUE = 0;
    public ImageView ambulanceView, handTapView;
    /**
     * Takes the joined points and count when a round ends or the player leaves.
     */
    public ProgressTracker scoreRecorder;
    public ImageView balloon1, balloon2, balloon3, balloon4, balloon5, balloon6, balloon7, balloon8;
    /**
     * True between onPause and onResume.
     */
    public boolean paused;
    /**
     * Holds LayoutSpec entries in shuffled order; currentIndex picks the one in play.
     */
    public ArrayList vehicleList;
    public ImageView bush1Button, bush2Button, bush3Button, bush4Button, bush5Button, bush6Button, bush7Button, bush8Button;
    public ImageView piece1View, piece2View, piece3View, piece4View, piece5View, piece6View, piece7View, piece8View;
    public ImageView animView1, animView2, animView3, animView4;
    public FrameLayout frame1, frame2, frame3, frame4, frame5, frame6, frame7, frame8;
    public RelativeLayout balloonContainer;
    public BalloonView balloonView;
    public SoundPlayer soundManager;
    public ImageView slot1View, slot2View, slot3View, slot4View;
    public int score;
    /**
     * Counts revealPiece calls; only the call that brings it to exactly 4 ends the round.
     */
    public int moveCount;
    /** The screen height in px, set when the four pieces are laid out. */
    public int pendingCount;
    /** The screen width in px; the pieces slide in steps of a sixth of it. */
    public int screenWidth;
    public SettingsStore2 subscriptionPrefs;

    public final ArrayList collectedPieces = new ArrayList<>();
    public final ArrayList placedPieces = new ArrayList<>();
    public final ArrayList unusedSlots = new ArrayList<>();
    /**
     * Cleared each time a vehicle starts sliding in.
     */
    public boolean animating = false;
    /**
     * Sent with joinedPoints to scoreRecorder, then reset to 0, both on back press and when a
     * round finishes.
     */
    public int joinedCount = 0;
    public int joinedPoints = 0;
    /**
     * Created with the activity, so its posts run on the thread that built the activity; every
     * delayed step of this screen goes through it, which lets onDestroy and onBackPressed cancel
     * them all with one call.
     */
    public final Handler handler = new Handler();
    /**
     * Index into vehicleList; getCurrentVehicleImageId wraps it back to 0.
     */
    public int currentIndex = 0;
    /**
     * Must hold at least four PieceView entries whose drawables are BitmapDrawables before
     * revealPiece reads indices 0 to 3.
     */
    public ArrayList pieceList = new ArrayList<>();

    // ──────────────────────────────────────────────────────────────────────
    // OnCreate / OnPause / OnResume / OnBackPressed / WindowFocusChanged
    // ──────────────────────────────────────────────────────────────────────
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vehicle_piece);

        // Built only if nothing set it already, so an existing store is kept.
        if (subscriptionPrefs == null) {
            subscriptionPrefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }

        scoreRecorder = new ProgressTracker(this);
        ScreenHelper.setupScreen(this);
        AppUtils.loadInterstitial(this);
        soundManager = SoundPlayer.getInstance(this);
        // Reads the full display width in pixels for screenWidth.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

        // Each spec pairs a picture, an animation resource and a flag; slideInVehicle reads the
        // flag to pick the side the vehicle enters from.
        vehicleList = new ArrayList();
        vehicleList.clear();
        vehicleList.add(new LayoutSpec(R.drawable.veh_ambulance, R.raw.ambulance_anim, true));
        vehicleList.add(new LayoutSpec(R.drawable.veh_bicycle, R.raw.bicycle_anim, true));
        vehicleList.add(new LayoutSpec(R.drawable.veh_scooter, R.raw.scooter_anim, true));
        vehicleList.add(new LayoutSpec(R.drawable.veh_car, R.raw.car_anim, true));
        vehicleList.add(new LayoutSpec(R.drawable.veh_bulldozer, R.raw.bulldozer_anim, true));
        vehicleList.add(new LayoutSpec(R.drawable.veh_truck, R.raw.truck_anim, false));
        vehicleList.add(new LayoutSpec(R.drawable.veh_van, R.raw.van_anim, true));

        vehicleList.add(new LayoutSpec(R.drawable.veh_submarine, R.raw.submarine_anim, true));

        vehicleList.add(new LayoutSpec(R.drawable.veh_tractor, R.raw.tractor_anim, false));
        vehicleList.add(new LayoutSpec(R.drawable.veh_school_bus, R.raw.schoolbus_anim, false));
        vehicleList.add(new LayoutSpec(R.drawable.veh_motorbike, R.raw.motorbike_anim, false));
        // Shuffling gives a different vehicle order on each launch; it must come before
        // slideInVehicle, which reads the entry at currentIndex.
        Collections.shuffle(vehicleList);

        ambulanceView = findViewById(R.id.ambulance);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);
        handTapView = findViewById(R.id.img_hand_tap);
        balloonContainer = findViewById(R.id.balloonContainer);
        balloon1 = findViewById(R.id.b1);
        balloon2 = findViewById(R.id.b2);
        balloon3 = findViewById(R.id.b3);
        balloon4 = findViewById(R.id.b4);
        balloon5 = findViewById(R.id.b5);
        balloon6 = findViewById(R.id.b6);
        balloon7 = findViewById(R.id.b7);
        balloon8 = findViewById(R.id.b8);
        piece1View = findViewById(R.id.piece1);
        piece2View = findViewById(R.id.piece2);
        piece3View = findViewById(R.id.piece3);
        piece4View = findViewById(R.id.piece4);
        piece5View = findViewById(R.id.piece5);
        piece6View = findViewById(R.id.piece6);
        piece7View = findViewById(R.id.piece7);
        piece8View = findViewById(R.id.piece8);
        frame1 = findViewById(R.id.fram1);
        frame2 = findViewById(R.id.fram2);
        frame3 = findViewById(R.id.fram3);
        frame4 = findViewById(R.id.fram4);
        frame5 = findViewById(R.id.fram5);
        frame6 = findViewById(R.id.fram6);
        frame7 = findViewById(R.id.fram7);
        frame8 = findViewById(R.id.fram8);
        animView1 = findViewById(R.id.iv_anim1);
        animView2 = findViewById(R.id.iv_anim2);
        animView3 = findViewById(R.id.iv_anim3);
        animView4 = findViewById(R.id.iv_anim4);
        bush1Button = findViewById(R.id.bush1);
        bush2Button = findViewById(R.id.bush2);
        bush3Button = findViewById(R.id.bush3);
        bush4Button = findViewById(R.id.bush4);
        bush5Button = findViewById(R.id.bush5);
        bush6Button = findViewById(R.id.bush6);
        bush7Button = findViewById(R.id.bush7);
        bush8Button = findViewById(R.id.bush8);
        slot1View = findViewById(R.id.iv_1);
        // Each slot carries its number as a string tag.
        slot1View.setTag("1");
        slot2View = findViewById(R.id.iv_2);
        slot2View.setTag("2");
        slot3View = findViewById(R.id.iv_3);
        slot3View.setTag("3");
        slot4View = findViewById(R.id.iv_4);
        slot4View.setTag("4");
        // Runs after the list is built and shuffled and after balloonContainer is found, since
        // slideInVehicle hides that container and reads vehicleList.
        slideInVehicle(ambulanceView);

        // Each bush tap goes to onClick, which maps the bush id to its frame.
        bush1Button.setOnClickListener(this);
        bush2Button.setOnClickListener(this);
        bush3Button.setOnClickListener(this);
        bush4Button.setOnClickListener(this);
        bush5Button.setOnClickListener(this);
        bush6Button.setOnClickListener(this);
        bush7Button.setOnClickListener(this);
        bush8Button.setOnClickListener(this);

        // The balloon view is added to balloonContainer, which slideInVehicle has just made
        // invisible.
        balloonView = new BalloonView(getApplicationContext());
        RandomUtil.setLayoutSize(-1, -1, balloonView);
        balloonContainer.addView(balloonView);
        balloonView.listener = new ActivityCallback(this, 17);

        System.gc();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pending posts, such as a scheduled ResetResultRunnable, stay queued so a round that was
        // waiting when the screen paused goes on; paused keeps their sounds quiet, and onDestroy
        // drops them.
        paused = true;
    }

    @Override
    public final void onDestroy() {
        // Passing null removes every pending callback and message, including a queued
        // ResetResultRunnable, so no round reset runs after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public final void onBackPressed() {
        // Saves whatever was collected so far before the counters are zeroed, so a partial round
        // is still recorded.
        scoreRecorder.saveScore(joinedPoints, joinedCount, getString(R.string.veh_join), false);
        joinedCount = 0;
        joinedPoints = 0;
        soundManager.stop();
        // Cancels a round reset that may still be waiting, so it cannot fire while the screen is
        // being left.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(67108864);
        // The main-screen intent is handed to the ad helper inside a TaskDispatcher2 rather than
        // started here.
        AppUtils.showInterstitialAd(this, new TaskDispatcher2(21, this, intent));
    }

    // ──────────────────────────────────────────────────────────────────────
    // Bush click
    // ──────────────────────────────────────────────────────────────────────
    @Override
    public void onClick(View view) {
        // Every tapped view, back button included, gets a short 100 ms bounce.
        Animation sqrsize = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        sqrsize.setDuration(100);
        view.startAnimation(sqrsize);
        // The first tap of any kind stops and hides the hand hint.
        this.handTapView.clearAnimation();
        this.handTapView.setVisibility(View.GONE);
        FrameLayout v;
        switch (view.getId()) {
            // The click sound plays after onBackPressed has already stopped the sound player and
            // handed off the intent.
            case R.id.back:
                onBackPressed();
                this.soundManager.playSound(R.raw.click);
                return;
            // Each bush case disables its bush, so a second tap cannot reveal the same frame
            // twice, then hides it and shows its piece and frame.
            case R.id.bush1:
                v = frame1;
                bush1Button.setEnabled(false);
                bush1Button.setVisibility(View.INVISIBLE);
                piece1View.setVisibility(View.VISIBLE);
                frame1.setVisibility(View.VISIBLE);
                handTapView.setVisibility(View.GONE);
                break;
            case R.id.bush2:
                v = frame2;
                bush2Button.setEnabled(false);
                bush2Button.setVisibility(View.INVISIBLE);
                piece2View.setVisibility(View.VISIBLE);
                frame2.setVisibility(View.VISIBLE);
                break;
            case R.id.bush3:
                v = frame3;
                bush3Button.setEnabled(false);
                bush3Button.setVisibility(View.INVISIBLE);
                piece3View.setVisibility(View.VISIBLE);
                frame3.setVisibility(View.VISIBLE);
                break;
            case R.id.bush4:
                v = frame4;
                bush4Button.setEnabled(false);
                bush4Button.setVisibility(View.INVISIBLE);
                piece4View.setVisibility(View.VISIBLE);
                frame4.setVisibility(View.VISIBLE);
                break;
            case R.id.bush5:
                v = frame5;
                bush5Button.setEnabled(false);
                bush5Button.setVisibility(View.INVISIBLE);
                piece5View.setVisibility(View.VISIBLE);
                frame5.setVisibility(View.VISIBLE);
                break;
            case R.id.bush6:
                v = frame6;
                bush6Button.setEnabled(false);
                bush6Button.setVisibility(View.INVISIBLE);
                bush6Button.setVisibility(View.INVISIBLE);
                piece6View.setVisibility(View.VISIBLE);
                frame6.setVisibility(View.VISIBLE);
                break;
            case R.id.bush7:
                v = frame7;
                bush7Button.setEnabled(false);
                bush7Button.setVisibility(View.INVISIBLE);
                piece7View.setVisibility(View.VISIBLE);
                frame7.setVisibility(View.VISIBLE);
                break;
            case R.id.bush8:
                v = frame8;
                bush8Button.setEnabled(false);
                bush8Button.setVisibility(View.INVISIBLE);
                piece8View.setVisibility(View.VISIBLE);
                frame8.setVisibility(View.VISIBLE);
                break;
            // Ids that match neither back nor a bush end here with no sound.
            default:
                return;
        }
        // Plays a sound chosen by the frame's contents once its piece is visible.
        playBushSound(v);

    }

    // ──────────────────────────────────────────────────────────────────────
    // Helpers
    // ──────────────────────────────────────────────────────────────────────
    public static void disableBushes(VehiclesPiecePuzzleActivity activity) {
        // Blocks further taps on all eight bushes without changing their visibility.
        activity.bush1Button.setEnabled(false);
        activity.bush2Button.setEnabled(false);
        activity.bush3Button.setEnabled(false);
        activity.bush4Button.setEnabled(false);
        activity.bush5Button.setEnabled(false);
        activity.bush6Button.setEnabled(false);
        activity.bush7Button.setEnabled(false);
        activity.bush8Button.setEnabled(false);
    }

    public final int getCurrentVehicleImageId() {
        // Wraps when the index reaches the last entry: with eleven vehicles an index of 10 becomes
        // 0 before the lookup.
        if (currentIndex == vehicleList.size() - 1) {
            currentIndex = 0;
        }
        // Returns the spec's width field, or 0 if the index lies past the end of the list.
        return currentIndex < vehicleList.size()
                ? ((LayoutSpec) vehicleList.get(currentIndex)).width
                : 0;
    }

    // Returns the drawn image's left, top, width and height inside the view.
    public final int[] getDrawnBounds(ImageView imageView) {
        int[] bounds = new int[4];
        // With no drawable all four values stay 0.
        if (imageView.getDrawable() == null) {
            return bounds;
        } else {
            float[] matrixValues = new float[9];
            // Matrix entries 0 and 4 hold the horizontal and vertical scale applied to the
            // drawable.
            imageView.getImageMatrix().getValues(matrixValues);
            float scaleX = matrixValues[0];
            float scaleY = matrixValues[4];
            Drawable drawable = imageView.getDrawable();
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            int drawnWidth = Math.round((float) intrinsicWidth * scaleX);
            int drawnHeight = Math.round((float) intrinsicHeight * scaleY);
            bounds[2] = drawnWidth;
            bounds[3] = drawnHeight;
            int viewWidth = imageView.getWidth();
            // Position assumes the image is centered in the view, not the matrix's translation: a
            // 200x100 drawable at scale 1.5 draws 300x150, and in a 400x200 view left is
            // (400-300)/2 = 50 and top is (200-150)/2 = 25.
            int top = (imageView.getHeight() - drawnHeight) / 2;
            bounds[0] = (viewWidth - drawnWidth) / 2;
            bounds[1] = top;
            return bounds;
        }
    }

    public final void slideInVehicle(ImageView vehicleView) {
        // The balloons stay hidden while a vehicle is arriving.
        this.balloonContainer.setVisibility(View.INVISIBLE);
        this.animating = false;
        TranslateAnimation animation;
        // A true flag starts the vehicle 2000 px to the left, a false one 2000 px to the right;
        // both end at its laid-out place.
        if (((LayoutSpec) this.vehicleList.get(this.currentIndex)).enabled) {
            animation = new TranslateAnimation(-2000.0F, 0.0F, 0.0F, 0.0F);
        } else {
            animation = new TranslateAnimation(2000.0F, 0.0F, 0.0F, 0.0F);
        }
        animation.setDuration(3000L);
        // Fill-after keeps the vehicle at the end position once the three-second slide ends.
        animation.setFillAfter(true);
        vehicleView.startAnimation(animation);
        // The listener is attached after startAnimation; it still gets the end callback because
        // the three-second animation runs on later frames.
        animation.setAnimationListener(new VehiclesPiecePuzzleAnimationListener(this, 0));
    }

    // Shows the piece in its slot; after the fourth piece the score is saved and the next round is scheduled.
    public static void revealPiece(VehiclesPiecePuzzleActivity activity, int slot) {
        // The count and the sound happen for any slot value, even one outside 1 to 4.
        ++activity.moveCount;
        SoundPlayer player = activity.soundManager;
        int soundRes = R.raw.drag_right;
        player.playSound(soundRes);
        ImageView slotView;
        Object piece;
        // Slot n shows the bitmap of pieceList entry n-1; any other value leaves every slot
        // unchanged.
        if (slot == 1) {
            slotView = activity.slot1View;
            piece = activity.pieceList.get(0);
            slotView.setImageBitmap(((BitmapDrawable) ((PieceView) piece).getDrawable()).getBitmap());
        } else if (slot == 2) {
            slotView = activity.slot2View;
            piece = activity.pieceList.get(1);
            slotView.setImageBitmap(((BitmapDrawable) ((PieceView) piece).getDrawable()).getBitmap());
        } else if (slot == 3) {
            slotView = activity.slot3View;
            piece = activity.pieceList.get(2);
            slotView.setImageBitmap(((BitmapDrawable) ((PieceView) piece).getDrawable()).getBitmap());
        } else if (slot == 4) {
            slotView = activity.slot4View;
            piece = activity.pieceList.get(3);
            slotView.setImageBitmap(((BitmapDrawable) ((PieceView) piece).getDrawable()).getBitmap());
        }

        // Using == means later calls past four do not save again unless moveCount is reset.
        if (activity.moveCount == 4) {
            ProgressTracker tracker = activity.scoreRecorder;
            int points = activity.joinedPoints;
            int count = activity.joinedCount;
            String title = activity.getString(R.string.veh_join);
            tracker.saveScore(points, count, title, false);
            activity.joinedCount = 0;
            activity.joinedPoints = 0;
            // The next round starts after one second.
            activity.handler.postDelayed(new ResetResultRunnable(activity, 0), 1000L);
        }

    }

    public final void playBushSound(FrameLayout frame) {
        // The frame's first child must be an ImageView whose drawable is a BitmapDrawable or null,
        // otherwise the casts throw ClassCastException.
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) frame.getChildAt(0)).getDrawable();
        // A frame holding an image gets the sparkle sound; an empty one gets the peeking sound.
        if (drawable != null) {
            SoundPlayer player = this.soundManager;
            int soundRes = R.raw.random_effect_sparkle;
            player.playSound(soundRes);
        } else {
            this.soundManager.playSound(R.raw.random_peeking);
        }

    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the system UI again on every focus change, gained or lost, not only in onResume.
        ImmersiveModeHelper.hideSystemUi(this);
    }
}
