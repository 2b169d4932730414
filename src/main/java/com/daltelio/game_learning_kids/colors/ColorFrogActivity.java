/*
 * Runs a color-matching game in which three tinted bees slide in and the child taps the bee whose
 * color matches the round's target. onCreate finds the views, fills a list of ten color and
 * raw-resource pairs and calls startNewRound. startNewRound shuffles that list, tints the bees
 * with its first three entries and picks the target from a separately shuffled list of those same
 * three. onClick compares the target with the tapped bee's color, updates the shared correctCount
 * and answerCount, and posts follow-up ColorFrogTask steps on one Handler. finishAndNavigate saves
 * the score, then either opens another screen or starts a balloon celebration.
 */
package com.daltelio.game_learning_kids.colors;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltelio.game_learning_kids.ColorFrogBeeAnimationListener;
import com.daltelio.game_learning_kids.AnimationHelper2;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ColorFrogCloser;
import com.daltelio.game_learning_kids.ColorFrogTask;
import com.daltelio.game_learning_kids.DiamonRewardActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.IntPair;
import com.daltelio.game_learning_kids.BalloonCelebrationView;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TempData;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One onClick serves the three bee layouts, the frog layout and the back button, telling them
 * apart by view id.
 */
public class ColorFrogActivity extends BaseActivity implements View.OnClickListener {
    public ImageView bee1Body;
    public ImageView bee2Body;
    public ImageView bee3Body;
    public ImageView bee1Wing;
    public ImageView bee2Wing;
    public ImageView bee3Wing;
    public ImageView bee1Face;
    public ImageView bee2Face;
    public ImageView bee3Face;
    public BalloonCelebrationView balloonView;

    public FrameLayout choice1Layout;
    public FrameLayout choice2Layout;
    public FrameLayout choice3Layout;

    public ImageView frogBody;
    public ImageView frogEye;

    public ImageView frogOutline2;
    public ImageView frogMouth;
    public ImageView rightTongue;
    public ImageView leftTongue;
    public ImageView upTongue;

    public ImageView backButton;
    /**
     * Ten pairs of a color resource (first) and a raw resource (second). After each shuffle,
     * indexes 0, 1 and 2 are the colors of bee1, bee2 and bee3, and onClick checks answers against
     * these same indexes.
     */
    public final ArrayList<IntPair> colorOptions = new ArrayList<>();
    /**
     * The three pairs shown this round, shuffled on their own so that index 0 is a random one of
     * the three bees.
     */
    public final ArrayList<IntPair> currentChoices = new ArrayList<>();
    public static final int STATE_IDLE = 0;
    public ProgressTracker resultRecorder;

    public SoundPlayer soundPlayer;
    public int roundProgress = 0;
    public FrameLayout frogLayout;
    /**
     * Holds a color resource id, not a resolved color value, so answers are matched by comparing
     * resource ids.
     */
    public int selectedColor;
    public Animation wrongAnimation;
    /**
     * Raised by a right answer and lowered by a wrong one. After two right taps and one wrong tap
     * it is 1, while correctCount is 2.
     */
    public int answerCount = 0;
    public int correctCount = 0;

    public RelativeLayout balloonContainer;
    /**
     * Set by the frog tap and by any bee tap, right or wrong. While it is true, onClick ignores
     * taps on the frog and the bees.
     */
    public boolean inputLocked;
    /**
     * Every delayed ColorFrogTask step goes through this one handler, so
     * removeCallbacksAndMessages(null) cancels all pending steps at once.
     */
    public final Handler handler = new Handler();




    /* ===================== onCreate ===================== */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, or Android throws, so this
        // comes before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(R.layout.activity_color_frog);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);




        resultRecorder = new ProgressTracker(this);
        soundPlayer = SoundPlayer.getInstance(this);
        ScreenHelper.setup(this);
        answerCount = 0;
        correctCount = 0;
        roundProgress = 0;

