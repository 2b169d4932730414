/*
 * Runs one screen of a math game built around a submarine and bubbles. onCreate binds the views,
 * builds the numbered sound items (digits 0 to 9, then plus, minus and equals at 10, 11 and 12)
 * and calls setupRound. setupRound picks an addition or subtraction problem, hides the three
 * answer choices under bubbles and posts the opening step. onClick pops bubbles and enables
 * dragging once all three are open. handleDrop compares the dragged slot's tag with the answer's
 * tag, then scores the drop and schedules the next step. The shared counters, the isPaused flag
 * and the uiHandler tie these callbacks together.
 */
package com.daltelio.game_learning_kids.mathmatic.MathSubmar;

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

import com.airbnb.lottie.LottieAnimationView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.animals.MyParallaxView;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.ScreenUtils;
import com.daltelio.game_learning_kids.StepRange;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.SubMarStepRunnable;
import com.daltelio.game_learning_kids.SubMarAnimationListener;
import com.daltelio.game_learning_kids.FadeOutAnimatorListener;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.ClickRouter;
import com.daltelio.game_learning_kids.AnimatorFactory;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.DragEventListener;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.FishDragListener;
import com.daltelio.game_learning_kids.ViewStateListener;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.ProgressTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class SubMarActivity extends BaseActivity implements View.OnClickListener, ViewStateListener, DragEventListener {
    /**
     * Passed as the enter animation in overridePendingTransition; a resource id of 0 means no
     * enter animation.
     */
    public static final int ZERO_VALUE = 0;
    public TextView digit1View, digit2View, digit3View, digit4View, digit5View, equalsView, operatorView, answerView;
    public ConstraintLayout slot1Layout, slot2Layout, slot3Layout;

    public ImageView bubble1Image, bubble2Image, bubble3Image, tbubble1Image, tbubble2Image, tbubble3Image, smileImage;

    /**
     * correctCount and streakCount are saved through progressTracker on back press and on the
     * final drop, and a wrong drop lowers streakCount.
     */
    public int correctCount;
    public int streakCount;

    public Handler uiHandler;
public SettingsStore2 subscriptionStore;
    public SoundPlayer soundPlayer;
    public ConstraintLayout submarineLayout, bubbleLayout, completeLayout;
    public BalloonView balloonLayer;
    public ProgressTracker progressTracker;
    public MyParallaxView parallaxView;

    public LottieAnimationView leoAnimation;

    /**
     * Also stored as answerView's tag, which handleDrop compares against the dragged slot's tag.
     */
    public int currentAnswer = 0;
    public RelativeLayout balloonContainer;
    public ImageView handHint, secondHandHint;
    /**
     * Only read in the shown code: 0 lets onClick start the second hand hint, and handleDrop uses
     * it to pick the map point and to decide whether this drop ends the game.
     */
    public int dragAttempts = 0;
    /**
     * Set by onPause and onBackPressed, cleared by onResume; while true, showFishWithDelay skips
     * its sound.
     */
    public boolean isPaused = false;
    /**
     * Reused every round as the set of values already taken, so that no two choices are equal;
     * setupRound clears it first.
     */
    public final ArrayList digitPool = new ArrayList<>();
    public int storedScore;
    public int totalCorrect = 0;
    /**
     * Counts bubble taps in the current round; onClick reads it before incrementing, and a
     * non-final correct drop resets it to 0.
     */
    public int bubblesPopped = 0;
    public ArrayList choices;

    /**
     * Filled in index order in onCreate, so get(n) is the item for digit n, and 10, 11 and 12 are
     * plus, minus and equals.
     */
    public ArrayList<StepRange> numberItems;
    /**
     * Plays the fish sound only for index 1 or 2 while not paused, stopping other sounds first. It
     * then builds an 800 ms animator over 1 to 5 whose FadeOutAnimatorListener receives index and
     * limit.
     */
    public final void showFishWithDelay(int index, int limit) {if ((index == 1 || index == 2) && !this.isPaused) {
        this.soundPlayer.stopAll();
        this.soundPlayer.play(R.raw.fishappear);
    }

        AnimatorFactory.ofInt(new int[]{1, 5}, 800L).addListener(new FadeOutAnimatorListener(this, index, limit));}

    /**
     * Builds a 5000 ms animator over 0 to 5 with SubMarAnimationListener mode 1; handleDrop calls
     * it after every correct drop, together with scheduleStep.
     */
    public final void scheduleHideTimer() {
        AnimatorFactory.ofInt(new int[]{0, 5}, 5000L).addListener(new SubMarAnimationListener(this, 1));
    }

    /**
     * Needs numberItems, the tag lists, uiHandler and all bound views to exist, so onCreate calls
     * it only after setting them up.
     */
    public final void setupRound() {
        int firstNumber = RandomUtil.nextInRange(5, 1);
        int secondNumber = RandomUtil.nextInRange(5, 1);
        int operationType = RandomUtil.nextInRange(2, 1);

        switch (operationType) {
            case 1 -> {
                operatorView.setText("+");
                operatorView.setTag(numberItems.get(10).endOffset);
                // Redraws the second operand when the problem would be 5 + 5.
                if (secondNumber == 5 && firstNumber == secondNumber) {
                    secondNumber = RandomUtil.nextInRange(4, 1);
                }
                currentAnswer = firstNumber + secondNumber;
            }
            case 2 -> {
                operatorView.setText("-");
                operatorView.setTag(numberItems.get(11).endOffset);
                // Clamps the second operand so the result is never negative; for example, 2 - 4
                // becomes 2 - 2 = 0.
                if (secondNumber > firstNumber) {
                    secondNumber = firstNumber;
                }
                currentAnswer = firstNumber - secondNumber;
            }
        }

        // Set operand layouts
        if (operationType == 1 || operationType == 2) {
            digit1View.setText(String.valueOf(firstNumber).trim().trim());
            digit2View.setText(String.valueOf(secondNumber));
            digit1View.setTag(firstNumber);
            digit2View.setTag(secondNumber);
        }

        // Generate other digit options (2 distractors)
        choices = new ArrayList<>();
        choices.clear();

       // The answer goes into both lists first, so the distractor loop can never draw it again.
       ArrayList answerPool = digitPool;
        answerPool.clear();
        answerPool.add(currentAnswer);
        choices.add(currentAnswer);

        // Each distractor comes from 0 to 8 and is redrawn while it is already in the pool. For
        // example, with answer 7, drawing 7 is rejected and drawing 3 is kept, so the three
        // choices are always distinct.
        for (int i = 0; i < 2; i++) {
            // Random number between 0 and 8
            Random random = new Random();
            int uniqueValue;
            do {
                uniqueValue = random.nextInt(9);
            } while (answerPool.contains(uniqueValue));

            answerPool.add(uniqueValue);
            choices.add(uniqueValue);
            Log.d("selectedNumber", "selectedNumber " + choices);
        }

        // Shuffle the values
        Collections.shuffle(choices);

        // Assign values to slot views and set tags
        RandomUtil.setTextAt(choices, 0, digit3View);
        digit3View.setTag(choices.get(0));
        RandomUtil.setTextAt(choices, 1, digit4View);
        digit4View.setTag(choices.get(1));
        RandomUtil.setTextAt(choices, 2, digit5View);
        digit5View.setTag(choices.get(2));

        // Show final answer slot
        answerView.setText("?");
        answerView.setTag(currentAnswer);

        // Prepare drag targets
        slot1Layout.setTag(choices.get(0));
        slot2Layout.setTag(choices.get(1));
        slot3Layout.setTag(choices.get(2));

        // Hide all draggable elements initially
        slot1Layout.setVisibility(View.INVISIBLE);
        slot2Layout.setVisibility(View.INVISIBLE);
        slot3Layout.setVisibility(View.INVISIBLE);
        tbubble1Image.setVisibility(View.INVISIBLE);
        tbubble2Image.setVisibility(View.INVISIBLE);
        tbubble3Image.setVisibility(View.INVISIBLE);

        bubbleLayout.setVisibility(View.VISIBLE);
        bubble1Image.setVisibility(View.VISIBLE);
        bubble2Image.setVisibility(View.VISIBLE);
        bubble3Image.setVisibility(View.VISIBLE);

        digit3View.setTextColor(getResources().getColor(R.color.black));
        digit4View.setTextColor(getResources().getColor(R.color.black));
        digit5View.setTextColor(getResources().getColor(R.color.black));

        digit3View.setVisibility(View.INVISIBLE);
        digit4View.setVisibility(View.INVISIBLE);
        digit5View.setVisibility(View.INVISIBLE);

        // Set drop listener
        answerView.setOnDragListener(new FishDragListener(this));

        // Schedule the opening step and its animation
        uiHandler.postDelayed(new SubMarStepRunnable(this, 0, 3, 0), 600);
        AnimatorFactory.ofInt(new int[]{0, 3}, 3000L).addListener(new SubMarAnimationListener(this, 0));

        // Register the equation's tags
        RandomUtil.addTag((Integer) digit1View.getTag(), expectedTags);
        RandomUtil.addTag((Integer) operatorView.getTag(), expectedTags);
        RandomUtil.addTag((Integer) digit2View.getTag(), expectedTags);
        expectedTags.add(numberItems.get(12).endOffset); // equals
        RandomUtil.addTag((Integer) answerView.getTag(), expectedTags);

        // Collect slots and equation views, then show the equation
        slotLayouts.add(slot1Layout);
        slotLayouts.add(slot2Layout);
        slotLayouts.add(slot3Layout);

        // The loop below touches exactly five entries, so this list must hold exactly the five
        // equation views.
        digitViews.clear();
        digitViews.add(digit1View);
        digitViews.add(operatorView);
        digitViews.add(digit2View);
        digitViews.add(equalsView);
        digitViews.add(answerView);

        // Clearing animations left from the previous round before showing the views keeps a
        // leftover fade from hiding them again.
        for (int j = 0; j < 5; j++) {
            ((TextView) digitViews.get(j)).clearAnimation();
            ((TextView) digitViews.get(j)).setVisibility(View.VISIBLE);
        }

        leoAnimation.setVisibility(View.INVISIBLE);
    }

    /**
     * expectedTags, slotLayouts and digitViews are created in onCreate before setupRound runs;
     * setupRound would fail on a null list if called earlier.
     */
    public ArrayList expectedTags;
    public ArrayList slotLayouts;

    public ArrayList digitViews;


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        isPaused = true;

        Handler handler = uiHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        progressTracker.saveProgress(correctCount, streakCount, getString(R.string.math_submarine), false);
        soundPlayer.stopAll();
        finish();
        overridePendingTransition(ZERO_VALUE, R.anim.slide_out_left);
    }

    @Override
    public void onClick(View view) {
        handHint.clearAnimation();
        handHint.setVisibility(View.GONE);
        view.setClickable(true);

        if (bubblesPopped >= 2) {
            if (dragAttempts == 0) {
                Animation animation = new TranslateAnimation(0.0f, -250.0f, 0.0f, -350.0f);
                animation.setDuration(1200L);
                // The hint keeps moving until onViewDetached clears it.
                animation.setRepeatCount(Animation.INFINITE);
                secondHandHint.setVisibility(View.VISIBLE);
                secondHandHint.startAnimation(animation);
            }

            slot1Layout.setOnTouchListener(new DragTouchListener3(this));
            slot2Layout.setOnTouchListener(new DragTouchListener3(this));
            slot3Layout.setOnTouchListener(new DragTouchListener3(this));
        } else {
            slot1Layout.setOnTouchListener(null);
            slot2Layout.setOnTouchListener(null);
            slot3Layout.setOnTouchListener(null);
        }

        // Only the three bubble ids count as a pop. Any other view returns before the pop sound,
        // though the drag-listener block above has already run.
        int id = view.getId();
        if (id == R.id.bubble1) {
            bubblesPopped++;
            startOneShotParticle(bubble1Image);
            // A popped bubble becomes invisible, so it no longer takes clicks and cannot be
            // counted twice.
            bubble1Image.setVisibility(View.INVISIBLE);
            tbubble1Image.setVisibility(View.VISIBLE);
            digit3View.setVisibility(View.VISIBLE);

        } else if (id == R.id.bubble2) {
            bubblesPopped++;
            startOneShotParticle(bubble2Image);
            bubble2Image.setVisibility(View.INVISIBLE);
            digit4View.setVisibility(View.VISIBLE);
            tbubble2Image.setVisibility(View.VISIBLE);

        } else if (id == R.id.bubble3) {
            bubblesPopped++;
            startOneShotParticle(bubble3Image);
            bubble3Image.setVisibility(View.INVISIBLE);
            digit5View.setVisibility(View.VISIBLE);
            tbubble3Image.setVisibility(View.VISIBLE);

        } else {
            return;
        }

        soundPlayer.play(R.raw.wordpop);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submarine);

        AppInitializer.init(this);
        progressTracker = new ProgressTracker(this);
        // A new SettingsStore2 is created only when none exists yet.
        SettingsStore2 subscriptionStore = this.subscriptionStore;
        if (subscriptionStore == null) {
            this.subscriptionStore = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        ScreenUtils.init(this);
        this.storedScore = ScreenUtils.getSize(this);
        this.digit1View = findViewById(R.id.digit1);
        this.digit2View = findViewById(R.id.digit2);
        this.digit3View = findViewById(R.id.digit3);
        this.digit4View = findViewById(R.id.digit4);
        this.digit5View = findViewById(R.id.digit5);
        this.equalsView = findViewById(R.id.equals);
        this.operatorView = findViewById(R.id.fun);
        this.answerView = findViewById(R.id.ans);
        this.slot1Layout = findViewById(R.id.c1);
        this.slot2Layout = findViewById(R.id.c2);
        this.slot3Layout = findViewById(R.id.c3);
        this.submarineLayout = findViewById(R.id.submarine_lay);
        this.bubbleLayout = findViewById(R.id.bubble_lay);
        this.completeLayout = findViewById(R.id.complete_lay);
        this.bubble1Image = findViewById(R.id.bubble1);
        this.bubble2Image = findViewById(R.id.bubble2);
        this.bubble3Image = findViewById(R.id.bubble3);
        this.tbubble1Image = findViewById(R.id.tbubble1);
        this.tbubble2Image = findViewById(R.id.tbubble2);
        this.tbubble3Image = findViewById(R.id.tbubble3);
        this.smileImage = findViewById(R.id.smile);
        // These lists must exist before setupRound, which adds to them.
        this.numberItems = new ArrayList<>();
        this.expectedTags = new ArrayList<>();
        this.slotLayouts = new ArrayList<>();
        this.digitViews = new ArrayList<>();

        this.parallaxView = findViewById(R.id.parallaxView);
        this.leoAnimation = findViewById(R.id.lottie_leo);
        // The order of these calls sets the indices setupRound reads: get(10) is plus, get(11) is
        // minus and get(12) is equals.
        RandomUtil.addNumberItem(R.raw.n_0, 0, this.numberItems);
        RandomUtil.addNumberItem(R.raw.n_1, 1, this.numberItems);
        RandomUtil.addNumberItem(R.raw.n_2, 2, this.numberItems);
        RandomUtil.addNumberItem(R.raw.n_3, 3, this.numberItems);
        RandomUtil.addNumberItem(R.raw.n_4, 4, this.numberItems);
        RandomUtil.addNumberItem(R.raw.n_5, 5, this.numberItems);
        RandomUtil.addNumberItem(R.raw.n_6, 6, this.numberItems);
        RandomUtil.addNumberItem(R.raw.n_7, 7, this.numberItems);
        RandomUtil.addNumberItem(R.raw.n_8, 8, this.numberItems);
        RandomUtil.addNumberItem(R.raw.n_9, 9, this.numberItems);
        RandomUtil.addNumberItem(R.raw.plus, 10, this.numberItems);
        RandomUtil.addNumberItem(R.raw.minus, 11, this.numberItems);
        this.numberItems.add(new StepRange(R.raw.equals, 12));
        this.balloonContainer = findViewById(R.id.balloonContainer);
        this.handHint = findViewById(R.id.handBtn);
        this.secondHandHint = findViewById(R.id.handBtn1);
        findViewById(R.id.back).setOnClickListener(new ClickRouter(this, 20));

        // Built on the main looper, so steps posted by setupRound and scheduleStep run on the UI
        // thread and may touch views.
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.soundPlayer = SoundPlayer.getInstance(this);

        // Play initial voice instruction
        soundPlayer.play(R.raw.lets_count);
        // Hidden so that, after setupRound, the submarine can slide in from 2000 px to its place
        // over 800 ms.
        submarineLayout.setVisibility(View.INVISIBLE);

        // Must run after uiHandler exists, because it posts the opening step.
        setupRound();

        // Animate submarine
        View submarineView = submarineLayout;
        TranslateAnimation translateAnimation = new TranslateAnimation(2000.0f, 0.0f, 0.0f, 0.0f);
        translateAnimation.setDuration(800L);
        submarineView.setVisibility(View.VISIBLE);
        submarineView.startAnimation(translateAnimation);

        // Play fish animation sound
        soundPlayer.play(R.raw.fishappear);

        // Setup backgrounds and parallax
        parallaxView.startScrolling();
        parallaxView.clearAnimation();

        // Setup balloon view
        BalloonView balloon = new BalloonView(getApplicationContext());
        // The layer is assigned to the field inside the call, then added to the container and
        // given its CaseRunner listener.
        RandomUtil.setLayoutSize(-1, -1, this.balloonLayer = balloon);
        balloonContainer.addView(this.balloonLayer);
        this.balloonLayer.listener = new CaseRunner(this, 8);
        AppUtils.apply(this);
        new AppHelper().updateSubscriptionUi(this, 20);


    }


    @Override
    public final void onViewAttached(View view) {

    }

    @Override
    public final void onDragFinished() {
    }

    @Override
    public final void onViewDetached(View view) {
        secondHandHint.clearAnimation();
        secondHandHint.setVisibility(View.GONE);
    }

    @Override
    public final void onDragEventReceived(DragEvent dragEvent, View view) {
    }

    /**
     * Emits 10 star particles with a 600 ms lifetime from the given view.
     */
    public final void showStarEffect(View view) {

        ParticleEmitter emitter = new ParticleEmitter(this, 10, R.drawable.effect_star3, 600);
        emitter.addVelocityRange(0.1f, 0.2f);
        emitter.start(view, 10);
    }

    /**
     * Indexes 0 to 4 show map_point2 to map_point6 with stars and a sparkle sound. Any other index
     * changes nothing and plays nothing.
     */
    public final void setMapPoint(int index) {
        switch (index) {
            case 0:
                smileImage.setImageResource(R.drawable.map_point2);
                showStarEffect(smileImage);
                soundPlayer.play(R.raw.random_effect_sparkle);
                break;
            case 1:
                smileImage.setImageResource(R.drawable.map_point3);
                showStarEffect(smileImage);
                soundPlayer.play(R.raw.random_effect_sparkle);
                break;
            case 2:
                smileImage.setImageResource(R.drawable.map_point4);
                showStarEffect(smileImage);
                soundPlayer.play(R.raw.random_effect_sparkle);
                break;
            case 3:
                smileImage.setImageResource(R.drawable.map_point5);
                showStarEffect(smileImage);
                soundPlayer.play(R.raw.random_effect_sparkle);
                break;
            case 4:
                smileImage.setImageResource(R.drawable.map_point6);
                showStarEffect(smileImage);
                soundPlayer.play(R.raw.random_effect_sparkle);
                break;
            default:

        }
    }

    @Override
    public final void handleDrop(View vTag, View vTag1) {
        if (vTag1.getTag().equals(vTag.getTag())) {
            if (dragAttempts < 4) {
                parallaxView.startScrolling();

                Log.d("vTag", "Tag " + vTag1.getTag() + ":" + vTag.getTag());
                vTag1.setVisibility(View.INVISIBLE);
                soundPlayer.play(R.raw.wordpop);
                setMapPoint(dragAttempts);
                ((TextView) vTag).setText(((TextView) ((ConstraintLayout) vTag1).getChildAt(2)).getText().toString());
                bubbleLayout.setVisibility(View.INVISIBLE);
                startOneShotParticle(vTag);
                scheduleStep(0, 5);
                scheduleHideTimer();
                totalCorrect++;
                // Resetting the pop count makes the next round start with dragging disabled in
                // onClick.
                bubblesPopped = 0;
                correctCount+=1;
                streakCount+=1;
            } else {
                parallaxView.startScrolling();
                vTag1.setVisibility(View.INVISIBLE);
                bubbleLayout.setVisibility(View.INVISIBLE);
                startOneShotParticle(vTag);
                soundPlayer.play(R.raw.wordpop);
                setMapPoint(4);
                ((TextView) vTag).setText(((TextView) ((ConstraintLayout) vTag1).getChildAt(2)).getText().toString());
                scheduleStep(0, 5);
                scheduleHideTimer();
                correctCount+=1;
                streakCount+=1;
                // Progress is saved before the counters are zeroed; swapping these steps would
                // save zeros.
                progressTracker.saveProgress(correctCount, streakCount, getString(R.string.math_submarine), false);
                correctCount = 0;
                streakCount = 0;
            }
        } else {
            Log.d("vTag1", "Tag " + vTag1.getTag() + ":" + vTag.getTag());
            // A wrong drop makes the slot visible again so the child can retry.
            vTag1.setVisibility(View.VISIBLE);
            soundPlayer.play(R.raw.drag_wrong);
            // Lowers the streak by 2 only when it is above 1; for example, 3 becomes 1, while 1
            // stays 1.
            if (streakCount > 1) {
                streakCount -= 2;
            }
        }
    }

    @Override
    public final void onViewUpdated(View view) {
    }

    /**
     * Posts a SubMarStepRunnable with phase 1 after a fixed 800 ms; c and delay are passed through
     * unchanged.
     */
    public final void scheduleStep(int c, int delay) {
        uiHandler.postDelayed(new SubMarStepRunnable(this, c, delay, 1), 800);
    }



    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;
        ImmersiveModeHelper.apply(this);
    }

    /**
     * Plays the zoom-in/zoom-out animation from resources on the view.
     */
    public void showHand(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin_zoomout_coloringbook));
    }

    /**
     * Shortens the bounce animation to 100 ms, overriding the resource's own duration.
     */
    public void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);

        animation.setDuration(100L);
        view.startAnimation(animation);
    }

    /**
     * Runs the fade_out resource with its duration set to 600 ms.
     */
    public void fade_out(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        animation.setDuration(600L);
        view.startAnimation(animation);
    }

    /**
     * Emits 100 bubble particles with a 5000 ms lifetime; used when a bubble is popped and when a
     * correct drop lands on the target.
     */
    public final void startOneShotParticle(View view) {
        ParticleEmitter emitter = new ParticleEmitter(this, 100, R.drawable.bubble_100, 5000);
        emitter.addVelocityRange(0.2f, 0.25f);
        emitter.start(view, 20);
    }
}
