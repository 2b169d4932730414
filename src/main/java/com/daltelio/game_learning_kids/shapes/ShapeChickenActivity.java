/*
 * Runs a shape-and-color matching round built around three tinted eggs and three chicken layouts.
 * onCreate binds every view, fills a color table and a shape table, attaches touch, drag and click
 * listeners, then calls resetScene. resetScene shuffles the color table, tints the eggs, cracks
 * and first chicken layer with the first three colors, tags each chicken with its color id, and
 * posts delayed work; setupRound then loads the current step's shape into three draggable frames
 * tinted with those same three colors in a fresh order. Tapping an egg cracks it, counts it and
 * posts more delayed work, and once three eggs are counted showHandHint reveals the pieces and
 * starts a looping hand animation. All delayed work goes through one handler, so a back press can
 * cancel everything still pending.
 */
package com.daltelio.game_learning_kids.shapes;

import android.content.Context;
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.ActivityCallback;
import com.daltelio.game_learning_kids.AnimationHelper2;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ChickenAnimListener;
import com.daltelio.game_learning_kids.ColorItem;
import com.daltelio.game_learning_kids.DragTouchListener2;
import com.daltelio.game_learning_kids.GameDragListener2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.IntTriple;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.ShapeChickenAnimRunnable;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;

public class ShapeChickenActivity extends BaseActivity implements View.OnClickListener {
    public static final int NO_FLAGS = 0;

    /**
     * Receives the level, attempt count and game name in onBackPressed.
     */
    public ProgressTracker analytics;
    /**
     * Zeroed by every resetScene and reported when the player leaves.
     */
    public int attempts;
    /**
     * Starts at 0 and is passed to recordProgress unchanged by this class.
     */
    public int levelNumber;
    public SoundPlayer soundPlayer;
    public ImageView backButton;
    public View selectedView;

    public ImageView eggFull1, eggFull2, eggFull3;
    public ImageView eggCrack1, eggCrack2, eggCrack3;
    public ImageView leftCrack1, leftCrack2, leftCrack3;
    public ImageView rightCrack1, rightCrack2, rightCrack3;

    public FrameLayout frame1, frame2, frame3;
    public ImageView bigObj1, bigObj2, bigObj3;
    public ImageView smallObj1, smallObj2, smallObj3;

    public ConstraintLayout chicken1Layout, chicken2Layout, chicken3Layout;
    public ImageView chicken1Shape1, chicken1Shape2, chicken1Shape3;
    public ImageView chicken2Shape1, chicken2Shape2, chicken2Shape3;
    public ImageView chicken3Shape1, chicken3Shape2, chicken3Shape3;

    public ImageView handButton, hand1Button;

    /**
     * Each entry holds a big drawable, a small drawable and a sound, and currentStep selects one.
     * Entries may repeat: the leg triple appears four times.
     */
    public final ArrayList<IntTriple> shapeItems = new ArrayList<>();
    /**
     * Each entry holds a color resource, a numeric id from 1 to 9 and a spoken sound. resetScene
     * shuffles this list in place, so its first three entries are the colors of the current scene.
     */
    public final ArrayList<ColorItem> colorItems = new ArrayList<>();

    /**
     * Ten dot drawables in order, then a 0 entry, for eleven slots in all.
     */
    public final int[] chickenDotDrawables = {
            R.drawable.chicken_blank_dots1, R.drawable.chicken_blank_dots2, R.drawable.chicken_blank_dots3,
            R.drawable.chicken_blank_dots4, R.drawable.chicken_blank_dots5, R.drawable.chicken_blank_dots6,
            R.drawable.chicken_blank_dots7, R.drawable.chicken_blank_dots8, R.drawable.chicken_blank_dots9,
            R.drawable.chicken_blank_dots10, 0
    };

    /**
     * Set by onPause and onBackPressed and cleared by onResume.
     */
    public boolean isPaused;
    /**
     * The single handler for all delayed runnables, so removeCallbacksAndMessages(null) in
     * onBackPressed clears every pending step at once.
     */
    public final Handler handler = new Handler();

