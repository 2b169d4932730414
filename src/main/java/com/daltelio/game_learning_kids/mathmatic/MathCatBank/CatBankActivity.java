/*
 * Runs a one-digit addition round: setupRound picks two addends, fills three answer slots with the
 * sum and two distinct distractors, hides the equation and choices, and schedules step tasks and
 * animators. onClick compares a tapped slot's Integer tag with answer, marks it with a tick or a
 * cross, and adjusts score and correctCount. numberCards is a list of StepRange entries indexed by
 * digit value, and the coin and plus handlers pass an entry's startOffset to soundPlayer. onCreate
 * must build numberCards and the shared lists before it calls setupRound, because setupRound reads
 * entries 10 and 12 and appends to those lists.
 */
package com.daltelio.game_learning_kids.mathmatic.MathCatBank;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.daltelio.game_learning_kids.AnimationHelper2;
import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.AnimatorFactory;
import com.daltelio.game_learning_kids.ActivityDispatcher;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.CatBankAnimationListener;
import com.daltelio.game_learning_kids.CatBankStepTask;
import com.daltelio.game_learning_kids.ClickRouter2;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.GameCountdownTimer;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MathFootballHolderB;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.StepRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class CatBankActivity extends BaseActivity implements View.OnClickListener {
    public LottieAnimationView elephantAnim;
    public TextView firstDigit;
    public LottieAnimationView hippoAnim;
    public LottieAnimationView lionAnim;
    public SoundPlayer soundPlayer;
    public RelativeLayout balloonContainer;
    public BalloonView balloonView;
    public ConstraintLayout choiceBar;
    public TextView choice1Text;
    public TextView choice2Text;
    public TextView choice3Text;
    public ConstraintLayout equationLayout;
    public ImageView equalImage;
    public TextView secondDigit;
    public TextView operationText;
    public TextView sumText;
    public ConstraintLayout vanishLayout;
    public ConstraintLayout slotLayout1;
    public ConstraintLayout slotLayout2;
    public ConstraintLayout slotLayout3;
    public ConstraintLayout slotLayout4;
    public ConstraintLayout slotLayout5;
    public ConstraintLayout slotLayout7;
    public SettingsStore2 prefs;
    public ImageView handButton;
    public ImageView markImage;
    public ImageView markImage1;
    public ImageView markImage2;
    public ProgressTracker billingHelper;
    /**
     * Filled in onCreate in registration order: the digit sounds with 0 to 9, then plus with 10,
     * minus with 11 and equals with 12. The coin handlers rely on this order when they use a digit
     * itself as the index.
     */
    public ArrayList numberCards;
    /**
     * Sum of the two addends, set by setupRound. onClick treats a slot as correct only when its
     * tag equals this value.
     */
    public int answer = 0;
    public int roundCount = 0;
    public int correctCount;
    public ArrayList choices;
    public ArrayList answerTags;
    /**
     * Appended to on each setupRound call, and no method here clears it.
     */
    public ArrayList hideViews;
    public ArrayList slotViews;
    public int score;
    /**
     * Set in onPause and reset in onResume. While it is true, a wrong answer skips the spoken
     * feedback.
     */
    public boolean isPaused;

    /**
     * Called once from onCreate here. Each call rebuilds the choice list and resets the slot tags,
     * colors and visibility.
     */
    public final void setupRound() {
        int first = RandomUtil.randomInt(5, 1);
        int second = RandomUtil.randomInt(5, 1);
        this.operationText.setText("+");
        this.operationText.setTag(Integer.valueOf(((StepRange) this.numberCards.get(10)).endOffset));
        // When both draws are 5, the second addend is drawn again with 4 instead of 5 as the first
        // argument.
        if (second == 5 && first == second) {
            second = RandomUtil.randomInt(4, 1);
        }
        int sum = first + second;
        this.answer = sum;
        this.firstDigit.setText(String.valueOf(first).trim().trim());
        this.secondDigit.setText(String.valueOf(second));
        this.firstDigit.setTag(Integer.valueOf(first));
        this.secondDigit.setTag(Integer.valueOf(second));
        ArrayList arrayList = new ArrayList();
        this.choices = arrayList;
        arrayList.clear();
        // Seeding usedNumbers with the sum keeps either distractor from equaling the answer, so
        // the three choices hold distinct values.
        this.usedNumbers.clear();
        this.usedNumbers.add(Integer.valueOf(sum));
        this.choices.add(Integer.valueOf(this.answer));
        for (int i = 0; i < 2; i++) {
            Random random = new Random();
            // nextInt(9) yields 0 to 8, so distractors never exceed 8 while the sum may. With sum
            // 7, for example, both distractors come from 0 to 8 except 7. The loop always finds a
            // value because at most two of the nine values are taken.
            int number = random.nextInt(9);
            while (this.usedNumbers.contains(Integer.valueOf(number))) {
                number = random.nextInt(9);
            }
            this.usedNumbers.add(Integer.valueOf(number));
            this.choices.add(Integer.valueOf(number));
            Log.d("selectedNumber", "selectedNumber " + this.choices);
        }
        Collections.shuffle(this.choices);
        RandomUtil.setTextFromList(this.choices, 0, this.choice1Text);
        RandomUtil.setTextFromList(this.choices, 1, this.choice2Text);
        RandomUtil.setTextFromList(this.choices, 2, this.choice3Text);
        this.sumText.setText(String.valueOf(this.answer));
        // The slot tags decide correctness in onClick, not the displayed text. Tags and texts
        // match because both read the same shuffled indexes. slotLayout4 gets the same tag as
        // slotLayout3 and is hidden in onCreate.
        this.slotLayout1.setTag(this.choices.get(0));
        this.slotLayout2.setTag(this.choices.get(1));
        this.slotLayout3.setTag(this.choices.get(2));
        this.slotLayout4.setTag(this.choices.get(2));
        this.slotLayout1.setBackground(null);
        this.slotLayout2.setBackground(null);
        this.slotLayout3.setBackground(null);
        this.choice1Text.setTextColor(getResources().getColor(R.color.corange));
        this.choice2Text.setTextColor(getResources().getColor(R.color.corange));
        this.choice3Text.setTextColor(getResources().getColor(R.color.corange));
        // The hidden views keep their place in the layout.
        this.slotLayout1.setVisibility(View.INVISIBLE);
        this.slotLayout2.setVisibility(View.INVISIBLE);
        this.slotLayout3.setVisibility(View.INVISIBLE);
        this.equationLayout.setVisibility(View.INVISIBLE);
        this.choiceBar.setVisibility(View.INVISIBLE);
        // Schedules a CatBankStepTask after 500 ms on a handler for the calling thread, alongside
        // a 3500 ms int animator from 0 to 4 whose listener holds this activity.
        new Handler().postDelayed(new CatBankStepTask(this, 0, 5, 0), 500L);
        AnimatorFactory.createIntAnimator(new int[]{0, 4}, 3500L).addListener(new MathFootballHolderB(this, 9));
        RandomUtil.addTo((Integer) this.firstDigit.getTag(), this.answerTags);
        RandomUtil.addTo((Integer) this.operationText.getTag(), this.answerTags);
        RandomUtil.addTo((Integer) this.secondDigit.getTag(), this.answerTags);
        // answerTags receives, in equation order, the first addend, the plus entry's endOffset,
        // the second addend, the equals entry's endOffset and the sum.
        this.answerTags.add(Integer.valueOf(((StepRange) this.numberCards.get(12)).endOffset));
        this.answerTags.add(Integer.valueOf(this.answer));
        this.hideViews.add(this.equationLayout);
        this.hideViews.add(this.choiceBar);
        this.hideViews.add(this.slotLayout1);
        this.hideViews.add(this.slotLayout2);
        this.hideViews.add(this.slotLayout3);
        // slotViews is rebuilt with four views so the loop below can clear their animations by
        // index. onClick appends the correct slot as a fifth entry, which this clear drops on the
        // next round.
        this.slotViews.clear();
        this.slotViews.add(this.slotLayout5);
        this.slotViews.add(this.operationText);
        this.slotViews.add(this.slotLayout7);
        this.slotViews.add(this.equalImage);
        for (int i = 0; i < 4; i++) {
            ((View) this.slotViews.get(i)).clearAnimation();
        }
        this.markImage.setVisibility(View.INVISIBLE);
        this.markImage1.setVisibility(View.INVISIBLE);
        this.markImage2.setVisibility(View.INVISIBLE);
    }

    public void coin1Click(View view) {
        // Looks up numberCards by the first addend stored in the tag and plays that entry's
        // startOffset. For example, tag 3 picks entry 3.
        this.soundPlayer.play(((StepRange) this.numberCards.get(((Integer) this.firstDigit.getTag()).intValue())).startOffset);
    }

    public void coin2Click(View view) {
        this.soundPlayer.play(((StepRange) this.numberCards.get(((Integer) this.secondDigit.getTag()).intValue())).startOffset);
    }

    public void animateClick(View view) {
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        // Overrides the duration of the bounce resource to 100 ms, so the tap feedback stays
        // short.
        loadAnimation.setDuration(100L);
        view.startAnimation(loadAnimation);
    }

    public final void slideInLayout(ConstraintLayout layout) {
        // Moves the layout from 500 px right of its place back to it over 300 ms. Visibility is
        // set before the animation starts, so an invisible layout is shown while it slides.
        Animation translateAnimation = new TranslateAnimation(500.0f, 0.0f, 0.0f, 0.0f);
        translateAnimation.setDuration(300L);
        layout.setVisibility(View.VISIBLE);
        layout.startAnimation(translateAnimation);
    }

    public void showHand(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin_zoomout_coloringbook));
    }

    @Override
    public void onClick(View view) {
        // The hint hand is stopped and removed on the first tap of any slot, whether the answer is
        // right or wrong.
        this.handButton.clearAnimation();
        this.handButton.setVisibility(View.GONE);
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Relies on the slot's child order: index 1 must be the TextView and index 2 the
        // ImageView, or these casts throw.
        TextView textView = (TextView) constraintLayout.getChildAt(1);
        ImageView imageView = (ImageView) constraintLayout.getChildAt(2);
        // Only the tapped slot is disabled here, so after a wrong tap the other slots can still be
        // tapped.
        view.setClickable(false);
        this.soundPlayer.play(R.raw.click);
        int intValue = ((Integer) view.getTag()).intValue();
        StringBuilder str = new StringBuilder().append(intValue).append(" : ");
        AnimationHelper2.appendAndLog(str, this.answer, "TOUCH_TEST");
        if (intValue == this.answer) {
            // A right answer disables all three choice slots, which ends input for the round.
            this.slotLayout1.setClickable(false);
            this.slotLayout2.setClickable(false);
            this.slotLayout3.setClickable(false);
            textView.setTextColor(getResources().getColor(R.color.vColor));
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.tick_mark);
            this.slotViews.add(constraintLayout);
            ParticleEmitter particleEmitter = new ParticleEmitter(this, 30, R.drawable.spark_yellowdot, 900L);
            particleEmitter.addVelocityRange(0.1f, 0.2f);
            particleEmitter.start(view, 30);
            this.soundPlayer.play(R.raw.chimes);
            // Follow-up work is staged in time: a step task at 800 ms, then listeners on 5000 ms
            // and 7000 ms animators that receive the matched layout.
            new Handler().postDelayed(new CatBankStepTask(this, 0, 5, 1), 800L);
            AnimatorFactory.createIntAnimator(new int[]{0, 5}, 5000L).addListener(new CatBankAnimationListener(this, constraintLayout, 0));
            AnimatorFactory.createIntAnimator(new int[]{0, 8}, 7000L).addListener(new CatBankAnimationListener(this, view, 1));
            this.correctCount++;
            this.score++;
        } else {
            if (!this.isPaused) {
                this.soundPlayer.play(R.raw.oops_that_was_the_wrong_one);
            }
            textView.setTextColor(Color.RED);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.cross);
            // A wrong tap costs two points only when score is above 1, so this path never makes
            // score negative. For example, 3 becomes 1, while 1 stays 1.
            int score = this.score;
            if (score > 1) {
                this.score = score - 2;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_piggy_bank);
        AppInitializer.setupWindow(this);
        this.billingHelper = new ProgressTracker(this);
        // prefs is created only if it is still null, which keeps any instance assigned before
        // onCreate.
        if (this.prefs == null) {
            this.prefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        this.firstDigit = findViewById(R.id.digit1);
        this.secondDigit = findViewById(R.id.digit2);
        this.choice1Text = findViewById(R.id.digit3);
        this.choice2Text = findViewById(R.id.digit4);
        this.choice3Text = findViewById(R.id.digit5);
        this.sumText = findViewById(R.id.digit6);
        this.operationText = findViewById(R.id.operation);
        ImageView imageView = findViewById(R.id.coin1);
        ImageView imageView2 = findViewById(R.id.coin2);
        this.equalImage = findViewById(R.id.equal);
        this.markImage = findViewById(R.id.mark);
        this.markImage1 = findViewById(R.id.mark1);
        this.markImage2 = findViewById(R.id.mark2);
        this.slotLayout1 = findViewById(R.id.c1);
        this.slotLayout2 = findViewById(R.id.c2);
        this.slotLayout3 = findViewById(R.id.c3);
        this.slotLayout4 = findViewById(R.id.c4);
        this.slotLayout5 = findViewById(R.id.c5);
        ConstraintLayout constraintLayout = findViewById(R.id.c6);
        this.slotLayout7 = findViewById(R.id.c7);
        // The fourth slot starts hidden, even though setupRound still tags it with the third
        // choice.
        this.slotLayout4.setVisibility(View.INVISIBLE);
        this.choiceBar = findViewById(R.id.choice_barlay);
        this.vanishLayout = findViewById(R.id.vanish_lay);
        this.equationLayout = findViewById(R.id.equation_lay);
        ConstraintLayout constraintLayout2 = findViewById(R.id.complete_lay);
        this.elephantAnim = findViewById(R.id.lottie_elephant);
        this.lionAnim = findViewById(R.id.lottie_lion);
        this.hippoAnim = findViewById(R.id.lottie_hippo);
        this.numberCards = new ArrayList();
        this.answerTags = new ArrayList();
        this.hideViews = new ArrayList();
        this.slotViews = new ArrayList();
        // The order of these registrations fixes the indexes that setupRound and the click
        // handlers read.
        RandomUtil.addStepRange(R.raw.n_0, 0, this.numberCards);
        RandomUtil.addStepRange(R.raw.n_1, 1, this.numberCards);
        RandomUtil.addStepRange(R.raw.n_2, 2, this.numberCards);
        RandomUtil.addStepRange(R.raw.n_3, 3, this.numberCards);
        RandomUtil.addStepRange(R.raw.n_4, 4, this.numberCards);
        RandomUtil.addStepRange(R.raw.n_5, 5, this.numberCards);
        RandomUtil.addStepRange(R.raw.n_6, 6, this.numberCards);
        RandomUtil.addStepRange(R.raw.n_7, 7, this.numberCards);
        RandomUtil.addStepRange(R.raw.n_8, 8, this.numberCards);
        RandomUtil.addStepRange(R.raw.n_9, 9, this.numberCards);
        RandomUtil.addStepRange(R.raw.plus, 10, this.numberCards);
        RandomUtil.addStepRange(R.raw.minus, 11, this.numberCards);
        this.numberCards.add(new StepRange(R.raw.equals, 12));
        this.balloonContainer = findViewById(R.id.balloonContainer);
        this.handButton = findViewById(R.id.handBtn);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new ClickRouter2(this, 29));
        this.handler = new Handler(Looper.getMainLooper());
        this.soundPlayer = SoundPlayer.getInstance(this);
        // setupRound must run after numberCards and the four lists exist, because it reads
        // numberCards entries 10 and 12 and appends to answerTags, hideViews and slotViews.
        setupRound();
        this.balloonView = new BalloonView(getApplicationContext());
        RandomUtil.setLayoutSize(-1, -1, this.balloonView);
        this.balloonContainer.addView(this.balloonView);
        // The balloon view is created after the first round is set up, and its listener is an
        // ActivityDispatcher holding this activity.
        this.balloonView.listener = new ActivityDispatcher(this, 2);
        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);
    }

    public void plusClick(View view) {
        this.soundPlayer.play(((StepRange) this.numberCards.get(((Integer) this.operationText.getTag()).intValue())).startOffset);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The interstitial is requested after the default back handling, with a CaseRunner holding
        // this activity as its callback argument.
        AppUtils.showInterstitialAd(this, new CaseRunner(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.soundPlayer.stop();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.isPaused = true;
        // Sound stops on pause. isPaused also suppresses the wrong-answer voice until onResume.
        this.soundPlayer.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isPaused = false;
        ImmersiveModeHelper.hideSystemUi(this);
    }

    /**
     * Built when the activity is constructed, with 500 ms for both of its durations and a
     * reference to this activity.
     */
    public GameCountdownTimer roundTimer = new GameCountdownTimer(this, 500L, 500L, 1);
    /**
     * Final and shared across rounds. setupRound clears it and reseeds it with the sum on each
     * call.
     */
    public final ArrayList usedNumbers = new ArrayList();
    public int retries = 0;
    public int mistakes = 0;
    public Handler handler;
}
