/*
 * Runs a number-recognition quiz in which a prompt names a number from 1 to 10 and the child taps
 * the matching picture among three. prepareAnswers builds two random permutations of 1–10. It
 * takes the first value of one as the answer and two different distractors from the other, then
 * tags each ImageView as correct or incorrect. showNumberLabel shows and speaks the target, and
 * onClick scores taps against the tags. finishRound records the result, resets the counters and
 * either starts a new question or leaves for a reward screen. loadTouchStrings must run before
 * prepareAnswers and showNumberLabel, because both use the strings it loads.
 */
package com.daltelio.game_learning_kids.numbers;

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

import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.DelayedAnswerTask;
import com.daltelio.game_learning_kids.DiamonRewardActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.NumQuizAnimationListener;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.SwitchRunnable;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class NumQuizActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public ImageView answerView1;
    public ImageView answerView2;
    public ImageView answerView3;
    public ImageView backButton;
    public String correctLabel;
    public String incorrectLabel;
    public Handler handler = new Handler();

    public Resources r;

    public SoundPlayer soundPlayer;
    public ProgressTracker statsTracker;
    public TextView shapeText;
    public ImageView trainImage;
    public TranslateAnimation trainAnim;
    public Animation shakeAnimation;
    /**
     * Not read or changed anywhere in this class.
     */
    public int roundIndex = 0;
    /**
     * Permutation of 1–10 whose first element is the number the child must find in the current
     * question.
     */
    public Integer answerNumbers[];
    /**
     * Second permutation of 1–10, used only as a source of wrong answers.
     */
    public Integer questionNumbers[];
    /**
     * Holds the three answer ImageViews in screen order, so index i here pairs with index i in
     * shuffledAnswers.
     */
    public ArrayList answerViews;
    /**
     * The three candidate numbers after shuffling; element i is drawn on answerViews element i.
     */
    public ArrayList shuffledAnswers;
    public String touchOneText, touchTwoText, touchThreeText, touchFourText, touchFiveText, touchSixText, touchSevenText, touchEightText, touchNineText, touchTenText;
    /**
     * Goes up by one for each correct tap and down by one for each wrong tap, so it can become
     * negative.
     */
    public int score = 0;//Initializing the score

    /**
     * Counts only correct taps; finishRound and onBackPressed pass it to the tracker alongside
     * score.
     */
    public int correctCount = 0;

    /**
     * Drawable for number n is at index n-1; onCreate replaces this default with the array from
     * GameConfig2.loadImageResIds.
     */
    public int[] imageResIds = GameConfig2.imageResIds;

    /**
     * The result is saved before both counters are reset, so the tracker receives the totals for
     * the round that just ended.
     */
    public final void finishRound() {
        statsTracker.recordResult(correctCount, score, getString(R.string.num_identify), false);
        score = 0;
        correctCount = 0;
        // A value of 1 goes to the sticker book and 2 to the diamond reward; any other value keeps
        // this activity and starts a fresh question.
        int round = RandomUtil.nextInt(3);
        Intent nextIntent = null;
        switch (round) {
            case 1:
                // Before leaving, an Intent back to this quiz is stored in GameConfig2.nextIntent,
                // so the reward screen has a place to return to.
                GameConfig2.nextIntent = new Intent(getApplicationContext(), NumQuizActivity.class);
                finish();
                nextIntent = new Intent(this, StickerBookActivity.class);
                startActivity(nextIntent);
                return;
            case 2:
                GameConfig2.nextIntent = new Intent(getApplicationContext(), NumQuizActivity.class);
                finish();
                nextIntent = new Intent(this, DiamonRewardActivity.class);
                startActivity(nextIntent);
                return;
        }
        startQuestion();
    }

    /**
     * Returns 1–10 in random order: each draw of 1–10 is repeated until it is not yet in the list,
     * so ten draws give ten distinct values. The argument is not used, and the size is fixed at
     * 10.
     */
    public final Integer[] generateRandomNumbers(int MAX_ARRAY) {
        Random rand = new Random();
        ArrayList randomNumbersList = new ArrayList();
        for (int i = 0; i < 10; i++) {
            Integer value;
            do {
                value = rand.nextInt(10) + 1;
            } while (randomNumbersList.contains(value));
            randomNumbersList.add(value);
        }
        Collections.shuffle(randomNumbersList);
        Integer randomNumbers[] = new Integer[10];
        randomNumbersList.toArray(randomNumbers);
        return randomNumbers;
    }

    @Override
    public void onClick(View v) {
        // Stops any playing sound first, so the click sound is not mixed with a spoken prompt or
        // an earlier effect.
        soundPlayer.stopAll();
        this.soundPlayer.play(R.raw.click);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        myAnim.setDuration(100);
        v.startAnimation(myAnim);

        switch (v.getId()) {
            case R.id.imageViewTrain: {
                // Disabled so that repeated taps cannot restart the train sound and animation.
                trainImage.setClickable(false);

                this.soundPlayer.play(R.raw.train_anim);
                // trainAnim is only built and kept in a field here. The animation started below
                // moves the train 2000 pixels left of its layout position over two seconds.
                trainAnim = new TranslateAnimation(2000, 0, 0, 0);
                trainAnim.setDuration(2000);
                trainAnim.setAnimationListener(new NumQuizAnimationListener(this, 0));
                Animation trainAnim2 = new TranslateAnimation(0, -2000, 0, 0);
                trainAnim2.setDuration(2000);
                trainAnim2.setAnimationListener(new NumQuizAnimationListener(this, 1));
                trainImage.startAnimation(trainAnim2);
                return;
            }

            case R.id.back: {
                this.onBackPressed();
                this.soundPlayer.play(R.raw.click);
                return;
            }
            case R.id.imageView1:
                // Correctness is read from the tag that prepareAnswers set, not from the picture
                // itself. A wrong tap costs one point and shakes only the tapped view, and the
                // other answers stay enabled.
                if (!((String) answerView1.getTag()).equals(this.correctLabel)) {
                    this.soundPlayer.play(R.raw.wrong);
                    score--;
                    answerView1.startAnimation(this.shakeAnimation);
                    return;
                } else {
                    // Disabling all answers before scoring means a second tap during the 500 ms
                    // delay cannot add another point.
                    setAnswersEnabled(false);
                    this.soundPlayer.playCorrect();
                    score++;
                    correctCount++;
                    // The index passed to DelayedAnswerTask (0, 1 or 2) matches the tapped view.
                    this.handler.postDelayed(new DelayedAnswerTask(this,0), 500);
                    return;
                }
            case R.id.imageView2:
                if (!((String) answerView2.getTag()).equals(this.correctLabel)) {
                    this.soundPlayer.play(R.raw.wrong);
                    score--;
                    answerView2.startAnimation(this.shakeAnimation);
                    return;
                } else {
                    setAnswersEnabled(false);
                    score++;
                    correctCount++;
                    this.soundPlayer.playCorrect();
                    this.handler.postDelayed(new DelayedAnswerTask(this,1), 500);
                    return;
                }
            case R.id.imageView3:
                if (!((String) answerView3.getTag()).equals(this.correctLabel)) {
                    this.soundPlayer.play(R.raw.wrong);
                    score--;
                    answerView3.startAnimation(this.shakeAnimation);
                } else {
                    setAnswersEnabled(false);
                    score++;
                    correctCount++;
                    this.soundPlayer.playCorrect();
                    this.handler.postDelayed(new DelayedAnswerTask(this,2), 500);
                }
            default:
        }
    }

    public final void loadTouchStrings() {
        touchOneText = this.r.getString(R.string.touchOne);
        touchTwoText = this.r.getString(R.string.touchTwo);
        touchThreeText = this.r.getString(R.string.touchThree);
        touchFourText = this.r.getString(R.string.touchFour);
        touchFiveText = this.r.getString(R.string.touchFive);
        touchSixText = this.r.getString(R.string.touchSix);
        touchSevenText = this.r.getString(R.string.touchSeven);
        touchEightText = this.r.getString(R.string.touchEight);
        touchNineText = this.r.getString(R.string.touchNine);
        touchTenText = this.r.getString(R.string.touchTen);
        this.correctLabel = this.r.getString(R.string.correct);
        this.incorrectLabel = this.r.getString(R.string.incorrect);
    }

    /**
     * shapeText is toggled together with the three answers, so the prompt and the choices are
     * enabled or disabled as one group.
     */
    public final void setAnswersEnabled(boolean enabled) {
        answerView1.setEnabled(enabled);
        answerView2.setEnabled(enabled);
        answerView3.setEnabled(enabled);
        shapeText.setEnabled(enabled);
    }

    /**
     * Unlike the first question set up in onCreate, this re-enables the answers that a correct tap
     * disabled and makes every view visible again.
     */
    public final void startQuestion() {
        setAnswersEnabled(true);
        prepareAnswers();
        showNumberLabel();
        answerView1.setVisibility(View.VISIBLE);
        answerView2.setVisibility(View.VISIBLE);
        answerView3.setVisibility(View.VISIBLE);
        shapeText.setVisibility(View.VISIBLE);
    }

    /**
     * New lists are created on each call, so nothing from the previous question remains.
     */
    public final void prepareAnswers() {
        answerViews = new ArrayList();
        shuffledAnswers = new ArrayList();
        this.questionNumbers = generateRandomNumbers(10);
        this.answerNumbers = generateRandomNumbers(10);

        this.answerViews.add(answerView1);
        this.answerViews.add(answerView2);
        this.answerViews.add(answerView3);

        // A distractor equal to the answer is swapped for another element of the same permutation.
        // For example, with answer 4 and questionNumbers starting 4, 9, the first slot takes
        // questionNumbers[7] and the second takes 9.
        if (this.questionNumbers[0] == this.answerNumbers[0])
            this.shuffledAnswers.add(this.questionNumbers[7]);
        else
            this.shuffledAnswers.add(this.questionNumbers[0]);

        // Indices 0, 1, 4 and 7 of a permutation hold four different values, and at most one of
        // index 0 or 1 can equal the answer. The three candidates are therefore always distinct,
        // and exactly one of them is correct.
        if (this.questionNumbers[1] == this.answerNumbers[0])
            this.shuffledAnswers.add(this.questionNumbers[4]);
        else
            this.shuffledAnswers.add(this.questionNumbers[1]);

        // The correct answer is added last, and the shuffle below gives it a random screen
        // position.
        this.shuffledAnswers.add(this.answerNumbers[0]);

        Collections.shuffle(this.shuffledAnswers);

        for (int i = 0; i < 3; i++) {
            // Each case sets the image for number n from imageResIds[n-1]. A value outside 1–10
            // matches no case and leaves the view unchanged.
            switch ((int) this.shuffledAnswers.get(i)) {
                case 1:
                    // The values 1–10 are boxed through Integer.valueOf, whose cache returns the
                    // same object for equal small values, so == here matches equal numbers.
                    if ( this.shuffledAnswers.get(i) == this.answerNumbers[0] ) {
                        ((ImageView) this.answerViews.get(i)).setTag(this.correctLabel);
                    } else {
                        ((ImageView) this.answerViews.get(i)).setTag(this.incorrectLabel);
                    }
                    ((ImageView) this.answerViews.get(i)).setImageResource(this.imageResIds[0]);
                    break;
                case 2:
                    if ( this.shuffledAnswers.get(i) == this.answerNumbers[0] ) {
                        ((ImageView) this.answerViews.get(i)).setTag(this.correctLabel);
                    } else {
                        ((ImageView) this.answerViews.get(i)).setTag(this.incorrectLabel);
                    }
                    ((ImageView) this.answerViews.get(i)).setImageResource(this.imageResIds[1]);
                    break;
                case 3:
                    if ( this.shuffledAnswers.get(i) == this.answerNumbers[0] ) {
                        ((ImageView) this.answerViews.get(i)).setTag(this.correctLabel);
                    } else {
                        ((ImageView) this.answerViews.get(i)).setTag(this.incorrectLabel);
                    }
                    ((ImageView) this.answerViews.get(i)).setImageResource(this.imageResIds[2]);
                    break;
                case 4:
                    if ( this.shuffledAnswers.get(i) == this.answerNumbers[0] ) {
                        ((ImageView) this.answerViews.get(i)).setTag(this.correctLabel);
                    } else {
                        ((ImageView) this.answerViews.get(i)).setTag(this.incorrectLabel);
                    }
                    ((ImageView) this.answerViews.get(i)).setImageResource(this.imageResIds[3]);
                    break;
                case 5:
                    if ( this.shuffledAnswers.get(i) == this.answerNumbers[0] ) {
                        ((ImageView) this.answerViews.get(i)).setTag(this.correctLabel);
                    } else {
                        ((ImageView) this.answerViews.get(i)).setTag(this.incorrectLabel);
                    }
                    ((ImageView) this.answerViews.get(i)).setImageResource(this.imageResIds[4]);
                    break;
                case 6:
                    if ( this.shuffledAnswers.get(i) == this.answerNumbers[0] ) {
                        ((ImageView) this.answerViews.get(i)).setTag(this.correctLabel);
                    } else {
                        ((ImageView) this.answerViews.get(i)).setTag(this.incorrectLabel);
                    }
                    ((ImageView) this.answerViews.get(i)).setImageResource(this.imageResIds[5]);
                    break;
                case 7:
                    if ( this.shuffledAnswers.get(i) == this.answerNumbers[0] ) {
                        ((ImageView) this.answerViews.get(i)).setTag(this.correctLabel);
                    } else {
                        ((ImageView) this.answerViews.get(i)).setTag(this.incorrectLabel);
                    }
                    ((ImageView) this.answerViews.get(i)).setImageResource(this.imageResIds[6]);
                    break;
                case 8:
                    if ( this.shuffledAnswers.get(i) == this.answerNumbers[0] ) {
                        ((ImageView) this.answerViews.get(i)).setTag(this.correctLabel);
                    } else {
                        ((ImageView) this.answerViews.get(i)).setTag(this.incorrectLabel);
                    }
                    ((ImageView) this.answerViews.get(i)).setImageResource(this.imageResIds[7]);
                    break;
                case 9:
                    if ( this.shuffledAnswers.get(i) == this.answerNumbers[0] ) {
                        ((ImageView) this.answerViews.get(i)).setTag(this.correctLabel);
                    } else {
                        ((ImageView) this.answerViews.get(i)).setTag(this.incorrectLabel);
                    }
                    ((ImageView) this.answerViews.get(i)).setImageResource(this.imageResIds[8]);
                    break;
                case 10:
                    if ( this.shuffledAnswers.get(i) == this.answerNumbers[0] ) {
                        ((ImageView) this.answerViews.get(i)).setTag(this.correctLabel);
                    } else {
                        ((ImageView) this.answerViews.get(i)).setTag(this.incorrectLabel);
                    }
                    ((ImageView) this.answerViews.get(i)).setImageResource(this.imageResIds[9]);
                    break;
            }
        }
    }

    /**
     * The call is posted on a new Handler rather than the handler field, so clearing that field in
     * onBackPressed or onDestroy does not cancel it.
     */
    public final void playNumberAudio(String str) {
        // The 500 ms delay starts the spoken number half a second after the prompt text appears.
        new Handler().postDelayed(new SwitchRunnable(22, this, str), 500);
    }

    public final void showNumberLabel() {
        // The target is answerNumbers[0], the same value that prepareAnswers tagged as correct, so
        // the text, the audio and the correct picture agree.
        switch (this.answerNumbers[0]) {
            case 1:
                this.shapeText.setText(this.touchOneText);
                // The audio key is "n_" followed by the number, for example "n_7" for seven.
                playNumberAudio("n_1");
                return;
            case 2:
                this.shapeText.setText(this.touchTwoText);
                playNumberAudio("n_2");
                return;
            case 3:
                this.shapeText.setText(this.touchThreeText);
                playNumberAudio("n_3");
                return;
            case 4:
                this.shapeText.setText(this.touchFourText);
                playNumberAudio("n_4");
                return;
            case 5:
                this.shapeText.setText(this.touchFiveText);
                playNumberAudio("n_5");
                return;
            case 6:
                this.shapeText.setText(this.touchSixText);
                playNumberAudio("n_6");
                return;
            case 7:
                this.shapeText.setText(this.touchSevenText);
                playNumberAudio("n_7");
                return;
            case 8:
                this.shapeText.setText(this.touchEightText);
                playNumberAudio("n_8");
                return;
            case 9:
                this.shapeText.setText(this.touchNineText);
                playNumberAudio("n_9");
                return;
            case 10:
                this.shapeText.setText(this.touchTenText);
                playNumberAudio("n_10");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onBackPressed() {
        // The platform back handling runs first. The remaining steps then save progress and stop
        // the work this screen started.
        super.onBackPressed();
        // statsTracker is null if onCreate failed before creating it, because the failure path
        // also calls this method.
        if (statsTracker != null) {
            statsTracker.recordResult(correctCount, score, getString(R.string.num_identify), false);
        }
        try {
            this.soundPlayer.stopAll();
            if (this.handler != null) {
                // Passing null removes every pending DelayedAnswerTask, so none runs after the
                // child leaves.
                this.handler.removeCallbacksAndMessages(null);
            }
            AppUtils.showInterstitialAd(this, new CaseRunner(this, 21));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The title feature is requested before the content view is set, as Android requires for
        // window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.score = 0;
        // Charger les images
        this.imageResIds = GameConfig2.loadImageResIds();
        try {
            setContentView(R.layout.activity_num_quiz);
            // Plein écran immersif
            ScreenHelper.applyFullscreen(this);
            this.statsTracker = new ProgressTracker(this);
            this.soundPlayer = SoundPlayer.getInstance(this);
            this.r = getResources();
            // Must come before prepareAnswers, which tags views with correctLabel and
            // incorrectLabel, and before showNumberLabel, which shows the touch strings.
            loadTouchStrings();
            this.backButton = findViewById(R.id.back);
            this.shapeText = findViewById(R.id.tvShape);
            this.answerView1 = findViewById(R.id.imageView1);
            this.answerView2 = findViewById(R.id.imageView2);
            this.answerView3 = findViewById(R.id.imageView3);
            this.backButton.setOnClickListener(this);
            this.answerView1.setOnClickListener(this);
            this.answerView2.setOnClickListener(this);
            this.answerView3.setOnClickListener(this);
            this.trainImage = findViewById(R.id.imageViewTrain);
            this.trainImage.setOnClickListener(this);
            // One shake animation is shared by all three answers and restarted on whichever view
            // was tapped wrongly.
            this.shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
            this.shakeAnimation.setDuration(320);
            // The first question is built here instead of through startQuestion. The answer views
            // keep their layout defaults, and shapeText is shown explicitly.
            prepareAnswers();
            this.shapeText.setVisibility(View.VISIBLE);
            showNumberLabel();
            // Charger l'ad interstitielle
            AppUtils.loadInterstitial(this);
            new DiskCacheEditor(this);
        } catch (Exception e) {
            // Any setup failure falls back to the back-press path, which closes the screen and
            // tolerates the fields that were never set.
            onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // Stopping sounds and clearing the handler here also covers exits that do not pass through
        // onBackPressed.
        super.onDestroy();
        if (this.soundPlayer != null) {
            this.soundPlayer.stopAll();
        }
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Immersive mode is applied again each time the activity resumes and each time window
        // focus changes.
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersiveMode(this);
    }
}
