/*
 * Runs one arithmetic round for children: an addition or subtraction with small operands is shown
 * beside a train, three clouds offer candidate answers, and a correct drop sets off praise sounds,
 * sparks and timed train animations. onCreate wires the views and registers the digit and operator
 * sounds, then calls setupEquation, which picks the operands, builds three distinct choices and
 * slides the train in. Drops arrive in handleDrop, which compares view tags, updates the counters
 * and, once roundCount has reached 4, saves progress through ProgressTracker. Taps on the engine
 * and clouds go to onClick, which only plays sounds and zoom animations.
 */
package com.daltelio.game_learning_kids.mathmatic.MathTrainPra;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ClickRouter;
import com.daltelio.game_learning_kids.DragEventListener;
import com.daltelio.game_learning_kids.FishDragListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.NumberSound;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TrainAnimationListener;
import com.daltelio.game_learning_kids.TrainPraAnimationListener;
import com.daltelio.game_learning_kids.TrainPraCallbacks;
import com.daltelio.game_learning_kids.TrainPraSlideListener;
import com.daltelio.game_learning_kids.ViewStateListener;
import com.daltelio.game_learning_kids.AnimatorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Of the listener callbacks implemented here, only onClick, onViewDetached and handleDrop have
 * bodies; the others are left empty.
 */
public class TrainPraActivity extends BaseActivity implements View.OnClickListener, ViewStateListener, DragEventListener {
    public TextView digit2View;
    public TextView digit1View;
    public TextView operationView;
    public TextView equalsView;
    public TextView answerView;

    public ConstraintLayout trainLayout;
    public ConstraintLayout cloud1Layout;
    public ConstraintLayout cloud2Layout;
    public ConstraintLayout cloud3Layout;
    public ConstraintLayout cloudLayout;
    public ConstraintLayout completeLayout;

    public ImageView cloudImage1;
    public ImageView cloudImage2;
    public ImageView cloudImage3;
    public ImageView engineImage;
    public ImageView handButton;

    public TextView cloudText1;
    public TextView cloudText2;
    public TextView cloudText3;

    /**
     * NumberSound entries kept in registration order: positions 0 to 9 hold the digits, 10 plus,
     * 11 minus and 12 equals, and setupEquation reads positions 10, 11 and 12 by index.
     */
    public ArrayList numberSounds;
    /**
     * Result of the current equation; it is also stored as the answer view's tag so handleDrop can
     * compare it with a cloud's tag.
     */
    public int answerValue = 0;
    /**
     * The three candidate answers for the round: the correct value plus two distinct distractors,
     * shuffled before they are shown.
     */
    public ArrayList choiceValues;
    public ArrayList cloudLayouts;
    public ArrayList answerClouds;
    public ArrayList equationValues;
    /**
     * solvedCount and answerCount are the values passed to ProgressTracker.saveProgress;
     * answerCount is also reduced by 2 on a wrong drop.
     */
    public int solvedCount;
    public int answerCount;
    public ArrayList cloudColors;
    /**
     * Number of correct drops handled by the first branch of handleDrop; once it reaches 4, later
     * correct drops take the branch that saves progress.
     */
    public int roundCount = 0;
    public int totalCorrect = 0;
    public boolean paused = false;
    /**
     * Reused by every setupEquation call; it is cleared first and seeded with the answer so no
     * distractor can repeat the answer or each other.
     */
    public final ArrayList usedNumbers = new ArrayList();

    public com.daltelio.game_learning_kids.BalloonView balloonView;
    public android.widget.RelativeLayout balloonContainer;
    public Handler handler;

    public com.daltelio.game_learning_kids.SoundPlayer soundPlayer;
    public SettingsStore2 subscriptionPrefs;
    public ProgressTracker scoreBoard;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is added, so this call
        // comes ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train);

        AppInitializer.init(this);

        scoreBoard = new ProgressTracker(this);

        // The settings store is only created when the field is still unset.
        if (subscriptionPrefs == null) {
            subscriptionPrefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }

        digit1View = findViewById(R.id.digit1);
        digit2View = findViewById(R.id.digit2);

