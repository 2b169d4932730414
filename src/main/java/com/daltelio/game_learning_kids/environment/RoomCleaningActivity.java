/*
 * Runs a toy-tidying game screen with a bunny and a lion, whose animation views load fox clips.
 * onCreate looks up the views, hides the ten toy slots, the hint hand, the lion container and the
 * bunny layout, and starts looping idle clips for both characters. It then builds the toy array
 * and calls setupRound and setupDragAndTouch. setupRound shuffles 17 toy drawables, lists ten
 * sound resources and posts timed steps on one shared Handler. Toys act as drag sources and
 * basketToy1 as the drop target, and tapping a character container plays its one-shot clip. Back
 * press and onDestroy clear every pending post and release the sound player.
 */
package com.daltelio.game_learning_kids.environment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.GameDragListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.IntBox;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RoomCleaningAnimatorListener;
import com.daltelio.game_learning_kids.RoomCleaningStep;
import com.daltelio.game_learning_kids.RoomCleaningTask;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SlideAnimationListener;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.ToyItem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * State is kept in public fields, and every helper object (steps, tasks, drag, slide and animator
 * listeners) is built with this instance.
 */
public class RoomCleaningActivity extends BaseActivity implements View.OnClickListener {
    public static final int INITIAL_STATE = 0;
    public FrameLayout bunnyContainer,lionContainer;
    /**
     * Both counters start at 0: the explicit initializer covers only spareCounter, and counter
     * gets Java's default zero.
     */
    public int counter,spareCounter =0;
    public View draggedItem;
    public int spareFlag;
    public ImageView basketBack,basketFront,basketToy1,basketToy2,basketToy3,lion,bunny,backButton;

    public LottieAnimationView bunnyAnim,lionAnim;

    public ImageView  toy1,toy2,toy3,toy4,toy5,toy6,toy7,toy8,toy9,toy10;
    public ImageView[] toyViews;
    public ImageView hintHand;
    public int defaultState=0;
    /**
     * Selects which step family setupRound schedules. It only holds 0 or 1, because setupRound
     * increments it from 0 and decrements it from 1.
     */
    public int phase=0;
    public ConstraintLayout bunnyLayout;


    public SoundPlayer soundManager;
    public SettingsStore2 prefs = null;
    public ProgressTracker dialogHelper;
    /**
     * Raw list of ToyItem drawables, rebuilt and shuffled by setupRound. It holds 17 entries,
     * while there are only ten toy views.
     */
    public ArrayList toyItems;
    /**
     * Raw list of IntBox-wrapped sound ids n_1 to n_10, kept in that order and not shuffled.
     */
    public ArrayList soundItems;

