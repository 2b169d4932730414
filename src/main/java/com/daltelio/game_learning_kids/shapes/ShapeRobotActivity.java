/*
 * Runs a shape-and-colour game on three robots. resetScene hides every piece and shuffles the nine
 * colours. It gives the first three colours to the bulbs, the robot tags and the b1, c1 and d1
 * parts, then queues a delayed action. setupRound takes those same three colours, shuffles them,
 * and uses them to tint three small shape pieces held in draggable frames; it also loads the big
 * and small drawables of the current shapeItems entry. currentRound and robotIndex are shared
 * state that index shapeItems, dots and robotLayouts, and tapping a robot plays its colour's
 * sound.
 */
package com.daltelio.game_learning_kids.shapes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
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
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.RobotAnimationListener;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Fields are public, and the static setupRound reads and writes them through the activity
 * reference it is given.
 */
public class ShapeRobotActivity extends BaseActivity implements View.OnClickListener {
    /**
     * resetScene tints b1, c1 and d1 with the colours of robots 1, 2 and 3; b3, c3 and d3 show the
     * dots drawable for the current round.
     */
    public ImageView b1Image, b2Image, b3Image, c1Image, c2Image, c3Image, d1Image, d2Image, d3Image;
    /**
     * objB pieces show the round's big shape tinted black, while objS pieces show its small shape
     * tinted with one of the three colours in play.
     */
    public ImageView objB1Image, objB2Image, objB3Image, objS1Image, objS2Image, objS3Image, backButton;
    /**
     * Bulbs 1 to 3 are tinted with the colours of robots 1 to 3.
     */
    public ImageView bulb1Image,lamp1Image, bulb2Image, lamp2Image, bulb3Image, lamp3Image;
    public Button handButton;
    /**
     * Each frame's tag is set by setupRound to a colour id, in the same order as the objS tints.
     */
    public FrameLayout frame1, frame2, frame3;
    public ConstraintLayout robotLayout1, robotLayout2, robotLayout3;
    /**
     * slideInRobot indexes this array with robotIndex, so robotIndex must stay between 0 and 2.
     */
    public ConstraintLayout robotLayouts[];
    /**
     * setupRound resets this to 0 at the start of every round.
     */
    public int matchCount;
    /**
     * Reset to 0 by resetScene and passed to progressTracker when leaving.
     */
    public int completedCount;
    public View activeView;
    public int score = 0;
    public final Handler handler = new Handler();
    /**
     * Set true in onPause and onBackPressed, false again in onResume.
     */
    public boolean isPaused = false;
    public SoundPlayer soundManager;
    public SettingsStore2 subscriptionPrefs = null;

    /**
     * Indexes both shapeItems and dots; resetScene sets it to 0.
     */
    public int currentRound;
    public int mode, slotIndex, shuffleIndex, robotIndex, screenHeight, screenWidth;
    public static final int DEFAULT_ZERO = 0;
    /**
     * Holds one dots drawable per round, indexed by currentRound; its eleven drawables line up
     * with the eleven shapeItems entries, and the array holds twelve values in all.
     */
    public final int dots[] = {R.drawable.robot_white_dots1, R.drawable.robot_white_dots2, R.drawable.robot_white_dots3,
            R.drawable.robot_white_dots4, R.drawable.robot_white_dots5, R.drawable.robot_white_dots6,
            R.drawable.robot_white_dots7, R.drawable.robot_white_dots8, R.drawable.robot_white_dots9,
            R.drawable.robot_white_dots10, R.drawable.robot_white_dots11, 0};
    /**
     * Nine colours with ids 1 to 9; resetScene shuffles this list in place, after which its first
     * three entries are the colours in play.
     */
    public final ArrayList<ColorItem> colorItems = new ArrayList<>();
    /**
     * Each entry is one round: first is the big drawable, second the small drawable, third a
     * spoken shape sound.
     */
    public final ArrayList<IntTriple> shapeItems = new ArrayList<>();

