/*
 * Runs an easy addition whack-a-mole game on eight holes, each labelled with a candidate sum.
 * onCreate builds ten addition problems with distinct sums. For each round, generateRound picks
 * the answer and candidate values, and refreshEquations writes them, shuffled, onto the holes and
 * the main equation. Three mole slots, each with its own index field, hit flag and rise and sink
 * animations, are raised by the popUpMole methods on random holes the other two slots do not hold,
 * with helper tasks posted on two main-thread handlers. onClick compares the tapped hole's tag
 * with currentAnswer; three correct taps end a round, and after the fifth round a countdown
 * starts. hideAllMoles empties both handlers, so anything that must survive a round change is
 * posted after it.
 */
package com.daltelio.game_learning_kids.mathmatic.MathMole;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AnimatorFactory;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DelayedTask;
import com.daltelio.game_learning_kids.GameCountdownTimer;
import com.daltelio.game_learning_kids.HideViewsTask;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MathMoleAnimationListener;
import com.daltelio.game_learning_kids.MathMoleEndAction;
import com.daltelio.game_learning_kids.MoleAnimatorListener;
import com.daltelio.game_learning_kids.MoleImageRunnable;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.PathUpdateListener;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ScreenMetrics;
import com.daltelio.game_learning_kids.Size;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.SwitchRunnable2;
import com.daltelio.game_learning_kids.ClickHandler2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Each hole is addressed by one index from 0 to 7, shared by hamsterViews, equationViews and the
 * children of moleEquationLayout, and matching ids ham_1 to ham_8 in onClick.
 */
