/*
 * Runs one round of a balloon-sharing game: a random even number of balloons (4, 6, 8 or 10) is
 * set up, and two trays, each under a randomly chosen animal hat, collect them. onCreate sizes the
 * tray bar and its slots from the screen width, attaches a BalloonDrawView and an overlay
 * BalloonView, and plays an intro sound. The side counts countLeftShapes and countRightShapes live
 * on the activity and are read by checkBalance and the hat updaters, while animateBucketOne and
 * animateBucketTwo move each tray by a fixed step. When both sides hold exactly half, input is
 * switched off and the game either leaves for another screen or replays the overlay, and
 * animatePartOne resets the shared round state for a new round. The resumed flag, flipped in
 * onPause and onResume, gates every sound and hint fade played here.
 */
package com.daltelio.game_learning_kids.games.balance_balloon;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.AnimatorUpdater;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.BalloonDrawView;
import com.daltelio.game_learning_kids.BalloonResources;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ClickRouter2;
import com.daltelio.game_learning_kids.DiamonRewardActivity;
import com.daltelio.game_learning_kids.GameAnimationListener;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.LoadListener;
import com.daltelio.game_learning_kids.MultiTargetHandler;
import com.daltelio.game_learning_kids.NotificationHelper;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ResourceCompatUtils;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TempData;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.Random;