        equalsView = findViewById(R.id.equals);
        operationView = findViewById(R.id.operation);
        answerView = findViewById(R.id.answer);
        cloudText1 = findViewById(R.id.cloudT1);
        cloudText2 = findViewById(R.id.cloudT2);
        cloudText3 = findViewById(R.id.cloudT3);
        trainLayout = findViewById(R.id.train_lay);
        cloud1Layout = findViewById(R.id.cloud1_lay);
        cloud2Layout = findViewById(R.id.cloud2_lay);
        cloud3Layout = findViewById(R.id.cloud3_lay);
        completeLayout = findViewById(R.id.complete_lay);
        cloudLayout = findViewById(R.id.cloud_lay);
        cloudImage1 = findViewById(R.id.cloudI1);
        cloudImage2 = findViewById(R.id.cloudI2);
        cloudImage3 = findViewById(R.id.cloudI3);
        engineImage = findViewById(R.id.train_engineI);
        handButton = findViewById(R.id.handBtn);
        numberSounds = new ArrayList();
        equationValues = new ArrayList();
        answerClouds = new ArrayList();
        cloudLayouts = new ArrayList();
        cloudColors = new ArrayList();


        // Registration order fixes each sound's position in numberSounds; setupEquation depends on
        // plus, minus and equals staying at 10, 11 and 12.
        RandomUtil.addNumberSound(R.raw.n_0, 0, numberSounds);
        RandomUtil.addNumberSound(R.raw.n_1, 1, numberSounds);
        RandomUtil.addNumberSound(R.raw.n_2, 2, numberSounds);
        RandomUtil.addNumberSound(R.raw.n_3, 3, numberSounds);
        RandomUtil.addNumberSound(R.raw.n_4, 4, numberSounds);
        RandomUtil.addNumberSound(R.raw.n_5, 5, numberSounds);
        RandomUtil.addNumberSound(R.raw.n_6, 6, numberSounds);
        RandomUtil.addNumberSound(R.raw.n_7, 7, numberSounds);
        RandomUtil.addNumberSound(R.raw.n_8, 8, numberSounds);
        RandomUtil.addNumberSound(R.raw.n_9, 9, numberSounds);
        RandomUtil.addNumberSound(R.raw.plus, 10, numberSounds);
        RandomUtil.addNumberSound(R.raw.minus, 11, numberSounds);
        RandomUtil.addNumberSound(R.raw.equals, 12, numberSounds);

        // Palette for the cloud text colours; setupEquation shuffles it each round.
        cloudColors.add(R.color.cColor);
        cloudColors.add(R.color.dColor);
        cloudColors.add(R.color.eColor);
        cloudColors.add(R.color.lColor);
        cloudColors.add(R.color.sColor);
        cloudColors.add(R.color.mColor);
        balloonContainer = findViewById(R.id.balloonContainer);

        ImageView backBtn = findViewById(R.id.back);

        backBtn.setOnClickListener(new ClickRouter(this, 0x15));

        handler = new Handler(Looper.getMainLooper());

