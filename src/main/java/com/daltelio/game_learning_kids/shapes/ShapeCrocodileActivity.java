/*
 * Runs a shape-and-colour matching round with three crocodiles, each given one of nine colours,
 * and three draggable shape frames carrying the same three colours in shuffled order. onCreate
 * finds the views, fills the colour and shape tables, attaches the touch, drag and click
 * listeners, then calls resetRound. resetRound recolours the crocodiles and calls
 * setupShapeOptions to load the current shape into the frames. Tapping a crocodile speaks its
 * colour name. Leaving the screen saves progress, clears pending handler work and either shows an
 * interstitial ad or finishes.
 */
package com.daltelio.game_learning_kids.shapes;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.ActionRunnable;
import com.daltelio.game_learning_kids.ActivityCallback;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ColorItem;
import com.daltelio.game_learning_kids.DragTouchListener2;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.GameDragListener2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.IntTriple;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.CrocodileTrainListener;

import java.util.ArrayList;
import java.util.Collections;

public class ShapeCrocodileActivity extends BaseActivity implements View.OnClickListener {
    public static final int START_STATE = 0;
    public final ArrayList<IntTriple> shapeItems = new ArrayList<>();
    public final ArrayList<ColorItem> colorItems = new ArrayList<>();
    /**
     * Ten dot drawables with a trailing 0; resetRound puts the first one on each crocodile's third
     * shape slot.
     */
    public final int[] blankDotImages = {
            R.drawable.croc_blank_dots1, R.drawable.croc_blank_dots2, R.drawable.croc_blank_dots3,
            R.drawable.croc_blank_dots4, R.drawable.croc_blank_dots5, R.drawable.croc_blank_dots6,
            R.drawable.croc_blank_dots7, R.drawable.croc_blank_dots8, R.drawable.croc_blank_dots9,
            0};
    /**
     * Pixel size of the default display, read once in onCreate.
     */
    public int screenHeight, screenWidth;
    /**
     * Holds cro1, cro2 and cro3 in that order; croIndex picks which one slideInCrocodile animates,
     * so croIndex must stay in 0..2.
     */
    public ConstraintLayout[] croLayouts;
    public int croIndex = 0;
    public View overlayView;
    public ImageView backButton;
    public Button handButton;
    public ImageView cro1Shape1;
    public ImageView cro1Shape2;
    public ImageView cro1Shape3;
    public ImageView cro2Shape1;
    public FrameLayout frame1;
    public FrameLayout frame2;
    public FrameLayout frame3;
    /**
     * Index into shapeItems for the shape now offered; resetRound sets it to 0 before
     * setupShapeOptions reads it.
     */
    public int shapeIndex;
    public ImageView cro2Shape2;
    public ImageView cro2Shape3;
    public ImageView cro3Shape1;
    public ImageView cro3Shape2;
    public ImageView cro3Shape3;
    public ImageView objB1;
    public ImageView objB2;
    public ImageView objB3;
    public ImageView objS1;
    public ImageView objS2;
    public ImageView objS3;
    /**
     * dragCount, matchCount and clickCount are zeroed in onCreate only, so they carry over across
     * calls to resetRound.
     */
    public int dragCount;
    public int matchCount;
    public int roundCounter;
    public int clickCount;
    public ConstraintLayout cro1;
    public ConstraintLayout cro2;
    public ConstraintLayout cro3;
    public ImageView leafB2;
    public ImageView leafC2;
    public ImageView leafD2;

    /**
     * Zeroed by resetRound and saved by onBackPressed as this round's score.
     */
    public int roundScore;

    public int currentLevel = 0;
    /**
     * Runs delayed ActionRunnable work on the main thread; onBackPressed removes everything queued
     * on it.
     */
    public final Handler handler = new Handler();
    public SoundPlayer soundPlayer;
    public ProgressTracker progressTracker;

    // Slides the current crocodile in from the left edge
    public static void slideInCrocodile(ShapeCrocodileActivity activity) {
        // Starts 3000 pixels left of the layout's place and ends at its own position, so on a
        // display narrower than 3000 pixels the crocodile enters from off screen.
        Animation anim = new TranslateAnimation(-3000, 0, 0, 0);
        anim.setDuration(1000);
        // Keeps the layout drawn at the end position once the second-long slide finishes instead
        // of snapping back.
        anim.setFillAfter(true);
        activity.croLayouts[activity.croIndex].startAnimation(anim);

        // The listener receives the animation's events; code 0 tells CrocodileTrainListener which
        // action to take.
        anim.setAnimationListener(new CrocodileTrainListener(activity, 0));
    }