    public ProgressTracker progressTracker;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set, so it comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_shape_robot);
        if(subscriptionPrefs==null) {
            subscriptionPrefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        ScreenHelper.init(this);
        progressTracker = new ProgressTracker(this);


        mode = DEFAULT_ZERO;
        slotIndex = DEFAULT_ZERO;
        shuffleIndex = DEFAULT_ZERO;
        robotIndex = DEFAULT_ZERO;
        // Full pixel size of the default display, taken from its metrics.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        soundManager = SoundPlayer.getInstance(this);
        backButton = findViewById(R.id.back);

        objB1Image = findViewById(R.id.objB1);
        objB2Image = findViewById(R.id.objB2);
        objB3Image = findViewById(R.id.objB3);
        objS1Image = findViewById(R.id.objS1);
        objS2Image = findViewById(R.id.objS2);
        objS3Image = findViewById(R.id.objS3);

        ConstraintLayout mainLayout = findViewById(R.id.cLayout);
        robotLayout1 = findViewById(R.id.robotC1);
        robotLayout2 = findViewById(R.id.robotC2);
        robotLayout3 = findViewById(R.id.robotC3);
        b1Image = findViewById(R.id.b1);
        b2Image = findViewById(R.id.b2);
        b3Image = findViewById(R.id.b3);
        c1Image = findViewById(R.id.c1);
        c2Image = findViewById(R.id.c2);
        c3Image = findViewById(R.id.c3);
        d1Image = findViewById(R.id.d1);
        d2Image = findViewById(R.id.d2);
        d3Image = findViewById(R.id.d3);
        frame1 = findViewById(R.id.fram1);
        frame2 = findViewById(R.id.fram2);
        frame3 = findViewById(R.id.fram3);
        handButton = findViewById(R.id.handBtn);
        bulb1Image = findViewById(R.id.bulb1);
        bulb2Image = findViewById(R.id.bulb2);
        bulb3Image = findViewById(R.id.bulb3);
        lamp1Image = findViewById(R.id.lamp1);
        lamp2Image = findViewById(R.id.lamp2);
        lamp3Image = findViewById(R.id.lamp3);
        b1Image.setVisibility(View.GONE);
        b2Image.setVisibility(View.GONE);
        b3Image.setVisibility(View.GONE);

        backButton.setOnClickListener(this);

        // Each colour pairs a colour resource with a distinct id and the sound that names it; the
        // ids are what the robot and frame tags carry.
        colorItems.add(new ColorItem(R.color.colorRed, 1, R.raw.color_red));
        colorItems.add(new ColorItem(R.color.colorBlue, 2, R.raw.color_blue));
        colorItems.add(new ColorItem(R.color.colorBrown, 3, R.raw.color_brown));
        colorItems.add(new ColorItem(R.color.colorGreen, 4, R.raw.color_green));
        colorItems.add(new ColorItem(R.color.colorOrange, 5, R.raw.color_orange));
        colorItems.add(new ColorItem(R.color.colorYellow, 6, R.raw.color_yellow));
        colorItems.add(new ColorItem(R.color.colorPurple, 7, R.raw.color_purple));
        colorItems.add(new ColorItem(R.color.colorPink, 8, R.raw.color_pink));
        colorItems.add(new ColorItem(R.color.grey, 9, R.raw.grey));


        shapeItems.add(new IntTriple (R.drawable.car_light_sqaure_big,R.drawable.car_light_sqaure_small,R.raw.square));
        shapeItems.add(new IntTriple (R.drawable.robot_body_rectangle_big,R.drawable.robot_body_rectangle_small,R.raw.rectangle));
        shapeItems.add(new IntTriple (R.drawable.robot_hand_leg_sqaure_big,R.drawable.robot_hand_leg_sqaure_small,R.raw.square));
        shapeItems.add(new IntTriple (R.drawable.chicken_white_circle_big,R.drawable.chicken_white_circle_small,R.raw.circle));
        shapeItems.add(new IntTriple (R.drawable.robot_hand_leg_sqaure_big,R.drawable.robot_hand_leg_sqaure_small,R.raw.square));
        shapeItems.add(new IntTriple (R.drawable.chicken_white_circle_big,R.drawable.chicken_white_circle_small,R.raw.circle));
        shapeItems.add(new IntTriple (R.drawable.robot_hand_leg_sqaure_big,R.drawable.robot_hand_leg_sqaure_small,R.raw.square));
        shapeItems.add(new IntTriple (R.drawable.car_window_rectangle_big,R.drawable.car_window_rectangle_small,R.raw.rectangle));
        shapeItems.add(new IntTriple (R.drawable.robot_hand_leg_sqaure_big,R.drawable.robot_hand_leg_sqaure_small,R.raw.square));
        shapeItems.add(new IntTriple (R.drawable.robot_diamond,R.drawable.robot_diamond_small,R.raw.diamond));
        shapeItems.add(new IntTriple (R.drawable.robot_hand_leg_sqaure_big,R.drawable.robot_hand_leg_sqaure_small,R.raw.square));

        // Touches on a frame go to DragTouchListener2 and drag events over a robot go to
        // GameDragListener2, and each listener holds this activity.
        frame1.setOnTouchListener(new DragTouchListener2(this, 16));
        frame2.setOnTouchListener(new DragTouchListener2(this, 16));
        frame3.setOnTouchListener(new DragTouchListener2(this, 16));
        robotLayout1.setOnDragListener(new GameDragListener2(this, 11));
        robotLayout2.setOnDragListener(new GameDragListener2(this, 11));
        robotLayout3.setOnDragListener(new GameDragListener2(this, 11));

        robotLayout1.setOnClickListener(this);
        robotLayout2.setOnClickListener(this);
        robotLayout3.setOnClickListener(this);

        // The array is built before resetScene, so anything resetScene schedules can already index
        // robotLayouts.
        robotLayouts = new ConstraintLayout[] {robotLayout1, robotLayout2, robotLayout3};
        resetScene();

        AppUtils.loadInterstitial(this);
        new AppHelper().updateSubscriptionUi(this, 19);


    }
    /**
     * Prepares one round from the activity's current state, so resetScene must already have
     * shuffled colorItems and set currentRound.
     */
    public static void setupRound(ShapeRobotActivity activity) {
        // 1. Frames and Colors
        ArrayList<ColorItem> selectedColors = new ArrayList<>();
        selectedColors.clear();
        selectedColors.add(activity.colorItems.get(0));
        selectedColors.add(activity.colorItems.get(1));
        selectedColors.add(activity.colorItems.get(2));
        // Only this copy is shuffled, which moves the colours among the small pieces while the
        // robots keep their own order; for example, robots red, blue and brown could give S1
        // brown, S2 red and S3 blue.
        Collections.shuffle(selectedColors);

        activity.objS1Image.setColorFilter(activity.getResources().getColor(selectedColors.get(0).colorRes));
        activity.objS2Image.setColorFilter(activity.getResources().getColor(selectedColors.get(1).colorRes));
        activity.objS3Image.setColorFilter(activity.getResources().getColor(selectedColors.get(2).colorRes));

        // 2. Big and Small Object Images
        int smallImg = (activity.currentRound < activity.shapeItems.size() ? activity.shapeItems.get(activity.currentRound) : null).second;
        int bigImg = (activity.currentRound < activity.shapeItems.size() ? activity.shapeItems.get(activity.currentRound) : null).first;

        // The big and small pieces both come from the shapeItems entry at currentRound; the three
        // small pieces share one drawable and differ only by tint.
        activity.objS1Image.setImageResource(smallImg);
        activity.objS2Image.setImageResource(smallImg);
        activity.objS3Image.setImageResource(smallImg);
        activity.objB1Image.setImageResource(bigImg);
        activity.objB2Image.setImageResource(bigImg);
        activity.objB3Image.setImageResource(bigImg);

        // 3. Reset Options and Visibility for next round
        activity.frame1.setTag(selectedColors.get(0).id);
        // Each frame ends up carrying one of the same three ids that resetScene put on the robots,
        // so every frame tag equals exactly one robot tag.
        activity.frame2.setTag(selectedColors.get(1).id);
        activity.frame3.setTag(selectedColors.get(2).id);
        // Matches are counted afresh for each round, and all three frames are shown again.
        activity.matchCount = 0;
        activity.frame1.setVisibility(View.VISIBLE);
        activity.frame2.setVisibility(View.VISIBLE);
        activity.frame3.setVisibility(View.VISIBLE);
    }


    /**
     * Slides the robot at robotIndex into place from off screen.
     */
    public final void slideInRobot() {
        Animation slider;
        // nextInt(3) picks the entry direction: 0 starts 2000 px to the left, 1 starts 1000 px
        // above, and 2 starts 2000 px to the right; every path ends at the layout's own position.
        int RandomAction = RandomUtil.nextInt(3);
        if (RandomAction == 0)
            slider = new TranslateAnimation(-2000.0f, 0.0f, 0.0f, 0.0f);
        else if (RandomAction == 1)
            slider = new TranslateAnimation(0.0f, 0.0f, -1000.0f, 0.0f);
        else
            slider = new TranslateAnimation(2000.0f, 0.0f, 0.0f, 0.0f);

        slider.setDuration(1000);
        // Keeps the robot at its final translation after the 1000 ms slide ends.
        slider.setFillAfter(true);

        robotLayouts[robotIndex].startAnimation(slider);
        slider.setAnimationListener(new RobotAnimationListener(this, 0));
    }


    @Override
    public void onClick(View view) {
        // Every clicked view, the back button or a robot, gets a short 100 ms bounce.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);

        myAnim.setDuration(100);
        view.startAnimation(myAnim);
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                soundManager.play(R.raw.click);
                break;
            case R.id.robotC1:
            case R.id.robotC2:
            case R.id.robotC3:
                // Robot tags hold the Integer colour id set in resetScene, so toString and
                // parseInt recover that id. The loop stops whatever sound is playing and plays the
                // matching colour's sound; if no id matches, nothing plays.
                int colorSel = Integer.parseInt(view.getTag().toString());
                for (int i = 0; i < colorItems.size(); i++) {
                    if (colorSel == colorItems.get(i).id) {
                        soundManager.stop();
                        soundManager.play(colorItems.get(i).soundRes);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Starts a fresh scene by hiding every piece, choosing three colours, and queuing the first
     * step.
     */
    public final void resetScene() {
        completedCount = 0;

        bulb1Image.setVisibility(View.GONE);
        bulb2Image.setVisibility(View.GONE);
        bulb3Image.setVisibility(View.GONE);
        lamp1Image.setVisibility(View.GONE);
        lamp2Image.setVisibility(View.GONE);
        lamp3Image.setVisibility(View.GONE);
        b1Image.setVisibility(View.GONE);
        b2Image.setVisibility(View.GONE);
        b3Image.setVisibility(View.GONE);
        c1Image.setVisibility(View.GONE);
        c2Image.setVisibility(View.GONE);
        c3Image.setVisibility(View.GONE);
        d1Image.setVisibility(View.GONE);
        d2Image.setVisibility(View.GONE);
        d3Image.setVisibility(View.GONE);
        objB1Image.setVisibility(View.GONE);
        objB2Image.setVisibility(View.GONE);
        objB3Image.setVisibility(View.GONE);
        objS1Image.setVisibility(View.GONE);
        objS2Image.setVisibility(View.GONE);
        objS3Image.setVisibility(View.GONE);
        handButton.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the robots' space in the layout while they wait to
        // slide in.
        robotLayout1.setVisibility(View.INVISIBLE);
        robotLayout2.setVisibility(View.INVISIBLE);
        robotLayout3.setVisibility(View.INVISIBLE);
        // This in-place shuffle fixes the three colours for the whole scene, and setupRound later
        // reads the same first three entries.
        Collections.shuffle(colorItems);
        // for bulb
        bulb1Image.setColorFilter(getResources().getColor(colorItems.get(0).colorRes));
        bulb2Image.setColorFilter(getResources().getColor(colorItems.get(1).colorRes));
        bulb3Image.setColorFilter(getResources().getColor(colorItems.get(2).colorRes));
        // for bulb1
        objB1Image.setColorFilter(getResources().getColor(R.color.colorBlack));
        objB2Image.setColorFilter(getResources().getColor(R.color.colorBlack));
        objB3Image.setColorFilter(getResources().getColor(R.color.colorBlack));
        robotLayout1.setTag(colorItems.get(0).id);
        robotLayout2.setTag(colorItems.get(1).id);
        robotLayout3.setTag(colorItems.get(2).id);

        b1Image.setColorFilter(getResources().getColor(colorItems.get(0).colorRes));
        c1Image.setColorFilter(getResources().getColor(colorItems.get(1).colorRes));
        d1Image.setColorFilter(getResources().getColor(colorItems.get(2).colorRes));

        // The round and robot counters restart before the queued action runs a second later.
        currentRound = 0;
        robotIndex = 0;

        // Because this action is queued on handler, the removeCallbacksAndMessages call in
        // onBackPressed drops it if the player leaves within that second.
        handler.postDelayed(new ActivityActionRunnable(this, 23), 1000);
        // With currentRound at 0, the three dot images show robot_white_dots1.
        b3Image.setImageResource(dots[currentRound]);
        c3Image.setImageResource(dots[currentRound]);
        d3Image.setImageResource(dots[currentRound]);

    }

    @Override
    public final void onBackPressed() {
        // Progress is saved first, with the score and the completed count reached in this scene.
        progressTracker.saveProgress(score, completedCount, getString(R.string.sh_robot), false);
        isPaused = true;
        // Clears every pending runnable, including the one queued by resetScene.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        soundManager.stop();
        // 19 is the same game index passed to updateSubscriptionUi in onCreate; when that flag is
        // set, an interstitial is shown with a callback instead of finishing here.
        if (GameConfig2.lockedGames[19]) {
            AppUtils.showInterstitialAd(this, new ActivityCallback(this, 11));
        } else {
            finish();
            // Uses no enter animation and a left slide-out for this screen.
            overridePendingTransition(0, R.anim.slide_out_left);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isPaused=false;
        // Immersive mode is reapplied each time the activity comes back to the foreground.
        ImmersiveModeHelper.enable(this);

    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.enable(this);
    }
}