        // Looked up before startNewRound runs, because that method hides this container.
        balloonContainer = findViewById(R.id.balloonContainer);

        bee1Body = findViewById(R.id.bee1Body);
        bee2Body = findViewById(R.id.bee2Body);
        bee3Body = findViewById(R.id.bee3Body);
        bee1Face = findViewById(R.id.bee1face);
        bee2Face = findViewById(R.id.bee2face);
        bee3Face = findViewById(R.id.bee3face);
        bee1Wing = findViewById(R.id.bee1wing);
        bee2Wing = findViewById(R.id.bee2wing);
        bee3Wing = findViewById(R.id.bee3wing);

        frogBody = findViewById(R.id.frog);

        ImageView frogOutline = findViewById(R.id.frog_outline);
        frogOutline2 = findViewById(R.id.frog_outline2);


        choice1Layout = findViewById(R.id.fram1);
        choice2Layout = findViewById(R.id.fram2);
        choice3Layout = findViewById(R.id.fram3);

        frogEye = findViewById(R.id.eyeFrog);
        frogMouth = findViewById(R.id.mouthFrog);

        rightTongue = findViewById(R.id.rightToung);
        leftTongue = findViewById(R.id.leftToung);
        upTongue = findViewById(R.id.upToung);

        backButton = findViewById(R.id.btnBack);
        frogLayout = findViewById(R.id.frog_lay);


        choice1Layout.setOnClickListener(this);
        choice2Layout.setOnClickListener(this);
        choice3Layout.setOnClickListener(this);
        frogLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // Each tongue stays hidden until a right answer on the matching bee reveals it: left for
        // bee1, up for bee2, right for bee3.
        upTongue.setVisibility(View.INVISIBLE);
        rightTongue.setVisibility(View.INVISIBLE);
        leftTongue.setVisibility(View.INVISIBLE);

        frogLayout.setClickable(false);

        // The order here does not matter, since startNewRound shuffles the list before using it.
        colorOptions.add(new IntPair(R.color.black, R.raw.color_black));
        colorOptions.add(new IntPair(R.color.blue, R.raw.color_blue));
        colorOptions.add(new IntPair(R.color.brown, R.raw.color_brown));
        colorOptions.add(new IntPair(R.color.darkgreen, R.raw.color_green));
        colorOptions.add(new IntPair(R.color.orange, R.raw.color_orange));
        colorOptions.add(new IntPair(R.color.pink, R.raw.color_pink));
        colorOptions.add(new IntPair(R.color.purple, R.raw.color_purple));
        colorOptions.add(new IntPair(R.color.red, R.raw.color_red));
        colorOptions.add(new IntPair(R.color.white, R.raw.color_white));
        colorOptions.add(new IntPair(R.color.yellow, R.raw.color_yellow));

        // Runs before balloonView is created. That is fine because startNewRound only touches
        // balloonContainer, not the balloon view itself.
        startNewRound();

        balloonView = new BalloonCelebrationView(getApplicationContext());
        balloonView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        balloonContainer.addView(balloonView);

