/*
 * Runs a vehicle-matching round. A shuffled list supplies one target vehicle, shown as a draggable
 * picture alongside three tap options and three dark-tinted shadow slots that accept drops.
 * onCreate builds the list and views. setupRound then fills every slot, and resetRoundViews hides
 * them all and starts the scale-in of the option at currentIndex. Taps go through onClick, which
 * locks input, plays the target's sound to enable the options, and on a right answer raises score
 * and correctAnswers and schedules slide animations and delayed tasks. Leaving saves both
 * counters, clears pending tasks and returns to MainActivity after an interstitial.
 */
package com.daltelio.game_learning_kids.vehicles;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AnimationEndStartListener;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DragTouchListener2;
import com.daltelio.game_learning_kids.GameDragListener2;
import com.daltelio.game_learning_kids.HookAnimationListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MainActivity;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RoundDelayRunnable;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.SwitchRunnable2;
import com.daltelio.game_learning_kids.TaskDispatcher2;
import com.daltelio.game_learning_kids.VehicleGarageAnimationListener;
import com.daltelio.game_learning_kids.GarageVehicle;
import com.daltelio.game_learning_kids.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Also serves as the click listener for the back, hint and sound buttons and for the three
 * options.
 */
public class VehicleGarageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starting value for the three counters below.
     */
    public static final int defaultValue = 0;
    /**
     * Built on the thread that creates the activity, so posted runnables run on the UI thread;
     * onBackPressed clears everything queued on it.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Raw list of GarageVehicle, cast on each read; setupRound reads indices 0 to 4, so the list
     * needs at least five entries.
     */
    public ArrayList vehicles;
    /**
     * currentIndex picks the entry of optionBackgroundIds and shadowIds to animate and must stay
     * within 0 to 2. score rises on right taps and falls on wrong ones, so it can go negative,
     * while correctAnswers only rises.
     */
    public int currentIndex = defaultValue, score = defaultValue, correctAnswers = defaultValue;
    public ImageView picture, option1, option2, option3, soundButton, farmHouse1, farmHouse2, hintButton, backButton, farmHouseShutter, shadow1, shadow2, shadow3;
    public View draggedView;
    public SoundPlayer soundPlayer;
    /**
     * Entry 0 after the shuffle; its name is the tag every answer is compared with.
     */
    public GarageVehicle targetVehicle;
    /**
     * Loaded on each right answer and stored here rather than started; only slideUpAnimation is
     * handed to a delayed task.
     */
    public Animation slideDownAnimation;
    /**
     * Ids of the option backgrounds and of the shadow views, in slot order 1 to 3.
     */
    public int[] optionBackgroundIds, shadowIds;
    public LinearLayout shadowContainer;
    public FrameLayout farmHouse;
    /**
     * inputLocked is set by onClick before it acts on any tap; hintActive is reset to false with
     * each round.
     */
    public boolean hintActive, inputLocked;
    public ProgressTracker progressTracker;
    /**
     * Created in onCreate only if not already set.
     */
    public SettingsStore2 subscriptionPrefs;

    /**
     * Shuffles the list in place, takes entry 0 as the target and tags every slot with a vehicle
     * name, so answers are checked by name, not by image. Entries 1 and 2 fill the other option
     * slots and entries 3 and 4 fill the other shadow slots, so a round shows five different
     * entries.
     */
    public final void setupRound() {
        Collections.shuffle(vehicles);
        targetVehicle = (GarageVehicle) vehicles.get(0);
        picture.setTag(targetVehicle.name);
        picture.setImageResource(targetVehicle.imageRes);
        Random random = new Random();
        // Put the target vehicle into one of the three answer slots; the rest get vehicles 1 and 2
        int randomNumber = random.nextInt(4) + 1;
        switch (randomNumber) {
            case 1:
                option1.setImageResource(targetVehicle.imageRes);
                option1.setTag(targetVehicle.name);
                option2.setImageResource(((GarageVehicle) vehicles.get(1)).imageRes);
                option2.setTag(((GarageVehicle) vehicles.get(1)).name);
                option3.setImageResource(((GarageVehicle) vehicles.get(2)).imageRes);
                option3.setTag(((GarageVehicle) vehicles.get(2)).name);
                break;
            case 2:
                option1.setImageResource(((GarageVehicle) vehicles.get(1)).imageRes);
                option1.setTag(((GarageVehicle) vehicles.get(1)).name);
                option2.setImageResource(targetVehicle.imageRes);
                option2.setTag(targetVehicle.name);
                option3.setImageResource(((GarageVehicle) vehicles.get(2)).imageRes);
                option3.setTag(((GarageVehicle) vehicles.get(2)).name);
                break;
            case 3:
                option1.setImageResource(((GarageVehicle) vehicles.get(2)).imageRes);
                option1.setTag(((GarageVehicle) vehicles.get(2)).name);
                option2.setImageResource(((GarageVehicle) vehicles.get(1)).imageRes);
                option2.setTag(((GarageVehicle) vehicles.get(1)).name);
                option3.setImageResource(targetVehicle.imageRes);
                option3.setTag(targetVehicle.name);
                break;
            default:
                option1.setImageResource(((GarageVehicle) vehicles.get(2)).imageRes);
                option1.setTag(((GarageVehicle) vehicles.get(2)).name);
                option2.setImageResource(targetVehicle.imageRes);
                option2.setTag(targetVehicle.name);
                option3.setImageResource(((GarageVehicle) vehicles.get(1)).imageRes);
                option3.setTag(((GarageVehicle) vehicles.get(1)).name);
                break;
        }
        // A dark grey tint over all three shadows turns each image into a silhouette, so the match
        // is made by outline.
        Preconditions.setImageTintList(shadow1, ColorStateList.valueOf(getResources().getColor(R.color.dark_grey)));
        Preconditions.setImageTintList(shadow2, ColorStateList.valueOf(getResources().getColor(R.color.dark_grey)));
        Preconditions.setImageTintList(shadow3, ColorStateList.valueOf(getResources().getColor(R.color.dark_grey)));
        // Same for the shadow slots, using vehicles 3 and 4 as distractors
        int randomNum = new Random().nextInt(4) + 1;
        switch (randomNum) {
            case 1:
                shadow1.setImageResource(targetVehicle.imageRes);
                shadow1.setTag(targetVehicle.name);
                shadow2.setImageResource(((GarageVehicle) vehicles.get(3)).imageRes);
                shadow2.setTag(((GarageVehicle) vehicles.get(3)).name);
                shadow3.setImageResource(((GarageVehicle) vehicles.get(4)).imageRes);
                shadow3.setTag(((GarageVehicle) vehicles.get(4)).name);

                break;
            case 2:
                shadow1.setImageResource(((GarageVehicle) vehicles.get(3)).imageRes);
                shadow1.setTag(((GarageVehicle) vehicles.get(3)).name);
                shadow2.setImageResource(targetVehicle.imageRes);
                shadow2.setTag(targetVehicle.name);
                shadow3.setImageResource(((GarageVehicle) vehicles.get(4)).imageRes);
                shadow3.setTag(((GarageVehicle) vehicles.get(4)).name);

                break;
            case 3:
                shadow1.setImageResource(((GarageVehicle) vehicles.get(4)).imageRes);
                shadow1.setTag(((GarageVehicle) vehicles.get(4)).name);
                shadow2.setImageResource(((GarageVehicle) vehicles.get(3)).imageRes);
                shadow2.setTag(((GarageVehicle) vehicles.get(3)).name);
                shadow3.setImageResource(targetVehicle.imageRes);
                shadow3.setTag(targetVehicle.name);

                break;
            default:
                shadow1.setImageResource(((GarageVehicle) vehicles.get(4)).imageRes);
                shadow1.setTag(((GarageVehicle) vehicles.get(4)).name);
                shadow2.setImageResource(targetVehicle.imageRes);
                shadow2.setTag(targetVehicle.name);
                shadow3.setImageResource(((GarageVehicle) vehicles.get(3)).imageRes);
                shadow3.setTag(((GarageVehicle) vehicles.get(3)).name);

                break;
        }
    }

    /**
     * Sets up a round's view state in order: the hint is hidden and cleared, all options and
     * shadows become invisible and disabled, and only then does the option at currentIndex start
     * scaling in.
     */
    public final void resetRoundViews() {
        hintButton.setVisibility(View.GONE);
        hintActive = false;
        hideViews(optionBackgroundIds);
        hideViews(shadowIds);

        // Child 1 of each option background is treated as its tappable image; disabled views get
        // no clicks, so answering waits until the sound button re-enables them.
        for (int optionId : optionBackgroundIds) {
            ViewGroup optionLayout = findViewById(optionId);
            View imageView = optionLayout.getChildAt(1);
            imageView.setEnabled(false);
        }

        // Shadows are disabled here as well; the sound branch of onClick re-enables only the
        // options.
        for (int shadowImageId : shadowIds) {
            View shadowImageView = findViewById(shadowImageId);
            shadowImageView.setEnabled(false);
        }

        animateOptionIn();
    }

    @Override
    public void onClick(View view) {
        // Taps arriving while locked are dropped, which stops a double tap from scoring twice.
        if (inputLocked) {
            return;
        }
        // The lock is taken before the switch, so even a hint tap, which has no case below, locks
        // input and posts the delayed task.
        inputLocked = true;

        // Posted for every accepted tap, to run one second later.
        uiHandler.postDelayed(new RoundDelayRunnable(this, 1), 1000);

        switch (view.getId()) {
            case R.id.back:
                Animation rotate4 = AnimationUtils.loadAnimation(VehicleGarageActivity.this, R.anim.bounce_low);
                rotate4.setDuration(100);
                view.startAnimation(rotate4);
                // onBackPressed saves progress and clears uiHandler, which also drops the task
                // just posted; the click sound is played after that.
                onBackPressed();
                soundPlayer.stop();
                soundPlayer.play(R.raw.click);
                break;
            case R.id.option1:
            case R.id.option2:
            case R.id.option3:
                // Both sides are trimmed before comparing, so spaces around a name or tag cannot
                // turn a right answer into a wrong one.
                String tag = ((view.getTag().toString()).trim());
                String tag1 = (targetVehicle.name.trim());
                if (tag.equals(tag1)) {
                    score++;
                    correctAnswers++;
                    soundPlayer.play(R.raw.right);
                    // Hides all option backgrounds at once, so no further choice can be made this
                    // round.
                    hideViews(optionBackgroundIds);
                        Animation slideUpAnimation = AnimationUtils.loadAnimation(VehicleGarageActivity.this, R.anim.slide_up_vehicles);
                        slideUpAnimation.setAnimationListener(new VehicleGarageAnimationListener(this, 0));
                        slideDownAnimation = AnimationUtils.loadAnimation(VehicleGarageActivity.this, R.anim.slide_down);
                        slideDownAnimation.setAnimationListener(new VehicleGarageAnimationListener(this, 1));
                        // Timeline: slideUpAnimation goes to SwitchRunnable2 at 500 ms, and
                        // RoundDelayRunnable with 0 runs at 1500 ms, after the one-second task
                        // posted above.
                        uiHandler.postDelayed(new SwitchRunnable2(26, this, slideUpAnimation), 500);
                        uiHandler.postDelayed(new RoundDelayRunnable(this, 0), 1500);
                } else {
                    // A wrong tap costs one point and shakes only the tapped view, leaving the
                    // round open.
                    score--;
                    soundPlayer.play(R.raw.not_this_one);
                    Animation shake = AnimationUtils.loadAnimation(VehicleGarageActivity.this, R.anim.shake);
                    shake.setDuration(500);
                    view.startAnimation(shake);
                }
            break;
            case R.id.sound_btn:
                // Hearing the target's sound unlocks answering: each option's image is enabled
                // here.
                for (int optionId : optionBackgroundIds) {
                    ViewGroup optionLayout = findViewById(optionId);
                    View imageView = optionLayout.getChildAt(1);
                    imageView.setEnabled(true);
                }
                hintButton.setVisibility(View.GONE);
                soundPlayer.play(targetVehicle.soundRes);
                ImageView note1 = findViewById(R.id.note1);
                ImageView note2 = findViewById(R.id.note2);
                // One animation object runs on both notes so they float in step, and its listener
                // receives both views.
                Animation Slide_Up = AnimationUtils.loadAnimation(VehicleGarageActivity.this, R.anim.float_music);
                note1.startAnimation(Slide_Up);
                note2.startAnimation(Slide_Up);
                // Shakes the layout that holds farmHouse1, not the image itself.
                ConstraintLayout slideImage = (ConstraintLayout) farmHouse1.getParent();
                Animation shake10 = AnimationUtils.loadAnimation(VehicleGarageActivity.this, R.anim.shake);
                slideImage.startAnimation(shake10);
                Slide_Up.setAnimationListener(new AnimationEndStartListener(this, note1, note2, 14));
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vehicle_garage);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Shared player; round sounds, the back button and onPause all go through it.
        soundPlayer = SoundPlayer.getInstance(this);
        progressTracker = new ProgressTracker(this);
        if (subscriptionPrefs == null) {
            subscriptionPrefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        ScreenHelper.setup(this);

        farmHouseShutter = findViewById(R.id.farm_house_shutter);
        backButton = findViewById(R.id.back);
        hintButton = findViewById(R.id.hint);
        shadowContainer = findViewById(R.id.shadow_container);
        soundButton = findViewById(R.id.sound_btn);
        farmHouse = findViewById(R.id.farm_house);
        farmHouse1 = findViewById(R.id.farm_house1);
        farmHouse2 = findViewById(R.id.farm_house2);
        option1 = findViewById(R.id.option1);
        option2 = findViewById(R.id.option2);
        option3 = findViewById(R.id.option3);
        picture = findViewById(R.id.picture);
        shadow1 = findViewById(R.id.shadow_1);
        shadow2 = findViewById(R.id.shadow_2);
        shadow3 = findViewById(R.id.shadow_3);
        // Hint gets the listener too, though onClick has no case for it.
        backButton.setOnClickListener(this);
        hintButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        option3.setOnClickListener(this);
        // The picture is dragged and each shadow receives the drop, which gives the drag-to-shadow
        // half of the round beside tapping options.
        picture.setOnTouchListener(new DragTouchListener2(this));
        shadow1.setOnDragListener(new GameDragListener2(this, 14));
        shadow2.setOnDragListener(new GameDragListener2(this, 14));
        shadow3.setOnDragListener(new GameDragListener2(this, 14));

        // Both arrays must exist before resetRoundViews, which loops over them and indexes them
        // with currentIndex.
        optionBackgroundIds = new int[]{R.id.bg_opt1, R.id.bg_opt2, R.id.bg_opt3};
        shadowIds = new int[]{R.id.shadow_1, R.id.shadow_2, R.id.shadow_3};

        // Fifteen vehicles, each with a name, an image and a sound; a round uses five of them.
        vehicles = new ArrayList<>();
        vehicles.add(new GarageVehicle(getString(R.string.veh_spaceship), R.drawable.veh_spaceship, R.raw.spaceship_anim));
        vehicles.add(new GarageVehicle(getString(R.string.veh_airplane), R.drawable.veh_airplane, R.raw.airplane_anim));
        vehicles.add(new GarageVehicle(getString(R.string.veh_helicopter), R.drawable.veh_helicopter, R.raw.helicopter_anim));
        vehicles.add(new GarageVehicle(getString(R.string.veh_ambulance), R.drawable.veh_ambulance, R.raw.ambulance_anim));
        vehicles.add(new GarageVehicle(getString(R.string.veh_train), R.drawable.veh_train, R.raw.train_anim));
        vehicles.add(new GarageVehicle(getString(R.string.veh_bicycle), R.drawable.veh_bicycle, R.raw.bicycle_anim));
        vehicles.add(new GarageVehicle(getString(R.string.veh_scooter), R.drawable.veh_scooter, R.raw.scooter_anim));
        vehicles.add(new GarageVehicle(getString(R.string.veh_rocket), R.drawable.veh_rocket, R.raw.rocket_anim));
        vehicles.add(new GarageVehicle(getString(R.string.veh_car), R.drawable.veh_car, R.raw.car_anim));
        vehicles.add(new GarageVehicle(getString(R.string.veh_tractor), R.drawable.veh_tractor, R.raw.tractor_anim));
        vehicles.add(new GarageVehicle(getString(R.string.veh_firetruck), R.drawable.veh_fire_truck, R.raw.firetruck_anim));
        vehicles.add(new GarageVehicle(getString(R.string.veh_ship), R.drawable.veh_ship, R.raw.ship_anim));
        vehicles.add(new GarageVehicle(getString(R.string.veh_submarine), R.drawable.veh_submarine, R.raw.submarine_anim));
        vehicles.add(new GarageVehicle(getString(R.string.veh_jetski), R.drawable.veh_jet_ski, R.raw.jetski_anim));
        vehicles.add(new GarageVehicle(getString(R.string.veh_bulldozer), R.drawable.veh_bulldozer, R.raw.bulldozer_anim));

        // setupRound needs the views and the list built above; resetRoundViews then hides
        // everything and starts the first option's scale-in.
        setupRound();
        resetRoundViews();
        System.gc();
        AppUtils.loadInterstitial(this);
        AppHelper appHelper = new AppHelper();
        appHelper.updateSubscriptionUi(this, 14);
    }

    /**
     * Scales the shadow at currentIndex from nothing to full size over 500 ms. With the
     * four-argument ScaleAnimation the pivot is the view's top-left corner, so the view grows out
     * of that corner. HookAnimationListener receives the view and 9.
     */
    public final void animateShadowIn() {
        Animation scaleAnimation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f);
        scaleAnimation.setDuration(500);
        ImageView targetView = findViewById(shadowIds[currentIndex]);
        targetView.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new HookAnimationListener(this, targetView, 9));
    }

    /**
     * Same scale-in as animateShadowIn, but for the option background at currentIndex, with 8
     * passed to the listener.
     */
    public final void animateOptionIn() {
        Animation scaleAnimation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f);
        scaleAnimation.setDuration(500);
        FrameLayout targetView = findViewById(optionBackgroundIds[currentIndex]);
        targetView.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new HookAnimationListener(this, targetView, 8));
    }

    /**
     * INVISIBLE keeps each view's space in the layout, so the other slots do not shift while
     * hidden.
     */
    public final void hideViews(int[] viewIds) {
        for (int viewId : viewIds) {
            findViewById(viewId).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        // Progress is saved first, from both counters and under the game's title string.
        progressTracker.saveProgress(correctAnswers, score, getString(R.string.veh_garage), false);

        // A null token removes every runnable and message on the handler, so no delayed round task
        // fires after leaving.
        if (uiHandler != null) uiHandler.removeCallbacksAndMessages(null);

        soundPlayer.stop();
        Intent intent = new Intent(VehicleGarageActivity.this, MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity by finishing the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The intent is not started here; it is handed to TaskDispatcher2 together with the ad
        // call, and super.onBackPressed is never called.
        AppUtils.showInterstitialAd(VehicleGarageActivity.this, new TaskDispatcher2(17, this, intent));

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Sound stops whenever the activity leaves the foreground.
        soundPlayer.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Immersive mode is reapplied on resume and on every focus change, since the system bars
        // can return after a dialog or a swipe.
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemUi(this);
    }
}
