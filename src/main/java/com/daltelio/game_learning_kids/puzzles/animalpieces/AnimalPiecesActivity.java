/*
 * Runs a picture puzzle round: a shuffled list of images feeds a scratch card, then dragged pieces
 * fill four tagged slots, and a row of smileys tracks finished pictures. onCreate binds every
 * view, then calls setupGame, which registers touch and drag listeners, shuffles the image list
 * and shows the first scratch card. The fields are public and the activity is passed into its
 * listener, runnable and callback objects, which read and change this shared state. placePiece
 * counts placements and, on the fourth, shows the result dialog and posts a delayed runnable.
 * updateSmileys posts another runnable once five smileys are filled.
 */
package com.daltelio.game_learning_kids.puzzles.animalpieces;

import android.content.Context;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AnimalPiecesCallback;
import com.daltelio.game_learning_kids.AnimalPiecesRunnable;
import com.daltelio.game_learning_kids.ActivityDispatcher;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.DragTouchListener2;
import com.daltelio.game_learning_kids.GameDragListener2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.LabelView;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.PieceViews;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScratchView;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Handles only the back button click itself; dragging and scratching go through the listener
 * objects built in setupGame and showScratchCard.
 */
public class AnimalPiecesActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Both setupGame and the declaration default start currentIndex at zero.
     */
    public static final int INITIAL_INDEX = 0;

    /**
     * Incremented by placePiece on every call, including an out-of-range slot number; the round
     * completes when it reaches exactly 4.
     */
    public int moveCount;
    public SoundPlayer soundPlayer;
    /**
     * Set in onPause and cleared in onResume; sound calls check it so nothing starts playing while
     * the screen is in the background.
     */
    public boolean paused;
    public int screenHeight;
    /**
     * Three fifths of the shorter screen side, computed in showScratchCard and used to size the
     * scratch area.
     */
    public int pieceSize;
    /**
     * Number of smileys drawn as filled; updateSmileys fills children 0 to filledSmileys minus 1.
     */
    public int  filledSmileys;
    /**
     * Position in the shuffled drawableIds list of the picture shown on the scratch card; it must
     * stay below the list size.
     */
    public int currentIndex;

    /**
     * Filled in setupGame with the four anim images in slot order.
     */
    public final ArrayList animViews = new ArrayList();
    /**
     * Groups each frame with its piece image and piece background; rebuilt in setupGame so
     * repeated setup does not add duplicates.
     */
    public final ArrayList pieceViewPairs = new ArrayList();
    /**
     * Drawable resource ids, rebuilt and shuffled on each setupGame call.
     */
    public final ArrayList drawableIds = new ArrayList();

    public int roundStars = 0;
    /**
     * roundStars and pieceScore go to the result dialog after four placements and are reset to
     * zero right after.
     */
    public int pieceScore;

    public BalloonView balloonView;
    public RelativeLayout balloonContainer;

    public ProgressTracker resultDialog;

    public ImageView piece1Image, piece2Image, piece3Image, piece4Image;
    public ImageView piece1BgImage,piece2BgImage,piece3BgImage,piece4BgImage;
    public ImageView anim1Image, anim2Image, anim3Image, anim4Image;
    public FrameLayout piece1Frame, piece2Frame, piece3Frame, piece4Frame;

    public ImageView slot1Image, slot2Image, slot3Image, slot4Image;
    public ConstraintLayout pieceGameBg;
    public RelativeLayout scratchMain;
    public ImageView scratchImage;
    /**
     * placePiece reads entries 0 to 3 of this list as LabelViews whose drawables must be
     * BitmapDrawables.
     */
    public ArrayList slotItems = new ArrayList();
    public LinearLayout smileyContainer;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity; onBackPressed clears its queue.
     */
    public final Handler uiHandler = new Handler();

    public RelativeLayout scratchBg;

    public ImageView handView;
    public ImageView backgroundImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The title feature must be requested before setContentView, otherwise the window rejects
        // the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_animal_pieces);
        ScreenHelper.setupScreen(this);

        soundPlayer = SoundPlayer.getInstance(this);

        resultDialog = new ProgressTracker(this);

        balloonContainer = findViewById(R.id.balloonContainer);

        ImageView backBtn = findViewById(R.id.back);
        backBtn.setOnClickListener(this);

        scratchBg = findViewById(R.id.scratch_bg);
        pieceGameBg = findViewById(R.id.piecegamebg);

        smileyContainer = findViewById(R.id.smiley_container);

        handView = findViewById(R.id.hand);
        scratchMain = findViewById(R.id.scratch_main);
        scratchImage = findViewById(R.id.scratch_img);

        //GRID IMAGE
        LinearLayout topGrid = findViewById(R.id.top_grid);

        //BG IMAGE
        backgroundImage = findViewById(R.id.imageView_bg);

        //Piece_IMAGE
        piece1Image = findViewById(R.id.iv_piece1);
        piece2Image = findViewById(R.id.iv_piece2);
        piece3Image = findViewById(R.id.iv_piece3);
        piece4Image = findViewById(R.id.iv_piece4);

        //PIECE BG IMAGE
        piece1BgImage = findViewById(R.id.iv_piece1_bg);
        piece2BgImage = findViewById(R.id.iv_piece2_bg);
        piece3BgImage = findViewById(R.id.iv_piece3_bg);
        piece4BgImage = findViewById(R.id.iv_piece4_bg);

        //ANIM_IMAGE
        anim1Image = findViewById(R.id.iv_anim1);
        anim2Image = findViewById(R.id.iv_anim2);
        anim3Image = findViewById(R.id.iv_anim3);
        anim4Image = findViewById(R.id.iv_anim4);

        //PIECE_FRAME
        piece1Frame = findViewById(R.id.iv_piece_frame1);
        piece2Frame = findViewById(R.id.iv_piece_frame2);
        piece3Frame = findViewById(R.id.iv_piece_frame3);
        piece4Frame = findViewById(R.id.iv_piece_frame4);

        //SLOT IMAGE
        slot1Image = findViewById(R.id.iv_1);
        // The slot tags run from "1" to "4" to match the slot numbers placePiece switches on.
        slot1Image.setTag("1");
        slot2Image = findViewById(R.id.iv_2);
        slot2Image.setTag("2");
        slot3Image = findViewById(R.id.iv_3);
        slot3Image.setTag("3");
        slot4Image = findViewById(R.id.iv_4);
        slot4Image.setTag("4");

        // Hidden at start; the balloon view added below only shows once this container is made
        // visible.
        balloonContainer.setVisibility(View.GONE);
        pieceScore = 0;

        balloonView = new BalloonView(getApplicationContext());
        // The balloons cover the whole container.
        balloonView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        balloonContainer.addView(balloonView);

        // The balloon view reports back to this activity through the callback.
        balloonView.listener = new AnimalPiecesCallback(this);

        // Needs every view looked up above, since it attaches listeners and clears images on them.
        setupGame();
        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);
    }

    /**
     * Resets the board for a new set of pictures: clears and refills the view lists, reattaches
     * listeners, empties the slots, zeroes the smiley count and index, shuffles the image ids and
     * shows the first scratch card.
     */
    public final void setupGame() {

        animViews.clear();
        animViews.add(anim1Image);
        animViews.add(anim2Image);
        animViews.add(anim3Image);
        animViews.add(anim4Image);

        pieceViewPairs.clear();

        pieceViewPairs.add(new PieceViews(piece1Frame, piece1Image,piece1BgImage));
        pieceViewPairs.add(new PieceViews(piece2Frame, piece2Image,piece2BgImage));
        pieceViewPairs.add(new PieceViews(piece3Frame, piece3Image,piece3BgImage));
        pieceViewPairs.add(new PieceViews(piece4Frame, piece4Image,piece4BgImage));


        // Each frame gets its own touch listener instance holding the activity.
        piece1Frame.setOnTouchListener(new DragTouchListener2(this));
        piece2Frame.setOnTouchListener(new DragTouchListener2(this));
        piece3Frame.setOnTouchListener(new DragTouchListener2(this));
        piece4Frame.setOnTouchListener(new DragTouchListener2(this));

        slot1Image.setOnDragListener(new GameDragListener2(this, 2));
        slot2Image.setOnDragListener(new GameDragListener2(this, 2));
        slot3Image.setOnDragListener(new GameDragListener2(this, 2));
        slot4Image.setOnDragListener(new GameDragListener2(this, 2));

        // Stores the screen height in pixels for the other objects that read the public field.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;

        // Resource id 0 clears each slot image left from an earlier round.
        slot1Image.setImageResource(0);
        slot2Image.setImageResource(0);
        slot3Image.setImageResource(0);
        slot4Image.setImageResource(0);
        backgroundImage.setColorFilter(0);

        // Resetting filledSmileys before updateSmileys makes every smiley empty and skips the zoom
        // and sparkle step.
        filledSmileys = 0;
        currentIndex =  0;

        drawableIds.clear();

        drawableIds.add(R.drawable.eforele);
        drawableIds.add(R.drawable.count_five_image);
        drawableIds.add(R.drawable.veh_fire_truck);
        drawableIds.add(R.drawable.s_fruit7);
        drawableIds.add(R.drawable.veh_bus);
        drawableIds.add(R.drawable.veh_car);
        drawableIds.add(R.drawable.f_strawberry);
        drawableIds.add(R.drawable.lion_cage_no1);
        drawableIds.add(R.drawable.toy_1);
        drawableIds.add(R.drawable.stick_26);
        drawableIds.add(R.drawable.cake);
        drawableIds.add(R.drawable.f_apple);
        drawableIds.add(R.drawable.d_sqaure10);
        drawableIds.add(R.drawable.veh_garbage_truck);
        drawableIds.add(R.drawable.veh_tractor);
        drawableIds.add(R.drawable.veh_ambulance);
        drawableIds.add(R.drawable.anim_bee);
        drawableIds.add(R.drawable.anim_horse);
        drawableIds.add(R.drawable.anim_turtle);
        drawableIds.add(R.drawable.anim_cat);
        drawableIds.add(R.drawable.anim_fox);
        drawableIds.add(R.drawable.anim_lion);
        drawableIds.add(R.drawable.anim_panda);
        drawableIds.add(R.drawable.hat_bunny_a);
        drawableIds.add(R.drawable.anim_gorilla);
        drawableIds.add(R.drawable.bat);
        drawableIds.add(R.drawable.bforball);
        drawableIds.add(R.drawable.driver_1);
        drawableIds.add(R.drawable.toy_2);
        drawableIds.add(R.drawable.dfordog);
        drawableIds.add(R.drawable.dog1);
        drawableIds.add(R.drawable.farm_house);
        drawableIds.add(R.drawable.girlwithglass);
        drawableIds.add(R.drawable.happy_fox1);
        drawableIds.add(R.drawable.iforigloo);
        drawableIds.add(R.drawable.yforyak);
        drawableIds.add(R.drawable.item_h_1);
        drawableIds.add(R.drawable.lion);
        drawableIds.add(R.drawable.owl_tap3);
        drawableIds.add(R.drawable.wforwhale);
        drawableIds.add(R.drawable.toy_2);
        drawableIds.add(R.drawable.toy_4);
        drawableIds.add(R.drawable.toy_6);
        drawableIds.add(R.drawable.sforsun);
        drawableIds.add(R.drawable.sm_cake);

        // Shuffling gives a new picture order on each setup; currentIndex 0 then picks a random
        // image.
        Collections.shuffle(drawableIds);
        showScratchCard();
        updateSmileys();
    }

    /**
     * Shows the scratch layer over the current picture and hides the piece board, sizing both to
     * the screen. Each call adds a fresh ScratchView on top of scratchMain.
     */
    public final void showScratchCard() {

        scratchBg.setVisibility(View.VISIBLE);
        pieceGameBg.setVisibility(View.GONE);
        backgroundImage.setImageResource(0);
        if (!paused) {
            // The spoken prompt is skipped while paused, but the hand hint below still animates.
            soundPlayer.play(R.raw.scratch_the_card);
        }
        handView.setVisibility(View.VISIBLE);
        handView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.move_side));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // Uses the shorter side so the card fits in either orientation, e.g. 1080 by 1920 gives
        // pieceSize 1080 * 3 / 5 = 648.
        if (width <= height) {
            this.pieceSize = (width * 3) / 5;
        } else {
            this.pieceSize = (height * 3) / 5;
        }

        // Ten percent wider than tall: with pieceSize 648 the area is 648 + 64 = 712 wide and 648
        // high, since integer division drops the fraction.
        RelativeLayout.LayoutParams scratchLayoutParams = new RelativeLayout.LayoutParams(this.pieceSize + (this.pieceSize / 10), this.pieceSize);
        scratchLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        scratchMain.setLayoutParams(scratchLayoutParams);

        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(this.pieceSize + (this.pieceSize / 10), this.pieceSize);
        imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        scratchImage.setLayoutParams(imageLayoutParams);
        // Throws IndexOutOfBoundsException if currentIndex reaches the size of drawableIds.
        scratchImage.setImageResource((Integer) drawableIds.get(currentIndex));

        ScratchView scratchView = new ScratchView(getApplicationContext());
        // The scratch view reports to the activity through a dispatcher created with the value 6.
        scratchView.listener = new ActivityDispatcher(this, 6);

        RelativeLayout.LayoutParams scratchViewParams = new RelativeLayout.LayoutParams(this.pieceSize + (this.pieceSize / 10), this.pieceSize);
        imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        scratchView.setLayoutParams(scratchViewParams);
        scratchMain.addView(scratchView);
    }

    @Override
    public void onClick(View view) {

        // A short 100 ms bounce gives tap feedback on any clicked view before the id is checked.
        Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounceAnimation.setDuration(100);
        view.startAnimation(bounceAnimation);

        switch (view.getId()) {

            case R.id.back:
                // Runs the activity's back handling, which stops all sounds, before the click
                // sound plays.
                onBackPressed();
                soundPlayer.play(R.raw.click);
                break;
        }
    }

    /**
     * Fills the slot numbered i (1 to 4) with the bitmap of slotItems entry i minus 1, counts the
     * move and finishes the round on the fourth move. Other values of i change no slot but still
     * count. Static, so listener objects can call it with the activity.
     */
    public static void placePiece(AnimalPiecesActivity activity, int i) {

        activity.moveCount++;

        if (!activity.paused) {
            activity.soundPlayer.play(R.raw.drag_right);
        }

        switch (i) {

            case 1:
                activity.slot1Image.setImageBitmap(((BitmapDrawable) ((LabelView) activity.slotItems.get(0)).getDrawable()).getBitmap());
                break;

            case 2:
                activity.slot2Image.setImageBitmap(((BitmapDrawable) ((LabelView) activity.slotItems.get(1)).getDrawable()).getBitmap());
                break;

            case 3:
                activity.slot3Image.setImageBitmap(((BitmapDrawable) ((LabelView) activity.slotItems.get(2)).getDrawable()).getBitmap());
                break;

            case 4:
                activity.slot4Image.setImageBitmap(((BitmapDrawable) ((LabelView) activity.slotItems.get(3)).getDrawable()).getBitmap());
                break;
        }

        // Uses equality, so the completion step runs once, on the move that brings the count to
        // exactly 4.
        if (activity.moveCount == 4) {

            activity.resultDialog.showProgress(activity.roundStars, activity.pieceScore,
                    activity.getString(R.string.pu_pieces), false);

            // Scores are cleared after the dialog has received them, so the next round starts from
            // zero.
            activity.pieceScore = 0;
            activity.roundStars = 0;

            if (!activity.paused)
                activity.soundPlayer.playFinished();

            // Waits one second so the last placement and finish sound can play before the next
            // step runs.
            activity.uiHandler.postDelayed(new AnimalPiecesRunnable(activity, 0), 1000L);
        }
    }

    /**
     * Returns left, top, width and height of the drawn image inside the view, assuming it is
     * centred. Matrix values 0 and 4 are the x and y scale factors. Example: a 200 by 100 drawable
     * scaled by 1.5 in a 400 by 300 view gives 300 by 150, left (400 - 300) / 2 = 50 and top (300
     * - 150) / 2 = 75.
     */
    public final int[] getImageBounds(ImageView imageView) {

        int[] bounds = new int[4];
        // With no drawable all four bounds stay 0.
        if (imageView.getDrawable() == null)
            return bounds;

        float[] values = new float[9];
        imageView.getImageMatrix().getValues(values);

        float scaleX = values[0];
        float scaleY = values[4];
        Drawable drawable = imageView.getDrawable();
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        int actualWidth = Math.round(width * scaleX);
        int actualHeight = Math.round(height * scaleY);

        int viewWidth = imageView.getWidth();
        int viewHeight = imageView.getHeight();

        int left = (viewWidth - actualWidth) / 2;
        int top = (viewHeight - actualHeight) / 2;

        bounds[0] = left;
        bounds[1] = top;
        bounds[2] = actualWidth;
        bounds[3] = actualHeight;

        return bounds;
    }

    @Override
    public final void onBackPressed() {

        // Clears pending delayed runnables so none fires after the screen starts to close; the
        // interstitial callback handles what follows.
        soundPlayer.stopAll();

        if (this.uiHandler != null) {
            this.uiHandler.removeCallbacksAndMessages(null);
        }
        AppUtils.showInterstitialAd(this, new AnimalPiecesCallback(this));
    }

    /**
     * Redraws the smiley row from filledSmileys and celebrates the newest filled one. With five
     * children and filledSmileys 3, children 0 to 2 are filled and child 2 zooms and sparkles.
     */
    public final void updateSmileys() {

        for (int i = 0; i < smileyContainer.getChildCount(); i++) {
            if (i < filledSmileys) {
                ((ImageView) smileyContainer.getChildAt(i)).setImageResource(R.drawable.smiley_1);
            } else {
                ((ImageView) smileyContainer.getChildAt(i)).setImageResource(R.drawable.smiley_0);
            }
        }

        // Guards the index: nothing animates when the count is zero or larger than the number of
        // children.
        if ((filledSmileys - 1 < smileyContainer.getChildCount()) && (filledSmileys != 0)) {
            smileyContainer.getChildAt(filledSmileys - 1).startAnimation(AnimationUtils.loadAnimation(AnimalPiecesActivity.this, R.anim.zoom));

            View smiley = smileyContainer.getChildAt(filledSmileys - 1);
            soundPlayer.play(R.raw.drag_right);
            // Emits up to 100 sparkle particles living 500 ms; start then emits 20 from the smiley
            // view.
            ParticleEmitter emitter = new ParticleEmitter(AnimalPiecesActivity.this, 100, R.drawable.sparkle, 500L);
            emitter.addVelocityRange(0.3F, 0.6F);
            emitter.start(smiley, 20);

        }

        // Five filled smileys ends the set of pictures; the two-second delay lets the last
        // animation finish first.
        if (filledSmileys == 5) {
            uiHandler.postDelayed(new AnimalPiecesRunnable(this, 1), 2000L);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Marks the screen paused before stopping sound so later play calls are skipped.
        paused = true;
        soundPlayer.stopAll();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplies immersive mode on every resume, since the system can show the bars again while
        // the screen is away.
        ImmersiveModeHelper.applyImmersiveMode(this);
        paused = false;
    }
}