    /**
     * Starts a fresh round: clears the score, hides every shape, hand and option view, gives the
     * crocodiles three new colours and loads the first shape. Needs onCreate's view lookups and
     * the filled colorItems and shapeItems lists.
     */
    public final void resetRound() {
        roundScore = 0;

        // Hide all until reset
        cro1Shape1.setVisibility(View.GONE);
        cro1Shape2.setVisibility(View.GONE);
        cro1Shape3.setVisibility(View.GONE);
        cro2Shape1.setVisibility(View.GONE);
        cro2Shape2.setVisibility(View.GONE);
        cro2Shape3.setVisibility(View.GONE);
        cro3Shape1.setVisibility(View.GONE);
        cro3Shape2.setVisibility(View.GONE);
        cro3Shape3.setVisibility(View.GONE);
        objB1.setVisibility(View.GONE);
        objB2.setVisibility(View.GONE);
        objB3.setVisibility(View.GONE);
        objS1.setVisibility(View.GONE);
        objS2.setVisibility(View.GONE);
        objS3.setVisibility(View.GONE);
        handButton.setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps each crocodile's layout space, so positions stay fixed
        // while they are hidden.
        cro1.setVisibility(View.INVISIBLE);
        cro2.setVisibility(View.INVISIBLE);
        cro3.setVisibility(View.INVISIBLE);

        // Colors
        Collections.shuffle(colorItems);
        // Shuffling colorItems in place means its first three entries are this round's colours;
        // for example, Green, Red and Pink would turn leaf B2 green, tag cro1 with 4 and colour
        // cro1Shape1 green.
        leafB2.setColorFilter(getResources().getColor(colorItems.get(0).colorRes));
        leafC2.setColorFilter(getResources().getColor(colorItems.get(1).colorRes));
        leafD2.setColorFilter(getResources().getColor(colorItems.get(2).colorRes));

        // Each crocodile's tag is the integer colorId of its colour; onClick parses it back to
        // pick the colour's sound.
        cro1.setTag(colorItems.get(0).colorId);
        cro2.setTag(colorItems.get(1).colorId);
        cro3.setTag(colorItems.get(2).colorId);
        cro1Shape1.setColorFilter(getResources().getColor(colorItems.get(0).colorRes));
        cro2Shape1.setColorFilter(getResources().getColor(colorItems.get(1).colorRes));
        cro3Shape1.setColorFilter(getResources().getColor(colorItems.get(2).colorRes));

        // Reset indices
        shapeIndex = 0;
        croIndex = 0;

        // A delayed action with code 29 runs one second later unless onBackPressed clears the
        // handler first.
        handler.postDelayed(new ActionRunnable(this, 29), 1000);

        // Must follow the shuffle, because setupShapeOptions copies colorItems 0..2 to colour the
        // frames.
        setupShapeOptions();

        // Puts the first dot drawable on each crocodile's third shape slot at round start.
        cro1Shape3.setImageResource(R.drawable.croc_blank_dots1);
        cro2Shape3.setImageResource(R.drawable.croc_blank_dots1);
        cro3Shape3.setImageResource(R.drawable.croc_blank_dots1);
    }


