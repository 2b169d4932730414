/*
 * Runs a color-matching drag game in which three rockets act as drop targets and three draggable
 * frames carry colored copies of one shape. onCreate binds the views, fills colorList with nine
 * colors and shapeList with ten shapes, and wires the listeners. It then calls resetRocks, which
 * hides every piece, shuffles colorList, tags and tints the rockets from its first three entries,
 * rewinds shapeIndex and index, and schedules a delayed action on the shared handler. setupRound
 * gives the frames the same three color ids in a new order and shows the shape at shapeIndex.
 * Leaving the screen saves progress, empties the handler queue and shows an interstitial ad.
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

import com.daltelio.game_learning_kids.ActivityActionRunnable;
import com.daltelio.game_learning_kids.ActivityCallback;
import com.daltelio.game_learning_kids.AnimationCallback;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ColorItem;
import com.daltelio.game_learning_kids.DragTouchListener2;
import com.daltelio.game_learning_kids.GameDragListener2;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.IndexedAnimationListener;
import com.daltelio.game_learning_kids.IntTriple;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;

/**
 * All game state lives in public fields, and helper objects such as the drag, touch and animation
 * listeners are constructed with this activity as an argument.
 */
public class ShapeRocketActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Draggable sources; setupRound sets each frame's tag to a color id taken from the same three
     * colors the rockets use.
     */
    public FrameLayout frame2, frame1, frame3;
    /**
     * Drop targets and clickable rockets; resetRocks tags them with color ids in colorList order,
     * rock1 first.
     */
    public ConstraintLayout rock2, rock1, rock3;
    public ConstraintLayout[] rock;
    /**
     * b1, c1 and d1 are tinted in resetRocks with the colors of rock1, rock2 and rock3, in that
     * order; b3, c3 and d3 are set to the first entry of animations.
     */
    public ImageView flash1, flash2, flash3, b1, b2, b3, c1, c2, c3, d1, d2, d3;
    public ImageView sp1, sp2, sp3, ob1, ob2, ob3, back;
    public Button handButton;
    public View activeView;
    /**
     * Reset to 0 by setupRound at the start of each round.
     */
    public int selectedRock;
    public static final int DEFAULT_STATE = 0;
    /**
     * Set to 0 in onCreate and resetRocks, and passed to saveProgress when leaving.
     */
    public int stage;
    public SoundPlayer soundPlayer;
    /**
     * Created while the activity is built on the main thread, so posted work runs on the UI
     * thread; onBackPressed removes everything queued on it.
     */
    public final Handler handler = new Handler();
    /**
     * Position in shapeList used by setupRound; resetRocks sets it back to 0.
     */
    public int shapeIndex = 0;
    public boolean paused = false;
    public int attempts, hits, trial;
    public int progress_level = 0;
    /**
     * Ten frame drawables followed by a 0 entry; resetRocks puts frame 0 on b3, c3 and d3.
     */
    public final int[] animations = new int[]{
            R.drawable.rocket_white_dots1,
            R.drawable.rocket_white_dots2,
            R.drawable.rocket_white_dots3,
            R.drawable.rocket_white_dots4,
            R.drawable.rocket_white_dots5,
            R.drawable.rocket_white_dots6,
            R.drawable.rocket_white_dots7,
            R.drawable.rocket_white_dots8,
            R.drawable.rocket_white_dots9,
            R.drawable.rocket_white_dots10,
            0
    };
    public ProgressTracker progressTracker;
    public int screenHeight, screenWidth;
    /**
     * Position in rock that slideInCurrentRock animates, so it must stay in 0..2; resetRocks sets
     * it back to 0.
     */
    public int index = 0;
    /**
     * Nine entries with distinct ids 1 to 9, built in onCreate; resetRocks reshuffles the list,
     * and only its first three entries are used in a round.
     */
    public final ArrayList<ColorItem> colorList = new ArrayList<>();
    /**
     * Each entry holds the big drawable used for outlines, the small drawable used for the
     * draggable pieces, and a sound.
     */
    public final ArrayList<IntTriple> shapeList = new ArrayList<>();

    /**
     * Takes the first three colors that resetRocks left at the front of colorList, so it has to
     * run after resetRocks for the sources to match the rockets; it then fills every source and
     * outline image.
     */
    public static void setupRound(ShapeRocketActivity mp) {
        ArrayList<ColorItem> triColors = new ArrayList<>();
        triColors.clear();
        triColors.add(mp.colorList.get(0));
        triColors.add(mp.colorList.get(1));
        triColors.add(mp.colorList.get(2));

        // Shuffling makes the frame order differ from the rocket order while keeping one rocket
        // per frame. For example, if colorList starts with green 4, red 1, pink 8, the rockets get
        // tags 4, 1, 8; a shuffle to pink, green, red gives frame1 tag 8, which matches rock3.
        Collections.shuffle(triColors);

        // Colors for sources
        mp.sp1.setColorFilter(mp.getResources().getColor(triColors.get(0).colorRes));
        mp.sp2.setColorFilter(mp.getResources().getColor(triColors.get(1).colorRes));
        mp.sp3.setColorFilter(mp.getResources().getColor(triColors.get(2).colorRes));

        // Select shape from list
        IntTriple selected = (mp.shapeIndex < mp.shapeList.size()) ? mp.shapeList.get(mp.shapeIndex) : null;

        int outlineRes = selected.first;
        int colorRes = selected.second;

        // Apply shape
        mp.sp1.setImageResource(colorRes);
        mp.sp2.setImageResource(colorRes);
        mp.sp3.setImageResource(colorRes);

        // The outlines use the big drawable, and resetRocks tints them white.
        mp.ob1.setImageResource(outlineRes);
        mp.ob2.setImageResource(outlineRes);
        mp.ob3.setImageResource(outlineRes);

        // Setup draggable frames
        mp.frame1.setTag(triColors.get(0).colorId);
        mp.frame2.setTag(triColors.get(1).colorId);
        mp.frame3.setTag(triColors.get(2).colorId);

        mp.selectedRock = 0;

        mp.frame1.setVisibility(View.VISIBLE);
        mp.frame2.setVisibility(View.VISIBLE);
        mp.frame3.setVisibility(View.VISIBLE);
    }


    /**
     * Starts a new game from scratch by hiding every piece, flame and hand, picking three new
     * rocket colors, and rewinding shapeIndex and index.
     */
    public final void resetRocks() {
        stage = 0;

        b1.setVisibility(View.GONE);
        b2.setVisibility(View.GONE);
        b3.setVisibility(View.GONE);

        c1.setVisibility(View.GONE);
        c2.setVisibility(View.GONE);
        c3.setVisibility(View.GONE);

        d1.setVisibility(View.GONE);
        d2.setVisibility(View.GONE);
        d3.setVisibility(View.GONE);

        ob1.setVisibility(View.GONE);
        ob2.setVisibility(View.GONE);
        ob3.setVisibility(View.GONE);

        sp1.setVisibility(View.GONE);
        sp2.setVisibility(View.GONE);
        sp3.setVisibility(View.GONE);

        flash1.setVisibility(View.GONE);
        flash2.setVisibility(View.GONE);
        flash3.setVisibility(View.GONE);

        handButton.setVisibility(View.GONE);

        // Hide rockets initially
        rock1.setVisibility(View.INVISIBLE);
        rock2.setVisibility(View.INVISIBLE);
        rock3.setVisibility(View.INVISIBLE);

        // The whole list of nine is shuffled, so each reset draws three distinct colors from it.
        Collections.shuffle(colorList);

        ob1.setColorFilter(getResources().getColor(R.color.colorWhite));
        ob2.setColorFilter(getResources().getColor(R.color.colorWhite));
        ob3.setColorFilter(getResources().getColor(R.color.colorWhite));

        // Set random color tags for drop targets
        rock1.setTag(colorList.get(0).colorId);
        rock2.setTag(colorList.get(1).colorId);
        rock3.setTag(colorList.get(2).colorId);

        // Setup shapes colors with setColorFilter
        b1.setColorFilter(getResources().getColor(colorList.get(0).colorRes));
        c1.setColorFilter(getResources().getColor(colorList.get(1).colorRes));
        d1.setColorFilter(getResources().getColor(colorList.get(2).colorRes));

        shapeIndex = 0;
        index = 0;
        // Runs the action with code 24 one second later unless onBackPressed clears the handler
        // first.
        handler.postDelayed(new ActivityActionRunnable(this, 24), 1000);

        b3.setImageResource(animations[0]);
        c3.setImageResource(animations[0]);
        d3.setImageResource(animations[0]);
    }

    public final void slideInCurrentRock() {
        // Starts 2000 px below the final position and rises to it over one second; fillAfter keeps
        // the rocket at its end position.
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, 2000f, 0f);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        rock[index].startAnimation(animation);

        animation.setAnimationListener(new IndexedAnimationListener(this, 11));
    }


    /**
     * All three rockets have landed: their flames light up and the looping hand shows where to
     * drag the pieces.
     */
    public static void onShapesComplete(ShapeRocketActivity activity) {
        activity.flash1.setVisibility(View.VISIBLE);
        activity.flash2.setVisibility(View.VISIBLE);
        activity.flash3.setVisibility(View.VISIBLE);
        activity.handButton.setVisibility(View.VISIBLE);
        // The hand moves 150 px upward in one second; with INFINITE repeats and the default
        // restart mode it jumps back and repeats until another animation replaces it.
        TranslateAnimation handMove = new TranslateAnimation(0f, 0f, 0f, -150f);
        handMove.setDuration(1000);
        handMove.setRepeatCount(Animation.INFINITE);
        activity.handButton.startAnimation(handMove);
    }

    public final void slideOutLayout(ConstraintLayout view, int visibility) {
        // Moves the view 2000 px upward over two seconds, and fillAfter leaves it drawn at the
        // off-screen end point; the visibility value goes to the AnimationCallback with code 2.
        TranslateAnimation anim = new TranslateAnimation(0f, 0f, 0f, -2000f);

        anim.setDuration(2000);
        anim.setFillAfter(true);
        view.startAnimation(anim);
        anim.setAnimationListener(new AnimationCallback(this, visibility, 2));
    }

    @Override
    public void onClick(View view) {
        // Every click, including the back button, gets a short 100 ms bounce before being handled.
        Animation animation = AnimationUtils.loadAnimation(ShapeRocketActivity.this, R.anim.bounce_low);
        animation.setDuration(100);
        view.startAnimation(animation);
        switch (view.getId()) {
            case R.id.back:
                // onBackPressed stops soundPlayer, so the click sound is played afterwards to stay
                // audible.
                onBackPressed();
                soundPlayer.play(R.raw.click);
                break;

            case R.id.rockC1:
            case R.id.rockC2:
            case R.id.rockC3:
                // Play the color sound of the clicked rocket
                int id = Integer.parseInt(view.getTag().toString());
                for (int i = 0; i < colorList.size(); i++) {
                    if (id == colorList.get(i).colorId) {
                        // Stopping first keeps a new color name from overlapping the previous one
                        // when the rockets are tapped quickly.
                        soundPlayer.stop();
                        soundPlayer.play(colorList.get(i).soundRes);
                        break;
                    }
                }
                break;
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must come before super.onCreate and setContentView, because window features cannot be
        // requested after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_shape_rocket);
        ScreenHelper.applyScreenSettings(this);
        progressTracker = new ProgressTracker(this);
        soundPlayer = SoundPlayer.getInstance(this);
        stage = 0;
        attempts = 0;
        hits = 0;
        trial = 0;
        // Stores the display size in pixels in screenHeight and screenWidth.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;

        // Find views by their IDs
        back = findViewById(R.id.back);
        ob1 = findViewById(R.id.objB1);
        ob2 = findViewById(R.id.objB2);
        ob3 = findViewById(R.id.objB3);
        sp1 = findViewById(R.id.objS1);
        sp2 = findViewById(R.id.objS2);
        sp3 = findViewById(R.id.objS3);
        b1 = findViewById(R.id.b1);
        b2 = findViewById(R.id.b2);
        b3 = findViewById(R.id.b3);
        c1 = findViewById(R.id.c1);
        c2 = findViewById(R.id.c2);
        c3 = findViewById(R.id.c3);
        d1 = findViewById(R.id.d1);
        d2 = findViewById(R.id.d2);
        d3 = findViewById(R.id.d3);
        frame1 = findViewById(R.id.fram1);
        frame2 = findViewById(R.id.fram2);
        frame3 = findViewById(R.id.fram3);
        rock1 = findViewById(R.id.rockC1);
        rock2 = findViewById(R.id.rockC2);
        rock3 = findViewById(R.id.rockC3);
        flash1 = findViewById(R.id.flash1);
        flash2 = findViewById(R.id.flash2);
        flash3 = findViewById(R.id.flash3);
        handButton = findViewById(R.id.handBtn);

        // Initialize color list (ColorItem - color res, color id, sound)
        colorList.add(new ColorItem(R.color.colorRed, 1, R.raw.color_red));
        colorList.add(new ColorItem(R.color.colorBlue, 2, R.raw.color_blue));
        colorList.add(new ColorItem(R.color.colorBrown, 3, R.raw.color_brown));
        colorList.add(new ColorItem(R.color.colorGreen, 4, R.raw.color_green));
        colorList.add(new ColorItem(R.color.colorOrange, 5, R.raw.color_orange));
        colorList.add(new ColorItem(R.color.colorYellow, 6, R.raw.color_yellow));
        colorList.add(new ColorItem(R.color.colorPurple, 7, R.raw.color_purple));
        colorList.add(new ColorItem(R.color.colorPink, 8, R.raw.color_pink));
        colorList.add(new ColorItem(R.color.grey, 9, R.raw.grey));


        // Initialize shape list with IntTriple. bigShape, smallShape, sound
        shapeList.add(new IntTriple(R.drawable.rock_b_triangle_big, R.drawable.rock_b_triangle_small, R.raw.triangle)); // triangle
        shapeList.add(new IntTriple(R.drawable.rock_rectangle_big, R.drawable.rock_rectangle_small, R.raw.rectangle)); // rectangle
        shapeList.add(new IntTriple(R.drawable.wing_big, R.drawable.wing_small, R.raw.rectangle)); // rectangle
        shapeList.add(new IntTriple(R.drawable.rock_rectangle_big, R.drawable.rock_rectangle_small, R.raw.rectangle)); // rectangle
        shapeList.add(new IntTriple(R.drawable.rock_triangle_big, R.drawable.rock_triangle_small, R.raw.triangle)); // triangle
        shapeList.add(new IntTriple(R.drawable.wing_big, R.drawable.wing_small, R.raw.rectangle)); // rectangle
        shapeList.add(new IntTriple(R.drawable.rock_square_big, R.drawable.rock_square_small, R.raw.square)); // square
        shapeList.add(new IntTriple(R.drawable.rock_triangle_big, R.drawable.rock_triangle_small, R.raw.triangle)); // triangle
        shapeList.add(new IntTriple(R.drawable.rock_circle_big, R.drawable.rock_circle_small, R.raw.circle)); // circle
        shapeList.add(new IntTriple(R.drawable.rock_square_big, R.drawable.rock_square_small, R.raw.square)); // square
        // Set touch listeners for draggable frames
        frame1.setOnTouchListener(new DragTouchListener2(this, 17));
        frame2.setOnTouchListener(new DragTouchListener2(this, 17));
        frame3.setOnTouchListener(new DragTouchListener2(this, 17));

        // Set drag listeners for drop targets (rockets) 
        rock1.setOnDragListener(new GameDragListener2(this, 12));
        rock2.setOnDragListener(new GameDragListener2(this, 12));
        rock3.setOnDragListener(new GameDragListener2(this, 12));

        // Set click listeners for rockets and back button
        rock1.setOnClickListener(this);
        rock2.setOnClickListener(this);
        rock3.setOnClickListener(this);
        back.setOnClickListener(this);

        // Initialize rock array
        rock = new ConstraintLayout[]{rock1, rock2, rock3};
        // Has to run after the views are bound and colorList is filled, because it tints, tags and
        // shuffles them.
        resetRocks();
        AppUtils.loadInterstitial(this);
        final AppHelper mAdsManager = new AppHelper();
        mAdsManager.updateSubscriptionUi(ShapeRocketActivity.this, 19);
    }

    @Override
    public final void onBackPressed() {

        // Progress is saved first, with the current stage and the game's name string, before
        // anything else is torn down.
        progressTracker.saveProgress(progress_level, stage, getString(R.string.sh_rocket), false);
        paused = true;
        if (handler != null) {
            // Removes every pending runnable and message, including the delayed action posted by
            // resetRocks, so nothing fires after leaving.
            handler.removeCallbacksAndMessages(null);
        }
        soundPlayer.stop();

        // The ActivityCallback with code 12 is handed to the ad helper to run once the ad flow
        // ends.
        AppUtils.showInterstitialAd(ShapeRocketActivity.this, new ActivityCallback(this, 12));

    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
        hideSystemBars();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hideSystemBars();
    }

    private void hideSystemBars() {
        ImmersiveModeHelper.enterImmersiveMode(this);
    }
}
