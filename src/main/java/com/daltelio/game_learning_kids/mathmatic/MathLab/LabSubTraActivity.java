/*
 * Runs one subtraction round of a drag-and-drop lab game. It builds an equation of two operands
 * and a hidden result, then offers four option cells whose values are the right answer plus three
 * distinct wrong ones, shuffled. Numeric values travel in view tags: setupNewRound writes them,
 * handleDrop compares them, and copyCardContent reads them. onCreate must fill numberCards and
 * colorChoices before the first setupNewRound, because that method indexes into both lists.
 * Correct drops move a map marker forward. A drop made once attemptCount reaches 4 saves progress
 * and resets solvedCount and streakCount, while a wrong drop re-enables dragging and may lower the
 * streak.
 */
package com.daltelio.game_learning_kids.mathmatic.MathLab;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AnimationCallback2;
import com.daltelio.game_learning_kids.AnimationHelper2;
import com.daltelio.game_learning_kids.AnimatorEndListener;
import com.daltelio.game_learning_kids.AnimatorFactory;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.DragEventListener;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.FishDragListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.LabBubbleColor;
import com.daltelio.game_learning_kids.LabAnimationRunnable;
import com.daltelio.game_learning_kids.NavigationClickListener;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.StepRange;
import com.daltelio.game_learning_kids.ViewStateListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class LabSubTraActivity extends BaseActivity implements ViewStateListener, DragEventListener {
    public TextView digit1, digit2, digit3, digit4, digit5, digit6, digit7, equalsSign, operationSign;
    public ConstraintLayout cell1, cell2, cell3, cell4, cell5, cell6, cell7, upperLayout, optionLayout, completeLayout, bubbleLayout1, bubbleLayout2, bubbleLayout3;
    public ImageView fullFlask1, fullFlask2, fullFlask3, fullFlask4, fullFlask5, fullFlask6, fullFlask7;
    public ImageView colorFlask1, colorFlask2, colorFlask3, colorFlask4, colorFlask5, colorFlask6, colorFlask7;
    public ImageView bubble1, bubble2, bubble3, bubble4, bubble5, bubble6;
    /**
     * Filled in onCreate so that the list position is the meaning: positions 0–9 are digits, 10 is
     * plus, 11 is minus and 12 is equals. Any value used as an index here must be an Integer from
     * 0 to 12.
     */
    public ArrayList<StepRange> numberCards;
    /**
     * Appended to by setupNewRound in reading order: first operand, minus card, second operand,
     * equals card, result. The shown code never clears it between rounds.
     */
    public ArrayList<Integer> answerValues;
    /**
     * Each setupNewRound appends upperLayout and cell4–cell7 without clearing, so the list grows
     * by five entries per round.
     */
    public ArrayList<View> optionViews;
    /**
     * Cleared and refilled each round with the five equation views, left to right. setupNewRound
     * then passes the range 0 to 5 over them to LabAnimationRunnable.
     */
    public ArrayList<View> animatedViews;

    /**
     * Correct drops counted toward the map. Values 0–3 take the normal branch of handleDrop and
     * pick map points 0–3. From 4 on, every correct drop takes the reporting branch, which does
     * not increment it.
     */
    public int attemptCount = 0;
    public Handler handler;
    public ImageView smileView, handButton;
    /**
     * Result of firstNum minus secondNum. It is never negative, because secondNum is clamped to
     * firstNum first.
     */
    public int missingValue = 0;
    /**
     * Values already used in the current round, so the wrong answers differ from each other and
     * from the right one. It is final, so it is cleared rather than replaced.
     */
    public final ArrayList<Integer> selectedList = new ArrayList<>();
    /**
     * The four option values. After shuffling, index i goes to option cell 4+i: its digit text,
     * its tags and its jar image.
     */
    public ArrayList shuffledValues;
    /**
     * Pairs of a color resource (first) and a bubble drawable (second). It is shuffled every
     * round, and setupNewRound reads indices 0–5, so it needs at least six entries.
     */
    public ArrayList<LabBubbleColor> colorChoices;
    public RelativeLayout balloonContainer;
    public BalloonView overlayView;
    public SoundPlayer soundPlayer;
    public ProgressTracker resultReporter;
    public SettingsStore2 subscriptionPrefs;
    public boolean paused = false;

    /**
     * solvedCount and streakCount are saved and zeroed at the end of a map cycle. correctTotal is
     * only ever incremented.
     */
    public int solvedCount = 0;
    public int streakCount = 0;
    public int correctTotal = 0;

    /**
     * A drop is correct when both tags are equal Integer values. For 5 − 2, cell3 carries tag 3,
     * so only an option tagged 3 matches. A null tag on target throws before any branch runs.
     */
    @Override
    public final void handleDrop(View source, View target) {
        int soundRes;
        if (target.getTag().equals(source.getTag())) {
            // Normal step: attemptCount 0–3 selects the map point, and is then incremented.
            if (attemptCount < 4) {
                Log.d("vTag", "Tag " + target.getTag() + ":" + source.getTag());
                target.setVisibility(View.INVISIBLE);
                soundPlayer.stopAll();
                soundPlayer.play(R.raw.good_job_you_counted_right);
                soundPlayer.play(R.raw.lab_sound);
                // Called before the increment, so the first correct drop shows map point 0.
                setMapPoint(attemptCount);
                // Copies the content of target into source, which fills the answer slot with the
                // chosen jar and digit.
                copyCardContent(target, source);
                // Detaching the touch listeners stops any further drag until enableCellTouch runs
                // again after a wrong drop.
                cell4.setOnTouchListener(null);
                cell5.setOnTouchListener(null);
                cell6.setOnTouchListener(null);
                cell7.setOnTouchListener(null);
                slideOutLayout(optionLayout);
                startDelayedCheck();
                // Animator of duration 8000 whose end listener gets code 1. The reporting branch
                // passes code 2 instead, so the end handling can tell the two apart.
                AnimatorFactory.createAnimator(new int[]{0, 2}, 8000)
                        .addListener(new AnimatorEndListener(this, 1));
                attemptCount++;
                correctTotal++;
                solvedCount++;
                streakCount++;
            } else {
                // last step of the map: report the result and reset the counters
                target.setVisibility(View.INVISIBLE);
                soundPlayer.stopAll();
                soundPlayer.play(R.raw.good_job_you_counted_right);
                soundPlayer.play(R.raw.lab_sound);
                // Always map point 4, whatever attemptCount is.
                setMapPoint(4);
                copyCardContent(target, source);
                cell4.setOnTouchListener(null);
                cell5.setOnTouchListener(null);
                cell6.setOnTouchListener(null);
                cell7.setOnTouchListener(null);
                slideOutLayout(optionLayout);
                startDelayedCheck();
                AnimatorFactory.createAnimator(new int[]{0, 2}, 8000)
                        .addListener(new AnimatorEndListener(this, 2));
                correctTotal++;
                solvedCount++;
                streakCount++;
                // Saved before the reset, so the stored counts include this drop.
                resultReporter.saveProgress(solvedCount, streakCount, getString(R.string.math_lab_sub), false);
                // Only these two counters are reset. attemptCount and correctTotal keep their
                // values.
                solvedCount = 0;
                streakCount = 0;
            }
        } else {
            Log.d("vTag1", "Tag " + target.getTag() + ":" + source.getTag());
            // The dragged option is shown again so the child can retry.
            target.setVisibility(View.VISIBLE);
            enableCellTouch();
            SoundPlayer player = soundPlayer;
            // The branches below cover results 1 and 2, and any other result plays the third
            // sound.
            int reactionHint = RandomUtil.nextInt(2, 1);
            if (reactionHint == 1) soundRes = R.raw.ohhooo_you_counted_wrong;
            else if (reactionHint == 2) soundRes = R.raw.random_sticky;
            else soundRes = R.raw.yourbest;
            player.play(soundRes);
            // Decrements only while above 1. A streak of 3 becomes 2, but a streak of 1 or 0 stays
            // as it is.
            if (streakCount > 1) {
                streakCount--;
            }
        }
    }

    /**
     * Starts an animator of duration 2000 with end code 0. It is shorter than the 8000 animators
     * handleDrop starts right after it, so it ends first.
     */
    public final void startDelayedCheck() {
        AnimatorFactory.createAnimator(new int[]{0, 2}, 2000)
                .addListener(new AnimatorEndListener(this, 0));
    }

    /**
     * Example: if firstNum is 3 and secondNum is 5, secondNum is clamped to 3 and missingValue
     * becomes 0. If firstNum is 5 and secondNum is 2, missingValue is 3.
     */
    public final void setupNewRound() {
        int firstNum = RandomUtil.nextInt(5, 1);
        int secondNum = RandomUtil.nextInt(5, 1);
        operationSign.setText("-");
        // Tagged with card 11, the minus entry, so the operator can be appended to answerValues
        // like the digits.
        operationSign.setTag(numberCards.get(11).endOffset);
        if (secondNum > firstNum) {
            secondNum = firstNum;
        }
        missingValue = firstNum - secondNum;
        digit1.setText(String.valueOf(firstNum).trim());
        digit2.setText(String.valueOf(secondNum));
        digit1.setTag(firstNum);
        digit2.setTag(secondNum);
        // The flask tags are later cast to Integer and used as numberCards indices to pick the jar
        // images.
        colorFlask1.setTag(firstNum);
        colorFlask2.setTag(secondNum);
        colorFlask3.setTag(missingValue);
        shuffledValues = new ArrayList<>();
        shuffledValues.clear();
        selectedList.clear();
        // The answer is seeded into both lists first, so the loop cannot draw it again as a wrong
        // option.
        selectedList.add(missingValue);
        shuffledValues.add(missingValue);
        // add three distinct wrong answers next to the right one
        int usedCountTotal = 0;
        // Random.nextInt(9) draws 0–8. The loop keeps drawing until three unused values are found,
        // and duplicates are simply discarded.
        while (usedCountTotal < 3) {
            Random random = new Random();
            int s = random.nextInt(9);
            if (!selectedList.contains(s)) {
                selectedList.add(s);
                shuffledValues.add(s);
                usedCountTotal++;
                Log.d("selectedNumber", "selectedNumber " + shuffledValues);
            }
        }
        // Shuffling places the correct answer in a random option cell.
        Collections.shuffle(shuffledValues);
        RandomUtil.setTextFromList(shuffledValues, 0, digit4);
        digit4.setTag(shuffledValues.get(0));
        RandomUtil.setTextFromList(shuffledValues, 1, digit5);
        digit5.setTag(shuffledValues.get(1));
        RandomUtil.setTextFromList(shuffledValues, 2, digit6);
        digit6.setTag(shuffledValues.get(2));
        RandomUtil.setTextFromList(shuffledValues, 3, digit7);
        digit7.setTag(shuffledValues.get(3));
        // The slot shows "?" but carries the answer in its tags. cell3's tag is what handleDrop
        // compares against.
        digit3.setText("?");
        digit3.setTag(missingValue);
        cell3.setTag(missingValue);
        fullFlask3.setTag(missingValue);
        cell4.setTag(shuffledValues.get(0));
        cell5.setTag(shuffledValues.get(1));
        cell6.setTag(shuffledValues.get(2));
        cell7.setTag(shuffledValues.get(3));
        // The option cells and the answer bubbles are hidden here, and nothing in this method
        // shows them again.
        cell4.setVisibility(View.INVISIBLE);
        cell5.setVisibility(View.INVISIBLE);
        cell6.setVisibility(View.INVISIBLE);
        cell7.setVisibility(View.INVISIBLE);
        bubble5.setVisibility(View.INVISIBLE);
        bubble6.setVisibility(View.INVISIBLE);
        colorFlask4.setTag(shuffledValues.get(0));
        colorFlask5.setTag(shuffledValues.get(1));
        colorFlask6.setTag(shuffledValues.get(2));
        colorFlask7.setTag(shuffledValues.get(3));
        // Each jar image is the stepCount of the card at the flask's value. colorFlask3 gets
        // resource 0, so the answer jar stays empty until a drop fills it.
        colorFlask1.setImageResource(numberCards.get((Integer) colorFlask1.getTag()).stepCount);
        colorFlask2.setImageResource(numberCards.get((Integer) colorFlask2.getTag()).stepCount);
        colorFlask3.setImageResource(0);
        colorFlask4.setImageResource(numberCards.get((Integer) colorFlask4.getTag()).stepCount);
        colorFlask5.setImageResource(numberCards.get((Integer) colorFlask5.getTag()).stepCount);
        colorFlask6.setImageResource(numberCards.get((Integer) colorFlask6.getTag()).stepCount);
        colorFlask7.setImageResource(numberCards.get((Integer) colorFlask7.getTag()).stepCount);

        // After the shuffle, the first six colors tint every flask except the answer flask 3.
        Collections.shuffle(colorChoices);
        colorFlask1.setColorFilter(getResources().getColor(colorChoices.get(0).first));
        colorFlask2.setColorFilter(getResources().getColor(colorChoices.get(1).first));
        colorFlask4.setColorFilter(getResources().getColor(colorChoices.get(2).first));
        colorFlask5.setColorFilter(getResources().getColor(colorChoices.get(3).first));
        colorFlask6.setColorFilter(getResources().getColor(colorChoices.get(4).first));
        colorFlask7.setColorFilter(getResources().getColor(colorChoices.get(5).first));
        // These tags are used below as colorChoices indices, so each must be an Integer from 0 to
        // 5.
        fullFlask1.setTag(numberCards.get(0).endOffset);
        fullFlask2.setTag(numberCards.get(1).endOffset);
        fullFlask4.setTag(numberCards.get(2).endOffset);
        fullFlask5.setTag(numberCards.get(3).endOffset);
        fullFlask6.setTag(numberCards.get(4).endOffset);
        fullFlask7.setTag(numberCards.get(5).endOffset);

        // Bubbles 1 and 2 follow fullFlask1's tag, and bubbles 3 and 4 follow fullFlask2's tag.
        bubble1.setImageResource(colorChoices.get((Integer) fullFlask1.getTag()).second);
        bubble2.setImageResource(colorChoices.get((Integer) fullFlask1.getTag()).second);
        bubble3.setImageResource(colorChoices.get((Integer) fullFlask2.getTag()).second);
        bubble4.setImageResource(colorChoices.get((Integer) fullFlask2.getTag()).second);
        upperLayout.setVisibility(View.INVISIBLE);
        optionLayout.setVisibility(View.VISIBLE);
        // Only the answer cell gets a drag listener, so it is the only drop target.
        cell3.setOnDragListener(new FishDragListener(this));
        RandomUtil.addValue((Integer) digit1.getTag(), answerValues);
        RandomUtil.addValue((Integer) operationSign.getTag(), answerValues);
        RandomUtil.addValue((Integer) digit2.getTag(), answerValues);
        // The equals card is appended directly from card 12 rather than from a view tag.
        answerValues.add(numberCards.get(12).endOffset);
        RandomUtil.addValue((Integer) digit3.getTag(), answerValues);
        optionViews.add(upperLayout);
        optionViews.add(cell4);
        optionViews.add(cell5);
        optionViews.add(cell6);
        optionViews.add(cell7);
        animatedViews.clear();
        animatedViews.add(cell1);
        animatedViews.add(operationSign);
        animatedViews.add(cell2);
        animatedViews.add(equalsSign);
        animatedViews.add(cell3);
        // Starts the equation animation 1000 ms later, over indices 0–5 of animatedViews.
        new Handler().postDelayed(new LabAnimationRunnable(this, 0, 5, 0), 1000);
        // Runs immediately, before the delayed runnable, so leftover animations from an earlier
        // round are stopped first.
        for (int p = 0; p < 5; p++) {
            animatedViews.get(p).clearAnimation();
        }
        bubbleLayout1.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zoomin_zoomout_coloringbook));
        bubbleLayout2.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zoomin_zoomout_coloringbook));
        bubbleLayout3.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zoomin_zoomout_coloringbook));
    }

    /**
     * Expects both views to have child 0 as an image with an Integer tag, child 1 as an image and
     * child 2 as text. It copies the text and the drawable from the first argument into the
     * second.
     */
    public final void copyCardContent(View dragSource, View destView) {
        ConstraintLayout dest = (ConstraintLayout) destView;
        ConstraintLayout source = (ConstraintLayout) dragSource;
        TextView text = (TextView) dest.getChildAt(2);
        text.setText(((TextView) source.getChildAt(2)).getText().toString());
        ((ImageView) dest.getChildAt(1)).setImageDrawable(((ImageView) source.getChildAt(1)).getDrawable());
        ImageView earthImg = (ImageView) source.getChildAt(0);
        // For an answer of 0, bubbles 5 and 6 are set to GONE rather than tinted, which matches
        // the empty answer jar.
        if (missingValue == 0) {
            Log.d("text", "text " + text.getText());
            bubble5.setVisibility(View.GONE);
            bubble6.setVisibility(View.GONE);
        } else {
            bubble5.setVisibility(View.VISIBLE);
            bubble6.setVisibility(View.VISIBLE);
            // Uses the tag of the first argument's child 0 as a colorChoices index, so that tag
            // must lie between 0 and 5.
            bubble5.setImageResource(colorChoices.get((Integer) earthImg.getTag()).second);
            bubble6.setImageResource(colorChoices.get((Integer) earthImg.getTag()).second);
        }
    }

    /**
     * Sets paused, drops pending work on handler, saves the current counts, stops sound, then
     * leaves with a slide-out transition.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        paused = true;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        resultReporter.saveProgress(solvedCount, streakCount, getString(R.string.math_lab_sub), false);
        soundPlayer.stopAll();
        finish();
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_addition);
        AppInitializer.initialize(this);
        resultReporter = new ProgressTracker(this);
        // The settings store is created only if no instance already exists.
        if (subscriptionPrefs == null) {
            subscriptionPrefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        digit1 = findViewById(R.id.digit1);
        digit2 = findViewById(R.id.digit2);
        digit3 = findViewById(R.id.digit3);
        digit4 = findViewById(R.id.digit4);
        digit5 = findViewById(R.id.digit5);
        digit6 = findViewById(R.id.digit6);
        digit7 = findViewById(R.id.digit7);
        equalsSign = findViewById(R.id.equals);
        operationSign = findViewById(R.id.operation);
        cell1 = findViewById(R.id.c1);
        cell2 = findViewById(R.id.c2);
        cell3 = findViewById(R.id.c3);
        cell4 = findViewById(R.id.c4);
        cell5 = findViewById(R.id.c5);
        cell6 = findViewById(R.id.c6);
        cell7 = findViewById(R.id.c7);
        upperLayout = findViewById(R.id.upper_lay);
        optionLayout = findViewById(R.id.option_lay);
        completeLayout = findViewById(R.id.complete_lay);
        bubbleLayout1 = findViewById(R.id.bubble_lay1);
        bubbleLayout2 = findViewById(R.id.bubble_lay2);
        bubbleLayout3 = findViewById(R.id.bubble_lay3);
        fullFlask1 = findViewById(R.id.fullFlask1);
        fullFlask2 = findViewById(R.id.fullFlask2);
        fullFlask3 = findViewById(R.id.fullFlask3);
        fullFlask4 = findViewById(R.id.fullFlask4);
        fullFlask5 = findViewById(R.id.fullFlask5);
        fullFlask6 = findViewById(R.id.fullFlask6);
        fullFlask7 = findViewById(R.id.fullFlask7);
        colorFlask1 = findViewById(R.id.flaskColor1);
        colorFlask2 = findViewById(R.id.flaskColor2);
        colorFlask3 = findViewById(R.id.flaskColor3);
        colorFlask4 = findViewById(R.id.flaskColor4);
        colorFlask5 = findViewById(R.id.flaskColor5);
        colorFlask6 = findViewById(R.id.flaskColor6);
        colorFlask7 = findViewById(R.id.flaskColor7);
        bubble1 = findViewById(R.id.bubble1);
        bubble2 = findViewById(R.id.bubble2);
        bubble3 = findViewById(R.id.bubble3);
        bubble4 = findViewById(R.id.bubble4);
        bubble5 = findViewById(R.id.bubble5);
        bubble6 = findViewById(R.id.bubble6);
        smileView = findViewById(R.id.smile);
        ImageView replayButton = findViewById(R.id.replay);
        handButton = findViewById(R.id.handBtn);
        numberCards = new ArrayList<>();
        answerValues = new ArrayList<>();
        optionViews = new ArrayList<>();
        animatedViews = new ArrayList<>();
        colorChoices = new ArrayList<>();
        // Insertion order sets the indices: digits 0–9, then plus at 10, minus at 11 and equals at
        // 12. setupNewRound depends on positions 11 and 12.
        AnimationHelper2.addStepRange(R.raw.n_0, 0, 0, numberCards);
        AnimationHelper2.addStepRange(R.raw.n_1, 1, R.drawable.ml_jar1, numberCards);
        AnimationHelper2.addStepRange(R.raw.n_2, 2, R.drawable.ml_jar2, numberCards);
        AnimationHelper2.addStepRange(R.raw.n_3, 3, R.drawable.ml_jar3, numberCards);
        AnimationHelper2.addStepRange(R.raw.n_4, 4, R.drawable.ml_jar4, numberCards);
        AnimationHelper2.addStepRange(R.raw.n_5, 5, R.drawable.ml_jar5, numberCards);
        AnimationHelper2.addStepRange(R.raw.n_6, 6, R.drawable.ml_jar6, numberCards);
        AnimationHelper2.addStepRange(R.raw.n_7, 7, R.drawable.ml_jar7, numberCards);
        AnimationHelper2.addStepRange(R.raw.n_8, 8, R.drawable.ml_jar8, numberCards);
        AnimationHelper2.addStepRange(R.raw.n_9, 9, R.drawable.ml_jar9, numberCards);
        AnimationHelper2.addStepRange(R.raw.plus, 10, 0, numberCards);
        AnimationHelper2.addStepRange(R.raw.minus, 11, 0, numberCards);
        AnimationHelper2.addStepRange(R.raw.equals, 12, 0, numberCards);
        // Exactly six entries, matching the six colorChoices.get calls in setupNewRound.
        colorChoices.add(new LabBubbleColor(R.color.bColor, R.drawable.ml_bubble2));
        colorChoices.add(new LabBubbleColor(R.color.cColor, R.drawable.ml_bubble6));
        colorChoices.add(new LabBubbleColor(R.color.dColor, R.drawable.ml_bubble5));
        colorChoices.add(new LabBubbleColor(R.color.mColor, R.drawable.ml_bubble4));
        colorChoices.add(new LabBubbleColor(R.color.sColor, R.drawable.ml_bubble3));
        colorChoices.add(new LabBubbleColor(R.color.eColor, R.drawable.ml_bubble1));
        balloonContainer = findViewById(R.id.balloonContainer);
        handButton = findViewById(R.id.handBtn);
        ImageView backButton = findViewById(R.id.back);
        // One listener class serves both buttons, told apart by codes 0 and 1.
        backButton.setOnClickListener(new NavigationClickListener(this, 0));
        LinearLayout lockButton = findViewById(R.id.lock);
        lockButton.setOnClickListener(new NavigationClickListener(this, 1));
        handler = new Handler(Looper.getMainLooper());
        soundPlayer = SoundPlayer.getInstance(this);
        soundPlayer.play(R.raw.subtraction);
        // Runs only after numberCards, colorChoices, the views and soundPlayer are all set,
        // because the round uses all of them.
        setupNewRound();
        // A full-size overlay is added to the balloon container, with its listener given code 4.
        overlayView = new BalloonView(getApplicationContext());
        RandomUtil.setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, overlayView);
        balloonContainer.addView(overlayView);
        overlayView.listener = new CaseRunner(this, 4);
        AppUtils.loadInterstitial(this);
        AppHelper appHelper = new AppHelper();
        appHelper.updateSubscriptionUi(this, 20);
    }

    /**
     * Makes the layout visible, then translates it 2000 px to the left over 800 ms.
     * AnimationCallback2 with code 15 receives the animation events.
     */
    public final void slideOutLayout(ConstraintLayout constraintLayout) {
        Animation anim = new TranslateAnimation(0, -2000, 0, 0);
        anim.setDuration(800);
        constraintLayout.setVisibility(View.VISIBLE);
        constraintLayout.startAnimation(anim);
        anim.setAnimationListener(new AnimationCallback2(15, this, constraintLayout));
    }

    /**
     * Indices 0–4 map to map_point2 through map_point6. For example, attemptCount 2 shows
     * map_point4. Any other value returns without image, effect or sound.
     */
    public final void setMapPoint(int imageIndex) {
        ImageView imageView;
        int imageResource;
        if (imageIndex == 0) {
            imageView = smileView;
            imageResource = R.drawable.map_point2;
        } else if (imageIndex == 1) {
            imageView = smileView;
            imageResource = R.drawable.map_point3;
        } else if (imageIndex == 2) {
            imageView = smileView;
            imageResource = R.drawable.map_point4;
        } else if (imageIndex == 3) {
            imageView = smileView;
            imageResource = R.drawable.map_point5;
        } else if (imageIndex == 4) {
            imageView = smileView;
            imageResource = R.drawable.map_point6;
        } else {
            return;
        }
        imageView.setImageResource(imageResource);
        playStarEffect(smileView);
        soundPlayer.play(R.raw.random_effect_sparkle);
    }

    /**
     * Emits star particles from the given view, with a small velocity range set before start.
     */
    public final void playStarEffect(View view) {
        ParticleEmitter star = new ParticleEmitter(this, 10, R.drawable.effect_star2, 600);
        star.addVelocityRange(0.1f, 0.2f);
        star.start(view, 10);
    }

    /**
     * A fresh listener for each option cell. This undoes the null listeners set in handleDrop.
     */
    public final void enableCellTouch() {
        cell4.setOnTouchListener(new DragTouchListener3(this));
        cell5.setOnTouchListener(new DragTouchListener3(this));
        cell6.setOnTouchListener(new DragTouchListener3(this));
        cell7.setOnTouchListener(new DragTouchListener3(this));
    }

    @Override
    public final void onDragFinished() {

    }

    @Override
    public final void onViewAttached(View view) {

    }

    @Override
    public final void onViewUpdated(View view) {

    }

    /**
     * Stops and hides the hand hint.
     */
    @Override
    public final void onViewDetached(View view) {
        handButton.clearAnimation();
        handButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onDragEventReceived(DragEvent event, View view) {
    }

    /**
     * Sets paused. onResume clears it again.
     */
    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    public void zoomInOut(View view) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin_zoomout_once);
        view.startAnimation(animation);
    }

    /**
     * The bounce animation's duration is overridden to 100 ms for a quick tap response.
     */
    public void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        animation.setDuration(100);
        view.startAnimation(animation);
    }

    /**
     * Reapplies immersive mode each time the activity returns to the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
        ImmersiveModeHelper.apply(this);
    }

}