    /**
     * Loads the shape at shapeIndex into the three draggable options and colours them with this
     * round's three colours in a new random order.
     */
    public final void setupShapeOptions() {
        ArrayList<ColorItem> shuffledColors = new ArrayList<>();
        shuffledColors.clear();
        shuffledColors.add(colorItems.get(0));
        shuffledColors.add(colorItems.get(1));
        shuffledColors.add(colorItems.get(2));
        // Only the three copied entries are shuffled, so colorItems and the crocodile colours keep
        // their order.
        Collections.shuffle(shuffledColors);
        objS1.setColorFilter(getResources().getColor(shuffledColors.get(0).colorRes));
        objS2.setColorFilter(getResources().getColor(shuffledColors.get(1).colorRes));
        objS3.setColorFilter(getResources().getColor(shuffledColors.get(2).colorRes));

        // shapeIndex must be below shapeItems.size(); otherwise the ternary yields null and
        // reading its field throws a NullPointerException.
        int bigShape = (shapeIndex < shapeItems.size() ? shapeItems.get(shapeIndex) : null).second;
        int smallTarget = (shapeIndex < shapeItems.size() ? shapeItems.get(shapeIndex) : null).first;

        // The objS views show the triple's second drawable and the objB views its first, so for
        // index 0 the objS views get croc_body_rectangle_small and the objB views
        // croc_body_rectangle_big.
        objS1.setImageResource(bigShape);
        objS2.setImageResource(bigShape);
        objS3.setImageResource(bigShape);

        objB1.setImageResource(smallTarget);
        objB2.setImageResource(smallTarget);
        objB3.setImageResource(smallTarget);

        // Each frame is tagged with the colorId of the colour on its objS view, and since both
        // sets come from the same three colours, each frame tag equals exactly one crocodile tag.
        frame1.setTag(shuffledColors.get(0).colorId);
        frame2.setTag(shuffledColors.get(1).colorId);
        frame3.setTag(shuffledColors.get(2).colorId);

        // The objB views are tinted black whatever the round's colours are.
        objB1.setColorFilter(getResources().getColor(R.color.colorBlack));
        objB2.setColorFilter(getResources().getColor(R.color.colorBlack));
        objB3.setColorFilter(getResources().getColor(R.color.colorBlack));

        // roundCounter goes back to 0 each time a new shape is loaded.
        roundCounter = 0;

        frame1.setVisibility(View.VISIBLE);
        frame2.setVisibility(View.VISIBLE);
        frame3.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        // Every tap, including the back button, plays a 100 ms bounce on the tapped view.
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounce.setDuration(100);
        v.startAnimation(bounce);
        switch (v.getId()) {
            case R.id.back:
                // onBackPressed stops the sound player first, so the click sound queued here is
                // not cut off by that stop.
                onBackPressed();
                soundPlayer.play(R.raw.click);
                break;
            case R.id.cro1:
            case R.id.cro2:
            case R.id.cro3:
                // The tag holds an Integer colorId; its string form is parsed back and matched by
                // value, so the order shuffled into colorItems does not matter.
                int soundId = Integer.parseInt(v.getTag().toString());
                for (int i = 0; i < colorItems.size(); i++) {
                    if (soundId == colorItems.get(i).colorId) {
                        // Stopping first keeps two colour names from playing over each other on
                        // quick taps.
                        soundPlayer.stop();
                        soundPlayer.play(colorItems.get(i).soundRes);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Created in onCreate only when still null.
     */
    public SettingsStore2 prefs = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(R.layout.activity_shape_crocodile);

        // Built with fixed name and key strings.
        if (prefs == null) {
            prefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        progressTracker = new ProgressTracker(this);
        ScreenHelper.applyScreenSettings(this);

        clickCount = 0;
        dragCount = 0;
        matchCount = 0;

        // Reads the default display's size in pixels.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);

        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        soundPlayer = SoundPlayer.getInstance(this);

        this.backButton = findViewById(R.id.back);
        this.handButton = findViewById(R.id.handBtn);

        this.cro1 = findViewById(R.id.cro1);
        this.cro2 = findViewById(R.id.cro2);
        this.cro3 = findViewById(R.id.cro3);

        this.cro1Shape1 = findViewById(R.id.cro1Shape1);
        this.cro1Shape2 = findViewById(R.id.cro1Shape2);
        this.cro1Shape3 = findViewById(R.id.cro1Shape3);

        this.cro2Shape1 = findViewById(R.id.cro2Shape1);
        this.cro2Shape2 = findViewById(R.id.cro2Shape2);
        this.cro2Shape3 = findViewById(R.id.cro2Shape3);

        this.cro3Shape1 = findViewById(R.id.cro3Shape1);
        this.cro3Shape2 = findViewById(R.id.cro3Shape2);
        this.cro3Shape3 = findViewById(R.id.cro3Shape3);

        this.objB1 = findViewById(R.id.objB1);
        this.objB2 = findViewById(R.id.objB2);
        this.objB3 = findViewById(R.id.objB3);

        this.objS1 = findViewById(R.id.objS1);
        this.objS2 = findViewById(R.id.objS2);
        this.objS3 = findViewById(R.id.objS3);

        this.frame1 = findViewById(R.id.fram1);
        this.frame2 = findViewById(R.id.fram2);
        this.frame3 = findViewById(R.id.fram3);

        this.leafB2 = findViewById(R.id.leafb2);
        this.leafC2 = findViewById(R.id.leafc2);
        this.leafD2 = findViewById(R.id.leafd2);

        ConstraintLayout cro1Layout = findViewById(R.id.c1Layout);
        ConstraintLayout cro2Layout = findViewById(R.id.c2Layout);
        ConstraintLayout cro3Layout = findViewById(R.id.c3Layout);

        backButton.setOnClickListener(this);

        // Nine colours with colorIds 1 to 9, each tied to a colour resource and a spoken-name
        // sound; only three are used in any one round.
        colorItems.add(new ColorItem(R.color.colorRed, 1, R.raw.color_red));
        colorItems.add(new ColorItem(R.color.colorBlue, 2, R.raw.color_blue));
        colorItems.add(new ColorItem(R.color.colorBrown, 3, R.raw.color_brown));
        colorItems.add(new ColorItem(R.color.colorGreen, 4, R.raw.color_green));
        colorItems.add(new ColorItem(R.color.colorOrange, 5, R.raw.color_orange));
        colorItems.add(new ColorItem(R.color.colorYellow, 6, R.raw.color_yellow));
        colorItems.add(new ColorItem(R.color.colorPurple, 7, R.raw.color_purple));
        colorItems.add(new ColorItem(R.color.colorPink, 8, R.raw.color_pink));
        colorItems.add(new ColorItem(R.color.grey, 9, R.raw.grey));

        // Each triple holds two drawables and a sound, for nine entries in all; shapeIndex walks
        // this list in order, with repeats such as three circles kept as separate entries.
        shapeItems.add(new IntTriple(R.drawable.croc_body_rectangle_big, R.drawable.croc_body_rectangle_small, R.raw.rectangle));
        shapeItems.add(new IntTriple(R.drawable.chicken_white_leg_big, R.drawable.chicken_white_leg_small, R.raw.square));
        shapeItems.add(new IntTriple(R.drawable.croc_mouth_rectangle_big, R.drawable.croc_mouth_rectangle_small, R.raw.rectangle));
        shapeItems.add(new IntTriple(R.drawable.croc_mouth_rectangle_big, R.drawable.croc_mouth_rectangle_small, R.raw.rectangle));
        shapeItems.add(new IntTriple(R.drawable.chicken_white_leg_big, R.drawable.chicken_white_leg_small, R.raw.square));
        shapeItems.add(new IntTriple(R.drawable.croc_circle_big, R.drawable.croc_circle_small, R.raw.circle));
        shapeItems.add(new IntTriple(R.drawable.croc_circle_big, R.drawable.croc_circle_small, R.raw.circle));
        shapeItems.add(new IntTriple(R.drawable.croc_circle_big, R.drawable.croc_circle_small, R.raw.circle));
        shapeItems.add(new IntTriple(R.drawable.croc_tail_triangle_big, R.drawable.croc_tail_triangle_small, R.raw.triangle));

        // The frames are drag sources and the crocodiles drop targets; the numbers 14 and 9 tell
        // each shared listener class which behaviour to run for this screen.
        frame1.setOnTouchListener(new DragTouchListener2(this, 14));
        frame2.setOnTouchListener(new DragTouchListener2(this, 14));
        frame3.setOnTouchListener(new DragTouchListener2(this, 14));

        cro1.setOnDragListener(new GameDragListener2(this, 9));
        cro2.setOnDragListener(new GameDragListener2(this, 9));
        cro3.setOnDragListener(new GameDragListener2(this, 9));

        cro1.setOnClickListener(this);
        cro2.setOnClickListener(this);
        cro3.setOnClickListener(this);

        // Built before resetRound, and must exist before slideInCrocodile runs, because that
        // method indexes this array.
        croLayouts = new ConstraintLayout[]{
                cro1, cro2, cro3
        };
        resetRound();

        // Loads the interstitial ad ahead of time so onBackPressed can show it.
        AppUtils.loadInterstitial(this);
        new AppHelper().updateSubscriptionUi(this, 19);
    }

    @Override
    public final void onBackPressed() {
        // Saves progress before any cleanup, using currentLevel and the current roundScore under
        // this game's title string.
        progressTracker.saveProgress(currentLevel, roundScore, getString(R.string.sh_alligator), false);
        isPaused = true;

        // Removes every pending runnable and message, including the delayed action resetRound
        // posts, so none runs after leaving.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        soundPlayer.stop();
        // Index 19 is this game's slot in the ad flags, the same number passed to
        // updateSubscriptionUi in onCreate; the callback with code 8 handles what follows the ad.
        if (GameConfig2.adEnabledForGame[19]) {
            AppUtils.showInterstitialAd(this, new ActivityCallback(this, 8));
        } else {
            finish();
            // Without an ad, the screen closes right away and slides out to the left.
            overridePendingTransition(0, R.anim.slide_out_left);
        }
    }

    /**
     * Set by onPause and onBackPressed and cleared by onResume.
     */
    public boolean isPaused = false;

    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;
        // Immersive mode is applied again on resume because the system can reveal its bars while
        // the screen is in the background.
        ImmersiveModeHelper.apply(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applied again on every focus change, such as after a dialog closes, so the bars stay
        // hidden.
        ImmersiveModeHelper.apply(this);
    }

}
