/*
 * Runs a counting game in which the player drags a numbered cone from the top onto whichever of
 * three option cones holds the same value. onCreate finds the views, calls resetCones to clear
 * them, draws three distinct values in generateChoices and starts the intro. showNextChoice puts
 * one remaining value on the main cone, and handleDrop checks the drop, updates the score and
 * slides a matched option cone aside. The isPaused flag is shared by every sound call, so nothing
 * plays while the activity is paused.
 */
package com.daltelio.game_learning_kids.mathmatic.MathIceCreamMatch;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.daltelio.game_learning_kids.AnimatorStepListener;
import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseAnimatorListener;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.ConeAnimationListener;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.DragEventListener;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.FishDragListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MathIceCreamClickListener;
import com.daltelio.game_learning_kids.MultiTargetHandler;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ScreenUtils;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.SwitchRunnable2;
import com.daltelio.game_learning_kids.ViewStateListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Game screen that gets drop results through handleDrop from the drag listeners it attaches, and
 * hands animation and timing callbacks to helper listeners built with this activity and a case
 * number.
 */
public class MathIceCreamMatchActivity extends BaseActivity implements ViewStateListener, DragEventListener {

    /**
     * Value greetingState holds before the first greeting, so playIntroAnimation plays the hello
     * sound only in that state.
     */
    public static final int INITIAL_ZERO = 0;
    /**
     * Set back to zero by resetCones.
     */
    public int roundCounter = 0;
    /**
     * Both rise on a correct drop, but a wrong drop lowers correctScore, so it can fall below
     * zero.
     */
    public int attemptCount, correctScore;
    /**
     * showHandHint and showVoiceHint let each hint run once: showNextChoice clears them after use,
     * and a correct drop also clears the hand hint.
     */
    public boolean showHandHint = true, roundEndedFlag = true,
            showVoiceHint = true, roundReadyFlag = true, isPaused,
            answerPendingFlag = true;
    /**
     * Created only when it has not been set yet, so an existing instance is kept.
     */
    public SettingsStore2 subscriptionPrefs;
    public ConstraintLayout iceLayout1, option1Layout, premiumLayout, mainConeLayout, scoop1Layout, scoop2Layout, scoop3Layout, iceLayout2, iceLayout3, option3Layout, option2Layout;
    /**
     * choiceValues holds the three distinct round values as boxed Integers, and after a shuffle
     * index 0 is the value on the main cone; swirlDrawables holds five swirl drawable ids.
     */
    public ArrayList choiceValues, swirlDrawables;
    public ImageView handButton, backButton;
    public BalloonView balloonView;
    public LottieAnimationView foxAnimation;
    public SoundPlayer soundPlayer;
    public ProgressTracker scoreBoard;
    public ValueAnimator coneAnimator;
    public RelativeLayout balloonContainer;
    public int screenWidth, screenHeight;


    /**
     * Two voice clip ids, filled in onCreate.
     */
    public ArrayList praiseSoundIds;

    /**
     * The option values keep the order in which generateChoices drew them.
     */
    public int stageCounter, option1Value, option2Value, option3Value, greetingState;
    public ValueAnimator pulseAnimator;


    public ValueAnimator handAnimator;


    public final int[] barDrawableIds = {R.drawable.mi_bar, R.drawable.mi_bar_strok};

    /**
     * The three option cones as the reveal shows them (AnimatorUpdateHandler type 7), each shown
     * once per round while its pending flag is set; targetNumber is the first cone's count.
     */
    public View firstItem, secondItem, thirdItem;
    /**
     * isMuted follows isPaused, set in onPause and cleared in onResume.
     */
    public boolean firstPending = true, secondPending = true, thirdPending = true, isMuted;
    public int targetNumber;
    /** Bar reveal: the bar being filled in the current column and how many are filled. */
    public int barIndex, revealedBarCount;
    public ValueAnimator scoopAnimator, secondBarAnimator, thirdBarAnimator;


