/*
 * Runs a counting-down rocket launch screen where emptying fuel cells one at a time counts from 19
 * down to 0. It shakes the rocket at 4 and flies it upward at 0. onCreate looks up the views and
 * builds a looping shake animation and a one-shot launch animation, then adds two full-size custom
 * views, each driven by a handler or controller built around this activity. Repeated calls to
 * consumeFuel move the shared fuelCount forward and pick which stage of the sequence to play.
 * Sounds play only while isActive is true, which onPause and onResume switch. onBackPressed stops
 * every animator and pending callback, resets the shared GameState counters and then hands off to
 * the interstitial ad.
 */
package com.daltelio.game_learning_kids.numbers.rocket_launch;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseAnimatorListener;
import com.daltelio.game_learning_kids.GalleryController;
import com.daltelio.game_learning_kids.GameState;
import com.daltelio.game_learning_kids.ItemMapper;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RocketAnimationListener;
import com.daltelio.game_learning_kids.RocketAnimationEndListener;
import com.daltelio.game_learning_kids.RocketView;
import com.daltelio.game_learning_kids.RocketLaunchClickListener;
import com.daltelio.game_learning_kids.RocketLaunchHandler;
import com.daltelio.game_learning_kids.ScriptFunction;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TimerController;
import com.daltelio.game_learning_kids.ActivityEventListener;

import java.util.Random;

public class RocketLaunchingActivity extends BaseActivity {
    /**
     * Set to 0 in the static initializer below.
     */
    public static final int INITIAL_STATE;
    public TimerController rocketView;
    /**
     * Number of cells emptied so far; it is also the index of the next battery child to empty, and
     * runs from 0 up to 20 before it is reset.
     */
    public int fuelCount = 0;
    public int launchCount = 0;
    public int initialStep = 1;
    public ImageView kidView;
    public TextView counterText;
    public ImageView launchButton;
    public ConstraintLayout rocketLayout;
    public AnimatorSet shakeAnimatorSet;
    public AnimatorSet launchAnimatorSet;
    public ImageView flameView;
    public ImageView smokeView;
    public ConstraintLayout launchpadLayout;
    public ImageView launchpadImage;
    public ImageView backButton;
    public boolean isBackPressed = false;
    public SoundPlayer soundManager;
    /**
     * Gates every sound in this class; it starts true so the intro line in onCreate can play
     * before onResume runs.
     */
    public boolean isActive = true;
    public LinearLayout batteryContainer;
    public RelativeLayout outerView;
    public RelativeLayout canvasContainer;
    public RocketView canvasView;
    public ScriptFunction dialogHelper;

    public TextView batteryCounterText;

    public ImageView rocketHintView;
    public ValueAnimator hintAnimator;

    public boolean isLocked = false;
    public LinearLayout lockView;
    public ItemMapper subscriptionPrefs;

    public final Random random = new Random();
    public Handler handler;

    public boolean isDismissed = false;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView adds content, so this call
        // has to stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_rocket_launching);

        // Built only when the field is still null, so at most one instance is created per activity
        // object.
        if (subscriptionPrefs == null) {
            subscriptionPrefs = new ItemMapper("name_is_subscribed", "key_is_subscribed");
        }

        dialogHelper=new ScriptFunction(this);

        lockView = findViewById(R.id.lock);

        soundManager = SoundPlayer.getInstance(this);

        canvasContainer = findViewById(R.id.canvas_container);

        outerView = findViewById(R.id.outer_view);

        batteryContainer = findViewById(R.id.battery_container);
        rocketLayout = findViewById(R.id.rocket_layout);
        launchpadLayout = findViewById(R.id.launchpad);

        ImageView counterBg = findViewById(R.id.counter_bg);
        kidView = findViewById(R.id.kid);
        counterText = findViewById(R.id.counter_text);
        batteryCounterText= findViewById(R.id.battery_counter_text);
        launchButton = findViewById(R.id.launch_btn);

        flameView = findViewById(R.id.flame);
        smokeView = findViewById(R.id.smoke);
        launchpadImage = findViewById(R.id.launchpad_image);
        backButton = findViewById(R.id.back_btn);
        rocketHintView = findViewById(R.id.rocket_hint);
        handler = new Handler();