public class BalanceBalloonActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public RelativeLayout balloonContainer, partOneBg, bottomContainer;
    public View linearLayout;
    public ImageView balloonZero, balloonOne, balloonTwo, balloonThree, balloonFour, balloonFive, balloonSix,
            balloonSeven, balloonEight, balloonNine, hintImage, animOne, animTwo, equalShareBack,
            bucketOneTrans, bucketTwoTrans;
    public ConstraintLayout bucketOne, bucketTwo, upperContainer, partTwoBg;
    public LinearLayout balloonBar;
    /**
     * Lock and full flags are cleared by animatePartOne at the start of a round and all set to
     * true by dismissHint.
     */
    public boolean firstBucketLocked = false, secondBucketLocked = false, bothBucketsFull = false, wantShowIndicator = true;
    /**
     * Balloons on the left and right tray, plus each tray's target Y in pixels; the Y values hold
     * where the last started tray animation ends, not where the view is drawn at this moment.
     */
    public int countLeftShapes = 0, countRightShapes = 0, bucketOneY = 0, bucketTwoY = 0;
    public ValueAnimator bucketOneAnimator, bucketTwoAnimator;
    public ProgressTracker tutorialStateMachine;
    public SoundPlayer soundPlayer;
    public SettingsStore2 prefStore;
    public Handler handler;
    public BalloonView overlayView;
    /**
     * balloons and totalCount are always assigned together from balloonsCounts, so they match
     * after onCreate and after each round reset.
     */
    public int screenWidth, screenHeight, balloonSize, totalCount;
    public boolean isActivityResumed = true;
    /**
     * randomNum and randIndex index animals for the left and right hat; both stay within 0..10
     * because they come from nextInt(11).
     */
    public int bigWidth = 0, bigHeight = 0, sizeWidth = 0, contWidth = 0, randomNum = 0, randIndex = 1;
    /**
     * The order here matches the case numbers in updateAnimOneHat and updateAnimTwoHat, so index 0
     * is the bear and index 10 the zebra; reordering one without the other mismatches the hats.
     */
    public final int[] animals = {R.drawable.hat_bear_a, R.drawable.hat_bunny_a, R.drawable.hat_elephant_a,
            R.drawable.hat_koala_a, R.drawable.hat_lama_a, R.drawable.hat_lion_a, R.drawable.hat_monkey_a,
            R.drawable.hat_panda_a, R.drawable.hat_racoon_a, R.drawable.hat_tiger_a, R.drawable.hat_zebra_a};
    /**
     * Only even counts are offered, so balloons / 2 in checkBalance is always an exact half.
     */
    public final int[] balloonsCounts = {4, 6, 8, 10};
    public int balloons = 4;
    public final Random random = new Random();
    public BalloonDrawView balanceView = null;
    public ValueAnimator hintAnimator = null;
    /**
     * Reset and rebuilt by animatePartOne each time a new round slides in.
     */
    public Path dropPath = null;
    /**
     * Starts true so the intro sound plays on the first create; onPause and onResume always set it
     * together with isActivityResumed.
     */
    public boolean resumed = true;

    @Override
    public final void onCreate(Bundle bundle) {
        System.gc();
        // Both window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_balance_balloon);

        // Shows the tutorial and result messages; checkBalance uses it for the equal-share
        // message.
        tutorialStateMachine = new ProgressTracker(this);
        soundPlayer = SoundPlayer.getInstance(this);

        // nextInt(4) gives 0..3, so the round starts with 4, 6, 8 or 10 balloons.
        int countIndex = random.nextInt(4);
        totalCount = balloons = balloonsCounts[countIndex];

        balloonContainer = findViewById(R.id.balloonContainer);
        bucketOne = findViewById(R.id.bucket_one);
        bucketTwo = findViewById(R.id.bucket_two);
        balloonZero = findViewById(R.id.balloon_one);
        balloonOne = findViewById(R.id.balloon_two);
        balloonTwo = findViewById(R.id.balloon_three);
        balloonThree = findViewById(R.id.balloon_four);
        balloonFour = findViewById(R.id.balloon_five);
        balloonFive = findViewById(R.id.balloon_six);
        balloonSix = findViewById(R.id.balloon_seven);
        balloonSeven = findViewById(R.id.balloon_eight);
        balloonEight = findViewById(R.id.balloon_nine);
        balloonNine = findViewById(R.id.balloon_ten);
        // linearLayout and hintImage hold the same hint view, so clearing or hiding one affects
        // the other.
        linearLayout = hintImage = findViewById(R.id.hint);
        animOne = findViewById(R.id.anim_one);
        animTwo = findViewById(R.id.anim_two);
        upperContainer = findViewById(R.id.upper_container);
        RelativeLayout adContainer = findViewById(R.id.ad_container);
        partOneBg = findViewById(R.id.part_one_bg);
        partTwoBg = findViewById(R.id.part_two_bg);
        bottomContainer = findViewById(R.id.bottom_container);
        balloonBar = findViewById(R.id.balloon_bar);
        equalShareBack = findViewById(R.id.eq_share_back);
        bucketOneTrans = findViewById(R.id.bucket_one_trans);
        bucketTwoTrans = findViewById(R.id.bucket_two_trans);
        handler = new Handler();

        // Clicks on the back button are handed to ClickRouter2, which gets this activity and the
        // value 15.
        equalShareBack.setOnClickListener(new ClickRouter2(this, 15));

        int width = upperContainer.getWidth();
        int height = upperContainer.getHeight();

        // Before layout the container has no size, so fall back to the display size
        if (width == 0 && height == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
            // In the fallback the height comes from the display, and the width is taken from it on
            // the next line.
            bigHeight = dm.heightPixels;
            width = dm.widthPixels;
        } else {
            bigHeight = height;
        }
        bigWidth = width;
        screenWidth = bigWidth;
        screenHeight = bigHeight;

        // Both trays start at the same Y, one eighteenth of the measured container height; a
        // height of 1080 gives 60 pixels.
        int bucketY = height / 18;
        bucketOneY = bucketY;
        bucketTwoY = bucketY;
        bucketOne.setY((float) bucketOneY);
        bucketTwo.setY((float) bucketTwoY);
        // Slot size is one twelfth of the width, so a 1920-pixel screen gives 160-pixel slots and
        // six balloons make a 960-pixel bar.
        sizeWidth = bigWidth / 12;
        balloonSize = sizeWidth;
        contWidth = sizeWidth * balloons;
        randomNum = random.nextInt(11);
        randIndex = random.nextInt(11);
        animOne.setImageResource(animals[randomNum]);
        animTwo.setImageResource(animals[randIndex]);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bottomContainer.getLayoutParams();
        // With 160-pixel slots the offset is 40, the bar is 200 pixels tall and its top padding is
        // 10 + 20 = 30 pixels.
        int offset = sizeWidth / 4;
        params.width = contWidth;
        params.height = sizeWidth + offset;
        balloonBar.setPadding(0, offset / 4 + offset / 2, 0, 0);

        // Children already in the bar are only resized; otherwise one shadow slot is created per
        // balloon, so the bar ends with exactly balloons slots only in the second branch.
        if (balloonBar.getChildCount() > 0) {
            for (int i = 0; i < balloonBar.getChildCount(); i++) {
                LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) balloonBar.getChildAt(i).getLayoutParams();
                childParams.height = childParams.width = sizeWidth;
            }
        } else {
            for (int i = 0; i < balloons; i++) {
                ImageView child = new ImageView(getApplicationContext());
                child.setLayoutParams(new RelativeLayout.LayoutParams(sizeWidth, sizeWidth));
                child.setImageResource(R.drawable.bb_shadow);
                balloonBar.addView(child);
            }
        }

        int unused1 = bigWidth / 3;
        int unused2 = bigHeight / 2;
        // The draw view is created and added only once; later calls just reset its layout params,
        // which keeps one instance inside partOneBg.
        if (balanceView == null) {
            balanceView = new BalloonDrawView(getApplicationContext(), balloons);
            balanceView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // The draw view gets a MultiTargetHandler built from this activity and 24 so it can
            // reach back into the activity.
            balanceView.activityHolder = new MultiTargetHandler((Object) this, 24);
            partOneBg.addView(balanceView);
        } else {
            balanceView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        // Skipped when the activity is not in the foreground, like every other sound here.
        if (resumed) {
            soundPlayer.play(R.raw.collect_all_the_balloons);
        }

        // The store is only built when missing, so an existing instance is kept.
        if (prefStore == null) {
            prefStore = new SettingsStore2("pref_name", "pref_key");
        }

        // A new overlay is created and added to balloonContainer on each onCreate, with a
        // NotificationHelper built from this activity and 28 as its listener.
        overlayView = new BalloonView(getApplicationContext());
        RandomUtil.setMatchParent(-1, -1, overlayView);
        balloonContainer.addView(overlayView);
        overlayView.listener = new NotificationHelper(this, 28);

        System.gc();
        AppUtils.loadInterstitial(this);
        new LoadListener().updateSubscriptionUi(this, 17);
    }

    /**
     * Sets the left animal's hat from the side counts: the b image when the left side has as many
     * or more balloons than the right, the a image when it has fewer. With left 3 and right 2, or
     * 2 and 2, it shows b; with 2 and 3 it shows a.
     */
    public final void updateAnimOneHat() {
        // Any randomNum outside 0..10 matches no case and leaves the image unchanged.
        switch (randomNum) {
            case 0:
                if (countLeftShapes > countRightShapes) animOne.setImageResource(R.drawable.hat_bear_b);
                else if (countLeftShapes < countRightShapes) animOne.setImageResource(R.drawable.hat_bear_a);
                else animOne.setImageResource(R.drawable.hat_bear_b);
                break;
            case 1:
                if (countLeftShapes > countRightShapes) animOne.setImageResource(R.drawable.hat_bunny_b);
                else if (countLeftShapes < countRightShapes) animOne.setImageResource(R.drawable.hat_bunny_a);
                else animOne.setImageResource(R.drawable.hat_bunny_b);
                break;
            case 2:
                if (countLeftShapes > countRightShapes) animOne.setImageResource(R.drawable.hat_elephant_b);
                else if (countLeftShapes < countRightShapes) animOne.setImageResource(R.drawable.hat_elephant_a);
                else animOne.setImageResource(R.drawable.hat_elephant_b);
                break;
            case 3:
                if (countLeftShapes > countRightShapes) animOne.setImageResource(R.drawable.hat_koala_b);
                else if (countLeftShapes < countRightShapes) animOne.setImageResource(R.drawable.hat_koala_a);
                else animOne.setImageResource(R.drawable.hat_koala_b);
                break;
            case 4:
                if (countLeftShapes > countRightShapes) animOne.setImageResource(R.drawable.hat_lama_b);
                else if (countLeftShapes < countRightShapes) animOne.setImageResource(R.drawable.hat_lama_a);
                else animOne.setImageResource(R.drawable.hat_lama_b);
                break;
            case 5:
                if (countLeftShapes > countRightShapes) animOne.setImageResource(R.drawable.hat_lion_b);
                else if (countLeftShapes < countRightShapes) animOne.setImageResource(R.drawable.hat_lion_a);
                else animOne.setImageResource(R.drawable.hat_lion_b);
                break;
            case 6:
                if (countLeftShapes > countRightShapes) animOne.setImageResource(R.drawable.hat_monkey_b);
                else if (countLeftShapes < countRightShapes) animOne.setImageResource(R.drawable.hat_monkey_a);
                else animOne.setImageResource(R.drawable.hat_monkey_b);
                break;
            case 7:
                if (countLeftShapes > countRightShapes) animOne.setImageResource(R.drawable.hat_panda_b);
                else if (countLeftShapes < countRightShapes) animOne.setImageResource(R.drawable.hat_panda_a);
                else animOne.setImageResource(R.drawable.hat_panda_b);
                break;
            case 8:
                if (countLeftShapes > countRightShapes) animOne.setImageResource(R.drawable.hat_racoon_b);
                else if (countLeftShapes < countRightShapes) animOne.setImageResource(R.drawable.hat_racoon_a);
                else animOne.setImageResource(R.drawable.hat_racoon_b);
                break;
            case 9:
                if (countLeftShapes > countRightShapes) animOne.setImageResource(R.drawable.hat_tiger_b);
                else if (countLeftShapes < countRightShapes) animOne.setImageResource(R.drawable.hat_tiger_a);
                else animOne.setImageResource(R.drawable.hat_tiger_b);
                break;
            case 10:
                if (countLeftShapes > countRightShapes) animOne.setImageResource(R.drawable.hat_zebra_b);
                else if (countLeftShapes < countRightShapes) animOne.setImageResource(R.drawable.hat_zebra_a);
                else animOne.setImageResource(R.drawable.hat_zebra_b);
                break;
        }
    }

    /**
     * Mirror of updateAnimOneHat for the right animal: b when the right count is greater than or
     * equal to the left, a when it is smaller. With left 4 and right 2 the right hat shows a.
     */
    public final void updateAnimTwoHat() {
        switch (randIndex) {
            case 0:
                if (countRightShapes > countLeftShapes) animTwo.setImageResource(R.drawable.hat_bear_b);
                else if (countRightShapes < countLeftShapes) animTwo.setImageResource(R.drawable.hat_bear_a);
                else animTwo.setImageResource(R.drawable.hat_bear_b);
                break;
            case 1:
                if (countRightShapes > countLeftShapes) animTwo.setImageResource(R.drawable.hat_bunny_b);
                else if (countRightShapes < countLeftShapes) animTwo.setImageResource(R.drawable.hat_bunny_a);
                else animTwo.setImageResource(R.drawable.hat_bunny_b);
                break;
            case 2:
                if (countRightShapes > countLeftShapes) animTwo.setImageResource(R.drawable.hat_elephant_b);
                else if (countRightShapes < countLeftShapes) animTwo.setImageResource(R.drawable.hat_elephant_a);
                else animTwo.setImageResource(R.drawable.hat_elephant_b);
                break;
            case 3:
                if (countRightShapes > countLeftShapes) animTwo.setImageResource(R.drawable.hat_koala_b);
                else if (countRightShapes < countLeftShapes) animTwo.setImageResource(R.drawable.hat_koala_a);
                else animTwo.setImageResource(R.drawable.hat_koala_b);
                break;
            case 4:
                if (countRightShapes > countLeftShapes) animTwo.setImageResource(R.drawable.hat_lama_b);
                else if (countRightShapes < countLeftShapes) animTwo.setImageResource(R.drawable.hat_lama_a);
                else animTwo.setImageResource(R.drawable.hat_lama_b);
                break;
            case 5:
                if (countRightShapes > countLeftShapes) animTwo.setImageResource(R.drawable.hat_lion_b);
                else if (countRightShapes < countLeftShapes) animTwo.setImageResource(R.drawable.hat_lion_a);
                else animTwo.setImageResource(R.drawable.hat_lion_b);
                break;
            case 6:
                if (countRightShapes > countLeftShapes) animTwo.setImageResource(R.drawable.hat_monkey_b);
                else if (countRightShapes < countLeftShapes) animTwo.setImageResource(R.drawable.hat_monkey_a);
                else animTwo.setImageResource(R.drawable.hat_monkey_b);
                break;
            case 7:
                if (countRightShapes > countLeftShapes) animTwo.setImageResource(R.drawable.hat_panda_b);
                else if (countRightShapes < countLeftShapes) animTwo.setImageResource(R.drawable.hat_panda_a);
                else animTwo.setImageResource(R.drawable.hat_panda_b);
                break;
            case 8:
                if (countRightShapes > countLeftShapes) animTwo.setImageResource(R.drawable.hat_racoon_b);
                else if (countRightShapes < countLeftShapes) animTwo.setImageResource(R.drawable.hat_racoon_a);
                else animTwo.setImageResource(R.drawable.hat_racoon_b);
                break;
            case 9:
                if (countRightShapes > countLeftShapes) animTwo.setImageResource(R.drawable.hat_tiger_b);
                else if (countRightShapes < countLeftShapes) animTwo.setImageResource(R.drawable.hat_tiger_a);
                else animTwo.setImageResource(R.drawable.hat_tiger_b);
                break;
            case 10:
                if (countRightShapes > countLeftShapes) animTwo.setImageResource(R.drawable.hat_zebra_b);
                else if (countRightShapes < countLeftShapes) animTwo.setImageResource(R.drawable.hat_zebra_a);
                else animTwo.setImageResource(R.drawable.hat_zebra_b);
                break;
        }
    }

    /**
     * Judges the current split after a balloon moves. Both hint markers are hidden first, then one
     * of three cases applies: exact halves win the round, all balloons placed but unequal fades in
     * a marker over the heavier tray, and anything else may play encouragement. With six balloons,
     * 3 and 3 wins, 4 and 2 marks tray one, and 2 and 1 only encourages.
     */
    public final void checkBalance() {
        bucketOneTrans.setVisibility(View.GONE);
        bucketOneTrans.clearAnimation();
        bucketTwoTrans.setVisibility(View.GONE);
        bucketTwoTrans.clearAnimation();
        Log.d("dsds", "countLeftShapes: " + countLeftShapes + " countRightShapes: " + countRightShapes + " GameData.totalballoons/2: " + balloons / 2);

        // Both sides must equal half; with 8 balloons only 4 and 4 passes, and 5 and 3 falls
        // through to the all-placed case.
        if (countLeftShapes == balloons / 2 && countRightShapes == balloons / 2) {
            tutorialStateMachine.showMessage(1, 1, getString(R.string.equal_share), false);
            // Removing the touch listeners from all ten balloon views and turning off touch on the
            // draw view stops further moves once the round is won.
            balloonZero.setOnTouchListener(null);
            balloonOne.setOnTouchListener(null);
            balloonTwo.setOnTouchListener(null);
            balloonThree.setOnTouchListener(null);
            balloonFour.setOnTouchListener(null);
            balloonFive.setOnTouchListener(null);
            balloonSix.setOnTouchListener(null);
            balloonSeven.setOnTouchListener(null);
            balloonEight.setOnTouchListener(null);
            balloonNine.setOnTouchListener(null);
            balanceView.touchEnabled = false;
            if (resumed) {
                soundPlayer.play(R.raw.thats_it);
            }

            // Two results leave this screen after storing a fresh intent for this activity in
            // GameConfig2.nextIntent; every other result stays here and may replay the overlay.
            switch (RandomUtil.nextInt(3)) {
                case 1:
                    GameConfig2.nextIntent = new Intent(getApplicationContext(), BalanceBalloonActivity.class);
                    finish();
                    startActivity(new Intent(this, StickerBookActivity.class));
                    break;
                case 2:
                    GameConfig2.nextIntent = new Intent(getApplicationContext(), BalanceBalloonActivity.class);
                    finish();
                    startActivity(new Intent(this, DiamonRewardActivity.class));
                    break;
                default:
                    // The overlay only restarts when it exists and reports itself finished, so a
                    // win during a running overlay does not restart it.
                    if (overlayView != null && overlayView.isFinished()) {
                        AppHelper.logValue(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.balloonWidth, "dsds");
                        balloonContainer.setVisibility(View.VISIBLE);
                        overlayView.begin(10);
                    }
                    break;
            }
        } else if (countLeftShapes + countRightShapes == balloons) {
            // Fewer on the left means the right tray holds too many, so tray two's marker is the
            // one that fades in.
            if (countLeftShapes < countRightShapes) {
                bucketTwoTrans.clearAnimation();
                if (resumed) {
                    if (random.nextBoolean()) {
                        soundPlayer.play(R.raw.this_one_has_too_many);
                    } else {
                        soundPlayer.play(R.raw.try_moving_some_to_the_other_side);
                    }
                    // The marker and the voice line are both skipped while paused, so the player
                    // gets no hint for that move.
                    fadeInView(bucketTwoTrans);
                }
            } else if (countLeftShapes > countRightShapes) {
                bucketOneTrans.clearAnimation();
                if (resumed) {
                    if (random.nextBoolean()) {
                        soundPlayer.play(R.raw.this_one_has_too_many);
                    } else {
                        soundPlayer.play(R.raw.try_moving_some_to_the_other_side);
                    }
                    fadeInView(bucketOneTrans);
                }
            }
        } else if (resumed) {
            // nextInt(3) gives 0, 1 or 2: 0 and 2 each play a line and 1 plays nothing, so about a
            // third of the moves stay silent.
            int randomMsg = random.nextInt(3);
            if (randomMsg == 0) {
                soundPlayer.play(R.raw.doing_great);
            } else if (randomMsg == 2) {
                soundPlayer.play(R.raw.one_more_time);
            }
        }
    }

    /**
     * The view is made visible before the fade starts because checkBalance has just set the
     * markers to GONE, and a view that is GONE does not draw its animation.
     */
    public final void fadeInView(ImageView imageView) {
        Animation fadeIn = AnimationUtils.loadAnimation(getApplication(), R.anim.fade_in_out);
        imageView.setVisibility(View.VISIBLE);
        imageView.startAnimation(fadeIn);
    }

    /**
     * Fires five ParticleEmitter bursts from the same view at once, each with its own drawable, a
     * long value between 200 and 400 and its own velocity range; every emitter is built with the
     * given activity and the value 5.
     */
    public final void showSparkleEffects(Activity activity, View view) {
        ParticleEmitter emitter1 = new ParticleEmitter(activity, 5, R.drawable.spark_bluedot, 200L);
        emitter1.addVelocityRange(0.45f, 0.75f);
        emitter1.start(view, 4);

        ParticleEmitter emitter2 = new ParticleEmitter(activity, 5, R.drawable.effect_star1, 300L);
        emitter2.addVelocityRange(0.35f, 0.7f);
        emitter2.start(view, 3);

        ParticleEmitter emitter3 = new ParticleEmitter(activity, 5, R.drawable.effect_star2, 400L);
        emitter3.addVelocityRange(0.3f, 0.68f);
        emitter3.start(view, 2);

        ParticleEmitter emitter4 = new ParticleEmitter(activity, 5, R.drawable.effect_star3, 250L);
        emitter4.addVelocityRange(0.42f, 0.6f);
        emitter4.start(view, 4);

        ParticleEmitter emitter5 = new ParticleEmitter(activity, 5, R.drawable.spark_yellowdot, 350L);
        emitter5.addVelocityRange(0.37f, 0.65f);
        emitter5.start(view, 3);
    }

    /**
     * Moves tray one by one step of bigHeight / 30, up or down, over 800 ms; on a 1080-pixel
     * screen the step is 36 pixels, so from Y 60 an upward move targets 24.
     */
    public final void animateBucketOne(boolean moveUp) {
        // A running animation is cancelled and its listeners dropped first, so two animators never
        // write to tray one at the same time.
        if (bucketOneAnimator != null) {
            bucketOneAnimator.cancel();
            bucketOneAnimator.removeAllListeners();
            bucketOneAnimator = null;
        }

        int deltaY = bigHeight / 30;
        int currentY = bucketOneY;

        if (moveUp) {
            // Screen Y grows downward, so moving up subtracts the step; bucketOneY holds the
            // target at once, so a quick second call starts from there even if the first animation
            // is cut short.
            bucketOneY = currentY - deltaY;
            bucketOneAnimator = ValueAnimator.ofInt(currentY, bucketOneY);
            // Updater codes 2 and 3 belong to tray one; animateBucketTwo uses 0 and 1.
            bucketOneAnimator.addUpdateListener(new AnimatorUpdater(this, 2));
        } else {
            bucketOneY = currentY + deltaY;
            bucketOneAnimator = ValueAnimator.ofInt(currentY, bucketOneY);
            bucketOneAnimator.addUpdateListener(new AnimatorUpdater(this, 3));
        }
        bucketOneAnimator.setDuration(800L);
        bucketOneAnimator.start();
    }

    /**
     * Same as animateBucketOne for tray two, with its own animator and bucketTwoY, so the two
     * trays can move at the same time.
     */
    public final void animateBucketTwo(boolean moveUp) {
        if (bucketTwoAnimator != null) {
            bucketTwoAnimator.cancel();
            bucketTwoAnimator.removeAllListeners();
            bucketTwoAnimator = null;
        }

        int deltaY = bigHeight / 30;
        int currentY = bucketTwoY;

        if (moveUp) {
            bucketTwoY = currentY - deltaY;
            bucketTwoAnimator = ValueAnimator.ofInt(currentY, bucketTwoY);
            bucketTwoAnimator.addUpdateListener(new AnimatorUpdater(this, 0));
        } else {
            bucketTwoY = currentY + deltaY;
            bucketTwoAnimator = ValueAnimator.ofInt(currentY, bucketTwoY);
            bucketTwoAnimator.addUpdateListener(new AnimatorUpdater(this, 1));
        }
        bucketTwoAnimator.setDuration(800L);
        bucketTwoAnimator.start();
    }

    /**
     * With shouldHide true the panel slides down from one parent height above into place; with
     * false it slides from place up by one parent height. Both take 2000 ms.
     */
    public final void slidePartTwo(boolean shouldHide) {
        TranslateAnimation slideUp;
        final boolean finalShouldHide = shouldHide;

        if (shouldHide) {
            slideUp = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT,
                    0.0f,
                    Animation.RELATIVE_TO_PARENT,
                    0.0f,
                    Animation.RELATIVE_TO_PARENT,
                    -1.0f,
                    Animation.RELATIVE_TO_PARENT,
                    0.0f);
        } else {
            slideUp = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT,
                    0.0f,
                    Animation.RELATIVE_TO_PARENT,
                    0.0f,
                    Animation.RELATIVE_TO_PARENT,
                    0.0f,
                    Animation.RELATIVE_TO_PARENT,
                    -1.0f);
        }

        slideUp.setDuration(2000L);
        // The panel is made visible before animating so it can be drawn in either direction;
        // GameAnimationListener gets the flag and the value 1 for when the slide ends.
        partTwoBg.setVisibility(View.VISIBLE);
        slideUp.setAnimationListener(new GameAnimationListener(this, finalShouldHide, 1));
        partTwoBg.startAnimation(slideUp);
    }

    /**
     * With hide true part one only slides down by one parent height over 2000 ms. With false it
     * first resets all round state, including the activity counters, the balloon bar and the draw
     * view, then slides in from one parent height below.
     */
    public final void animatePartOne(boolean hide) {
        TranslateAnimation topToBottom;
        if (hide) {
            topToBottom = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT,
                    0.0f,
                    Animation.RELATIVE_TO_PARENT,
                    0.0f,
                    Animation.RELATIVE_TO_PARENT,
                    0.0f,
                    Animation.RELATIVE_TO_PARENT,
                    1.0f);
        } else {
            partOneBg.setVisibility(View.VISIBLE);

            // New hat animals for both sides, each from 0..10 and picked on their own, so both
            // sides can get the same animal.
            randomNum = random.nextInt(11);
            randIndex = random.nextInt(11);
            animOne.setImageResource(animals[randomNum]);
            animTwo.setImageResource(animals[randIndex]);

            countLeftShapes = 0;
            countRightShapes = 0;
            bucketOneY = 0;
            bucketTwoY = 0;
            firstBucketLocked = false;
            secondBucketLocked = false;
            bothBucketsFull = false;

            // A new round can have a different count; maxBalloons and the bar width are updated
            // from it so the draw view and the bar agree on the total.
            int randBalloonIndex = random.nextInt(4);
            totalCount = balloons = balloonsCounts[randBalloonIndex];
            balanceView.maxBalloons = balloons;
            balanceView.placedCount = 4;
            balanceView.collectedBalloons = 0;
            // The bar is resized with the slot size found in onCreate, so six slots at 160 pixels
            // give a 960-pixel bar again.
            contWidth = balloons * sizeWidth;

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bottomContainer.getLayoutParams();
            int width = sizeWidth;
            int offset = width / 4;
            params.width = contWidth;
            params.height = width + offset;
            balloonBar.setPadding(0, offset / 4 + offset / 2, 0, 0);

            // The bar is rebuilt only when it already has children; an empty bar stays empty and
            // its size is set by the params above alone.
            if (balloonBar.getChildCount() > 0) {
                balloonBar.removeAllViews();
                for (int i = 0; i < balloons; i++) {
                    ImageView child = new ImageView(getApplicationContext());
                    child.setLayoutParams(new RelativeLayout.LayoutParams(sizeWidth, sizeWidth));
                    child.setImageResource(R.drawable.bb_shadow);
                    balloonBar.addView(child);
                }
            }

            // All ten balloon views lose their drag listener, their color_no tag and their image,
            // so nothing from the last round stays attached.
            balloonZero.setOnDragListener(null);
            balloonOne.setOnDragListener(null);
            balloonTwo.setOnDragListener(null);
            balloonThree.setOnDragListener(null);
            balloonFour.setOnDragListener(null);
            balloonFive.setOnDragListener(null);
            balloonSix.setOnDragListener(null);
            balloonSeven.setOnDragListener(null);
            balloonEight.setOnDragListener(null);
            balloonNine.setOnDragListener(null);
            balloonZero.setTag(R.string.color_no, null);
            balloonOne.setTag(R.string.color_no, null);
            balloonTwo.setTag(R.string.color_no, null);
            balloonThree.setTag(R.string.color_no, null);
            balloonFour.setTag(R.string.color_no, null);
            balloonFive.setTag(R.string.color_no, null);
            balloonSix.setTag(R.string.color_no, null);
            balloonSeven.setTag(R.string.color_no, null);
            balloonEight.setTag(R.string.color_no, null);
            balloonNine.setTag(R.string.color_no, null);
            balloonZero.setImageDrawable(null);
            balloonOne.setImageDrawable(null);
            balloonTwo.setImageDrawable(null);
            balloonThree.setImageDrawable(null);
            balloonFour.setImageDrawable(null);
            balloonFive.setImageDrawable(null);
            balloonSix.setImageDrawable(null);
            balloonSeven.setImageDrawable(null);
            balloonEight.setImageDrawable(null);
            balloonNine.setImageDrawable(null);

            int childIndex = 0;
            // Each slot in the bar loses its touch and drag listeners, so old slots no longer take
            // part in dragging.
            while (childIndex < balloonBar.getChildCount()) {
                ImageView child = (ImageView) balloonBar.getChildAt(childIndex);
                child.setOnTouchListener(null);
                child.setOnDragListener(null);
                childIndex++;
            }

            // From here the draw view's fields are reset directly: its flags, the shared
            // selected-ids list and the four balloon drawables.
            BalloonDrawView balanceViewRef = balanceView;
            balanceViewRef.matchComplete = false;
            balanceViewRef.firstMoveNotified = true;
            balanceViewRef.needsLayout = true;
            balanceViewRef.pathInitialized = false;
            // selectedIds is cleared before the four new picks are added, so after this block it
            // holds just the four indices used now.
            BalloonResources.selectedIds.removeAll(BalloonResources.selectedIds);
            balanceViewRef.pathStarted = false;
            balanceViewRef.touchEnabled = true;
            balanceViewRef.firstVisible = true;
            balanceViewRef.secondVisible = true;
            balanceViewRef.thirdVisible = true;
            balanceViewRef.fourthVisible = true;
            balanceViewRef.firstTouched = false;
            balanceViewRef.secondTouched = false;
            balanceViewRef.thirdTouched = false;
            balanceViewRef.fourthTouched = false;
            balanceViewRef.firstDrawable = null;
            // The first drawable uses the index left from before; each later one uses a new random
            // index. The picks are independent, so two slots can show the same balloon and
            // selectedIds can hold duplicates.
            balanceViewRef.firstDrawable = ResourceCompatUtils.getDrawableCompat(balanceViewRef.context, BalloonResources.balloonDrawableIds[balanceViewRef.currentImageIndex]);
            BalloonResources.selectedIds.add(balanceViewRef.currentImageIndex);
            balanceViewRef.currentImageIndex = balanceViewRef.random.nextInt(BalloonResources.balloonDrawableIds.length);
            balanceViewRef.secondDrawable = null;
            balanceViewRef.secondDrawable = ResourceCompatUtils.getDrawableCompat(balanceViewRef.context, BalloonResources.balloonDrawableIds[balanceViewRef.currentImageIndex]);
            BalloonResources.selectedIds.add(balanceViewRef.currentImageIndex);
            balanceViewRef.currentImageIndex = balanceViewRef.random.nextInt(BalloonResources.balloonDrawableIds.length);
            balanceViewRef.thirdDrawable = null;
            balanceViewRef.thirdDrawable = ResourceCompatUtils.getDrawableCompat(balanceViewRef.context, BalloonResources.balloonDrawableIds[balanceViewRef.currentImageIndex]);
            BalloonResources.selectedIds.add(balanceViewRef.currentImageIndex);
            balanceViewRef.currentImageIndex = balanceViewRef.random.nextInt(BalloonResources.balloonDrawableIds.length);
            balanceViewRef.fourthDrawable = null;
            balanceViewRef.fourthDrawable = ResourceCompatUtils.getDrawableCompat(balanceViewRef.context, BalloonResources.balloonDrawableIds[balanceViewRef.currentImageIndex]);
            BalloonResources.selectedIds.add(balanceViewRef.currentImageIndex);
            // Placement and the path start need a measured view; when width or height is still
            // zero this part is skipped and the drawables are only stored.
            if (balanceViewRef.width != 0 && balanceViewRef.height != 0) {
                balanceViewRef.placeBalloons(0.0f);
                int randDirection = balanceViewRef.random.nextInt(2);
                // One of two start points is chosen at random: splitX, or its mirror width -
                // splitX, both at half height. The path start and the last-touch and start
                // coordinates are set only when handleBalloonTap returns false.
                if (randDirection == 1) {
                    if (!balanceViewRef.handleBalloonTap(balanceViewRef.splitX, balanceViewRef.height / 2)) {
                        balanceViewRef.unusedIndex = balanceViewRef.splitX;
                        balanceViewRef.drawPath.moveTo(balanceViewRef.splitX, balanceViewRef.height / 2);
                        balanceViewRef.lastTouchX = balanceViewRef.splitX;
                        balanceViewRef.lastTouchY = balanceViewRef.height / 2;
                        balanceViewRef.startX = balanceViewRef.lastTouchX;
                        balanceViewRef.startY = balanceViewRef.lastTouchY;
                    }
                } else if (!balanceViewRef.handleBalloonTap(balanceViewRef.splitX, balanceViewRef.height / 2)) {
                    balanceViewRef.unusedIndex = balanceViewRef.width - balanceViewRef.splitX;
                    balanceViewRef.drawPath.moveTo(balanceViewRef.unusedIndex, balanceViewRef.height / 2);
                    balanceViewRef.lastTouchX = balanceViewRef.unusedIndex;
                    balanceViewRef.lastTouchY = balanceViewRef.height / 2;
                    balanceViewRef.startX = balanceViewRef.lastTouchX;
                    balanceViewRef.startY = balanceViewRef.lastTouchY;
                }
            }

            // The old bitmaps are recycled before the references are dropped so their pixel memory
            // is freed before new ones are decoded.
            balanceViewRef.sourceBitmap.recycle();
            balanceViewRef.sourceBitmap = null;
            balanceViewRef.scaledBitmap.recycle();
            balanceViewRef.scaledBitmap = null;
            // One of four backgrounds is decoded and scaled to the size stored in
            // BalloonResources.
            balanceViewRef.backgroundIndex = balanceViewRef.random.nextInt(4);
            balanceViewRef.sourceBitmap = BitmapFactory.decodeResource(balanceViewRef.context.getResources(), BalloonResources.balloonBackgrounds[balanceViewRef.backgroundIndex]);
            balanceViewRef.scaledBitmap = Bitmap.createScaledBitmap(balanceViewRef.sourceBitmap, BalloonResources.balloonWidth, BalloonResources.balloonHeight, false);
            // With 1920 by 1080 pixels, centerY is 540 and both paths start at the draw view's
            // stored x, 540, then go to 0, 180 and 1812, 180.
            int centerY = bigHeight / 2;

            // A start x equal to a third of the width adds a fourth point at 852, 810 for 1920 by
            // 1080; any other start gives a triangle. close() then joins the last point back to
            // the start.
            if (balanceView.unusedIndex != bigWidth / 3) {
                dropPath.reset();
                dropPath.moveTo(balanceView.unusedIndex, centerY);
                dropPath.lineTo(0.0f, bigHeight / 6);
                dropPath.lineTo(bigWidth - bigHeight / 10, bigHeight / 6);
            } else {
                dropPath.reset();
                dropPath.moveTo(balanceView.unusedIndex, centerY);
                dropPath.lineTo(0.0f, bigHeight / 6);
                dropPath.lineTo(bigWidth - bigHeight / 10, bigHeight / 6);
                dropPath.lineTo(bigWidth / 2 - bigHeight / 10, centerY / 2 + centerY);
            }

            dropPath.close();
            topToBottom = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT,
                    0.0f,
                    Animation.RELATIVE_TO_PARENT,
                    0.0f,
                    Animation.RELATIVE_TO_PARENT,
                    1.0f,
                    Animation.RELATIVE_TO_PARENT,
                    0.0f);
        }

        topToBottom.setDuration(2000L);
        partOneBg.startAnimation(topToBottom);
    }

    /**
     * Stops everything that could still run: all pending handler callbacks and messages (a null
     * token removes them all), the hint animator, and the animations on the hint, both panels,
     * both trays and both markers.
     */
    public final void stopAnimations() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        hideHint();
        View view = hintImage;
        if (view != null) {
            view.clearAnimation();
        }
        View view2 = partOneBg;
        if (view2 != null) {
            view2.clearAnimation();
        }
        View view3 = partTwoBg;
        if (view3 != null) {
            view3.clearAnimation();
        }
        View view4 = bucketOne;
        if (view4 != null) {
            view4.clearAnimation();
        }
        View view5 = bucketTwo;
        if (view5 != null) {
            view5.clearAnimation();
        }
        bucketOneTrans.clearAnimation();
        bucketTwoTrans.clearAnimation();
    }

    /**
     * The animator is cancelled and its listeners dropped before the hint is hidden, so no
     * listener callback can fire after this call.
     */
    public final void hideHint() {
        if (hintAnimator != null) {
            hintAnimator.cancel();
            hintAnimator.removeAllListeners();
            hintAnimator = null;
        }
        hintImage.setVisibility(View.GONE);
    }

    /** The guide hand stops (a hat was placed). */
    public final void stopHint() {
        dismissHint();
    }

    /** Tray one (left) moves up when it gains a balloon and down when it loses one. */
    public final void animateLeftObjects(boolean moveUp) {
        animateBucketOne(moveUp);
    }

    /** Tray two (right), the same. */
    public final void animateRightObjects(boolean moveUp) {
        animateBucketTwo(moveUp);
    }

    /**
     * wantShowIndicator stays true, so calling this again repeats the same work. It marks all three
     * steps done.
     */
    public final void dismissHint() {
        if (wantShowIndicator) {
            wantShowIndicator = true;
            hintImage.clearAnimation();
            hintImage.setVisibility(View.GONE);
            firstBucketLocked = true;
            secondBucketLocked = true;
            bothBucketsFull = true;
        }
    }

    @Override
    public final void onBackPressed() {
        // Animations stop before the interstitial is shown; ActivityExitTask, built from this
        // activity and 28, is handed to the ad call.
        stopAnimations();
        AppUtils.showInterstitialAd(this, new ActivityExitTask(this, 28));
    }

    @Override
    public final void onDestroy() {
        // Pending handler work is dropped before the activity is torn down, so none of it runs on
        // a destroyed activity.
        stopAnimations();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // From here on sounds and hint fades in checkBalance are skipped until the next onResume.
        resumed = isActivityResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Immersive mode is applied again on every resume, not just once at create.
        ImmersiveModeHelper.applyImmersiveMode(this);
        resumed = isActivityResumed = true;
    }
}