        // The same closer type is passed to showInterstitialAd in onBackPressed.
        balloonView.listener = new ColorFrogCloser(this);

        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);
    }

    /* ===================== New Round ===================== */

    public final void startNewRound() {
        balloonContainer.setVisibility(View.INVISIBLE);
        soundPlayer.play(R.raw.frog_anim);

        // The whole ten-entry list is shuffled, so the three colors shown are a fresh random draw
        // each round.
        Collections.shuffle(colorOptions);

        // getColor turns the resource id into an ARGB value, which tints each bee body. Bee n
        // always takes colorOptions index n-1.
        bee1Body.setColorFilter(getResources().getColor(colorOptions.get(0).first));
        bee2Body.setColorFilter(getResources().getColor(colorOptions.get(1).first));
        bee3Body.setColorFilter(getResources().getColor(colorOptions.get(2).first));

        // Setting the resource gives each wing its drawable from R.drawable.bee_animation. The
        // casts below only hold if that resource is an animation-list.
        bee1Wing.setImageResource(R.drawable.bee_animation);
        bee2Wing.setImageResource(R.drawable.bee_animation);
        bee3Wing.setImageResource(R.drawable.bee_animation);

        AnimationDrawable wing1 = (AnimationDrawable) bee1Wing.getDrawable();
        AnimationDrawable wing2 = (AnimationDrawable) bee2Wing.getDrawable();
        AnimationDrawable wing3 = (AnimationDrawable) bee3Wing.getDrawable();

        wing1.start();
        wing2.start();
        wing3.start();

        bee1Face.setImageResource(R.drawable.bee_face_animation);
        bee2Face.setImageResource(R.drawable.bee_face_animation);
        bee3Face.setImageResource(R.drawable.bee_face_animation);

        AnimationDrawable face1 = (AnimationDrawable) bee1Face.getDrawable();
        AnimationDrawable face2 = (AnimationDrawable) bee2Face.getDrawable();
        AnimationDrawable face3 = (AnimationDrawable) bee3Face.getDrawable();

        face1.start();
        face2.start();
        face3.start();

        FrameLayout bee1 = choice1Layout;
        FrameLayout bee2 = choice2Layout;
        FrameLayout bee3 = choice3Layout;

        // Each bee slides in from 2500 pixels to the left over 1000 ms, and setFillAfter keeps it
        // at its end position. With offsets 0, 500 and 1000 ms, bee3 lands at 1000 ms, bee2 at
        // 1500 ms and bee1 at 2000 ms.
        TranslateAnimation anim3 = new TranslateAnimation(-2500, 0, 0, 0);
        anim3.setDuration(1000);
        anim3.setFillAfter(true);
        bee3.startAnimation(anim3);

        TranslateAnimation anim2 = new TranslateAnimation(-2500, 0, 0, 0);
        anim2.setDuration(1000);
        anim2.setStartOffset(500);
        anim2.setFillAfter(true);
        bee2.startAnimation(anim2);

        TranslateAnimation anim1 = new TranslateAnimation(-2500, 0, 0, 0);
        anim1.setDuration(1000);
        anim1.setStartOffset(1000);
        anim1.setFillAfter(true);
        bee1.startAnimation(anim1);

        // Listener indexes follow landing order, not bee number: bee3 gets 0, bee2 gets 1 and bee1
        // gets 2.
        anim3.setAnimationListener(new ColorFrogBeeAnimationListener(this, 0));
        anim2.setAnimationListener(new ColorFrogBeeAnimationListener(this, 1));
        anim1.setAnimationListener(new ColorFrogBeeAnimationListener(this, 2));

        // These are the same IntPair objects as in colorOptions, so onClick's match by resource id
        // compares like with like.
        currentChoices.clear();
        currentChoices.add(colorOptions.get(0));
        currentChoices.add(colorOptions.get(1));
        currentChoices.add(colorOptions.get(2));

        // All taps are disabled while the bees are still flying in.
        choice1Layout.setClickable(false);
        choice2Layout.setClickable(false);
        choice3Layout.setClickable(false);
        frogLayout.setClickable(false);

        // After this shuffle, currentChoices index 0 is the target. It can be any of the three
        // bees, independent of their screen order.
        Collections.shuffle(currentChoices);
    }

    /* ===================== Click Logic ===================== */

    @Override
    public void onClick(View v) {
        // The target is whichever of the three round colors the shuffle put first in
        // currentChoices. That list is not reshuffled until the next round, so every click in
        // a round reads the same value.
        selectedColor = currentChoices.get(0).first;
        // Posted on every click, including back and clicks ignored because input is locked.
        handler.postDelayed(new ColorFrogTask(this, 2), 1000);

        // onBackPressed calls soundPlayer.stop, so the click sound is played after it, or it would
        // be cut off at once.
        if (v.getId() == R.id.btnBack) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
            anim.setDuration(100);
            v.startAnimation(anim);
            onBackPressed();
            soundPlayer.play(R.raw.click);
        }
        else if (v.getId() == R.id.frog_lay && !inputLocked) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
            anim.setDuration(100);
            v.startAnimation(anim);
            inputLocked = true;
            choice1Layout.setClickable(false);
            choice2Layout.setClickable(false);
            choice3Layout.setClickable(false);

            soundPlayer.play(R.raw.touch);
            handler.postDelayed(new ColorFrogTask(this, 0), 500);
            handler.postDelayed(new ColorFrogTask(this, 1), 1000);
        }
        else if (!inputLocked) {
            // fram1 holds bee1, whose body was tinted from colorOptions index 0, so that is the
            // entry checked here.
            if (v.getId() == R.id.fram1) {
                // The lock is set before the color check, so a wrong tap locks input just as a
                // right one does.
                inputLocked = true;
                if (selectedColor == colorOptions.get(0).first) {
                    frogMouth.setImageResource(R.drawable.cf_mouth1);
                    leftTongue.setVisibility(View.VISIBLE);
                    choice2Layout.setClickable(false);
                    choice3Layout.setClickable(false);
                    frogEye.setImageResource(R.drawable.cf_eye_happy);
                    soundPlayer.play(R.raw.monster_not_eating);
                    soundPlayer.playCorrect();
                    correctCount++;
                    answerCount++;
                    // Each bee posts its own step id, 3, 4 or 5, one second after a right answer.
                    handler.postDelayed(new ColorFrogTask(this, 3), 1000);
                    choice1Layout.setClickable(false);
                } else {
                    playWrongFeedback();
                    // A wrong answer lowers answerCount but leaves correctCount unchanged.
                    answerCount--;
                    // wrongAnimation is null until playWrongFeedback first loads it, so that call
                    // has to come before this line.
                    choice1Layout.startAnimation(wrongAnimation);
                }
            }
            else if (v.getId() == R.id.fram2) {
                // Same flow as fram1, using bee2, colorOptions index 1, the up tongue and step 4.
                inputLocked = true;
                if (selectedColor == colorOptions.get(1).first) {
                    frogMouth.setImageResource(R.drawable.cf_mouth1);
                    upTongue.setVisibility(View.VISIBLE);
                    choice1Layout.setClickable(false);
                    choice3Layout.setClickable(false);
                    frogEye.setImageResource(R.drawable.cf_eye_happy);
                    soundPlayer.play(R.raw.monster_not_eating);
                    soundPlayer.playCorrect();
                    correctCount++;
                    answerCount++;
                    handler.postDelayed(new ColorFrogTask(this, 4), 1000);
                    choice2Layout.setClickable(false);
                } else {
                    playWrongFeedback();
                    answerCount--;
                    choice2Layout.startAnimation(wrongAnimation);
                }
            }
            else if (v.getId() == R.id.fram3) {
                // Same flow as fram1, using bee3, colorOptions index 2, the right tongue and step
                // 5.
                inputLocked = true;
                if (selectedColor == colorOptions.get(2).first) {
                    frogMouth.setImageResource(R.drawable.cf_mouth1);
                    rightTongue.setVisibility(View.VISIBLE);
                    choice1Layout.setClickable(false);
                    choice2Layout.setClickable(false);
                    soundPlayer.play(R.raw.monster_not_eating);
                    frogEye.setImageResource(R.drawable.cf_eye_happy);
                    soundPlayer.playCorrect();
                    correctCount++;
                    answerCount++;
                    handler.postDelayed(new ColorFrogTask(this, 5), 1000);
                    choice3Layout.setClickable(false);
                } else {
                    playWrongFeedback();
                    answerCount--;
                    choice3Layout.startAnimation(wrongAnimation);
                }
            }
        }
    }

    /**
     * Stops whatever is playing, then plays the two wrong-answer sounds and loads a fresh shake
     * animation for the caller to start on the tapped bee.
     */
    public final void playWrongFeedback() {
        soundPlayer.stop();
        soundPlayer.play(R.raw.wrong);
        soundPlayer.play(R.raw.not_this_one);
        wrongAnimation = AnimationUtils.loadAnimation(this, R.anim.onwrong_animaion);
    }

    /* ===================== Lifecycle ===================== */

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so the activity is not finished here. What follows
        // is left to the ColorFrogCloser passed to showInterstitialAd.
        resultRecorder.saveResult(correctCount, answerCount, getString(R.string.col_practice), false);

        // Passing null removes every pending ColorFrogTask, so none of them runs after the player
        // has left.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        soundPlayer.stop();
        AppUtils.showInterstitialAd(this, new ColorFrogCloser(this));
    }

    @Override
    public final void onDestroy() {
        // Pending delayed steps are dropped here too, so none of them runs against a destroyed
        // activity.
        super.onDestroy();
        if (handler != null) handler.removeCallbacksAndMessages(null);
        soundPlayer.stop();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hiding the system UI here and on every focus change reapplies it whenever the window
        // comes back to the front.
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemUi(this);
    }


    /**
     * Static helper that takes the activity as an argument and works only through its public
     * fields.
     */
    public static void finishAndNavigate(ColorFrogActivity colorFrogActivity) {

        // The score is saved before the counters are zeroed, so this round's answers are not saved
        // again by a later onBackPressed.
        colorFrogActivity.resultRecorder.saveResult(
                colorFrogActivity.correctCount,
                colorFrogActivity.answerCount,
                colorFrogActivity.getString(R.string.col_practice),
                false
        );

        colorFrogActivity.answerCount = 0;
        colorFrogActivity.correctCount = 0;

        // The value picks the next step: the existing comment covers 1 and 2, and any other value
        // stays on this screen.
        int destination =
                RandomUtil.nextInt(3);

        // Values 1 and 2 leave for the sticker book or the diamond reward.
        // GameConfig2.nextIntent records this activity first, so it can be reopened afterwards.
        if (destination == 1) {

            GameConfig2.nextIntent =
                    new Intent(
                            colorFrogActivity.getApplicationContext(),
                            ColorFrogActivity.class
                    );

            // finish only schedules the activity's teardown, so startActivity just below still
            // launches the next screen from it.
            colorFrogActivity.finish();

            colorFrogActivity.startActivity(
                    new Intent(
                            colorFrogActivity,
                            StickerBookActivity.class
                    )
            );

        } else if (destination == 2) {

            GameConfig2.nextIntent =
                    new Intent(
                            colorFrogActivity.getApplicationContext(),
                            ColorFrogActivity.class
                    );

            colorFrogActivity.finish();

            colorFrogActivity.startActivity(
                    new Intent(
                            colorFrogActivity,
                            DiamonRewardActivity.class
                    )
            );

        } else {

            // Staying here resets roundProgress and, if possible, starts the balloon celebration.
            colorFrogActivity.roundProgress = 0;

            // The balloons start only when the view exists and reports its current frame as
            // finished. Otherwise nothing further happens in this branch.
            if (colorFrogActivity.balloonView != null
                    && colorFrogActivity.balloonView.isFrameFinished()) {

                AnimationHelper2.logValue(
                        new StringBuilder("TempData.BALLOON_WIDTH: "),
                        TempData.balloonWidth,
                        "dsds"
                );

                // The container was hidden by startNewRound, so it is made visible again before
                // the balloons start.
                colorFrogActivity.balloonContainer.setVisibility(View.VISIBLE);

                colorFrogActivity.balloonView.start(15);
            }
        }
    }
}