    /**
     * Views must be found before resetCones and generateChoices, because both write straight into
     * the cone layouts.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_ice_cream_match);
        AppInitializer.initialize(this);


        // Builds the subscription store only when it has not been set yet.
        if (subscriptionPrefs == null) {
            subscriptionPrefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }

        scoreBoard = new ProgressTracker(this);

        screenHeight = ScreenUtils.getScreenHeight(this);
        screenWidth = ScreenUtils.getScreenWidth(this);
        handButton = findViewById(R.id.handBtn);
        handButton.setVisibility(View.INVISIBLE);
        backButton = findViewById(R.id.back);
        mainConeLayout = findViewById(R.id.cons_cone_main);
        mainConeLayout.setVisibility(View.GONE);
        option1Layout = findViewById(R.id.cons_cone_op1);
        option1Layout.setVisibility(View.GONE);
        scoop1Layout = findViewById(R.id.cons_cone_scoop1);

        option2Layout = findViewById(R.id.cons_cone_op2);
        option2Layout.setVisibility(View.GONE);
        scoop2Layout = findViewById(R.id.cons_cone_scoop2);

        option3Layout = findViewById(R.id.cons_cone_op3);
        option3Layout.setVisibility(View.GONE);
        scoop3Layout = findViewById(R.id.cons_cone_scoop3);
        firstItem = option1Layout;
        secondItem = option2Layout;
        thirdItem = option3Layout;

        iceLayout1 = findViewById(R.id.ic_layout1);
        iceLayout2 = findViewById(R.id.ic_layout2);
        iceLayout3 = findViewById(R.id.ic_layout3);
        foxAnimation = findViewById(R.id.lottie_ch);
        premiumLayout = findViewById(R.id.premium);
        premiumLayout.setVisibility(View.GONE);
        soundPlayer = new SoundPlayer(this);
        choiceValues = new ArrayList<>();
        swirlDrawables = new ArrayList<>();
        swirlDrawables.add(R.drawable.ice_cream_swirl2);
        swirlDrawables.add(R.drawable.ice_cream_swirl3);
        swirlDrawables.add(R.drawable.ice_cream_swirl4);
        swirlDrawables.add(R.drawable.ice_cream_swirl5);
        swirlDrawables.add(R.drawable.ice_cream_swirl6);

        praiseSoundIds = new ArrayList<>();
        praiseSoundIds.add(R.raw.lets_try_another_one);
        praiseSoundIds.add(R.raw.one_more_time);


        greetingState = INITIAL_ZERO;
        showHandHint = true;
        showVoiceHint = true;

        // Clears scoops and flags before any value is drawn, so the first round starts from the
        // same state a reset would give.
        resetCones();

        balloonContainer = findViewById(R.id.balloonContainer);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The balloon view fills the container because both layout params are MATCH_PARENT.
        balloonView = new BalloonView(getApplicationContext());
        balloonView.setLayoutParams(params);
        balloonContainer.addView(balloonView);
        balloonView.listener = new MultiTargetHandler(MathIceCreamMatchActivity.this, 29);


        generateChoices();
        playIntroAnimation();
        premiumLayout.setVisibility(View.GONE);
        backButton.setOnClickListener(new MathIceCreamClickListener(this, 0));
        foxAnimation.setOnClickListener(new MathIceCreamClickListener(this, 1));
        new DiskCacheEditor(this);


    }

    /**
     * Returns every round flag and counter to its start value, hides all cones and gives each
     * option cone a fresh drop listener.
     */
    public final void resetCones() {
        roundCounter = 0;
        stageCounter = 0;
        roundReadyFlag = true;
        roundEndedFlag = true;
        answerPendingFlag = true;
        isPaused = false;
        firstPending = secondPending = thirdPending = true;
        barIndex = 0;
        revealedBarCount = 0;

        mainConeLayout.setVisibility(View.GONE);

        option1Layout.setVisibility(View.GONE);
        option2Layout.setVisibility(View.GONE);
        option3Layout.setVisibility(View.GONE);

        // The loop runs to scoop1Layout's child count for all three scoop layouts, so scoop2 and
        // scoop3 need at least as many children; each child is a ConstraintLayout whose first two
        // children are ImageViews, and both are cleared.
        for (int i = 0; i < scoop1Layout.getChildCount(); i++) {
            ((ImageView) (((ConstraintLayout) scoop1Layout.getChildAt(i)).getChildAt(0))).setImageDrawable(null);
            ((ImageView) (((ConstraintLayout) scoop1Layout.getChildAt(i)).getChildAt(1))).setImageDrawable(null);
            ((ImageView) (((ConstraintLayout) scoop2Layout.getChildAt(i)).getChildAt(0))).setImageDrawable(null);
            ((ImageView) (((ConstraintLayout) scoop2Layout.getChildAt(i)).getChildAt(1))).setImageDrawable(null);
            ((ImageView) (((ConstraintLayout) scoop3Layout.getChildAt(i)).getChildAt(0))).setImageDrawable(null);
            ((ImageView) (((ConstraintLayout) scoop3Layout.getChildAt(i)).getChildAt(1))).setImageDrawable(null);
        }

        // New listeners re-enable drops, because handleDrop removes the listener from a cone once
        // it is matched.
        option1Layout.setOnDragListener(new FishDragListener(this));
        option2Layout.setOnDragListener(new FishDragListener(this));
        option3Layout.setOnDragListener(new FishDragListener(this));

    }

