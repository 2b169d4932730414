/*
 * Runs a matching round for farm animals. The shuffled animal list supplies one answer, shown in a
 * picture view, as one of three tappable options and as one of three grey-tinted shadows,
 * alongside decoy animals. The farm house drops in first, and a listener continues from there.
 * Tapping the house enables the options and plays the answer's sound, and a matching option tap
 * disables them and posts a delayed step on mainHandler. The static helpers read itemIndex, so it
 * must be set to 0..2 before they run, and many public fields are aliases for the same views and
 * id arrays.
 */
package com.daltelio.game_learning_kids.animals;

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

import com.daltelio.game_learning_kids.AnimationCallback2;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ClickRouter;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.FarmAnimationListener;
import com.daltelio.game_learning_kids.GameDragListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.Preconditions;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ResourceToken;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TaskRunner2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Activity and click handler for the game; its public fields are the shared state that the
 * listener and runner objects built with this activity read and change.
 */
public class FarmGameActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The round's answer, picked by shuffleAndAssignOptions; option and shadow tags are compared
     * against its text.
     */
    public ResourceToken currentToken;
    /**
     * Reset to 0 by playFarmHouseDrop and after each right answer, and lowered by one per wrong
     * tap. After two wrong taps it is -2, so the right answer that follows passes -1 to
     * updateProgress.
     */
    public int correctCount;
    public boolean isAnswered = false;
    public View rootView;
    /**
     * Raw list of ResourceToken that is shuffled in place each round; indices 0 to 4 are read, so
     * it must hold at least five tokens.
     */
    public ArrayList tokens;
    public SoundPlayer soundPlayer;
    /**
     * The option background and shadow arrays hold three ids each, so itemIndex must stay
     * within 0..2 for the two animate helpers.
     */
    public static final int INITIAL_INDEX = 0;
    public int[] optionBackgroundIds;
    public int[] shadowIds;
    /**
     * Index into optionBackgroundIds and shadowIds for the pop-in helpers; the static startRound
     * and finishRound reset it to INITIAL_INDEX before the first pop-in.
     */
    public int itemIndex = 0;
    public FrameLayout farmHouse;
    public ImageView backButton, hint, farmHouse1, farmHouse2;
    public ImageView option1, option2, option3, shadow1, shadow2, shadow3, picture;
    public LinearLayout optionsContainer, shadowContainer;
    public SettingsStore2 settingsStore;

    public ProgressTracker progressTracker;
    /**
     * Built during construction, so it posts to the thread that creates the activity;
     * onBackPressed removes everything queued on it.
     */
    public final Handler mainHandler = new Handler();
    // The round's helpers (drag, animation and step listeners) read the same views, ids, player
    // and handler under these names too.
    public final Handler handler = mainHandler;
    /**
     * Set in onCreate to the same SoundPlayer instance as soundPlayer.
     */
    public SoundPlayer soundManager;
    public View draggedItem;
    public boolean draggableStarted, unlocked;
    public Boolean isPaused = false;
    public int[] frameItems, farmViewIds, hiddenViewIds, imageItems, disabledViewIds, optionViewIds;
    public View nextButton, resultLayout, overlayView, progressView, startButton, skipButton, animalLayout, backView;
    public ImageView hintView, hintImage, animalImage, targetView, itemView, farmView, actionButton;

    // Pops in the option background at itemIndex
    public static void animateOptionBackground(FarmGameActivity activity) {
        // With no pivot given, ScaleAnimation grows from the view's top-left corner, from zero
        // size to full size.
        Animation animation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F);
        animation.setDuration(500L);
        // Throws ArrayIndexOutOfBoundsException if itemIndex is outside 0..2.
        View view = activity.findViewById(activity.optionBackgroundIds[activity.itemIndex]);
        view.startAnimation(animation);
        // The animation only starts on the next draw, so attaching the listener after
        // startAnimation still delivers its callbacks.
        animation.setAnimationListener(new AnimationCallback2(4, activity, view));
    }

    // Pops in the shadow at itemIndex
    public static void animateShadow(FarmGameActivity activity) {
        Animation animation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F);
        animation.setDuration(500L);
        View view = activity.findViewById(activity.shadowIds[activity.itemIndex]);
        view.startAnimation(animation);
        animation.setAnimationListener(new AnimationCallback2(5, activity, view));
    }

    /** Shows the option frame at itemIndex and pops it in; the last one starts the sound step. */
    public static void showNextFrame(FarmGameActivity activity) {
        // The frame is made visible first, since a view that is not visible does not draw its
        // animation.
        activity.findViewById(activity.optionBackgroundIds[activity.itemIndex]).setVisibility(View.VISIBLE);
        animateOptionBackground(activity);
    }

    /** Pops in the shadow at itemIndex; after the last one the picture can be dragged. */
    public static void showNextImage(FarmGameActivity activity) {
        animateShadow(activity);
    }

    /** After the farm house has dropped in, the three options come in from the first. */
    public static void startRound(FarmGameActivity activity) {
        // Must be reset before showNextFrame because that call indexes the id arrays with
        // itemIndex.
        activity.itemIndex = INITIAL_INDEX;
        showNextFrame(activity);
    }

    /** After a right answer, the three shadows come in from the first. */
    public static void finishRound(FarmGameActivity activity) {
        activity.itemIndex = INITIAL_INDEX;
        showNextImage(activity);
    }

    /** A new round: new animals, then the farm house drops in again. */
    public final void startRound() {
        // Only replays the drop; the animals on screen stay as they are until
        // shuffleAndAssignOptions runs again, which resetScene does.
        playFarmHouseDrop();
    }

    public final void resetScene() {
        shuffleAndAssignOptions();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so it comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_farm_game);

        // Initialize components
        soundManager = soundPlayer = SoundPlayer.getInstance(this);

        // A fresh instance starts with a null field, so each new activity builds its own store
        // here.
        if (settingsStore == null) {
            settingsStore = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        progressTracker = new ProgressTracker(this);
        correctCount = 0;

        // Initialize UI components
        backButton = findViewById(R.id.back);
        hint = findViewById(R.id.hint);
        optionsContainer = findViewById(R.id.opt_container);
        shadowContainer = findViewById(R.id.shadow_container);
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

        // Set listeners
        backButton.setOnClickListener(this);
        farmHouse.setOnClickListener(this);
        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        option3.setOnClickListener(this);
        // The picture is the drag source and the three shadows are its drop targets, each with the
        // same listener code.
        picture.setOnTouchListener(new DragTouchListener3(this));
        shadow1.setOnDragListener(new GameDragListener(this, 5));
        shadow2.setOnDragListener(new GameDragListener(this, 5));
        shadow3.setOnDragListener(new GameDragListener(this, 5));

        // Initialize resources
        optionBackgroundIds = new int[]{R.id.bg_opt1, R.id.bg_opt2, R.id.bg_opt3};
        shadowIds = new int[]{R.id.shadow_1, R.id.shadow_2, R.id.shadow_3};
        // The options come in one by one and leave after a right answer; then the shadows come
        // in, become drop targets, and the picture is dragged onto its own shadow.
        frameItems = farmViewIds = hiddenViewIds = optionBackgroundIds;
        imageItems = disabledViewIds = optionViewIds = shadowIds;
        nextButton = animalLayout = backView = farmHouse;
        resultLayout = overlayView = optionsContainer;
        progressView = startButton = skipButton = shadowContainer;
        hintView = hintImage = hint;
        animalImage = targetView = itemView = farmView = actionButton = picture;

        // Initialize hint
        hint.setFocusable(false);
        hint.setClickable(false);
        // Taps on the lock view go through ClickRouter with code 7.
        findViewById(R.id.lock).setOnClickListener(new ClickRouter(this, 7));


        // Initialize token list
        tokens = new ArrayList<>();
        // Sixteen animals, each with a drawable, a raw sound and a name string; the name becomes
        // the view tag used for matching.
        tokens.add(new ResourceToken(R.drawable.anim_bee, R.raw.bee_anim, getString(R.string.anim_bee)));
        tokens.add(new ResourceToken(R.drawable.nkar_khshab, R.raw.nkar_khshab_anim, getString(R.string.anim_nkar_khshab)));
        tokens.add(new ResourceToken(R.drawable.anim_cat, R.raw.cat_anim, getString(R.string.anim_cat)));
        tokens.add(new ResourceToken(R.drawable.anim_cow, R.raw.cow_anim, getString(R.string.anim_cow)));
        tokens.add(new ResourceToken(R.drawable.anim_frog, R.raw.frog_anim, getString(R.string.anim_frog)));
        tokens.add(new ResourceToken(R.drawable.anim_dog, R.raw.dog_anim, getString(R.string.anim_dog)));
        tokens.add(new ResourceToken(R.drawable.anim_duck, R.raw.duck_anim, getString(R.string.anim_duck)));
        tokens.add(new ResourceToken(R.drawable.anim_mouse, R.raw.mouse_anim, getString(R.string.anim_mouse)));
        tokens.add(new ResourceToken(R.drawable.anim_elephant, R.raw.elephant_anim, getString(R.string.anim_elephant)));
        tokens.add(new ResourceToken(R.drawable.anim_goat, R.raw.goat_anim, getString(R.string.anim_goat)));
        tokens.add(new ResourceToken(R.drawable.anim_horse, R.raw.horse_anim, getString(R.string.anim_horse)));
        tokens.add(new ResourceToken(R.drawable.kharwf, R.raw.kharwf_anim, getString(R.string.anim_kharwf)));
        tokens.add(new ResourceToken(R.drawable.anim_crow, R.raw.crow_anim, getString(R.string.anim_crow)));
        tokens.add(new ResourceToken(R.drawable.dagaga, R.raw.dagaga_anim, getString(R.string.anim_checken)));
        tokens.add(new ResourceToken(R.drawable.anim_monkey, R.raw.monkey_anim, getString(R.string.anim_monkey)));
        tokens.add(new ResourceToken(R.drawable.anim_donkey, R.raw.donkey_anim, getString(R.string.anim_donkey)));

        // The views get their images before the drop starts, so the options and shadows are filled
        // before they can appear.
        shuffleAndAssignOptions();
        playFarmHouseDrop();

        AppUtils.loadInterstitial(this);

        AppHelper ah = new AppHelper();
        // Updates the subscription UI with code 3.
        ah.updateSubscriptionUi(this, 3);

    }

    public final void shuffleAndAssignOptions() {
        try {

            // After the shuffle, token 0 is the answer, tokens 1 and 2 are the option decoys and
            // tokens 3 and 4 are the shadow decoys. Because the indices differ, the options and
            // the shadows each contain the answer once, and their decoys never overlap.
            Collections.shuffle(tokens);
            currentToken = (ResourceToken) tokens.get(0);
            picture.setEnabled(false);
            picture.setTag(currentToken.text);
            picture.setImageResource(currentToken.typeCode);
            picture.setEnabled(false);
            // nextInt(4) + 1 gives 1 to 4; the value 4 falls to default. For place 4, option1 gets
            // token 2, option2 gets the answer and option3 gets token 1, so the answer sits in the
            // middle for two of the four values.
            int place = new Random().nextInt(4) + 1;
            switch (place) {
                case 1:
                    option1.setImageResource(currentToken.typeCode);
                    option1.setTag(currentToken.text);
                    option2.setImageResource(((ResourceToken) tokens.get(1)).typeCode);
                    option2.setTag(((ResourceToken) tokens.get(1)).text);
                    option3.setImageResource(((ResourceToken) tokens.get(2)).typeCode);
                    option3.setTag(((ResourceToken) tokens.get(2)).text);
                    break;
                case 2:
                    option1.setImageResource(((ResourceToken) tokens.get(1)).typeCode);
                    option1.setTag(((ResourceToken) tokens.get(1)).text);
                    option2.setImageResource(currentToken.typeCode);
                    option2.setTag(currentToken.text);
                    option3.setImageResource(((ResourceToken) tokens.get(2)).typeCode);
                    option3.setTag(((ResourceToken) tokens.get(2)).text);
                    break;
                case 3:
                    option1.setImageResource(((ResourceToken) tokens.get(2)).typeCode);
                    option1.setTag(((ResourceToken) tokens.get(2)).text);
                    option2.setImageResource(((ResourceToken) tokens.get(1)).typeCode);
                    option2.setTag(((ResourceToken) tokens.get(1)).text);
                    option3.setImageResource(currentToken.typeCode);
                    option3.setTag(currentToken.text);
                    break;
                default:
                    option1.setImageResource(((ResourceToken) tokens.get(2)).typeCode);
                    option1.setTag(((ResourceToken) tokens.get(2)).text);
                    option2.setImageResource(currentToken.typeCode);
                    option2.setTag(currentToken.text);
                    option3.setImageResource(((ResourceToken) tokens.get(1)).typeCode);
                    option3.setTag(((ResourceToken) tokens.get(1)).text);
                    break;
            }

            // The grey tint turns each shadow image into a flat silhouette of its animal.
            Preconditions.setTintList(shadow1, ColorStateList.valueOf(getResources().getColor(R.color.grey)));
            Preconditions.setTintList(shadow2, ColorStateList.valueOf(getResources().getColor(R.color.grey)));
            Preconditions.setTintList(shadow3, ColorStateList.valueOf(getResources().getColor(R.color.grey)));
            // The shadows draw a new place with the same mapping, so for place 4 the answer goes
            // to shadow2 with token 4 before it and token 3 after it.
            place = new Random().nextInt(4) + 1;
            switch (place) {
                case 1:
                    shadow1.setImageResource(currentToken.typeCode);
                    shadow1.setTag(currentToken.text);
                    shadow2.setImageResource(((ResourceToken) tokens.get(3)).typeCode);
                    shadow2.setTag(((ResourceToken) tokens.get(3)).text);
                    shadow3.setImageResource(((ResourceToken) tokens.get(4)).typeCode);
                    shadow3.setTag(((ResourceToken) tokens.get(4)).text);
                    break;
                case 2:
                    shadow1.setImageResource(((ResourceToken) tokens.get(3)).typeCode);
                    shadow1.setTag(((ResourceToken) tokens.get(3)).text);
                    shadow2.setImageResource(currentToken.typeCode);
                    shadow2.setTag(currentToken.text);
                    shadow3.setImageResource(((ResourceToken) tokens.get(4)).typeCode);
                    shadow3.setTag(((ResourceToken) tokens.get(4)).text);
                    break;
                case 3:
                    shadow1.setImageResource(((ResourceToken) tokens.get(4)).typeCode);
                    shadow1.setTag(((ResourceToken) tokens.get(4)).text);
                    shadow2.setImageResource(((ResourceToken) tokens.get(3)).typeCode);
                    shadow2.setTag(((ResourceToken) tokens.get(3)).text);
                    shadow3.setImageResource(currentToken.typeCode);
                    shadow3.setTag(currentToken.text);
                    break;
                default:
                    shadow1.setImageResource(((ResourceToken) tokens.get(4)).typeCode);
                    shadow1.setTag(((ResourceToken) tokens.get(4)).text);
                    shadow2.setImageResource(currentToken.typeCode);
                    shadow2.setTag(currentToken.text);
                    shadow3.setImageResource(((ResourceToken) tokens.get(3)).typeCode);
                    shadow3.setTag(((ResourceToken) tokens.get(3)).text);
                    break;
            }

        } catch (OutOfMemoryError e) {
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.back) {
            Animation scaleAnimation = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.bounce_low);
            scaleAnimation.setDuration(100);
            v.startAnimation(scaleAnimation);
            // onBackPressed clears mainHandler and finishes the activity before the click sound is
            // requested.
            onBackPressed();
            soundPlayer.playSound(R.raw.click);
            return;

        } else if (v.getId() == R.id.farm_house) {
            // Sounds still playing are stopped before the answer's sound starts.
            soundPlayer.stopAll();
            for (int id1 : optionBackgroundIds) {

                // Takes the second child of each option background frame, so each frame needs at
                // least two children; these are the views that get enabled.
                View optionView = ((ViewGroup)findViewById(id1)).getChildAt(1);
                optionView.setEnabled(true);
            }

            // The hint is hidden as soon as the house is tapped.
            hint.setVisibility(View.GONE);
            Animation pop = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.bounce_low);
            v.startAnimation(pop);
            // Plays the sound id held in currentToken.index.
            soundPlayer.playSound(currentToken.index);
            return;
        } else if (v.getId() == R.id.option1 || v.getId() == R.id.option2 || v.getId() == R.id.option3) {

            // Tags are compared as trimmed strings; getTag().toString() needs the tag set, which
            // shuffleAndAssignOptions does for all three options.
            if (v.getTag().toString().trim().equals(currentToken.text.trim())) {
                correctCount++;
                // Reports this round's count, then it starts over from zero.
                progressTracker.updateProgress(1, correctCount, getString(R.string.an_sound), false);
                correctCount = 0;
                // Disabling the options keeps further taps from counting again during the
                // one-second delay.
                for (int id1 : optionBackgroundIds) {

                    View optionView = ((ViewGroup)findViewById(id1)).getChildAt(1);
                    optionView.setEnabled(false);
                }

                // The right sound plays at once, and TaskRunner2 with code 18 runs one second
                // later.
                soundPlayer.playSound(R.raw.right);
                Animation pop = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                pop.setDuration(100);
                v.startAnimation(pop);
                // This delay is posted on mainHandler, so onBackPressed clears it.
                mainHandler.postDelayed(new TaskRunner2(this, 18), 1000);


            } else {
                // A wrong tap costs a point and shakes the tapped option, but leaves the options
                // enabled.
                correctCount--;
                soundPlayer.playSound(R.raw.wrong);
                Animation scaleAnimation = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.shake);
                scaleAnimation.setDuration(500);
                v.startAnimation(scaleAnimation);
            }
            return;
        }

    }

    public final void playFarmHouseDrop() {

        // Starts a fresh count for the round and hides the hint before the house falls.
        correctCount = 0;
        hint.setVisibility(View.GONE);
        // INVISIBLE rather than GONE, so the options keep their layout space while hidden.
        optionsContainer.setVisibility(View.INVISIBLE);
        // The house stays disabled and unclickable while it drops; the animation listener with
        // code 1 takes over when it ends.
        farmHouse.setEnabled(false);
        farmHouse.setClickable(false);
        Animation bounce = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.drop_bounce);
        bounce.setDuration(3000);
        farmHouse.startAnimation(bounce);

        bounce.setAnimationListener(new FarmAnimationListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        if (mainHandler != null) {
            // Passing null removes every pending callback and message, including the one-second
            // step posted after a right answer, so it cannot run after finish.
            mainHandler.removeCallbacksAndMessages(null);
        }
        finish();
        // Zero means no enter animation; the closing activity slides out to the left.
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Immersive mode is applied again on each resume.
        ImmersiveModeHelper.apply(this);
    }

        @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

            // Immersive mode is applied again on each focus change, whether focus is gained or
            // lost.
            ImmersiveModeHelper.apply(this);
    }
}