        Typeface typeface = Typeface.createFromAsset(getAssets(), "mothanna.ttf");
        // Only the main counter gets the custom font; batteryCounterText keeps its default
        // typeface.
        counterText.setTypeface(typeface);

        // A full-screen overlay placed over outerView, with its listener set to the same handler
        // type that is passed to the ad call on back press.
        rocketView = new TimerController(getApplicationContext());
        rocketView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        outerView.addView(rocketView);
        rocketView.listener = new RocketLaunchHandler(this);

        // Seven X keyframes and eight Y keyframes both run over the 400 ms cycle and repeat
        // forever, so the rocket jitters by ±8 px sideways and ±4 px vertically until the set is
        // cancelled.
        ObjectAnimator shakeX = ObjectAnimator.ofFloat(rocketLayout, "translationX", -8f, 8f, -8f, 8f, -8f, 8f, -8f);
        shakeX.setRepeatCount(ValueAnimator.INFINITE);

        ValueAnimator shakeY = ObjectAnimator.ofFloat(rocketLayout, "translationY", -4f, 4f, -4f, 4f, -4f, 4f, -4f, 4f);
        shakeY.setRepeatCount(ValueAnimator.INFINITE);
        shakeY.addUpdateListener(new RocketAnimationListener(this, 0));

        shakeAnimatorSet = new AnimatorSet();
        shakeAnimatorSet.playTogether(shakeX, shakeY);
        shakeAnimatorSet.setDuration(400);

        // Given a single value, each animator starts from the property's current value, so X
        // returns to 0 from wherever the shake left it while Y climbs to -1000.
        ObjectAnimator moveX = ObjectAnimator.ofFloat(rocketLayout, "translationX", 0f);
        ValueAnimator moveY = ObjectAnimator.ofFloat(rocketLayout, "translationY", -1000f);
        moveY.addUpdateListener(new RocketAnimationListener(this, 1));
        launchAnimatorSet = new AnimatorSet();
        launchAnimatorSet.playTogether(moveX, moveY);
        launchAnimatorSet.setDuration(400);
        launchAnimatorSet.addListener(new CaseAnimatorListener(this, 8));

        // Each view gets the same listener class, with an index from 0 to 3 that sets the four
        // click targets apart.
        kidView.setOnClickListener(new RocketLaunchClickListener(this, 0));
        backButton.setOnClickListener(new RocketLaunchClickListener(this, 1));
        launchButton.setOnClickListener(new RocketLaunchClickListener(this, 2));
        lockView.setOnClickListener(new RocketLaunchClickListener(this, 3));

        canvasView = new RocketView(getApplicationContext());
        canvasView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        canvasView.controller = new GalleryController(this, 1);
        canvasContainer.addView(canvasView);

        if (isActive) {
            soundManager.playSound(R.raw.can_you_help_in_this_space_mission);
        }

        Analytics.loadInterstitial(this);