    /**
     * Resets each option cone to an outline stick and "?", then fills choiceValues with three
     * distinct numbers and copies them into the option fields.
     */
    public final void generateChoices() {
        choiceValues.clear();

        ((ImageView) (option1Layout.getChildAt(0))).setImageResource(R.drawable.mi_stick_outline);
        ((TextView) (option1Layout.getChildAt(1))).setText("?");
        ((ImageView) (option2Layout.getChildAt(0))).setImageResource(R.drawable.mi_stick_outline);
        ((TextView) (option2Layout.getChildAt(1))).setText("?");
        ((ImageView) (option3Layout.getChildAt(0))).setImageResource(R.drawable.mi_stick_outline);
        ((TextView) (option3Layout.getChildAt(1))).setText("?");

        // nextInt(5) gives 0 to 4, so the first value is in 2..6.
        int firstChoice = new Random().nextInt(5) + 2;

        choiceValues.add(firstChoice);

        // Keep drawing until three distinct values are collected
        int index = 1;
        // index counts the values collected and starts at 1 for firstChoice, so it grows only when
        // a draw is new.
        while (true) {

            int number = RandomUtil.randomInt(5, 2);
            boolean exists = choiceValues.contains(number);

            if (!exists) {
                index++;
                choiceValues.add(number);

            }

            // Values keep their draw order, so option1Value is always firstChoice and targetNumber
            // matches it.
            if (index == 3) {
                option1Value = (int) choiceValues.get(0);
                option2Value = (int) choiceValues.get(1);
                option3Value = (int) choiceValues.get(2);
                targetNumber = option1Value;


                break;
            }


        }


    }

    /**
     * Shuffles the remaining values and shows the one at index 0 on the draggable main cone.
     */
    public final void showNextChoice() {

        // handleDrop removes index 0 on a match, so the value shown here must be the value left at
        // index 0. For example, [4, 2, 6] shuffled to [6, 4, 2] shows and tags 6.
        Collections.shuffle(choiceValues);
        int currentChoice = (int) choiceValues.get(0);

        if (!isPaused) {
            soundPlayer.play(R.raw.click);
        }
        mainConeLayout.setVisibility(View.VISIBLE);
        mainConeLayout.setAlpha(1f);
        ((TextView) (mainConeLayout.getChildAt(1))).setText(choiceValues.get(0) + "");

        // The tag is a boxed Integer, and handleDrop compares it with the drop target's tag using
        // equals.
        mainConeLayout.setTag(choiceValues.get(0));
        mainConeLayout.setOnTouchListener(new DragTouchListener3(this));

        if (!isPaused && showVoiceHint) {
            soundPlayer.play(R.raw.help_elle_to_count_the_bars_and_match_the_sticks);

            showVoiceHint = false;
        }
        if (showHandHint) {

            // On a 1920 by 1080 screen the hand moves 960 px left and 324 px down, and it repeats
            // until a correct drop clears it.
            int startX = screenWidth * 50 / 100;
            int endY = screenHeight * 30 / 100;


            Animation handbutAnimation = new TranslateAnimation(0, -startX, 0, endY);
            handbutAnimation.setDuration(1200);
            handbutAnimation.setRepeatCount(Animation.INFINITE);
            handButton.setVisibility(View.VISIBLE);
            handButton.startAnimation(handbutAnimation);
            showHandHint = false;
        }
    }