    /**
     * A no-argument Handler binds to the looper of the thread that builds it. The activity is
     * constructed on the main thread, so every posted step runs there and may touch views.
     */
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, since a window feature cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);



        setContentView(R.layout.activity_room_cleaning);

        // The field initializer sets null, so each new activity instance creates a fresh store
        // here.
        if (prefs == null) {
            prefs = new SettingsStore2("pref_name", "pref_key");
        }

        new ScreenHelper(this);
        dialogHelper = new ProgressTracker(this);
        soundManager = new SoundPlayer(this);



        basketBack = findViewById(R.id.basket_back);
        basketFront = findViewById(R.id.basket_front);
        basketToy1 = findViewById(R.id.basket_toy1);
        basketToy2 = findViewById(R.id.basket_toy2);
        basketToy3 = findViewById(R.id.basket_toy3);
        lion = findViewById(R.id.lion);
        bunny = findViewById(R.id.bunny);
        toy1 = findViewById(R.id.toy_1);
        toy2 = findViewById(R.id.toy_2);
        toy3 = findViewById(R.id.toy_3);
        toy4 = findViewById(R.id.toy_4);
        toy5 = findViewById(R.id.toy_5);
        toy6 = findViewById(R.id.toy_6);
        toy7 = findViewById(R.id.toy_7);
        toy8 = findViewById(R.id.toy_8);
        toy9 = findViewById(R.id.toy_9);
        toy10 = findViewById(R.id.toy_10);
        hintHand = findViewById(R.id.hintHand);
        backButton = findViewById(R.id.backBtn);
        bunnyLayout = findViewById(R.id.bunnyLayout);
        bunnyContainer = findViewById(R.id.bunny_container);
        lionContainer = findViewById(R.id.lion_container);
        // All ten toy slots start hidden, and nothing in onCreate shows them.
        toy1.setVisibility(View.INVISIBLE);
        toy2.setVisibility(View.INVISIBLE);
        toy3.setVisibility(View.INVISIBLE);
        toy4.setVisibility(View.INVISIBLE);
        toy5.setVisibility(View.INVISIBLE);
        toy6.setVisibility(View.INVISIBLE);
        toy7.setVisibility(View.INVISIBLE);
        toy8.setVisibility(View.INVISIBLE);
        toy9.setVisibility(View.INVISIBLE);
        toy10.setVisibility(View.INVISIBLE);
        lionContainer.setVisibility(View.INVISIBLE);
        hintHand.setVisibility(View.INVISIBLE);
        bunnyLayout.setVisibility(View.INVISIBLE);

        this.bunnyAnim = findViewById(R.id.bunny_anim);
        this.lionAnim = findViewById(R.id.lion_anim);

        bunnyContainer.setOnClickListener(this);
        lionContainer.setOnClickListener(this);
        // Disabled views deliver no clicks, so tapping a character does nothing until
        // setEnabled(true) is called on its container.
        bunnyContainer.setEnabled(false);
        lionContainer.setEnabled(false);
        basketBack.setOnClickListener(this);
        basketFront.setOnClickListener(this);
        bunnyLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);



        // Step 0 fires 8.6 s after creation.
        handler.postDelayed(new RoomCleaningStep(this, 0), 8600L);
        playFoxIdle();
        playBunnyIdle();

        // Must follow playFoxIdle, which sets lion visible; without this line the lion image would
        // show at start.
        lion.setVisibility(View.INVISIBLE);
        bunny.setVisibility(View.INVISIBLE);


        // Has to be built before setupRound, whose setToysEnabled(false) loops over this array and
        // would throw on a null field. The trailing comma is legal Java and adds no element.
        toyViews = new ImageView[]{toy1,toy2,toy3,toy4,toy5,toy6,toy7,toy8,toy9,toy10,};
        setupRound();
        setupDragAndTouch();

        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);
    }




    /**
     * The four-float TranslateAnimation uses absolute pixel offsets. The group is drawn 2000 px
     * right of its layout position and slides into place over 1.5 s, and fillAfter keeps the final
     * frame. The listener gets mode 1, where slideInFromLeft passes 0.
     */
    public final void slideInFromRight(final ViewGroup viewGroup) {
        TranslateAnimation translateAnimation = new TranslateAnimation(2000.0f, 0.0f, 0.0f, 0.0f);
        translateAnimation.setDuration(1500L);
        translateAnimation.setFillAfter(true);
        viewGroup.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new SlideAnimationListener(this, viewGroup,1));
    }

    /**
     * Plays the one-shot clip once (repeat count 0). bunnyAnim keeps only the listener of the clip
     * just started.
     */
    public final void playBunnyAnimation() {
        this.bunnyAnim.setVisibility(View.VISIBLE);
        // The assets folder is set before setAnimation so that the clip's images are looked up
        // under images3.
        this.bunnyAnim.setImageAssetsFolder("images3");
        this.bunnyAnim.setAnimation("clean_house/arnb_saead.json");
        this.bunnyAnim.setRepeatCount(0);
        this.bunnyAnim.playAnimation();
        this.bunnyAnim.removeAllAnimatorListeners(); // each listener is for the animation just started
        this.bunnyAnim.addAnimatorListener(new RoomCleaningAnimatorListener(this, 1));
    }

    /**
     * Resets one round: a new shuffled toy list and sound list, normal character drawables, and
     * disabled toys. Step 2 is posted 1 s after every call; the remaining steps depend on phase.
     */
    public final void setupRound() {
        toyItems = new ArrayList();
        toyItems.clear();
        toyItems.add(new ToyItem(R.drawable.toy_1));
        toyItems.add(new ToyItem(R.drawable.toy_2));
        toyItems.add(new ToyItem(R.drawable.toy_3));
        toyItems.add(new ToyItem(R.drawable.toy_4));
        toyItems.add(new ToyItem(R.drawable.toy_5));
        toyItems.add(new ToyItem(R.drawable.toy_6));
        toyItems.add(new ToyItem(R.drawable.toy_7));
        toyItems.add(new ToyItem(R.drawable.toy_8));
        toyItems.add(new ToyItem(R.drawable.toy_9));
        toyItems.add(new ToyItem(R.drawable.toy_10));
        toyItems.add(new ToyItem(R.drawable.toy_11));
        toyItems.add(new ToyItem(R.drawable.toy_12));
        toyItems.add(new ToyItem(R.drawable.toy_13));
        toyItems.add(new ToyItem(R.drawable.toy_14));
        toyItems.add(new ToyItem(R.drawable.toy_15));
        toyItems.add(new ToyItem(R.drawable.toy_16));
        toyItems.add(new ToyItem(R.drawable.toy_17));
        // The order is random on each call, so the first ten entries differ between rounds.
        Collections.shuffle(toyItems);

        lionContainer.setVisibility(View.INVISIBLE);
        soundItems = new ArrayList();
        soundItems.clear();
        soundItems.add(new IntBox(R.raw.n_1));
        soundItems.add(new IntBox(R.raw.n_2));
        soundItems.add(new IntBox(R.raw.n_3));
        soundItems.add(new IntBox(R.raw.n_4));
        soundItems.add(new IntBox(R.raw.n_5));
        soundItems.add(new IntBox(R.raw.n_6));
        soundItems.add(new IntBox(R.raw.n_7));
        soundItems.add(new IntBox(R.raw.n_8));
        soundItems.add(new IntBox(R.raw.n_9));
        soundItems.add(new IntBox(R.raw.n_10));

        bunnyLayout.setVisibility(View.INVISIBLE);
        bunnyContainer.setVisibility(View.INVISIBLE);
        // Restores both characters' normal drawables, replacing any other image left by a previous
        // round.
        lion.setImageResource(R.drawable.room_lion_normal);
        bunny.setImageResource(R.drawable.room_bunny_normal);


        // A disabled view does not call its OnTouchListener, so no toy drag can start at the
        // beginning of the round.
        setToysEnabled(false);
        handler.postDelayed(new RoomCleaningStep(this, 2), 1000L);
        // The intro sequence alternates between two variants on each round
        if (phase == 0) {

            // Trace: the first call after onCreate sees phase 0, so RoomCleaningStep codes 3, 4
            // and 5 fire 2 s, 6.3 s and 7 s later and phase becomes 1. The next call posts
            // RoomCleaningTask codes 0, 1 and 2 at the same delays and sets phase back to 0.
            handler.postDelayed(new RoomCleaningStep(this, 3), 2000L);
            handler.postDelayed(new RoomCleaningStep(this, 4), 6300L);
            handler.postDelayed(new RoomCleaningStep(this, 5), 7000L);
            phase++;
            // Required: phase is now 1, so without returning, the block below would also run, post
            // the second family as well and reset phase to 0.
            return;
        }
        if (phase == 1) {
            handler.postDelayed(new RoomCleaningTask(this, 0), 2000L);
            handler.postDelayed(new RoomCleaningTask(this, 1), 6300L);
            handler.postDelayed(new RoomCleaningTask(this, 2), 7000L);
            phase--;
        }
    }

    /**
     * Only the back button and the two character containers have branches. Clicks on the basket
     * halves and the bunny layout also reach this method but fall through with no effect.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backBtn) {
            onBackPressed();
            soundManager.playSound(R.raw.click);
            return;
        }
         if (id == R.id.bunny_container) {
            soundManager.playSound(R.raw.girl_yay);
            playBunnyAnimation();
            return;
        }
        if (id == R.id.lion_container) {
            soundManager.playSound(R.raw.girl_yay);
            playLionAnimation();
        }

    }

    /**
     * A repeat count of -1 loops forever. Like playBunnyAnimation, it keeps only the listener of the
     * clip just started.
     */
    public final void playBunnyIdle() {

        this.bunnyAnim.setVisibility(View.VISIBLE);
        this.bunnyAnim.setImageAssetsFolder("images3");
        // Looping idle clip. Listener code 2 replaces whatever listener a one-shot clip left
        // behind.
        this.bunnyAnim.setAnimation("clean_house/arnb_mostker.json");
        this.bunnyAnim.setRepeatCount(-1);
        this.bunnyAnim.playAnimation();
        this.bunnyAnim.removeAllAnimatorListeners(); // each listener is for the animation just started
        this.bunnyAnim.addAnimatorListener(new RoomCleaningAnimatorListener(this, 2));
    }

    /**
     * Same pattern as playBunnyAnimation, but for the lion: it plays once and keeps only a listener
     * with code 3.
     */
    public final void playLionAnimation() {
        // Shows the lion image as well as its animation view before the clip plays.
        this.lion.setVisibility(View.VISIBLE);
        this.lionAnim.setVisibility(View.VISIBLE);
        this.lionAnim.setImageAssetsFolder("images3");
        this.lionAnim.setAnimation("clean_house/fox_saead.json");
        this.lionAnim.setRepeatCount(0);
        this.lionAnim.playAnimation();
        this.lionAnim.removeAllAnimatorListeners(); // each listener is for the animation just started
        this.lionAnim.addAnimatorListener(new RoomCleaningAnimatorListener(this, 3));
    }

    /**
     * Looping counterpart of playLionAnimation with listener code 0. It also shows the lion image,
     * which onCreate hides again right after calling it.
     */
    public final void playFoxIdle() {
        this.lion.setVisibility(View.VISIBLE);
        this.lionAnim.setVisibility(View.VISIBLE);
        this.lionAnim.setImageAssetsFolder("images3");
        this.lionAnim.setAnimation("clean_house/fox_mostker.json");
        this.lionAnim.setRepeatCount(-1);
        this.lionAnim.playAnimation();
        this.lionAnim.removeAllAnimatorListeners(); // each listener is for the animation just started
        this.lionAnim.addAnimatorListener(new RoomCleaningAnimatorListener(this, 0));
    }

    /**
     * Mirror of slideInFromRight: the group starts 1200 px left of its layout position, slides in
     * over 1.5 s and keeps its end position, and the listener gets mode 0.
     */
    public final void slideInFromLeft(final ViewGroup viewGroup) {
        TranslateAnimation translateAnimation = new TranslateAnimation(-1200.0f, 0.0f, 0.0f, 0.0f);
        translateAnimation.setDuration(1500L);
        translateAnimation.setFillAfter(true);
        viewGroup.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new SlideAnimationListener(this,viewGroup,0));
    }


    /**
     * Sets the enabled flag on each toy view in array order; with an empty array it returns at
     * once.
     */
    public final void setToysEnabled(boolean z) {
        int i = 0;
        while (true) {
            ImageView[] imageViewArr = toyViews;
            if (i < imageViewArr.length) {
                imageViewArr[i].setEnabled(z);
                i++;
            } else {
                return;
            }
        }
    }

    public final void setupDragAndTouch() {

        // basketToy1 is the only drop target registered here, with listener code 13.
        basketToy1.setOnDragListener(new GameDragListener(this, 13));
        // Each toy gets its own DragTouchListener3 instance, all with code 18.
        toy1.setOnTouchListener(new DragTouchListener3(this, 18));
        toy2.setOnTouchListener(new DragTouchListener3(this, 18));
        toy3.setOnTouchListener(new DragTouchListener3(this, 18));
        toy4.setOnTouchListener(new DragTouchListener3(this, 18));
        toy5.setOnTouchListener(new DragTouchListener3(this, 18));
        toy6.setOnTouchListener(new DragTouchListener3(this, 18));
        toy7.setOnTouchListener(new DragTouchListener3(this, 18));
        toy8.setOnTouchListener(new DragTouchListener3(this, 18));
        toy9.setOnTouchListener(new DragTouchListener3(this, 18));
        toy10.setOnTouchListener(new DragTouchListener3(this, 18));

        // The basket and every toy get the same tag 1, even though the toys are set in three
        // groups (1, 4, 7, 9 / 2, 5, 8 / 3, 6, 10).
        basketToy1.setTag(1);
        toy1.setTag(1);
        toy4.setTag(1);
        toy7.setTag(1);
        toy9.setTag(1);

        toy2.setTag(1);
        toy5.setTag(1);
        toy8.setTag(1);

        toy3.setTag(1);
        toy6.setTag(1);
        toy10.setTag(1);
    }

    /**
     * Does not call super.onBackPressed; closing is handed to AppUtils.showInterstitialAd together
     * with an ActivityExitTask built with code 14.
     */
    @Override
    public final void onBackPressed() {
        if (this.handler != null) {
            // A null token removes every pending Runnable and message on this handler, so no round
            // step fires after this point.
            this.handler.removeCallbacksAndMessages(null);
        }

        this.soundManager.release();
        AppUtils.showInterstitialAd(this, new ActivityExitTask(this,14));
    }

    /**
     * Pending steps are kept while the screen is paused or stopped, so a round goes on where it
     * was; they are dropped here.
     */
    @Override
    public final void onDestroy() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        this.soundManager.release();
        super.onDestroy();
    }


    @Override
    public final void onResume() {
        super.onResume();
        // System bars can return while the screen is in the background, so immersive mode is
        // reapplied on each resume.
        ImmersiveModeHelper.hideSystemUi(this);
    }


    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on both focus gain and loss, so the bars are hidden again after another window has
        // taken focus.
        ImmersiveModeHelper.hideSystemUi(this);
    }
}