        AppHelper helper = new AppHelper();
        helper.updateSubscriptionUi(this, 1);
    }

    public final ScaleAnimation createCounterAnimation() {
        // Pivots at 0.5 relative to the view itself, so the number grows from its centre instead
        // of its top-left corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        // A fresh animation is returned on each call, so every new count starts its pop from scale
        // 0.
        scaleAnimation.setAnimationListener(new RocketAnimationEndListener(this, 1));
        return scaleAnimation;
    }

    // Empties one fuel cell and counts down from 20; the rocket starts shaking at 4 and launches at 0.
    public final void consumeFuel() {
        // For example, on the first call fuelCount is 0, so child 0 is emptied, fuelCount becomes
        // 1 and both counters show 19.
        ImageView fuelView = (ImageView) batteryContainer.getChildAt(fuelCount);
        fuelView.setImageResource(R.drawable.fuel_empty);

        fuelCount++;
        counterText.setText("" + (20 - fuelCount));
        batteryCounterText.setVisibility(View.VISIBLE);
        batteryCounterText.setText("" + (20 - fuelCount));
        batteryCounterText.startAnimation(createCounterAnimation());

        if (isActive) {
            // The sound is picked by name from the remaining count, for example "n_19" after the
            // first cell.
            soundManager.playSoundByName("n_" + (20 - fuelCount));
        }

        // fuelCount 19 means the counter shows 1 and the launchpad image switches; fuelCount 16
        // shows 4 and starts the shake.
        if (fuelCount == 19) {
            launchpadImage.setImageResource(R.drawable.launchpad_2);
        } else if (fuelCount == 16) {
            if (isActive) {
                soundManager.playSound(R.raw.rocket_vibrate);
            }
            kidView.setImageResource(R.drawable.boy_excited);
            flameView.setVisibility(View.VISIBLE);
            smokeView.setVisibility(View.VISIBLE);
            rocketLayout.setVisibility(View.VISIBLE);
            flameView.setVisibility(View.VISIBLE);
            smokeView.setVisibility(View.VISIBLE);
            shakeAnimatorSet.start();
        } else if (fuelCount >= 20) {
            if (isActive) {
                soundManager.playSound(R.raw.rocket_anim);
            }
            dialogHelper.show(1, 1, getString(R.string.num_launch_it), false);
            // Resetting here means the next call indexes battery child 0 again.
            fuelCount = 0;
            if (shakeAnimatorSet != null) {
                shakeAnimatorSet.cancel();
            }
            launchAnimatorSet.start();
        }
    }

    @Override
    public final void onBackPressed() {
        // The default handling runs first, and the cleanup below still runs within this same call.
        super.onBackPressed();

        // Pehle hi flag set kardein
        isBackPressed = true;

        canvasView.touchEnabled = false;

        rocketLayout.clearAnimation();
        launchpadLayout.clearAnimation();
        launchButton.clearAnimation();

        // On each canvas animator, the listeners are removed before cancel, so the end callbacks
        // that cancel would fire cannot start further steps.
        if (canvasView != null) {
            if (canvasView.wordAnimator != null) {
                canvasView.wordAnimator.removeAllListeners();
                canvasView.wordAnimator.cancel();
                canvasView.wordAnimator = null;
            }
            if (canvasView.strokeAnimator != null) {
                canvasView.strokeAnimator.removeAllListeners();
                canvasView.strokeAnimator.cancel();
                canvasView.strokeAnimator = null;
            }
        }

        if (handler != null) {
            // A null token removes every pending runnable and message posted to this handler.
            handler.removeCallbacksAndMessages(null);
        }

        if (shakeAnimatorSet != null) {
            // Here cancel runs before removeAllListeners, so the launch set's listener can still
            // receive its cancel and end callbacks.
            shakeAnimatorSet.cancel();
            shakeAnimatorSet.removeAllListeners();
            shakeAnimatorSet = null;
        }

        if (launchAnimatorSet != null) {
            launchAnimatorSet.cancel();
            launchAnimatorSet.removeAllListeners();
            launchAnimatorSet = null;
        }

        if (rocketView != null) {
            // The reset below runs only when an animation is attached, and it also clears the
            // static GameState counters shared with other code.
            if (rocketView.animator != null) {
                rocketView.animator.removeAllListeners();
                rocketView.animator.cancel();
                rocketView.animator = null;
                rocketView.finishing = true;
                rocketView.running = false;
                rocketView.setVisibility(View.VISIBLE);
                rocketView.currentFrame = null;
                rocketView.effectFrame = null;
                rocketView.startPending = false;
                GameState.currentIndex = 0;
                GameState.count = 0;
                GameState.isFinished = false;
                rocketView.touchX = -1.0F;
                rocketView.touchY = -1.0F;
                ActivityEventListener listener = rocketView.listener;
                if (listener != null) {
                    // Tells the same handler object installed in onCreate that the overlay has
                    // finished.
                    listener.onFinished();
                }
            }
        }

        hideRocketHint();

        // A new handler instance is passed for the ad's result instead of the one held by
        // rocketView.
        Analytics.showInterstitialAd(this, new RocketLaunchHandler(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // From here on, consumeFuel and onCreate skip their sounds until onResume sets the flag
        // again.
        isActive = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isActive = true;
        ActivityUtils.onActivityResumed(this);
    }

    /**
     * A repeated call only hides the view again, because the second call finds hintAnimator
     * already null.
     */
    public final void hideRocketHint() {
        rocketHintView.setVisibility(View.GONE);
        if (hintAnimator != null) {
            // Listeners are detached before cancel so the hint's end callback does not fire while
            // it is being torn down.
            hintAnimator.removeAllListeners();
            hintAnimator.cancel();
            hintAnimator = null;
        }
    }

}