    /**
     * Called with the option cone that got the drop and the cone that was dragged; a match fills
     * the option, and any drop counts as an attempt.
     */
    @Override
    public final void handleDrop(View target, View dragged) {
        if (dragged.getTag().equals(target.getTag())) {
            ((ImageView) (((ConstraintLayout) target).getChildAt(0))).setImageResource(R.drawable.mi_stick);
            ((TextView) (((ConstraintLayout) target).getChildAt(1))).setText(dragged.getTag().toString());
            ((TextView) (((ConstraintLayout) target).getChildAt(1))).setTextColor(getResources().getColor(R.color.black));
            // Stops a filled option cone from taking more drops until resetCones attaches a new
            // listener.
            target.setOnDragListener(null);
            dragged.setVisibility(View.GONE);
            showHandHint = false;
            handButton.clearAnimation();
            handButton.setVisibility(View.GONE);
            // Removes the matched value, which showNextChoice put at index 0.
            choiceValues.remove(0);

            foxAnimation.setAnimation("clean_house/fox_saead.json");
            foxAnimation.playAnimation();
            hideFoxAfterDelay(foxAnimation);
            if (!isPaused) {
                soundPlayer.playPraise();
            }
            // The parent's tag, "1", "2" or "3", picks how far the filled cone slides right. If no
            // tag matches, nothing moves, but the score is still updated.
            if (((View) target.getParent()).getTag().equals("1")) {
                View targetParent = (View) target.getParent();

                Animation scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_down_icecream);
                scaleAnim.setDuration(2000);

                // Slides right by screenWidth / 4.3, for example 446.5 px on a 1920 px screen.
                Animation moveLeftAnim = new TranslateAnimation(
                        0, screenWidth / 4.3f,
                        0, 0   // no vertical movement
                );
                moveLeftAnim.setDuration(2000);

                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(scaleAnim);
                animationSet.addAnimation(moveLeftAnim);


                targetParent.startAnimation(animationSet);
                // The last argument tells the listener which cone finished: 0, 1 or 2.
                Animation.AnimationListener listener = new ConeAnimationListener(MathIceCreamMatchActivity.this, targetParent, 0);
                animationSet.setAnimationListener(listener);


            } else if (((View) target.getParent()).getTag().equals("2")) {


                View targetParent = (View) target.getParent();

                Animation scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_down_icecream);
                scaleAnim.setDuration(2000);

                // screenWidth / 2.5, for example 768 px on a 1920 px screen.
                Animation moveLeftAnim = new TranslateAnimation(
                        0, screenWidth / 2.5f,
                        0, 0   // no vertical movement
                );
                moveLeftAnim.setDuration(2000);

                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(scaleAnim);
                animationSet.addAnimation(moveLeftAnim);


                targetParent.startAnimation(animationSet);
                Animation.AnimationListener listener = new ConeAnimationListener(MathIceCreamMatchActivity.this, targetParent, 1);
                animationSet.setAnimationListener(listener);

            } else if (((View) target.getParent()).getTag().equals("3")) {


                View targetParent = (View) target.getParent();

                Animation scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_down_icecream);
                scaleAnim.setDuration(2000);

                // screenWidth / 1.5, for example 1280 px on a 1920 px screen.
                Animation moveLeftAnim = new TranslateAnimation(
                        0, screenWidth / 1.5f,
                        0, 0   // no vertical movement
                );
                moveLeftAnim.setDuration(2000);

                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(scaleAnim);
                animationSet.addAnimation(moveLeftAnim);