    public int screenHeight;
    public int screenWidth;

    /**
     * Index into shapeItems used by setupRound; resetScene sets it to 0.
     */
    public int currentStep;
    public int progressA;
    public int progressB;
    public int progressC;
    /**
     * Raised once per cracked egg; showHandHint acts only when it reaches 3. It is zeroed in
     * onCreate but not in resetScene.
     */
    public int eggsCracked;
    public int roundDone;
    /**
     * Selects which entry of chickenLayouts animateChickenIn slides in, so it must stay within 0
     * to 2.
     */
    public int chickenIndex;

    public ShapeChickenActivity() {
        this.isPaused = false;
        this.levelNumber = 0;
        this.chickenIndex = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_shape_chicken);

        analytics = new ProgressTracker(this);
        progressA = 0;
        progressB = 0;
        progressC = 0;
        eggsCracked = 0;

        // Full display size in pixels, stored for later layout work.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        ScreenHelper.initialize(this);
        
        soundPlayer = SoundPlayer.getInstance(this);
        backButton = findViewById(R.id.back);
        
        leftCrack1 = findViewById(R.id.leftCrack1);
        leftCrack2 = findViewById(R.id.leftCrack2);
        leftCrack3 = findViewById(R.id.leftCrack3);
        rightCrack1 = findViewById(R.id.rightCrack1);
        rightCrack2 = findViewById(R.id.rightCrack2);
        rightCrack3 = findViewById(R.id.rightCrack3);
        eggCrack1 = findViewById(R.id.eggCrack1);
        eggCrack2 = findViewById(R.id.eggCrack2);
        eggCrack3 = findViewById(R.id.eggCrack3);
        
        eggFull1 = findViewById(R.id.eggFull1);
        eggFull1.setOnClickListener(this);
        eggFull2 = findViewById(R.id.eggFull2);
        eggFull2.setOnClickListener(this);
        eggFull3 = findViewById(R.id.eggFull3);
        eggFull3.setOnClickListener(this);
        
        chicken1Layout = findViewById(R.id.chicken1);
        chicken2Layout = findViewById(R.id.chicken2);
        chicken3Layout = findViewById(R.id.chicken3);
        
        chicken1Shape1 = findViewById(R.id.c1shape1);
        chicken1Shape2 = findViewById(R.id.c1Shape2);
        chicken1Shape3 = findViewById(R.id.c1Shape3);
        chicken2Shape1 = findViewById(R.id.c2shape1);
        chicken2Shape2 = findViewById(R.id.c2Shape2);
        chicken2Shape3 = findViewById(R.id.c2Shape3);
        chicken3Shape1 = findViewById(R.id.c3shape1);
        chicken3Shape2 = findViewById(R.id.c3Shape2);
        chicken3Shape3 = findViewById(R.id.c3Shape3);
        
        bigObj1 = findViewById(R.id.objB1);
        bigObj2 = findViewById(R.id.objB2);
        bigObj3 = findViewById(R.id.objB3);
        smallObj1 = findViewById(R.id.objS1);
        smallObj2 = findViewById(R.id.objS2);
        smallObj3 = findViewById(R.id.objS3);
        
        frame1 = findViewById(R.id.fram1);
        frame2 = findViewById(R.id.fram2);
        frame3 = findViewById(R.id.fram3);
        
        handButton = findViewById(R.id.handBtn);
        hand1Button = findViewById(R.id.hand1Btn);
        
        backButton.setOnClickListener(this);
        