        soundPlayer = SoundPlayer.getInstance(this);
        // setupEquation reads numberSounds and the views found above, so it must run after they
        // are set up.
        setupEquation();
        balloonView = new BalloonView(getApplicationContext());
        RandomUtil.applyLayoutSize(-1, -1, balloonView);
        balloonContainer.addView(balloonView);
        balloonView.listener = new TrainPraCallbacks(this);
        engineImage.setOnClickListener(this);
        AppUtils.loadInterstitial(this);
        new AppHelper().updateSubscriptionUi(this, 0x14);
    }

    /**
     * Starts a 6000 ms integer animator from 0 to 6 whose end handling is left to
     * TrainAnimationListener with mode 1.
     */
    public final void startIdleTimer() {
        int[] objValues = new int[]{0, 6};
        AnimatorFactory.ofInt(objValues, 6000).addListener(new TrainAnimationListener(this, 1));
    }

    /**
     * A 600 ms animator from 0 to 2, handed to TrainAnimationListener with mode 0.
     */
    public final void startFirstStep() {
        int[] objValues = new int[]{0, 2};
        AnimatorFactory.ofInt(objValues, 600).addListener(new TrainAnimationListener(this, 0));
    }

    /**
     * A 500 ms animator from 0 to 2, handed to TrainAnimationListener with mode 2; handleDrop
     * starts it just before startFirstStep.
     */
    public final void startSecondStep() {
        int[] objValues = new int[]{0, 2};
        AnimatorFactory.ofInt(objValues, 500).addListener(new TrainAnimationListener(this, 2));
    }

    /**
     * Delegates to RandomUtil.nextInt with a fixed second argument of 1; every random pick in this
     * class except the distractors goes through here.
     */
    public final int randomInt(int maxExclusive) {
        return RandomUtil.nextInt(maxExclusive, 1);
    }

    /**
     * Builds a new equation and its three answer choices, resets the train and cloud views, and
     * slides the train in from the left.
     */
    public final void setupEquation() {
        int operandA = randomInt(3);
        int operandB = randomInt(3);

        // Only the values 1 (addition) and 2 (subtraction) set the operator, answer and digit
        // views.
        int type = randomInt(2);
        if (type == 1) {
            operationView.setText("+");
            operationView.setTag(((NumberSound) numberSounds.get(10)).value);
            // When both operands are 3, the second is redrawn, which keeps 3 + 3 from being asked.
            if (operandB == 3 && operandA == operandB) {
                operandB = randomInt(2);
            }
            answerValue = operandA + operandB;
        } else if (type == 2) {
            operationView.setText("-");
            operationView.setTag(((NumberSound) numberSounds.get(11)).value);
            // The second operand is lowered to the first so the difference is never negative; for
            // example 1 - 3 becomes 1 - 1 = 0.
            if (operandB > operandA) {
                operandB = operandA;
            }
            answerValue = operandA - operandB;
        }
        // The operands go into both the text and the tag of each digit view; the tags are read
        // back below to build equationValues.
        if (type == 1 || type == 2) {
            digit1View.setText(String.valueOf(operandA).trim().trim());
            digit2View.setText(String.valueOf(operandB));
            digit1View.setTag(operandA);
            digit2View.setTag(operandB);
        }
        int selected;
        choiceValues = new ArrayList();
        choiceValues.clear();
        ArrayList usedNumbers = this.usedNumbers;
        usedNumbers.clear();
        usedNumbers.add(answerValue);
        choiceValues.add(answerValue);
        int index = 0;

        // Picks two distractors from 0 to 4, redrawing any value already in usedNumbers; for an
        // answer of 2, picks like 2, 4, 2, 0 leave the choices 2, 4, 0.
        while (index < 2) {
            Random random = new Random();
            do {
                selected = random.nextInt(5);
            } while (usedNumbers.contains(selected));
            usedNumbers.add(selected);
            choiceValues.add(selected);
            Log.d("selectedNumber", "selectedNumber " + choiceValues);
            index++;
        }

        // Shuffling the choices decides which cloud holds the correct answer; the palette is
        // shuffled separately so the colours change each round.
        Collections.shuffle(choiceValues);
        Collections.shuffle(cloudColors);

        RandomUtil.setChoiceText(choiceValues, 0, cloudText1);
        cloudText1.setTag(choiceValues.get(0));
        cloudText1.setTextColor(getResources().getColor((int) cloudColors.get(0)));

        RandomUtil.setChoiceText(choiceValues, 1, cloudText2);
        cloudText2.setTag(choiceValues.get(1));
        cloudText2.setTextColor(getResources().getColor((int) cloudColors.get(1)));

        RandomUtil.setChoiceText(choiceValues, 2, cloudText3);
        cloudText3.setTag(choiceValues.get(2));
        cloudText3.setTextColor(getResources().getColor((int) cloudColors.get(3)));

        // The answer view shows "?" while its tag holds the real answer, which handleDrop compares
        // against the dropped cloud's tag.
        answerView.setText("?");
        answerView.setTag(answerValue);

        cloudText1.setTag(choiceValues.get(0));
        cloudText2.setTag(choiceValues.get(1));
        cloudText3.setTag(choiceValues.get(2));
        trainLayout.setVisibility(View.INVISIBLE);
        cloud1Layout.setVisibility(View.INVISIBLE);
        cloud2Layout.setVisibility(View.INVISIBLE);
        cloud3Layout.setVisibility(View.INVISIBLE);

        cloudLayout.setVisibility(View.VISIBLE);
        cloudText1.setVisibility(View.VISIBLE);
        cloudText2.setVisibility(View.VISIBLE);
        cloudText3.setVisibility(View.VISIBLE);
        cloudImage1.setOnClickListener(this);
        cloudImage2.setOnClickListener(this);
        cloudImage3.setOnClickListener(this);
        // Drops on the answer view go through FishDragListener, which is given this activity.
        answerView.setOnDragListener(new FishDragListener(this));
        View viewToSlide = trainLayout;
        int selectedIndex = 3000;
        int startOffset = -3000;
        int targetOffset = 0;
        int currentOffset = 0;
        // Slides the train horizontally from 3000 px left of its layout position to its place over
        // 3000 ms, with no vertical movement.
        TranslateAnimation slideAnimation = new TranslateAnimation((float) startOffset, (float) targetOffset, (float) currentOffset, (float) currentOffset);
        slideAnimation.setDuration((long) selectedIndex);
        viewToSlide.setVisibility(View.VISIBLE);
        viewToSlide.startAnimation(slideAnimation);
        slideAnimation.setAnimationListener(new TrainPraAnimationListener(this, 2));

        // Appends the equation's tags to equationValues in spoken order: first operand, operator,
        // second operand, the equals sound and the answer.
        RandomUtil.addTagValue((Integer) digit1View.getTag(), equationValues);
        RandomUtil.addTagValue((Integer) operationView.getTag(), equationValues);
        RandomUtil.addTagValue((Integer) digit2View.getTag(), equationValues);
        equationValues.add(((NumberSound) numberSounds.get(12)).value);
        RandomUtil.addTagValue((Integer) answerView.getTag(), equationValues);
        // The three cloud layouts are appended in the order cloud3, cloud1, cloud2.
        answerClouds.add(cloud3Layout);
        answerClouds.add(cloud1Layout);
        answerClouds.add(cloud2Layout);

        // The five equation views are listed left to right and any animation still running on them
        // is cleared.
        cloudLayouts.clear();
        cloudLayouts.add(digit1View);
        cloudLayouts.add(operationView);
        cloudLayouts.add(digit2View);
        cloudLayouts.add(equalsView);
        cloudLayouts.add(answerView);
        index = 0;
        while (index < 5) {
            ((View) cloudLayouts.get(index)).clearAnimation();
            index++;
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping the engine stops the current sound before playing the prompt; tapping a cloud
        // plays a shake sound and zooms that cloud image once.
        int viewId = view.getId();
        if (viewId == R.id.train_engineI) {
            soundPlayer.stop();
            soundPlayer.play(R.raw.lets_count);
        } else if (viewId != R.id.cloudI1) {
            if (viewId != R.id.cloudI2) {
                if (viewId == R.id.cloudI3) {
                    soundPlayer.play(R.raw.shake);
                    zoomInOut(this.cloudImage3);
                }
            } else {
                soundPlayer.play(R.raw.shake);
                zoomInOut(this.cloudImage2);
            }
        } else {
            soundPlayer.play(R.raw.shake);
            zoomInOut(this.cloudImage1);
        }
    }

    @Override
    public final void onViewAttached(View view) {
    }

    @Override
    public final void onDragFinished() {
    }

    @Override
    public final void onViewDetached(View view) {
        // Hides the hand hint, then zooms the cloud layout that contains the detached text view;
        // the view must be a TextView whose parent is a ConstraintLayout, or the casts throw.
        handButton.clearAnimation();
        handButton.setVisibility(View.INVISIBLE);
        soundPlayer.play(R.raw.shake);
        zoomInOut((ConstraintLayout) ((TextView) view).getParent());
    }

    public void zoomInOut(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zoomin_zoomout_once));
    }

    @Override
    public final void onViewUpdated(View view) {
    }

    @Override
    public final void onDragEventReceived(DragEvent dragEvent, View view) {
    }

    @Override
    public final void handleDrop(View dragView, View iconView) {
        // Tags match only when the dropped cloud's value equals the answer view's value, so this
        // decides right or wrong.
        if (iconView.getTag().equals(dragView.getTag())) {
            // Both branches reveal the answer, disable touch on all three clouds, hide the used
            // cloud and play praise plus chimes; they differ only in the slide timing, the
            // listener mode and which counters change.
            if (roundCount < 4) {
                ((TextView) dragView).setText(((TextView) iconView).getText().toString());
                RandomUtil.logTags(iconView, new StringBuilder("Tag "), ":", dragView, "vTag");
                cloudText1.setOnTouchListener(null);
                cloudText2.setOnTouchListener(null);
                cloudText3.setOnTouchListener(null);
                iconView.setVisibility(View.INVISIBLE);
                soundPlayer.play(pickPraiseSound());
                soundPlayer.play(R.raw.chimes);
                ((ConstraintLayout) iconView.getParent()).setVisibility(View.INVISIBLE);
                // Sparks burst from the answer view, then the 500 ms and 600 ms step animators and
                // the 6000 ms idle timer start together.
                showSparkBurst(dragView);
                startSecondStep();
                startFirstStep();


                startIdleTimer();
                int totalFrames = 0;
                long delayMs = 7000;
                ConstraintLayout slideTarget = trainLayout;
                int framesUsed = 7;
                long animDurationMs = delayMs;
                int startFrame = totalFrames;

                // A 7000 ms animator from 0 to 7 whose listener, in mode 0, receives the train
                // layout.
                AnimatorFactory.ofInt(new int[]{startFrame, framesUsed}, animDurationMs)
                        .addListener(new TrainPraSlideListener(this, slideTarget, 0));
                // All four counters rise here, so after four correct rounds roundCount reaches 4
                // and the next correct drop takes the saving branch.
                totalCorrect++;
                roundCount++;
                solvedCount++;
                answerCount++;

            } else {

                ((TextView) dragView).setText(((TextView) iconView).getText().toString());
                cloudText1.setOnTouchListener(null);
                cloudText2.setOnTouchListener(null);
                cloudText3.setOnTouchListener(null);
                iconView.setVisibility(View.INVISIBLE);
                soundPlayer.play(pickPraiseSound());
                soundPlayer.play(R.raw.chimes);

                ((ConstraintLayout) iconView.getParent()).setVisibility(View.INVISIBLE);
                showSparkBurst(dragView);
                startSecondStep();

                startFirstStep();


                startIdleTimer();
                int totalFrames = 0;
                long delayMs = 6500;
                ConstraintLayout slideTarget = trainLayout;
                int framesUsed = 7;
                long animDurationMs = delayMs;
                int startFrame = totalFrames;

                // The final round uses a shorter 6500 ms animator and mode 1 for the slide
                // listener.
                AnimatorFactory.ofInt(new int[]{startFrame, framesUsed}, animDurationMs)
                        .addListener(new TrainPraSlideListener(this, slideTarget, 1));


                // Only solvedCount and answerCount rise in this branch; their new values are saved
                // under the math_train string with false as the last argument.
                int i = solvedCount + 1;
                solvedCount = i;
                int answerCount = this.answerCount + 1;
                this.answerCount = answerCount;
                scoreBoard.saveProgress(i, answerCount, getString(R.string.math_train), false);
            }
        } else {
            // On a mismatch the cloud is shown again so it can be dragged a second time, and a
            // wrong-drop sound plays.
            Log.d("vTag1", "Tag " + iconView.getTag() + ":" + dragView.getTag());
            iconView.setVisibility(View.VISIBLE);
            soundPlayer.play(R.raw.drag_wrong);
            // The penalty is applied only when answerCount is above 1: 3 becomes 1, 2 becomes 0,
            // and 1 stays 1.
            if (answerCount > 1) {
                answerCount -= 2;
            }
        }
    }

    public final int pickPraiseSound() {
        // Values 1, 2, 4, 5 and 6 each map to a fixed praise clip; any other value, 3 included,
        // falls back to the default clip.
        int random = randomInt(6);
        switch (random) {
            case 1:
                return R.raw.awesome_you_did_it;
            case 2:
                return R.raw.applause_excellent;
            case 4:
                return R.raw.applause_greatjob;
            case 5:
                return R.raw.applause_intelligent;
            case 6:
                return R.raw.applause_terrific;
            default:
                return R.raw.yourbest;
        }
    }

    public final void showSparkBurst(View view) {
        // Emits spark particles from the given view with speeds between 0.15 and 0.3.
        ParticleEmitter emitter = new ParticleEmitter(this, 100, R.drawable.spark, 1000);
        emitter.addVelocityRange(0.15f, 0.3f);
        emitter.start(view, 100);
    }

    /**
     * Plays the low bounce animation shortened to 100 ms on the given view.
     */
    public void animateClick(View view) {
        Animation clickAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        clickAnim.setDuration(100);
        view.startAnimation(clickAnim);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The paused flag is set and any playing sound is stopped whenever the activity leaves the
        // foreground.
        this.paused = true;
        soundPlayer.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.paused = false;
        // System bars are hidden again on each resume, since returning to the activity can bring
        // them back.
        ImmersiveModeHelper.hideSystemBars(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        soundPlayer.stop();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, an interstitial is requested with TrainPraCallbacks as
        // its callback.
        AppUtils.showInterstitialAd(this, new TrainPraCallbacks(this));
    }
}
