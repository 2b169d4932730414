/*
 * Runs a three-choice shape quiz in which the child taps the picture that matches a spoken and
 * written shape prompt. setupShapes draws two random orderings of the shape numbers 1 to 12, takes
 * the first of one as the target and picks two distinct distractors from the other, then tags each
 * picture as correct or incorrect. showShapeName shows the prompt and schedules its sound, and
 * onClick scores a tap by comparing the tapped view's tag with the correct string. After a right
 * answer the buttons stay locked until newGame re-enables them, and finishGame saves progress and
 * then either starts a new round or leaves for another screen.
 */
package com.daltelio.game_learning_kids.shapes;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltelio.game_learning_kids.ActivityDispatcher;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DiamonRewardActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.QuizAnimListener;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ShapeQuizHideTask;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.SwitchRunnable2;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class ShapeQuizActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Receives the wins and score totals each time the quiz is left, either through finishGame or
     * through onBackPressed.
     */
    public ProgressTracker scoreTracker;
    public Handler handler;
    public SoundPlayer soundPlayer;

    public TextView shapeText;
    public TranslateAnimation trainAnim;
    public Animation shakeAnimation;
    /**
     * Each right tap adds one and each wrong tap subtracts one, so this can go negative when a
     * child taps wrongly many times.
     */
    public int score = 0;
    /**
     * Counts only right taps; it is never decremented and is reset together with score after
     * saving in finishGame.
     */
    public int wins = 0;
    public int turn = 0;

    /**
     * Holds the three shape numbers shown this round, in the same order as imageViews after
     * shuffling.
     */
    public ArrayList choices;
    public Resources res;
    /**
     * Used as the tag on the matching picture; onClick decides right or wrong only by string
     * equality against this value.
     */
    public String correct;
    public String incorrect;

    /**
     * Both arrays are permutations of 1 to 12; answers[0] is the round's target and shapes
     * supplies the distractors.
     */
    public Integer[] shapes;
    public Integer[] answers;
    /**
     * Index 0, 1 and 2 correspond to imageView1, imageView2 and imageView3, the same indexes
     * passed to ShapeQuizHideTask in onClick.
     */
    public ArrayList imageViews;
    public String rectangleStr;
    public String ovalStr;
    public String circleStr;
    public String triangleStr;
    public String heartStr;
    public String starStr;
    public String diamondStr;
    public String pentagonStr;
    public String hexagoneStr;
    public String cubeStr;
    public String squareStr;
    public String semiCircleStr;
    public ImageView trainImage;
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;

    /**
     * Progress is saved before the counters are zeroed, so the saved totals cover the finished
     * round and the next round starts from zero.
     */
    public static void finishGame(ShapeQuizActivity gameScreen) {
        gameScreen.scoreTracker.saveProgress(gameScreen.wins, gameScreen.score, gameScreen.getString(R.string.sh_quiz), false);
        gameScreen.score = 0;
        gameScreen.wins = 0;
        // A result of 1 opens the sticker book and 2 opens the reward screen; any other value
        // restarts the quiz in place through newGame.
        int choice = RandomUtil.randomInt(3);
        if (choice == 1) {
            // An intent back to this quiz is stored in GameConfig2.nextIntent before the activity
            // finishes; finish() does not end this method, so startActivity on the next lines
            // still runs.
            GameConfig2.nextIntent = new Intent(gameScreen.getApplicationContext(), ShapeQuizActivity.class);
            gameScreen.finish();
            gameScreen.startActivity(new Intent(gameScreen, StickerBookActivity.class));
        } else if (choice != 2) {
            gameScreen.newGame();
        } else {
            GameConfig2.nextIntent = new Intent(gameScreen.getApplicationContext(), ShapeQuizActivity.class);
            gameScreen.finish();
            gameScreen.startActivity(new Intent(gameScreen, DiamonRewardActivity.class));
        }
    }

    /**
     * Builds one permutation of 1 to 12 by rejection sampling, redrawing any value already taken;
     * for example, once 11 values are taken, each draw hits the last free value with probability
     * 1/12.
     */
    public final Integer[] randomShapes(int turn) {
        Random rnd = new Random();
        ArrayList newShapes = new ArrayList();
        // Twelve slots over twelve possible values means the loop always ends with every number
        // from 1 to 12 exactly once.
        for (int i = 0; i < 12; i++) {
            int val = 1 + rnd.nextInt(12);
            while (newShapes.contains(val)) {
                // rerun the same logic
                val = 1 + rnd.nextInt(12);
            }
            newShapes.add(val);
        }
        // The values were already drawn in random order, so this shuffle changes which permutation
        // results but not its contents.
        Collections.shuffle(newShapes);
        Integer[] finalShapes = new Integer[newShapes.size()];
        newShapes.toArray(finalShapes);
        return finalShapes;
    }

    @Override
    public void onClick(View view) {
        // Every tap, including the back button, first gets the bounce feedback and a click sound
        // after any playing sound is stopped.
        Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        scaleAnimation.setDuration(100);
        view.startAnimation(scaleAnimation);
        soundPlayer.stop();
        soundPlayer.playSound(R.raw.click);
        // A new Handler is made on each tap and kept in the field; the delayed hide task of a
        // right answer is posted through it.
        handler = new Handler();

        switch (view.getId()) {
            case R.id.back:
                Animation ScaleAnim4 = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                ScaleAnim4.setDuration(100);
                view.startAnimation(ScaleAnim4);
                onBackPressed();
                return;
            case R.id.imageView1:
                // A right tap locks all three pictures before the 500 ms delay, so further taps
                // cannot add to score or wins twice for the same round.
                if (((String) this.imageView1.getTag()).equals(this.correct)) {
                    setButtonsEnabled(false);

                    soundPlayer.playCorrect();
                    score++;
                    wins++;
                    // The index tells ShapeQuizHideTask which picture was tapped, matching the
                    // imageViews order.
                    this.handler.postDelayed(new ShapeQuizHideTask(this, 0), 500);
                } else {
                    // A wrong tap leaves the buttons enabled, so the child can keep trying; each
                    // miss costs one point and shakes the tapped picture.
                    score--;
                    soundPlayer.playSound(R.raw.wrong);

                    imageView1.startAnimation(shakeAnimation);
                }
                return;
            case R.id.imageView2:
                if (((String) this.imageView2.getTag()).equals(this.correct)) {
                    setButtonsEnabled(false);
                    soundPlayer.playCorrect();

                    score++;
                    wins++;
                    this.handler.postDelayed(new ShapeQuizHideTask(this, 1), 500);
                } else {
                    score--;
                    soundPlayer.playSound(R.raw.wrong);

                    imageView2.startAnimation(shakeAnimation);
                }
                return;
            case R.id.imageView3:
                if (((String) this.imageView3.getTag()).equals(this.correct)) {
                    setButtonsEnabled(false);
                    score++;
                    wins++;
                    soundPlayer.playCorrect();
                    this.handler.postDelayed(new ShapeQuizHideTask(this, 2), 500);

                } else {
                    score--;
                    soundPlayer.playSound(R.raw.wrong);
                    imageView3.startAnimation(shakeAnimation);
                }
                return;
            case R.id.imageViewTrain:
                // The train stays unclickable while its sound and animations run, so repeated taps
                // cannot start overlapping runs.
                trainImage.setClickable(false);
                soundPlayer.playSound(R.raw.train_anim);

                // This animation slides in from 1800 px to its resting place and is stored in the
                // field with listener index 0, but only the exit animation below is started here.
                this.trainAnim = new TranslateAnimation(1800.0f, 0.0f, 0.0f, 0.0f);
                this.trainAnim.setDuration(2000);
                this.trainAnim.setAnimationListener(new QuizAnimListener(this, 0));
                // The visible motion starts with the train leaving to the left by 1500 px over 2
                // s, reported to a QuizAnimListener with index 1.
                Animation translateAnimation2 = new TranslateAnimation(0.0f, -1500.0f, 0.0f, 0.0f);
                translateAnimation2.setDuration(2000);
                translateAnimation2.setAnimationListener(new QuizAnimListener(this, 1));
                trainImage.startAnimation(translateAnimation2);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Requesting a window feature has to happen before setContentView adds content, otherwise
        // Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_shape_quiz);

        scoreTracker = new ProgressTracker(this);
        soundPlayer = SoundPlayer.getInstance(this);

        // All prompt strings and the correct and incorrect tags must be loaded before setupShapes
        // and showShapeName run, because both read them.
        res = getResources();
        rectangleStr = res.getString(R.string.touchRectangle);
        circleStr = res.getString(R.string.touchCircle);
        triangleStr = res.getString(R.string.touchTriangle);
        heartStr = res.getString(R.string.touchHeart);
        ovalStr = res.getString(R.string.touchOval);
        starStr = res.getString(R.string.touchStar);
        diamondStr = res.getString(R.string.touchDiamond);
        pentagonStr = res.getString(R.string.touchPentagone);
        hexagoneStr = res.getString(R.string.touchHexagone);
        cubeStr = res.getString(R.string.touchCube);
        squareStr = res.getString(R.string.touchSquare);
        semiCircleStr = res.getString(R.string.touchSemiCircle);

        correct = res.getString(R.string.correct);
        incorrect = res.getString(R.string.incorrect);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(this);
        shapeText = findViewById(R.id.tvShape);
        imageView1 = findViewById(R.id.imageView1);
        imageView2 = findViewById(R.id.imageView2);
        imageView3 = findViewById(R.id.imageView3);
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        trainImage = findViewById(R.id.imageViewTrain);
        trainImage.setOnClickListener(this);
        // Loaded once and reused by every wrong tap, with its duration fixed at 320 ms.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        shakeAnimation.setDuration(320);

        // The first round is prepared here directly; later rounds come through newGame, which also
        // unlocks and reshows the pictures.
        setupShapes();
        shapeText.setVisibility(View.VISIBLE);
        showShapeName();

        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);
    }


    /**
     * Undoes the round-end state by re-enabling the buttons and making the pictures and prompt
     * visible again, then deals a fresh round.
     */
    public final void newGame() {
        setButtonsEnabled(true);

        setupShapes();
        showShapeName();
        imageView1.setVisibility(View.VISIBLE);
        imageView2.setVisibility(View.VISIBLE);
        imageView3.setVisibility(View.VISIBLE);
        shapeText.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new round; the number-to-drawable mapping below must match the number-to-prompt
     * mapping in showShapeName, or the right picture will not match the prompt.
     */
    public final void setupShapes() {
        imageViews = new ArrayList();
        choices = new ArrayList();
        // The argument does not affect the result; each call returns an independent permutation of
        // 1 to 12.
        shapes = randomShapes(12);
        answers = randomShapes(12);
        imageViews.add(imageView1);
        imageViews.add(imageView2);
        imageViews.add(imageView3);
        // Since shapes holds distinct values, replacing a clash with shapes[7] or shapes[4] always
        // gives three distinct choices; for example, shapes = [5, 9, 2, 8, 3, 1, 4, 12, ...] with
        // target 5 yields 12, 9 and 5.
        if (shapes[0] == answers[0]) {
            choices.add(shapes[7]);
        } else {
            choices.add(shapes[0]);
        }
        // Only one of shapes[0] and shapes[1] can equal the target, so at most one of these two
        // replacements happens.
        if (shapes[1] == answers[0]) {
            choices.add(shapes[4]);
        } else {
            choices.add(shapes[1]);
        }
        // The target is added last and then shuffled, so its picture can land in any of the three
        // positions.
        choices.add(answers[0]);
        Collections.shuffle(choices);
        // Each case sets a tag first and then an image; a value outside 1 to 12 would match no
        // case and leave that picture unchanged from the previous round.
        for (int i = 0; i < 3; i++) {
            switch ((int) choices.get(i)) {
                case 1:
                    // These are boxed references compared with ==; it gives the right answer
                    // because autoboxing reuses the same Integer objects for small values such as
                    // 1 to 12.
                    if (choices.get(i) == answers[0]) {
                        ((ImageView) imageViews.get(i)).setTag(correct);
                    } else {
                        ((ImageView) imageViews.get(i)).setTag(incorrect);
                    }
                    ((ImageView) imageViews.get(i)).setImageResource(R.drawable.shape_circle);
                    break;
                case 2:
                    if (choices.get(i) == answers[0]) {
                        ((ImageView) imageViews.get(i)).setTag(correct);
                    } else {
                        ((ImageView) imageViews.get(i)).setTag(incorrect);
                    }
                    ((ImageView) imageViews.get(i)).setImageResource(R.drawable.shape_cube);
                    break;
                case 3:
                    if (choices.get(i) == answers[0]) {
                        ((ImageView) imageViews.get(i)).setTag(correct);
                    } else {
                        ((ImageView) imageViews.get(i)).setTag(incorrect);
                    }
                    ((ImageView) imageViews.get(i)).setImageResource(R.drawable.shape_square);
                    break;
                case 4:
                    if (choices.get(i) == answers[0]) {
                        ((ImageView) imageViews.get(i)).setTag(correct);
                    } else {
                        ((ImageView) imageViews.get(i)).setTag(incorrect);
                    }
                    ((ImageView) imageViews.get(i)).setImageResource(R.drawable.shape_triangle);
                    break;
                case 5:
                    if (choices.get(i) == answers[0]) {
                        ((ImageView) imageViews.get(i)).setTag(correct);
                    } else {
                        ((ImageView) imageViews.get(i)).setTag(incorrect);
                    }
                    ((ImageView) imageViews.get(i)).setImageResource(R.drawable.shape_heart);
                    break;
                case 6:
                    if (choices.get(i) == answers[0]) {
                        ((ImageView) imageViews.get(i)).setTag(correct);
                    } else {
                        ((ImageView) imageViews.get(i)).setTag(incorrect);
                    }
                    ((ImageView) imageViews.get(i)).setImageResource(R.drawable.shape_oval);
                    break;
                case 7:
                    if (choices.get(i) == answers[0]) {
                        ((ImageView) imageViews.get(i)).setTag(correct);
                    } else {
                        ((ImageView) imageViews.get(i)).setTag(incorrect);
                    }
                    ((ImageView) imageViews.get(i)).setImageResource(R.drawable.shape_pentagone);
                    break;
                case 8:
                    if (choices.get(i) == answers[0]) {
                        ((ImageView) imageViews.get(i)).setTag(correct);
                    } else {
                        ((ImageView) imageViews.get(i)).setTag(incorrect);
                    }
                    ((ImageView) imageViews.get(i)).setImageResource(R.drawable.shape_star);
                    break;
                case 9:
                    if (choices.get(i) == answers[0]) {
                        ((ImageView) imageViews.get(i)).setTag(correct);
                    } else {
                        ((ImageView) imageViews.get(i)).setTag(incorrect);
                    }
                    ((ImageView) imageViews.get(i)).setImageResource(R.drawable.shape_diamond);
                    break;
                case 10:
                    if (choices.get(i) == answers[0]) {
                        ((ImageView) imageViews.get(i)).setTag(correct);
                    } else {
                        ((ImageView) imageViews.get(i)).setTag(incorrect);
                    }
                    ((ImageView) imageViews.get(i)).setImageResource(R.drawable.shape_hexagone);
                    break;
                case 11:
                    if (choices.get(i) == answers[0]) {
                        ((ImageView) imageViews.get(i)).setTag(correct);
                    } else {
                        ((ImageView) imageViews.get(i)).setTag(incorrect);
                    }
                    ((ImageView) imageViews.get(i)).setImageResource(R.drawable.shape_rectangle);
                    break;
                case 12:
                    if (choices.get(i) == answers[0]) {
                        ((ImageView) imageViews.get(i)).setTag(correct);
                    } else {
                        ((ImageView) imageViews.get(i)).setTag(incorrect);
                    }
                    ((ImageView) imageViews.get(i)).setImageResource(R.drawable.shape_semicircle);
                    break;
            }
        }
    }

    /**
     * The prompt text is locked and unlocked together with the three pictures.
     */
    public final void setButtonsEnabled(boolean enabled) {
        imageView1.setEnabled(enabled);
        imageView2.setEnabled(enabled);
        imageView3.setEnabled(enabled);
        shapeText.setEnabled(enabled);
    }

    /**
     * Sets the prompt from answers[0] and passes a matching sound key to playShapeSound; a value
     * outside 1 to 12 returns without text or sound.
     */
    public final void showShapeName() {
        String shapeName;
        switch (answers[0]) {
            case 1:
                shapeText.setText(circleStr);
                shapeName = "circle";
                break;
            case 2:
                shapeText.setText(cubeStr);
                shapeName = "cube";
                break;
            case 3:
                shapeText.setText(squareStr);
                shapeName = "square";
                break;
            case 4:
                shapeText.setText(triangleStr);
                shapeName = "triangle";
                break;
            case 5:
                shapeText.setText(heartStr);
                shapeName = "heart";
                break;
            case 6:
                shapeText.setText(ovalStr);
                shapeName = "oval";
                break;
            case 7:
                shapeText.setText(pentagonStr);
                shapeName = "pentagon";
                break;
            case 8:
                shapeText.setText(starStr);
                shapeName = "star";
                break;
            case 9:
                shapeText.setText(diamondStr);
                shapeName = "diamond";
                break;
            case 10:
                shapeText.setText(hexagoneStr);
                shapeName = "hexagon";
                break;
            case 11:
                shapeText.setText(rectangleStr);
                shapeName = "rectangle";
                break;
            case 12:
                shapeText.setText(semiCircleStr);
                shapeName = "half_cercal";
                break;
            default:
                return;
        }
        playShapeSound(shapeName);
    }

    /**
     * The sound is posted 500 ms later on a fresh Handler, so the prompt text appears before it is
     * heard.
     */
    public final void playShapeSound(String s) {
        new Handler().postDelayed(new SwitchRunnable2(25, this, s), 500L);
    }

    /**
     * Progress is saved here too, so leaving mid-round keeps the current wins and score.
     */
    @Override
    public final void onBackPressed() {
        scoreTracker.saveProgress(wins, score, getString(R.string.sh_quiz), false);
        soundPlayer.stop();
        soundPlayer.playSound(R.raw.click);
        // Navigation away is handed to the interstitial ad helper along with an
        // ActivityDispatcher, rather than calling the default back behaviour.
        AppUtils.showInterstitialAd(this, new ActivityDispatcher(this, 9));
    }

    @Override
    public final void onDestroy() {
        // Stops any prompt or effect sound from the shared player so it does not keep playing
        // after the screen is gone.
        soundPlayer.stop();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hiding the system bars is repeated on resume and again on focus change, since they can
        // reappear after the app returns to the front or a dialog closes.
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemUi(this);
    }
}