public class MathMoleEasyActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout balloonContainer;
    public BalloonView balloonView;

    /**
     * The sum the player must hit this round, set by generateRound from optionAnswers at
     * roundIndex.
     */
    public int currentAnswer;
    public Handler delayHandler;
    public Handler effectHandler;
    public ImageView[] hamsterViews;
    public LinearLayout starLayout;
    /**
     * Correct taps in the current round; the third one ends the round and onClick resets it to 0,
     * except after the final round, where it stays at 3 and blocks later taps.
     */
    public int hitCount = 0;
    public ImageView progressImage;
    public SoundPlayer soundPlayer;

    public SettingsStore2 preferenceStore;

    /**
     * equations and optionAnswers are parallel: entry n of optionAnswers is the sum of the two
     * addends held as width and height in entry n of equations.
     */
    public ArrayList<Size> equations;
    public ArrayList<Integer> optionAnswers;
    /**
     * Labels for the holes this round: copies of the answer followed by six distractors, shuffled
     * by refreshEquations, which shows only the first eight.
     */
    public ArrayList<Integer> optionValues;

    public TextView answerText;
    public ConstraintLayout[] equationViews;
    public ConstraintLayout mainEquationLayout;
    public ConstraintLayout moleEquationLayout;
    /**
     * Distractors already drawn this round, kept so generateRound draws six distinct ones; they
     * are not checked against the answer.
     */
    public final ArrayList selectedNumbers = new ArrayList();
    public ConstraintLayout disableLayout;
    public final Random random = new Random();

    /**
     * Index of the current round into equations and optionAnswers; onClick stops advancing it at
     * 4, so a game has five rounds.
     */
    public int roundIndex = 0;
    /**
     * Counts completed rounds for updateProgressImage.
     */
    public int progressStage = 0;
    /**
     * Each mole slot has a rise animation that slides a view up from one parent height below its
     * place and a sink animation that slides it back down, both 800 ms, each with its own listener
     * code.
     */
    public TranslateAnimation firstRiseAnim;
    public TranslateAnimation firstSinkAnim;

    public TranslateAnimation secondRiseAnim;
    public TranslateAnimation secondSinkAnim;

    public TranslateAnimation thirdRiseAnim;
    public TranslateAnimation thirdSinkAnim;

    /**
     * A set flag marks a slot whose mole was hit; while set, handleCorrectHit skips that slot and
     * its pop-up method returns without raising a mole.
     */
    public boolean firstHitDone = false;
    public boolean secondHitDone = false;
    public boolean thirdHitDone = false;

    /**
     * When false, the pop-up methods hide their slot's hole instead of raising a mole; onClick
     * sets it false when a round ends.
     */
    public boolean gameRunning = false;
    /**
     * Started in onClick once the final round is cleared.
     */
    public final GameCountdownTimer countdownTimer = new GameCountdownTimer(this, 500L, 500L, 2);
    /**
     * False between onPause and onResume; only the peeking and correct-tick sounds check it.
     */
    public boolean isActive = true;

    /**
     * The slot indices start at distinct negative values, so no hole from 0 to 7 clashes with a
     * slot that has not popped yet; each pop-up rejects a hole held by either of the other two
     * slots.
     */
    public int firstMoleIndex = -1;
    public int secondMoleIndex = -2;
    public int thirdMoleIndex = -3;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_wakamole_easy);
        AppInitializer.initialize(this);

        this.soundPlayer = SoundPlayer.getInstance(this);
        // Creates the settings store only when none is set yet.
        if (this.preferenceStore == null) {
            this.preferenceStore = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        ScreenMetrics.initSize(this);
        ScreenMetrics.initScale(this);
        soundPlayer.play(R.raw.lets_count);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        delayHandler = new Handler(Looper.getMainLooper());
        effectHandler = new Handler(Looper.getMainLooper());

        // Array order ties index n to id ham_(n+1); onClick's switch relies on the same mapping.
        hamsterViews = new ImageView[8];
        hamsterViews[0] = findViewById(R.id.ham_1);
        hamsterViews[1] = findViewById(R.id.ham_2);
        hamsterViews[2] = findViewById(R.id.ham_3);
        hamsterViews[3] = findViewById(R.id.ham_4);
        hamsterViews[4] = findViewById(R.id.ham_5);
        hamsterViews[5] = findViewById(R.id.ham_6);
        hamsterViews[6] = findViewById(R.id.ham_7);
        hamsterViews[7] = findViewById(R.id.ham_8);

        progressImage = findViewById(R.id.iv_pb);
        starLayout = findViewById(R.id.smilyLay);

        LinearLayout lock = findViewById(R.id.lock);

        // Every hole image routes its taps to onClick on this activity.
        for (ImageView imageView : hamsterViews) {
            imageView.setOnClickListener(this);
        }

        equationViews = new ConstraintLayout[8];
        equationViews[0] = findViewById(R.id.equation1_lay);
        equationViews[1] = findViewById(R.id.equation2_lay);
        equationViews[2] = findViewById(R.id.equation3_lay);
        equationViews[3] = findViewById(R.id.equation4_lay);
        equationViews[4] = findViewById(R.id.equation5_lay);
        equationViews[5] = findViewById(R.id.equation6_lay);
        equationViews[6] = findViewById(R.id.equation7_lay);
        equationViews[7] = findViewById(R.id.equation8_lay);


        answerText = findViewById(R.id.answer);
        moleEquationLayout = findViewById(R.id.mole_equationLay);
        moleEquationLayout.setVisibility(View.VISIBLE);
        mainEquationLayout = findViewById(R.id.mainEquation_lay);


        equations = new ArrayList<>();

        optionAnswers = new ArrayList<>();
        optionValues = new ArrayList<>();
        ImageView back_btn = findViewById(R.id.back);
        back_btn.setOnClickListener(new ClickHandler2(this, 1));

        balloonContainer = findViewById(R.id.balloonContainer);

        disableLayout = findViewById(R.id.disable_lay);
        // Hidden at start; onClick shows it when the final round is cleared.
        disableLayout.setVisibility(View.GONE);

        // Y runs from 1 to 0 parent heights: the view starts one parent height below its place and
        // slides up over 800 ms after a 100 ms start offset, against 300 ms for the other two
        // slots.
        firstRiseAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0.0f);
        firstRiseAnim.setDuration(800);
        firstRiseAnim.setStartOffset(100);

        // The reverse path, from its place down to one parent height below.
        firstSinkAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1f);

        firstSinkAnim.setDuration(800);
        firstRiseAnim.setAnimationListener(new MathMoleAnimationListener(this,1));
        firstSinkAnim.setAnimationListener(new MathMoleAnimationListener(this,2));

        secondRiseAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0.0f);
        secondRiseAnim.setDuration(800);
        secondRiseAnim.setStartOffset(300);

        secondSinkAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1f);

        secondSinkAnim.setDuration(800);
        secondRiseAnim.setAnimationListener(new MathMoleAnimationListener(this,3));
        secondSinkAnim.setAnimationListener(new MathMoleAnimationListener(this,4));

        thirdRiseAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0.0f);
        thirdRiseAnim.setDuration(800);
        thirdRiseAnim.setStartOffset(300);

        thirdSinkAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1f);

        thirdSinkAnim.setDuration(800);
        thirdRiseAnim.setAnimationListener(new MathMoleAnimationListener(this,5));
        thirdSinkAnim.setAnimationListener(new MathMoleAnimationListener(this,0));

        equations.clear();
        optionAnswers.clear();
        int count = 0;

        // The loop exits only through the count check at the bottom. With randomInRange(1, 9) each
        // addend is 2 to 9, so sums run 4 to 18; sums 4 and 5 fail the range test, leaving 13
        // usable sums, enough for ten distinct ones.
        while (true) {
            int num1 = randomInRange(1, 9);
            int num2 = randomInRange(1, 9);

            if (equations == null) {
                int result = num1 + num2;
                Log.d("C", " " + result);

                if (result >= 6 && result <= 18) {
                    equations.add(new Size(num1, num2));
                    optionAnswers.add(result);
                    count = 1;
                }
                continue;
            }

            int currentSum = num1 + num2;
            boolean equationExists = equations.contains(new Size(num1, num2, 0))
                    && equations.contains(new Size(num2, num1, 0));

            if (equationExists) {
                continue;
            }

            Log.d("C", " " + currentSum);

            // Rejecting a sum already stored keeps every answer distinct across the ten problems.
            if (optionAnswers.contains(currentSum)) {
                continue;
            }

            // Worked example: 2 + 3 = 5 falls below 6 and is dropped; 7 + 9 = 16 is stored as
            // Size(7, 9) with answer 16 when 16 is not yet taken.
            if (currentSum >= 6 && currentSum <= 18) {
                Log.d("EQ", num1 + "+" + num2);
                equations.add(new Size(num1, num2));
                optionAnswers.add(currentSum);
                count++;
            }

            // count rises only when a problem is stored, so the loop stops at exactly ten entries.
            if (count >= 10) {
                Log.d("options", "options " + optionAnswers);

                break;
            }
        }
        // generateRound must run before refreshEquations, which reads the optionValues it fills.
        generateRound();
        refreshEquations();

        // Posted on delayHandler, so hideAllMoles cancels it if it has not yet run.
        delayHandler.postDelayed(new DelayedTask(this, 0), 500);

        // hitCount is 0 here, so all three stars start tinted with no sparks.
        updateStars(hitCount);
        if (this.preferenceStore == null) {
            this.preferenceStore = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        balloonView = new BalloonView(getApplicationContext());
        RandomUtil.setSize(-1, -1, this.balloonView);
        balloonContainer.addView(this.balloonView);

        // The balloon view reports to a MathMoleEndAction, the same action type passed to the back
        // handler.
        balloonView.listener = new MathMoleEndAction(this);

        AppUtils.prepare(this);
        new AppHelper().updateSubscriptionUi(this, 20);
    }

    /**
     * Raises the slot tracked by thirdMoleIndex using thirdRiseAnim. When gameRunning is false it
     * hides that slot's hole instead; when the slot was already hit it does nothing.
     */
    public final void popUpMoleOne() {
        if (!gameRunning) {
            hamsterViews[thirdMoleIndex].setVisibility(View.GONE);
            equationViews[thirdMoleIndex].setVisibility(View.GONE);
            return;
        }
        if (thirdHitDone) return;

        // nextInt(8) picks any hole from 0 to 7; on a clash the retry goes on delayHandler, so
        // hideAllMoles cancels it along with the rest.
        int randomIndex = random.nextInt(8);
        if (randomIndex == firstMoleIndex || randomIndex == secondMoleIndex) {
            // hole already taken by another mole, try again later
            delayHandler.postDelayed(new DelayedTask(this, 2), 2100);
            return;
        }

        // The index is stored before the views animate, so the other slots' clash checks and
        // handleCorrectHit see the new hole.
        thirdMoleIndex = randomIndex;
        if (isActive) soundPlayer.play(R.raw.random_peeking);
        hamsterViews[thirdMoleIndex].setVisibility(View.VISIBLE);
        hamsterViews[thirdMoleIndex].startAnimation(thirdRiseAnim);
        hamsterViews[thirdMoleIndex].setImageResource(R.drawable.mole_hamster_normal);
        equationViews[thirdMoleIndex].setVisibility(View.VISIBLE);
        equationViews[thirdMoleIndex].startAnimation(thirdRiseAnim);
    }


    /**
     * Same steps as popUpMoleOne for the slot in firstMoleIndex, using firstRiseAnim and retrying
     * through DelayedTask code 1.
     */
    public final void popUpMoleTwo() {
        if (!gameRunning) {
            hamsterViews[firstMoleIndex].setVisibility(View.GONE);
            equationViews[firstMoleIndex].setVisibility(View.GONE);
            return;
        }
        if (firstHitDone) return;

        int randomIndex = random.nextInt(8);
        if (randomIndex == secondMoleIndex || randomIndex == thirdMoleIndex) {
            // hole already taken by another mole, try again later
            delayHandler.postDelayed(new DelayedTask(this, 1), 2100);
            return;
        }

        firstMoleIndex = randomIndex;
        if (isActive) soundPlayer.play(R.raw.random_peeking);
        hamsterViews[firstMoleIndex].setVisibility(View.VISIBLE);
        hamsterViews[firstMoleIndex].startAnimation(firstRiseAnim);
        hamsterViews[firstMoleIndex].setImageResource(R.drawable.mole_hamster_normal);
        equationViews[firstMoleIndex].setVisibility(View.VISIBLE);
        equationViews[firstMoleIndex].startAnimation(firstRiseAnim);
    }


    /**
     * Same steps as popUpMoleOne for the slot in secondMoleIndex, using secondRiseAnim and
     * retrying through DelayedTask code 3.
     */
    public final void popUpMoleThree() {
        if (!gameRunning) {
            hamsterViews[secondMoleIndex].setVisibility(View.GONE);
            equationViews[secondMoleIndex].setVisibility(View.GONE);
            return;
        }
        if (secondHitDone) return;

        int randomIndex = random.nextInt(8);
        if (randomIndex == firstMoleIndex || randomIndex == thirdMoleIndex) {
            // hole already taken by another mole, try again later
            delayHandler.postDelayed(new DelayedTask(this, 3), 2100);
            return;
        }

        secondMoleIndex = randomIndex;
        if (isActive) soundPlayer.play(R.raw.random_peeking);
        hamsterViews[secondMoleIndex].setVisibility(View.VISIBLE);
        hamsterViews[secondMoleIndex].startAnimation(secondRiseAnim);
        hamsterViews[secondMoleIndex].setImageResource(R.drawable.mole_hamster_normal);
        equationViews[secondMoleIndex].setVisibility(View.VISIBLE);
        equationViews[secondMoleIndex].startAnimation(secondRiseAnim);
    }


    /**
     * Builds an integer ValueAnimator from AnimatorFactory over 0 to 2 with 400, and attaches a
     * PathUpdateListener with mode 4 and a MoleAnimatorListener that carries the given sink
     * animation and hole index.
     */
    public final void hideMoleAnimated(TranslateAnimation sinkAnim, int moleIndex) {
        ValueAnimator fadeAnimator = AnimatorFactory.ofInt(new int[]{0, 2}, 400);

        fadeAnimator.addUpdateListener(new PathUpdateListener(4, this, fadeAnimator));

        fadeAnimator.addListener(new MoleAnimatorListener(this, moleIndex, sinkAnim, 0));
    }

    /**
     * The first pass tints all three stars; the second clears the tint on the first count stars
     * and fires sparks on the newest one. With count 2, stars 0 and 1 are plain, star 1 bursts and
     * star 2 stays tinted. With 0 no star lights; above 3 all light but none bursts, since i never
     * reaches count - 1.
     */
    public final void updateStars(int count) {
        for (int i = 0; i < 3; i++) {
            ImageView star = (ImageView) starLayout.getChildAt(i);
            // Resetting every star first means stars lit for a higher earlier count do not stay
            // lit.
            star.setImageResource(R.drawable.star);
            star.setColorFilter(getResources().getColor(R.color.color24));
        }

        for (int i = 0; i < 3; i++) {
            if (i < count) {
                ImageView star = (ImageView) starLayout.getChildAt(i);
                star.setColorFilter(null);
                star.setImageResource(R.drawable.star);
                if (i == count - 1) {
                    ParticleEmitter emitter = new ParticleEmitter(this, 100, R.drawable.spark, 1000);
                    emitter.addVelocityRange(0.15f, 0.3f);
                    emitter.start(star, 100);
                }
            }
        }
    }

    /**
     * Writes the round into the views: the first eight shuffled option values become hole labels
     * and tags, and the main equation shows the two addends. The guard keeps roundIndex within the
     * ten stored problems.
     */
    public final void refreshEquations() {
        if (roundIndex < 10) {
            // Shuffling before taking the first eight leaves two of the ten values out at random;
            // with four answer copies among the ten, at least two holes carry the answer.
            Collections.shuffle(optionValues);
            int roundNo = roundIndex;
            int i = 0;
            for (int o = 0; o < 8; o++) {
                // From each hole wrapper, child 0 is an inner layout whose child 1 holds the label
                // at its own child 1, and whose child 2 is the image that gets the tag.
                ConstraintLayout layout1 = (ConstraintLayout) moleEquationLayout.getChildAt(o);
                ConstraintLayout layout2 = (ConstraintLayout) layout1.getChildAt(0);
                ConstraintLayout layout3 = (ConstraintLayout) layout2.getChildAt(1);

                TextView tv3 = (TextView) layout3.getChildAt(1);
                tv3.setText(String.valueOf(optionValues.get(o)));
                ImageView hamBtn = (ImageView) layout2.getChildAt(2);
                // This Integer is what onClick compares with currentAnswer.
                hamBtn.setTag(optionValues.get(o));
            }

            // Child 1 of mainEquationLayout is a LinearLayout whose children 0, 1 and 2 get first
            // addend, plus sign and second addend; any further children are left unchanged.
            LinearLayout mainEquationLay = (LinearLayout) mainEquationLayout.getChildAt(1);

            for (; i < mainEquationLay.getChildCount(); i++) {
                if (i == 0) {
                    TextView tv = (TextView) mainEquationLay.getChildAt(i);
                    tv.setText(equations.get(roundNo).width + "");
                }
                if (i == 1) {
                    TextView tv = (TextView) mainEquationLay.getChildAt(i);
                    tv.setText("+");
                }
                if (i == 2) {
                    TextView tv = (TextView) mainEquationLay.getChildAt(i);
                    tv.setText(equations.get(roundNo).height + "");
                }
            }
        }
    }

    /**
     * Sets currentAnswer and the answer text from optionAnswers at roundIndex, then rebuilds
     * optionValues as copies of the answer followed by six distinct distractors.
     */
    public final void generateRound() {
        int correctAns = (int) optionAnswers.get(roundIndex);
        currentAnswer = correctAns;
        answerText.setText(String.valueOf(correctAns));
        selectedNumbers.clear();
        optionValues.clear();

        // randomInRange(3, 4) computes (int)(r * -1) + 4; r * -1 lies in (-1, 0] and truncates to
        // 0, so this always adds 4 copies and optionValues ends with ten entries.
        int optionCount = randomInRange(3, 4);
        for (int i = 0; i < optionCount; i++) {
            optionValues.add(currentAnswer);
        }

        // Each distractor comes from randomInRange(6, 18), which yields 7 to 18; the inner loop
        // redraws until the value is new to selectedNumbers, and twelve possible values leave room
        // for six.
        for (int i = 0; i < 6; i++) {
            int rand;
            while (true) {
                rand = randomInRange(6, 18);
                if (!selectedNumbers.contains(rand)) break;
            }
            selectedNumbers.add(rand);
            Log.d("selectedNumber2", "randomNo " + rand);

            optionValues.add(rand);
            Log.d("selectedNumber", "selectedNumber " + optionValues.size());
            Log.d("selectedNumber1", "selectedNumber1 " + optionValues);
        }
    }

    /**
     * Freezes the tapped hole in view by clearing its animations. Then, on effectHandler, it
     * changes the hamster through MoleImageRunnable modes 2 and 3 at 100 and 700 ms, and hides
     * hamster and label with HideViewsTask mode 1 at 800 ms. hideAllMoles drops any of these still
     * pending.
     */
    public final void showWrongFeedback(ImageView hamster, ConstraintLayout equationLayout) {
        hamster.setVisibility(View.VISIBLE);
        hamster.clearAnimation();
        equationLayout.setVisibility(View.VISIBLE);
        equationLayout.clearAnimation();
        effectHandler.postDelayed(new MoleImageRunnable(hamster, 2), 100);
        effectHandler.postDelayed(new MoleImageRunnable(hamster, 3), 700);
        effectHandler.postDelayed(new HideViewsTask(hamster, equationLayout, 1), 800);
    }

    /**
     * A tag equal to currentAnswer counts a hit, and the third hit ends the round: rounds before
     * the fifth advance, and the fifth ends the game. The tapped hole then gets hit or miss
     * effects by its index.
     */
    @Override
    public void onClick(View view) {
        if ((int) view.getTag() == currentAnswer) {

            // Counts any matching tap, whether or not a mole is up in that hole; handleCorrectHit
            // below decides whether a slot is marked.
            hitCount++;
            updateStars(hitCount);
            if (hitCount < 3) {
                soundPlayer.play(R.raw.one_more_time);
            }
            else {
                // roundIndex 0 to 3 lead to another round; at 4 the fifth round is done and the
                // game ends.
                if (roundIndex < 4) {
                    // Called before roundIndex moves, so progressStage reaches 1 after the first
                    // round and 5 after the last.
                    updateProgressImage();
                    hitCount = 0;
                    roundIndex++;

                    // hideAllMoles clears both handlers, so the two DelayedTasks must be posted
                    // after it or they would be removed.
                    gameRunning = false;
                    hideAllMoles();
                    // Detaches tap handling from every hole image reached through the layout tree.
                    for (int i = 0; i < 8; i++) {
                        ConstraintLayout layout1 = (ConstraintLayout) moleEquationLayout.getChildAt(i);
                        ConstraintLayout layout2 = (ConstraintLayout) layout1.getChildAt(0);
                        ConstraintLayout layout3 = (ConstraintLayout) layout2.getChildAt(1);

                        ImageView hamBtn = (ImageView) layout2.getChildAt(2);
                        hamBtn.setOnClickListener(null);
                    }

                    // DelayedTask codes 7 and 8 follow on delayHandler at 800 ms and 2.5 s.
                    delayHandler.postDelayed(new DelayedTask(this, 7), 800);
                    delayHandler.postDelayed(new DelayedTask(this, 8), 2500);
                }
                else {
                    // The disable layout is shown and the main equation hidden before the
                    // countdown starts.
                    disableLayout.setVisibility(View.VISIBLE);
                    mainEquationLayout.setVisibility(View.INVISIBLE);
                    updateProgressImage();
                    gameRunning = false;
                    hideAllMoles();

                    hideAllMoles();

                    countdownTimer.start();

                }
            }
            // After a round advance hitCount is back to 0, so the tapped hole still gets its hit
            // effect; after the final round it stays 3 and the method returns here.
            if (hitCount >= 3) return;
            // Each case maps id ham_n to hole n - 1, applies the hit effect, then disables that
            // image.
            switch (view.getId()) {
                case R.id.ham_1:
                    handleCorrectHit(0);
                    disableView(hamsterViews[0]);
                    break;

                case R.id.ham_2:
                    handleCorrectHit(1);
                    disableView(hamsterViews[1]);
                    break;

                case R.id.ham_3:
                    handleCorrectHit(2);
                    disableView(hamsterViews[2]);
                    break;

                case R.id.ham_4:
                        handleCorrectHit(3);
                        disableView(hamsterViews[3]);
                    break;

                case R.id.ham_5:
                    handleCorrectHit(4);
                    disableView(hamsterViews[4]);
                    break;

                case R.id.ham_6:
                    handleCorrectHit(5);
                    disableView(hamsterViews[5]);
                    break;

                case R.id.ham_7:
                    handleCorrectHit(6);
                    disableView(hamsterViews[6]);
                    break;

                case R.id.ham_8:
                        handleCorrectHit(7);
                        disableView(hamsterViews[7]);
                    break;
            }

        }

        else {
            // Once the final round is cleared hitCount stays 3, so wrong taps are ignored from
            // then on.
            if(hitCount >= 3) return;
               soundPlayer.play(R.raw.wrong);
            switch (view.getId()) {
                case R.id.ham_1:
                    showWrongFeedback(hamsterViews[0],equationViews[0]);
                    disableView(hamsterViews[0]);
                    break;

                case R.id.ham_2:
                    showWrongFeedback(hamsterViews[1],equationViews[1]);
                    disableView(hamsterViews[1]);
                    break;

                case R.id.ham_3:
                    showWrongFeedback(hamsterViews[2],equationViews[2]);
                    disableView(hamsterViews[2]);
                    break;

                case R.id.ham_4:
                    showWrongFeedback(hamsterViews[3],equationViews[3]);
                    disableView(hamsterViews[3]);
                    break;

                case R.id.ham_5:
                    showWrongFeedback(hamsterViews[4],equationViews[4]);
                    disableView(hamsterViews[4]);
                    break;

                case R.id.ham_6:
                    showWrongFeedback(hamsterViews[5],equationViews[5]);
                    disableView(hamsterViews[5]);
                    break;

                case R.id.ham_7:
                    showWrongFeedback(hamsterViews[6],equationViews[6]);
                    disableView(hamsterViews[6]);
                    break;

                case R.id.ham_8:
                    showWrongFeedback(hamsterViews[7],equationViews[7]);
                    disableView(hamsterViews[7]);
                    break;
            }
        }
    }

    /**
     * Same timing as showWrongFeedback, but used for hits: MoleImageRunnable modes 0 and 1 at 100
     * and 700 ms, then HideViewsTask mode 0 at 800 ms.
     */
    public final void scheduleMoleHide(ImageView hamster, ConstraintLayout equationLayout) {
        effectHandler.postDelayed(new MoleImageRunnable(hamster, 0), 100);
        effectHandler.postDelayed(new MoleImageRunnable(hamster, 1), 700);
        effectHandler.postDelayed(new HideViewsTask(hamster, equationLayout, 0), 800);
    }
    /**
     * Checks the slots in order first, second, third, and marks the first one not yet hit whose
     * index equals the tapped hole. It freezes and later hides that mole and posts DelayedTask 4,
     * 5 or 6 after 2.3 s; with no matching slot nothing happens. Example: secondMoleIndex is 5 and
     * ham_6 is tapped, so moleIndex 5 sets secondHitDone and posts code 5.
     */
    public final void handleCorrectHit(int moleIndex) {
        if (!firstHitDone && firstMoleIndex == moleIndex) {
            firstHitDone = true;
            if (isActive) soundPlayer.play(R.raw.correcttick);
            hamsterViews[moleIndex].setVisibility(View.VISIBLE);
            hamsterViews[moleIndex].clearAnimation();
            equationViews[moleIndex].setVisibility(View.VISIBLE);
            equationViews[moleIndex].clearAnimation();
            scheduleMoleHide(hamsterViews[moleIndex], equationViews[moleIndex]);
            effectHandler.postDelayed(new DelayedTask(this, 4), 2300);
        } else if (!secondHitDone && secondMoleIndex == moleIndex) {
            secondHitDone = true;
            if (isActive) soundPlayer.play(R.raw.correcttick);
            hamsterViews[moleIndex].setVisibility(View.VISIBLE);
            hamsterViews[moleIndex].clearAnimation();
            equationViews[moleIndex].setVisibility(View.VISIBLE);
            equationViews[moleIndex].clearAnimation();
            scheduleMoleHide(hamsterViews[moleIndex], equationViews[moleIndex]);
            effectHandler.postDelayed(new DelayedTask(this, 5), 2300);
        } else if (!thirdHitDone && thirdMoleIndex == moleIndex) {
            thirdHitDone = true;
            if (isActive) soundPlayer.play(R.raw.correcttick);
            hamsterViews[moleIndex].setVisibility(View.VISIBLE);
            hamsterViews[moleIndex].clearAnimation();
            equationViews[moleIndex].setVisibility(View.VISIBLE);
            equationViews[moleIndex].clearAnimation();
            scheduleMoleHide(hamsterViews[moleIndex], equationViews[moleIndex]);
            effectHandler.postDelayed(new DelayedTask(this, 6), 2300);
        }
    }
    /**
     * Math.random() gives r in [0, 1), so r * (min - max) lies in (min - max, 0]. The int cast
     * truncates toward zero, giving min - max + 1 to 0, and adding max gives min + 1 to max.
     * Example (1, 9): -7 to 0 plus 9 gives 2 to 9.
     */
    public final int randomInRange(int min, int max) {
        return (int) (Math.random() * (min - max)) + max;
    }

    /**
     * Increments progressStage and shows the matching image: stages 1 to 5 map to pr_1 to pr_5,
     * and any other stage shows pr_0.
     */
    public final void updateProgressImage() {
        progressStage++;
        switch (progressStage) {
            case 1:
                progressImage.setImageResource(R.drawable.pr_1);
                break;
            case 2:
                progressImage.setImageResource(R.drawable.pr_2);
                break;
            case 3:
                progressImage.setImageResource(R.drawable.pr_3);
                break;
            case 4:
                progressImage.setImageResource(R.drawable.pr_4);
                break;
            case 5:
                progressImage.setImageResource(R.drawable.pr_5);
                break;
            default:
                progressImage.setImageResource(R.drawable.pr_0);
        }
    }

    /**
     * Stops and hides every hamster and label, then drops every pending callback on delayHandler
     * and effectHandler, cancelling queued pop-up retries, hit and miss effects and DelayedTasks.
     * Callbacks on the separate Handler made by disableView are not affected.
     */
    public final void hideAllMoles() {
        for (ImageView hamster : hamsterViews) {
            hamster.clearAnimation();
            hamster.setVisibility(View.GONE);
        }

        for (ConstraintLayout equationLayout : equationViews) {
            equationLayout.clearAnimation();
            equationLayout.setVisibility(View.GONE);
        }

        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
        if (effectHandler != null)  effectHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Plays bounce_low on the view, with its duration overridden to 100 ms.
     */
    public void animateClick(View v) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        animation.setDuration(100);
        v.startAnimation(animation);
    }

    /**
     * Turns off clicks and focus on the view, then posts SwitchRunnable2 mode 7 after 1.5 s on a
     * new Handler for the calling thread's looper; that Handler is neither of the two fields, so
     * hideAllMoles does not cancel it.
     */
    public void disableView(View view) {
        view.setEnabled(false);
        view.setFocusable(false);

        new Handler(Looper.myLooper()).postDelayed(new SwitchRunnable2(7, this, view), 1500);
    }

    /**
     * Lets the platform handle back first, then passes a new MathMoleEndAction to
     * AppUtils.handleBackPress.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AppUtils.handleBackPress(this, new MathMoleEndAction(this));
    }
    /**
     * Clearing isActive keeps the peeking and tick sounds silent while paused.
     */
    @Override
    public final void onPause() {
        super.onPause();
        isActive= false;

    }

    /**
     * Restores isActive so those sounds play again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        isActive=true;

    }

    /**
     * Reapplies ImmersiveModeHelper.hideSystemBars on every focus change, whether focus is gained
     * or lost.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemBars(this);

    }

}