        // Populate colors
        ArrayList<ColorItem> cList = colorItems;
        // Ids 1 to 9 are unique, which lets onClick map a chicken's tag back to exactly one color
        // sound.
        cList.add(new ColorItem(R.color.colorRed, 1, R.raw.color_red));
        cList.add(new ColorItem(R.color.colorBlue, 2, R.raw.color_blue));
        cList.add(new ColorItem(R.color.colorBrown, 3, R.raw.color_brown));
        cList.add(new ColorItem(R.color.colorGreen, 4, R.raw.color_green));
        cList.add(new ColorItem(R.color.colorOrange, 5, R.raw.color_orange));
        cList.add(new ColorItem(R.color.colorYellow, 6, R.raw.color_yellow));
        cList.add(new ColorItem(R.color.colorPurple, 7, R.raw.color_purple));
        cList.add(new ColorItem(R.color.colorPink, 8, R.raw.color_pink));
        cList.add(new ColorItem(R.color.grey, 9, R.raw.grey));

        // Populate shapes
        ArrayList<IntTriple> sList = shapeItems;
        // Every big and small drawable pair shares one outline; setupRound shows the big one black
        // and the small one tinted.
        sList.add(new IntTriple(R.drawable.chicken_white_circle_big, R.drawable.chicken_white_circle_small, R.raw.circle));
        sList.add(new IntTriple(R.drawable.chicken_white_right_wing_big, R.drawable.chicken_white_right_wing_small, R.raw.oval));
        sList.add(new IntTriple(R.drawable.chicken_white_leg_big, R.drawable.chicken_white_leg_small, R.raw.square));
        sList.add(new IntTriple(R.drawable.chicken_white_beak_big, R.drawable.chicken_white_beak_small, R.raw.triangle));
        sList.add(new IntTriple(R.drawable.chicken_white_left_wing_big, R.drawable.white_left_wing_small, R.raw.oval));
        sList.add(new IntTriple(R.drawable.chicken_white_leg_big, R.drawable.chicken_white_leg_small, R.raw.square));
        sList.add(new IntTriple(R.drawable.chicken_white_eye_big, R.drawable.chicken_white_eye_small, R.raw.oval));
        sList.add(new IntTriple(R.drawable.chicken_white_leg_big, R.drawable.chicken_white_leg_small, R.raw.square));
        sList.add(new IntTriple(R.drawable.chicken_white_eye_big, R.drawable.chicken_white_eye_small, R.raw.oval));
        sList.add(new IntTriple(R.drawable.chicken_white_leg_big, R.drawable.chicken_white_leg_small, R.raw.square));

        // The three frames are the draggable pieces, while the chicken layouts below receive the
        // drops.
        frame1.setOnTouchListener(new DragTouchListener2(this, 13));
        frame2.setOnTouchListener(new DragTouchListener2(this, 13));
        frame3.setOnTouchListener(new DragTouchListener2(this, 13));
        
        // Each chicken layout's tag holds a color id, and each frame's tag holds a color id from
        // the same three colors.
        chicken1Layout.setOnDragListener(new GameDragListener2(this, 8));
        chicken2Layout.setOnDragListener(new GameDragListener2(this, 8));
        chicken3Layout.setOnDragListener(new GameDragListener2(this, 8));
        
        // Tapping a chicken plays its color's name, as handled in onClick.
        chicken1Layout.setOnClickListener(this);
        chicken2Layout.setOnClickListener(this);
        chicken3Layout.setOnClickListener(this);

        // Built before resetScene runs, so it is already filled when animateChickenIn indexes it.
        chickenLayouts = new ConstraintLayout[] { chicken1Layout, chicken2Layout, chicken3Layout };

        // Sets up the first scene, then ad loading and the subscription view are handled.
        resetScene();
        AppUtils.loadInterstitial(this);
        new AppHelper().updateSubscriptionUi(this, 19);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied whenever focus returns, because dialogs or system bars can leave immersive
        // mode.
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    public ConstraintLayout[] chickenLayouts;

