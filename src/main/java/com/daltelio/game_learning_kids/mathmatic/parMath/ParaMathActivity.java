/*
 * A bridge-building addition game: three source grids each show a number of bricks, and the child
 * drags them onto a main grid whose visible slots equal a target total. setupRound builds the
 * puzzle; drags reach handleDrop through the drag listeners; a full bridge sends the car across,
 * saves progress and advances the stage. Main-bridge slots carry string tags as shared state: "2"
 * means empty, "1" means filled and "0" means hidden. Each source grid's tag holds its brick
 * count. The go button lets a partly built bridge be tested, and replay resets the stage to zero.
 */
package com.daltelio.game_learning_kids.mathmatic.parMath;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.AnimationCallback2;
import com.daltelio.game_learning_kids.ActionRunnable3;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.BridgeModel;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.CarAnimationListener;
import com.daltelio.game_learning_kids.DragEventListener;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.FishDragListener;
import com.daltelio.game_learning_kids.MusicPlayer;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TileCrackTimer;
import com.daltelio.game_learning_kids.VehicleItem;
import com.daltelio.game_learning_kids.ViewStateListener;
import com.daltelio.game_learning_kids.Analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class ParaMathActivity extends BaseActivity implements ViewStateListener, DragEventListener, View.OnClickListener {

    /**
     * Source grids the child drags from. Each tag starts as "1", "2" or "3" in onCreate and is
     * replaced by the grid's brick count in setupRound.
     */
    public GridLayout bridgeOne;
    public GridLayout bridgeTwo;
    public GridLayout bridgeThree;

    public ConstraintLayout bridgeLayout;
    public ConstraintLayout completedPopup;


    public ConstraintLayout roadLayout;
    public ConstraintLayout garageLayout;
    public ImageView replayButton;

    public ImageView progressImage;
    public ImageView carImage;
    public ImageView goButton;

    public TextView answerText;

    /**
     * Drop target. Its first bridgeModel.total children are the playable slots, and each slot's
     * tag tracks whether it is empty or filled.
     */
    public GridLayout mainBridge;

    public SoundPlayer soundManager;
    public BridgeModel bridgeModel;
    /**
     * Counts slideBridgeIn calls since it was last reset to zero in setupRound or the go branch of
     * onClick.
     */
    public int animationCount = 0;
    public ProgressTracker scoreTracker;
    /**
     * roundCount and passCount are both incremented once per completed bridge and passed to
     * scoreTracker.saveProgress.
     */
    public int roundCount;
    public int passCount;
    public static final int defaultStage = 0;
    /**
     * Current stage, starting at 0. It rises by one per completed bridge up to 7, and
     * setProgressPoint only draws stages 0 to 5.
     */
    public int stage;
    /**
     * paused mirrors the lifecycle (true after onPause, false after onResume) and silences sound
     * effects. dropLocked is true while an accepted drop is being applied, which stops
     * onDragEventReceived from re-showing views.
     */
    public boolean paused, dropLocked = false;
    public int moveCount = 0;
    public MusicPlayer carSound;

    public SettingsStore2 prefs;


    /**
     * Binds views and listeners, then picks a car, slides it in and builds the first round.
     * setupRound must run after every view field is assigned, because it reads all of them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parallax_math);
        AppInitializer.initialize(this);

        if (prefs == null) {
            prefs = new SettingsStore2("pref_name", "pref_key");
        }
        soundManager = SoundPlayer.getInstance(this);
        scoreTracker = new ProgressTracker(this);
        bridgeOne = findViewById(R.id.bridge1);
        bridgeTwo = findViewById(R.id.bridge2);
        bridgeThree = findViewById(R.id.bridge3);
        bridgeLayout = findViewById(R.id.bridge_lay);
        completedPopup = findViewById(R.id.completed_pop);
        roadLayout = findViewById(R.id.road_lay);
        garageLayout = findViewById(R.id.iv_garage);
        replayButton = findViewById(R.id.btn_replay);
        progressImage = findViewById(R.id.iv_progress);
        goButton = findViewById(R.id.btn_go);
        goButton.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        replayButton.setOnClickListener(this);
        carImage = findViewById(R.id.iv_car);
        answerText = findViewById(R.id.tv_ans);

        mainBridge = findViewById(R.id.main_bridge);
        bridgeOne.setOnTouchListener(new DragTouchListener3(this));
        // These tags are placeholders, since setupRound overwrites them with each grid's brick
        // count before any drag can happen.
        bridgeOne.setTag("1");
        bridgeTwo.setOnTouchListener(new DragTouchListener3(this));
        bridgeTwo.setTag("2");
        bridgeThree.setOnTouchListener(new DragTouchListener3(this));
        bridgeThree.setTag("3");

        mainBridge.setOnDragListener(new FishDragListener(this));
        mainBridge.setTag("2");

        // The car image is set before animateCarIn so the entering animation shows the chosen
        // vehicle.
        pickRandomCar();

        animateCarIn();

        setupRound();

        // Runs an ActionRunnable3 on this thread's looper three seconds after creation.
        new Handler(Looper.myLooper()).postDelayed(new ActionRunnable3(this, 29), 3000);
        carSound = new MusicPlayer(29);
        carSound.load(this, R.raw.car_sound);


        Analytics.loadInterstitial(this);
        new AppHelper().updateSubscriptionUi(this, 20);

    }

    public final void pickRandomCar() {
        ArrayList<VehicleItem> vehItems = new ArrayList<>();
        vehItems.add(new VehicleItem(R.drawable.veh_car2));
        vehItems.add(new VehicleItem(R.drawable.veh_garbage_truck));
        vehItems.add(new VehicleItem(R.drawable.veh_bus2));
        vehItems.add(new VehicleItem(R.drawable.veh_truck));
        vehItems.add(new VehicleItem(R.drawable.veh_truck2));
        vehItems.add(new VehicleItem(R.drawable.veh_school_bus));
        vehItems.add(new VehicleItem(R.drawable.veh_tractor));
        vehItems.add(new VehicleItem(R.drawable.veh_fire_truck));
        vehItems.add(new VehicleItem(R.drawable.veh_car3));
        vehItems.add(new VehicleItem(R.drawable.veh_bulldozer2));
        Collections.shuffle(vehItems);
        carImage.setImageResource(vehItems.get(0).imageRes);
    }

    /**
     * Every click plays the click sound and a short bounce on the tapped view before the switch
     * acts on it.
     */
    @Override
    public void onClick(View v) {
        soundManager.playSound(R.raw.click);
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounce.setDuration(100);
        v.startAnimation(bounce);
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_replay:
                completedPopup.setVisibility(View.GONE);
                // Replay restarts from stage 0, resets the progress image and builds a fresh round
                // with a new car.
                stage = defaultStage;
                setProgressPoint(defaultStage);
                pickRandomCar();

                animateCarIn();

                setupRound();

                break;
            case R.id.btn_go:
                // isLayoutEmpty is true when no slot is still tagged "2", so go does nothing once
                // the bridge is complete. It acts only on a partly built bridge.
                if (isLayoutEmpty(mainBridge)) {
                    return;
                }
                // Counts filled slots. With 3 filled slots the timer gets 200 * (3 + 1) = 800.
                int count = 0;
                GridLayout targetLayout = (GridLayout) mainBridge;
                for (int i = 0; i < targetLayout.getChildCount(); i++) {
                    ImageView targetImage = (ImageView) targetLayout.getChildAt(i);
                    if (targetImage.getTag().toString().equals("1")) {
                        count++;
                    }
                }

                moveCount = 0;
                new TileCrackTimer(this, 200 * (count + 1) , targetLayout).start();

                // Hides all three source grids and slides only bridgeOne back in.
                bridgeOne.setVisibility(View.INVISIBLE);
                bridgeTwo.setVisibility(View.INVISIBLE);
                bridgeThree.setVisibility(View.INVISIBLE);
                animationCount = 0;
                slideBridgeIn(bridgeOne);
                goButton.clearAnimation();
                goButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Applies a drop of a source grid (targetLayout) onto the main bridge (originalLayout). It
     * rejects the drop if the piece has more bricks than there are empty slots. Otherwise it fills
     * slots in order, starting right after the already filled ones. Example: total 7 with pieces
     * of 3 and 4. Dropping 3 fills slots 0 to 2. Dropping 4 then sees 4 empty slots, starts at
     * index 3 and fills 3 to 6, which completes the bridge.
     */
    @Override
    public final void handleDrop(View originalLayout, View targetLayout) {
        GridLayout targetLayouts = (GridLayout) targetLayout;
        GridLayout originalLayouts = (GridLayout) originalLayout;
        if (originalLayouts != null) {
            // Number of empty slots left on the main bridge.
            int counters = 0;
            for (int i = 0; i < originalLayouts.getChildCount(); i++) {
                ImageView originalImage = (ImageView) originalLayouts.getChildAt(i);
                if (originalImage.getTag() != null && originalImage.getTag().toString().equals("2")) {
                    counters++;
                }
            }
            // Number of bricks in the dragged piece, taken as its visible children.
            int targetCounter = 0;
            for (int i = 0; i < targetLayouts.getChildCount(); i++) {
                ImageView targetImage = (ImageView) targetLayouts.getChildAt(i);
                if (targetImage.getVisibility() == View.VISIBLE) {
                    targetCounter++;
                }
            }

            // The piece does not fit, so it is shown again in place and the lock is released so
            // later drags are handled.
            if (counters < targetCounter) {
                targetLayouts.setVisibility(View.VISIBLE);
                dropLocked = false;
                return;
            }

            // Locks out onDragEventReceived until onViewUpdated clears the flag.
            dropLocked = true;
            // Filled slots are assumed to be the leading ones, so their count is the index of the
            // first empty slot.
            int finalCounter = 0;
            for (int i = 0; i < originalLayouts.getChildCount(); i++) {
                ImageView originalImage = (ImageView) originalLayouts.getChildAt(i);
                if (originalImage.getTag().toString().equals("1")) {
                    finalCounter++;
                }
            }
            // The piece's tag holds its brick count as set in setupRound, so limit is one past the
            // last slot this drop fills.
            int limit = finalCounter + Integer.parseInt(targetLayouts.getTag().toString());
            for (int i = finalCounter; i < limit; i++) {
                ImageView originalImage = (ImageView) originalLayouts.getChildAt(i);
                ImageView targetImage = (ImageView) targetLayouts.getChildAt(i);
                // A slot is filled only when the dragged grid also has a child at that same index.
                if (targetImage != null) {
                    originalImage.setImageResource(R.drawable.mpr_bridge_box);
                    originalImage.setTag("1");
                }
            }
            goButton.setVisibility(View.VISIBLE);
            goButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_out_low));
            targetLayouts.setVisibility(View.INVISIBLE);
            // No empty slot remains, so the bridge is complete.
            if (isLayoutEmpty(originalLayouts)) {
                bridgeOne.setVisibility(View.INVISIBLE);
                bridgeTwo.setVisibility(View.INVISIBLE);
                bridgeThree.setVisibility(View.INVISIBLE);
                goButton.clearAnimation();
                goButton.setVisibility(View.INVISIBLE);
                if (!paused) soundManager.playSuccessSound();

                // Drives the car 3000 pixels to the right over 5000 ms. The listener attached
                // below reacts to this animation.
                TranslateAnimation car = new TranslateAnimation(0, 3000, 0, 0);
                car.setDuration(5000);
                carImage.startAnimation(car);
                roundCount++;
                passCount++;
                scoreTracker.saveProgress(passCount, roundCount, getString(R.string.math_parralax), true);
                car.setAnimationListener(new CarAnimationListener(this, 0));
                // Caps stage at 7.
                if (stage < 7) {
                    stage++;
                }
                setProgressPoint(stage);
            }

            if (!paused) soundManager.playSound(R.raw.button_click);
        }
    }

    @Override
    public final void onViewDetached(View view) {
    }

    @Override
    public final void onViewAttached(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Re-shows the dragged view unless an accepted drop is still being applied.
     */
    @Override
    public final void onDragEventReceived(DragEvent dragEvent, View view) {
        if (dropLocked) return;
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDragFinished() {

    }

    /**
     * Returns true when no child is tagged "2", meaning no empty slot is left. Every child must be
     * an ImageView, or the cast throws.
     */
    public static boolean isLayoutEmpty(GridLayout layout) {
        int itemCount = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            ImageView originalImage = (ImageView) layout.getChildAt(i);
            if (originalImage.getTag() != null && originalImage.getTag().toString().equals("2")) {
                itemCount++;
            }
        }
        return itemCount == 0;
    }

    /**
     * Slides the car in from 500 pixels to the left over half a second.
     */
    public final void animateCarIn() {
        carImage.setVisibility(View.VISIBLE);
        TranslateAnimation car = new TranslateAnimation(-500, 0, 0, 0);
        car.setDuration(500);
        carImage.startAnimation(car);
    }

    /**
     * Drops the grid in from 500 pixels above. An AnimationCallback2 is attached to the animation,
     * and each call raises animationCount.
     */
    public final void slideBridgeIn(GridLayout layout) {
        TranslateAnimation translate = new TranslateAnimation(0, 0, -500, 0);
        translate.setDuration(500);
        layout.startAnimation(translate);
        translate.setAnimationListener(new AnimationCallback2(16, this, layout));
        animationCount++;
    }

    /**
     * Builds a round. It picks a total from bridgeModel.choices and splits it into 3 and total -
     * 3. It then adds one distractor from 1 to 6 that matches neither part nor the total. The
     * three values are shuffled onto the three source grids, and the main bridge shows exactly
     * total empty slots.
     */
    @SuppressWarnings("unchecked")
    public final void setupRound() {
        bridgeModel = new BridgeModel(5);

        int[] choices = (int[]) bridgeModel.choices;
        // choices must be non-empty, because Random.nextInt throws for a bound of zero.
        bridgeModel.total = choices[new Random().nextInt(choices.length)];

        animationCount = 0;
        bridgeOne.setVisibility(View.INVISIBLE);
        bridgeTwo.setVisibility(View.INVISIBLE);
        bridgeThree.setVisibility(View.INVISIBLE);
        garageLayout.setVisibility(View.INVISIBLE);
        completedPopup.setVisibility(View.GONE);
        goButton.clearAnimation();
        goButton.setVisibility(View.GONE);


        ArrayList<Integer> sequence = new ArrayList<>();
        sequence.clear();

        ArrayList<Integer> bricksList = new ArrayList<>();
        bridgeModel.parts = bricksList;
        bricksList.clear();


        Random random = new Random();

        // nextInt also needs total to be positive. The switch below has only a default case, so ri
        // is always set to 3.
        int ri = random.nextInt(bridgeModel.total);

        switch (stage) {
            default:
                ri = 3;
                bricksList.add(ri);
                bricksList.add(bridgeModel.total - 3);
                break;
        }

        // secondList is the same list as bricksList, so the distractor added below joins the two
        // parts.
        ArrayList<Integer> secondList = (ArrayList<Integer>) bridgeModel.parts;
        ((ArrayList<Integer>) bridgeModel.options).clear();
        // Candidate distractors are 1 to 6.
        for (int i = 1; i < 7; i++) {
            ((ArrayList<Integer>) bridgeModel.options).add(i);
        }

        // drop the option values that already form the answer or its parts
        if (bridgeModel.total - ri < 7) {
            for (int i = 0; i < ((ArrayList<Integer>) bridgeModel.options).size(); i++) {

                // Removing at index i shifts the next element into i, so i-- keeps it from being
                // skipped. Example: total 7 leaves 1, 2, 5 and 6 after 3 and 4 are removed.
                if (ri == ((ArrayList<Integer>) bridgeModel.options).get(i) || bridgeModel.total - ri == ((ArrayList<Integer>) bridgeModel.options).get(i) || ri + (bridgeModel.total - ri) == ((ArrayList<Integer>) bridgeModel.options).get(i)) {
                    bridgeModel.removeOption(i);
                    i--;
                }
            }
        } else {
            bridgeModel.removeOption(3);
            bridgeModel.removeOption(4);
            bridgeModel.removeOption(5);
        }

        Collections.shuffle((ArrayList<Integer>) bridgeModel.options);

        // After the shuffle the first remaining option becomes the third value.
        secondList.add(Math.abs(((ArrayList<Integer>) bridgeModel.options).get(0)));

        // The shuffle randomizes which grid gets which value, so the correct pieces can land on
        // any of the three grids.
        Collections.shuffle(secondList);

        //decider for bridge 1
        int count = secondList.get(0);

        // Shows the first count bricks and hides the rest. Grids with fewer children than the
        // value show all of them.
        for (int i = 0; i < bridgeOne.getChildCount(); i++) {
            bridgeOne.getChildAt(i).setVisibility(View.GONE);
            if (i < (count)) {
                bridgeOne.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }
        bridgeOne.setTag("" + count);

        //decider for bridge 2
        int second = secondList.get(1);

        for (int i = 0; i < bridgeTwo.getChildCount(); i++) {
            bridgeTwo.getChildAt(i).setVisibility(View.GONE);
            if (i < (second)) {
                bridgeTwo.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }
        bridgeTwo.setTag("" + second);

        //decider for bridge 3
        int third = secondList.get(2);

        for (int i = 0; i < bridgeThree.getChildCount(); i++) {
            bridgeThree.getChildAt(i).setVisibility(View.GONE);
            if (i < (third)) {
                bridgeThree.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }
        bridgeThree.setTag("" + third);

        // Slots below total become empty ("2"), and the rest are hidden and tagged "0" so they
        // never count as empty.
        for (int i = 0; i < mainBridge.getChildCount(); i++) {
            ImageView iv = (ImageView) mainBridge.getChildAt(i);
            iv.setImageResource(R.drawable.mpr_empty_bridge);
            mainBridge.getChildAt(i).setVisibility(View.VISIBLE);
            mainBridge.getChildAt(i).setTag("2");
            if (i >= bridgeModel.total) {
                mainBridge.getChildAt(i).setVisibility(View.GONE);
                mainBridge.getChildAt(i).setTag("0");
            }
        }

        slideBridgeIn(bridgeOne);
        answerText.setText("" + bridgeModel.total);
        // The answer text gets the total but stays hidden.
        answerText.setVisibility(View.INVISIBLE);
        roadLayout.setVisibility(View.INVISIBLE);
        bridgeLayout.setVisibility(View.VISIBLE);
        if (!paused) {
            if (stage > 2) {
                // Values 1, 2 and 3 pick specific voice clips. Any other value plays the "one more
                // time" clip.
                int retryMessage = RandomUtil.randomInt(4);
                if (retryMessage == 1) {
                    soundManager.playSound(R.raw.lets_try_another_one);
                } else if (retryMessage == 2) {
                    soundManager.playSound(R.raw.one_more_time);
                } else if (retryMessage == 3) {
                    soundManager.playSound(R.raw.almost_there);
                } else {
                    soundManager.playSound(R.raw.one_more_time);
                }
            }
        }
    }

    /**
     * Called once a drop has been handled. It hides the source grid that was used and releases the
     * drop lock.
     */
    @Override
    public final void onViewUpdated(View originalLayout) {
        originalLayout.setVisibility(View.INVISIBLE);
        dropLocked = false;
    }

    /**
     * Maps stages 0 to 5 onto six map-point images. Stages 6 and 7 leave the current image in
     * place.
     */
    public final void setProgressPoint(int point) {
        if (point == defaultStage) {
            progressImage.setImageResource(R.drawable.map_point1);
        } else if (point == 1) {
            progressImage.setImageResource(R.drawable.map_point2);
        } else if (point == 2) {
            progressImage.setImageResource(R.drawable.map_point3);
        } else if (point == 3) {
            progressImage.setImageResource(R.drawable.map_point4);
        } else if (point == 4) {
            progressImage.setImageResource(R.drawable.map_point5);
        } else if (point == 5) {
            progressImage.setImageResource(R.drawable.map_point6);
        }
    }

    /**
     * Back goes through Analytics.showInterstitialAd with a CaseRunner. The superclass back
     * handling is not called here.
     */
    @Override
    public final void onBackPressed() {
        Analytics.showInterstitialAd(this, new CaseRunner(this, 9));
    }

    /**
     * Stops the car sound and sets paused so sound effects stay silent while in the background.
     */
    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
        carSound.stop();
    }

    /**
     * Clears paused so sounds play again after AppInitializer.resume runs.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppInitializer.resume(this);
        paused = false;
    }

}