                targetParent.startAnimation(animationSet);
                Animation.AnimationListener listener = new ConeAnimationListener(MathIceCreamMatchActivity.this, targetParent, 2);
                animationSet.setAnimationListener(listener);
            }

            attemptCount++;
            correctScore++;

            scoreBoard.updateProgress(attemptCount, correctScore, getString(R.string.math_iceream), true);


        } else {
            foxAnimation.setAnimation("fox_pos/fox_sad.json");
            foxAnimation.playAnimation();
            hideFoxAfterDelay(foxAnimation);

            attemptCount++;
            // For example, two wrong drops at the start leave attemptCount at 2 and correctScore
            // at -2.
            correctScore--;


            scoreBoard.updateProgress(attemptCount, correctScore, getString(R.string.math_iceream), true);


            // The score is already updated, so returning here skips only the sound.
            if (isPaused) {
                return;
            }
            soundPlayer.play(R.raw.not_this_one);
        }
    }

    /**
     * Uses setAnimation rather than startAnimation, so the slide runs the next time the layout is
     * drawn. It starts 200 px short of a full screen height above, for example at -880 px on a
     * 1080 px screen.
     */
    public final void slideLayoutIn(ConstraintLayout layout) {
        Animation slideIn = new TranslateAnimation(
                0, 0,                  // X
                -screenHeight + 200, 0 // slide down from top
        );
        slideIn.setDuration(1000);
        layout.setAnimation(slideIn);
    }

    /**
     * Blocks taps on the fox while its reaction plays, then posts SwitchRunnable2 case 6 on this
     * thread's looper after two seconds.
     */
    public final void hideFoxAfterDelay(LottieAnimationView foxView) {
        foxView.setClickable(false);
        foxView.setFocusable(false);
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new SwitchRunnable2(6, this, foxView), 2000);
    }

    /**
     * Plays the fox animation with a chewing sound, then registers CaseAnimatorListener case 5 to
     * act on the animation's events.
     */
    public final void playChewingAnimation() {
        foxAnimation.setAnimation("clean_house/fox_saead.json");
        foxAnimation.playAnimation();
        if (!isPaused) {
            soundPlayer.play(R.raw.chewing_food);
        }
        foxAnimation.addAnimatorListener(new CaseAnimatorListener(this, 5));
    }

    /**
     * Shows the three ice cream layouts and starts the fox. The greeting plays only when
     * greetingState is INITIAL_ZERO and the activity is not paused.
     */
    public final void playIntroAnimation() {
        iceLayout1.setVisibility(View.VISIBLE);
        iceLayout2.setVisibility(View.VISIBLE);
        iceLayout3.setVisibility(View.VISIBLE);


        foxAnimation.playAnimation();
        if (!isPaused) {
            if (greetingState == INITIAL_ZERO) { // First time
                soundPlayer.play(R.raw.hi);


            }
        }

        // With a repeat count of 1 the animator runs twice, about 5000 ms in all, before
        // AnimatorStepListener case 0 sees it end.
        ValueAnimator vibrateAnimator = ValueAnimator.ofInt(1, 5);
        vibrateAnimator.setDuration(2500);
        vibrateAnimator.setRepeatCount(1);
        vibrateAnimator.start();
        vibrateAnimator.addListener(new AnimatorStepListener(MathIceCreamMatchActivity.this, vibrateAnimator, 0));
    }

    /**
     * The view-state and drag callbacks from here on are empty, so drop handling goes only through
     * handleDrop.
     */
    @Override
    public final void onViewAttached(View view) {

    }

    @Override
    public final void onViewDetached(View view) {

    }

    @Override
    public final void onDragEventReceived(DragEvent event, View target) {
    }

    @Override
    public final void onDragFinished() {

    }

    @Override
    public final void onViewUpdated(View view) {

    }

    /**
     * Plays a short 100 ms bounce on the tapped view.
     */
    public void animateClick(View targetView) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        animation.setDuration(100);
        targetView.startAnimation(animation);
    }

    /**
     * Stops sound, then hands CaseRunner case 3 to the interstitial ad call; super is not called,
     * so this method does not finish the activity itself.
     */
    @Override
    public final void onBackPressed() {
        soundPlayer.stop();

        AppUtils.showInterstitialAd(MathIceCreamMatchActivity.this, new CaseRunner(this, 3));

    }


    /**
     * Setting isPaused stops every later sound call until onResume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
        isMuted = true;
        soundPlayer.stop();
    }

    /**
     * Reapplies immersive mode and clears both flags, so sounds play again.
     */
    @Override
    public final void onResume() {
        super.onResume();


        ImmersiveModeHelper.applyImmersiveMode(this);
        isPaused = false;
        isMuted = false;
    }
}