    /**
     * Puts the screen back to its starting state: eggs whole but not yet tappable, chickens,
     * cracks and pieces hidden, and hands hidden. It then picks three new colors and prepares the
     * first shape step.
     */
    public final void resetScene() {
        attempts = 0;
        leftCrack1.setVisibility(View.INVISIBLE);
        leftCrack2.setVisibility(View.INVISIBLE);
        leftCrack3.setVisibility(View.INVISIBLE);
        rightCrack1.setVisibility(View.INVISIBLE);
        rightCrack2.setVisibility(View.INVISIBLE);
        rightCrack3.setVisibility(View.INVISIBLE);
        
        eggCrack1.setVisibility(View.INVISIBLE);
        eggCrack2.setVisibility(View.INVISIBLE);
        eggCrack3.setVisibility(View.INVISIBLE);
        
        chicken1Shape1.setVisibility(View.INVISIBLE);
        chicken1Shape2.setVisibility(View.INVISIBLE);
        chicken1Shape3.setVisibility(View.INVISIBLE);
        chicken2Shape1.setVisibility(View.INVISIBLE);
        chicken2Shape2.setVisibility(View.INVISIBLE);
        chicken2Shape3.setVisibility(View.INVISIBLE);
        chicken3Shape1.setVisibility(View.INVISIBLE);
        chicken3Shape2.setVisibility(View.INVISIBLE);
        chicken3Shape3.setVisibility(View.INVISIBLE);
        
        bigObj1.setVisibility(View.GONE);
        bigObj2.setVisibility(View.GONE);
        bigObj3.setVisibility(View.GONE);
        smallObj1.setVisibility(View.GONE);
        smallObj2.setVisibility(View.GONE);
        smallObj3.setVisibility(View.GONE);
        
        eggFull1.setVisibility(View.VISIBLE);
        eggFull2.setVisibility(View.VISIBLE);
        eggFull3.setVisibility(View.VISIBLE);
        
        chicken1Layout.setVisibility(View.INVISIBLE);
        chicken2Layout.setVisibility(View.INVISIBLE);
        chicken3Layout.setVisibility(View.INVISIBLE);
        
        // The eggs stay untappable here, so taps cannot count before the delayed runnable has run.
        eggFull1.setEnabled(false);
        eggFull2.setEnabled(false);
        eggFull3.setEnabled(false);
        hand1Button.setVisibility(View.INVISIBLE);
        handButton.setVisibility(View.INVISIBLE);
        
        chickenIndex = 0;
        // The first chicken step runs one second later through the shared handler.
        handler.postDelayed(new ShapeChickenAnimRunnable(this, 3), 1000L);

        ArrayList<ColorItem> cList = colorItems;
        // The shuffle must come before setupRound, which copies the first three entries, so the
        // frames get exactly the chickens' colors. For example, if the list starts Green(4),
        // Red(1), Pink(8), the chickens are tagged 4, 1 and 8.
        Collections.shuffle(cList);
        
        rightCrack1.setColorFilter(getResources().getColor(cList.get(0).colorRes));
        rightCrack2.setColorFilter(getResources().getColor(cList.get(1).colorRes));
        rightCrack3.setColorFilter(getResources().getColor(cList.get(2).colorRes));
        
        leftCrack1.setColorFilter(getResources().getColor(cList.get(0).colorRes));
        leftCrack2.setColorFilter(getResources().getColor(cList.get(1).colorRes));
        leftCrack3.setColorFilter(getResources().getColor(cList.get(2).colorRes));
        
        // The tags hold the color ids as Integers; onClick parses them back with toString and
        // parseInt.
        chicken1Layout.setTag(Integer.valueOf(cList.get(0).id));
        chicken2Layout.setTag(Integer.valueOf(cList.get(1).id));
        chicken3Layout.setTag(Integer.valueOf(cList.get(2).id));
        
        eggFull1.setColorFilter(getResources().getColor(cList.get(0).colorRes));
        eggFull2.setColorFilter(getResources().getColor(cList.get(1).colorRes));
        eggFull3.setColorFilter(getResources().getColor(cList.get(2).colorRes));
        
        // Only the first shape layer of each chicken takes its color; the other two layers are
        // left untinted here.
        chicken1Shape1.setColorFilter(getResources().getColor(cList.get(0).colorRes));
        chicken2Shape1.setColorFilter(getResources().getColor(cList.get(1).colorRes));
        chicken3Shape1.setColorFilter(getResources().getColor(cList.get(2).colorRes));
        
        currentStep = 0;
        
        // Runs with currentStep already at 0, so the first shape triple is loaded.
        setupRound();
        
        // Every chicken's third layer starts at the first dots drawable.
        chicken1Shape3.setImageResource(R.drawable.chicken_blank_dots1);
        chicken2Shape3.setImageResource(R.drawable.chicken_blank_dots1);
        chicken3Shape3.setImageResource(R.drawable.chicken_blank_dots1);
    }

    /**
     * Slides the chicken at chickenIndex in from 3000 px to the right over one second. With
     * fillAfter, the layout stays at its end position once the animation ends.
     */
    public final void animateChickenIn() {
        TranslateAnimation translate = new TranslateAnimation(3000.0f, 0.0f, 0.0f, 0.0f);
        translate.setDuration(1000L);
        translate.setFillAfter(true);
        chickenLayouts[chickenIndex].startAnimation(translate);
        translate.setAnimationListener(new ChickenAnimListener(this, 1));
    }

    /**
     * Loads one shape step into the three frames. The big copies are black outlines, and the small
     * copies are tinted with the scene's three colors in a new random order.
     */
    public final void setupRound() {
        ArrayList<ColorItem> colors = new ArrayList<>();
        colors.clear();
        // Takes the first three colors after resetScene's shuffle. For Green(4), Red(1), Pink(8),
        // the reshuffle might give Pink, Green, Red, so frame1 is tagged 8, frame2 4 and frame3 1.
        colors.add(colorItems.get(0));
        colors.add(colorItems.get(1));
        colors.add(colorItems.get(2));
        Collections.shuffle(colors);
        
        smallObj1.setColorFilter(getResources().getColor(colors.get(0).colorRes));
        smallObj2.setColorFilter(getResources().getColor(colors.get(1).colorRes));
        smallObj3.setColorFilter(getResources().getColor(colors.get(2).colorRes));
        
        // All three big images share one black tint, so only the small copy shows a color.
        bigObj1.setColorFilter(getResources().getColor(R.color.colorBlack));
        bigObj2.setColorFilter(getResources().getColor(R.color.colorBlack));
        bigObj3.setColorFilter(getResources().getColor(R.color.colorBlack));

        int idx = currentStep;
        // currentStep must be below shapeItems.size(), which is 10, for the ternary to yield an
        // entry here; second is the small drawable and first is the big one.
        int sId = (idx < shapeItems.size() ? shapeItems.get(currentStep) : null).second;
        int bId = (currentStep < shapeItems.size() ? shapeItems.get(currentStep) : null).first;
        
        smallObj1.setImageResource(sId);
        smallObj2.setImageResource(sId);
        smallObj3.setImageResource(sId);
        
        bigObj1.setImageResource(bId);
        bigObj2.setImageResource(bId);
        bigObj3.setImageResource(bId);
        
        // The frame tags carry the same color ids as the chicken tags, so a frame and the chicken
        // of its color hold equal tag values.
        frame1.setTag(Integer.valueOf(colors.get(0).id));
        frame2.setTag(Integer.valueOf(colors.get(1).id));
        frame3.setTag(Integer.valueOf(colors.get(2).id));
        
        // Zeroed at the start of each step, and the frames are shown again for it.
        roundDone = 0;
        frame1.setVisibility(View.VISIBLE);
        frame2.setVisibility(View.VISIBLE);
        frame3.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing until three eggs have cracked. After that it shows every big and small piece
     * and starts the hint hand, which rises 150 px each second.
     */
    public final void showHandHint() {
        if (eggsCracked >= 3) {
            bigObj1.setVisibility(View.VISIBLE);
            smallObj1.setVisibility(View.VISIBLE);
            bigObj2.setVisibility(View.VISIBLE);
            smallObj2.setVisibility(View.VISIBLE);
            bigObj3.setVisibility(View.VISIBLE);
            smallObj3.setVisibility(View.VISIBLE);
            
            TranslateAnimation upMove = new TranslateAnimation(0.0f, 0.0f, 0.0f, -150.0f);
            AnimationHelper2.configure(upMove, 1000L, -1, -1);
            handButton.startAnimation(upMove);
            // The hand keeps rising 150 px and restarting until its
            // animation is cleared.
            upMove.setRepeatCount(Animation.INFINITE);
            upMove.setAnimationListener(new ChickenAnimListener(this, 2));
        }
    }

    @Override
    public void onClick(View view) {
        // Every clicked view, including the back button and the eggs, gets a short 100 ms bounce.
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounce.setDuration(100);
        view.startAnimation(bounce);
        
        int id = view.getId();
        
        // Leaves through onBackPressed, which cancels pending work before the click sound plays.
        if (id == R.id.back) {
            onBackPressed();
            soundPlayer.play(R.raw.click);
            return;
        }
        
        Handler handler = this.handler;
        
        if (id == R.id.chicken1 || id == R.id.chicken2 || id == R.id.chicken3) {
            // Looks up the tag's color id in the color table by a linear search, stops any sound
            // already playing, then plays that color's name. An id with no match does nothing.
            int tagId = Integer.parseInt(view.getTag().toString());
            for (int i = 0; i < colorItems.size(); i++) {
                if (tagId == colorItems.get(i).id) {
                    SoundPlayer snd = soundPlayer;
                    snd.stop();
                    snd.play(colorItems.get(i).soundRes);
                    return;
                }
            }
            return;
        }
        
        // Each egg branch does the same work and differs only in its crack overlay and the index,
        // 0, 1 or 2, passed to the runnable.
        if (id == R.id.eggFull1) {
            soundPlayer.play(R.raw.egg_crack);
            eggCrack1.setVisibility(View.VISIBLE);
            // Disabling the egg stops a second tap from counting it twice toward eggsCracked.
            eggFull1.setEnabled(false);
            hand1Button.setVisibility(View.INVISIBLE);
            hand1Button.clearAnimation();
            eggsCracked++;
            // The egg's chicken step runs half a second after the crack sound starts.
            handler.postDelayed(new ShapeChickenAnimRunnable(this, 0), 500L);
            return;
        }
        if (id == R.id.eggFull2) {
            soundPlayer.play(R.raw.egg_crack);
            eggCrack2.setVisibility(View.VISIBLE);
            eggFull2.setEnabled(false);
            hand1Button.setVisibility(View.INVISIBLE);
            hand1Button.clearAnimation();
            eggsCracked++;
            handler.postDelayed(new ShapeChickenAnimRunnable(this, 1), 500L);
            return;
        }
        if (id == R.id.eggFull3) {
            soundPlayer.play(R.raw.egg_crack);
            eggCrack3.setVisibility(View.VISIBLE);
            eggFull3.setEnabled(false);
            hand1Button.setVisibility(View.INVISIBLE);
            hand1Button.clearAnimation();
            eggsCracked++;
            handler.postDelayed(new ShapeChickenAnimRunnable(this, 2), 500L);
        }
    }

    @Override
    public final void onBackPressed() {
        // Logs the attempts with a false flag before leaving.
        analytics.recordProgress(levelNumber, attempts, getString(R.string.sh_chick), false);
        isPaused = true;
        if (handler != null) {
            // A null token removes every queued runnable and message, so no posted chicken or egg
            // step runs after the player leaves.
            handler.removeCallbacksAndMessages((Object) null);
        }
        soundPlayer.stop();
        // The exit goes through the interstitial ad, with ActivityCallback handling what happens
        // afterward.
        AppUtils.showInterstitialAd(this, new ActivityCallback(this, 7));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only the flag is set here; delayed runnables are not cancelled on pause.
        isPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;
        // Clears the pause flag and restores full-screen mode after the app returns.
        ImmersiveModeHelper.applyImmersiveMode(this);
    }
}
