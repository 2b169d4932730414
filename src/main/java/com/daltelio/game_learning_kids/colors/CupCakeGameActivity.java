/*
 * Runs one colour-matching cupcake round at a time. Seven colour entries are shuffled, and the
 * first becomes the target, stored as a tag on plateWhole. That target and the next three entries
 * are reshuffled into four draggable options, each tagged with its colour text. onCreate binds the
 * views, adds a BalloonCelebrationView and builds the first round through hideAndSetupPlates;
 * resetRound restores the views and builds the next one. Every timed step (staggered option
 * reveals, the follow-up step at 2800 ms, the hat animation callback) is posted to the shared
 * uiHandler, which is cleared on back, pause, stop and destroy.
 */
package com.daltelio.game_learning_kids.colors;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AnimatorFactory;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CupCakeAnimationListener;
import com.daltelio.game_learning_kids.CupCakeGameStep;
import com.daltelio.game_learning_kids.DispatchTask;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.CupCakeEndCallback;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.GameDragListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.LabelBounds;
import com.daltelio.game_learning_kids.CupcakeCard;
import com.daltelio.game_learning_kids.Listener;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.Pair2;
import com.daltelio.game_learning_kids.BalloonCelebrationView;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.UiDispatchTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * onCreate registers this class as the click listener for the ready, back, hint and animal-child
 * views, so all four taps arrive in onClick.
 */
public class CupCakeGameActivity extends BaseActivity implements View.OnClickListener, Listener {

    /**
     * Set to 0 in the static block below. It is used wherever the code reads the first entry of a
     * list or array, and as the enter-animation argument to overridePendingTransition.
     */
    public static final int  baseIndex;
    /**
     * Created during construction on the main thread, so every runnable posted here runs on the
     * main thread.
     */
    public final Handler  uiHandler = new Handler();

    public RelativeLayout balloonContainer;

    public View selectedView;

    /**
     * Set in onPause and onStop and cleared in onResume; every play call in this class is skipped
     * while it is true.
     */
    public boolean paused = false;
    /**
     * Uptime in ms when scheduleOptionReveals last started. onPause compares against it to tell
     * whether the reveal sequence was cut short.
     */
    private long revealStartMs;
    /**
     * Set by onPause when it cancels reveals that had not finished; onResume consumes it to
     * restart the whole sequence.
     */
    private boolean revealsPending;
    public FrameLayout[] optionLayouts;

    /**
     * Seven shuffled colour entries; entry 0 is the round's target colour.
     */
    public ArrayList<LabelBounds> plateOptions;
    /**
     * The four colours offered as options, always including the target.
     */
    public ArrayList<LabelBounds> plateChoices;
    /**
     * Animal pairs. After shuffling, entry 0 supplies the animal child's still image (first) and
     * its animated face (second).
     */
    public ArrayList<Pair2> hatPairs;

    /**
     * Greeting sounds; after shuffling, entry 0 is what the animal child plays when tapped.
     */
    public ArrayList<Integer> soundIds;
    public TextView numberText;

    public ArrayList pendingList;
    public ArrayList<CupcakeCard> spareList;
    public ArrayList<CupcakeCard> extraList;

    public ConstraintLayout cakeLayout;
    public ConstraintLayout cakeDrawLayout;
    public ConstraintLayout decoViewLayout;
    public FrameLayout plateModLayout;
    public FrameLayout jarLayout;
    public ImageView coinImage;
    public ImageView cakeEatHand;

    public ImageView plateDeco;
    public ImageView plateCreme;
    public ImageView plateCupcake;
    public ImageView plateWhole;
    public ImageView plateWhole2;
    public ImageView animalChild;
    public ImageView backButton;
    public ImageView readyButton;
    public ImageView whiteOverlay;
    public ImageView hintButton;
    public ImageView plateImage;
    public ImageView option11Image;
    public ImageView option12Image;
    public ImageView option21Image;
    public ImageView option22Image;
    public ImageView option31Image;
    public ImageView option32Image;
    public ImageView option41Image;
    public ImageView option42Image;
    public ImageView option13Image;
    public ImageView option23Image;
    public ImageView option33Image;
    public ImageView option43Image;


    public FrameLayout option1Layout;
    public FrameLayout option2Layout;
    public FrameLayout option3Layout;
    public FrameLayout option4Layout;


    public ImageView hintHand;
    public SoundPlayer soundManager;
    public SettingsStore2 prefsStore;
    public BalloonCelebrationView gameCanvas;
    public ProgressTracker sessionHelper;

    public boolean initialized;
    public boolean answered;

    /**
     * Counts completed resetRound calls; the first round built in onCreate is not counted.
     */
    public int roundCount;
    public int counter;
    /**
     * Running delay for the option reveals. It must be 0 before scheduleOptionReveals, because
     * each reveal adds 500 to it.
     */
    public int delayMs;
    /**
     * The ready button only acts while this is 0; resetRound puts it back to 0.
     */
    public int readyState;
    public int clickCount;

    static {
        baseIndex = 0;
    }

    public CupCakeGameActivity() {
        new Random();
        counter = 0;
        delayMs = 100;
        readyState = 0;
        clickCount = 0;
        answered = false;
        roundCount = 0;
    }

    public final void showHatAnimation(ImageView view) {
        // Switches to the second image of the current hat pair.
        view.setImageResource(hatPairs.get(baseIndex).second);

        // The cast throws ClassCastException unless that drawable resource is an
        // AnimationDrawable.
        AnimationDrawable drawable = (AnimationDrawable) view.getDrawable();
        drawable.start();

        // The DispatchTask runs 2000 ms after the animation starts. Because it goes through
        // uiHandler, pausing or going back cancels it.
        Runnable animationCallback = new DispatchTask(
                this, drawable, view, 26
        );

        final Handler handler = uiHandler;
        if (handler != null) {
            handler.postDelayed(animationCallback, 2000);
        }
    }

    /**
     * Builds a fresh round: hides the later-stage views, reshuffles colours, animals and sounds,
     * assigns option images and tags, schedules the reveals, and leaves the options and hint
     * button disabled.
     */
    public final void hideAndSetupPlates() {
        hintHand.setVisibility(View.INVISIBLE);

        option1Layout.setVisibility(View.INVISIBLE);
        option2Layout.setVisibility(View.INVISIBLE);
        option3Layout.setVisibility(View.INVISIBLE);
        option4Layout.setVisibility(View.INVISIBLE);

        decoViewLayout.setVisibility(View.INVISIBLE);
        animalChild.setVisibility(View.INVISIBLE);
        coinImage.setVisibility(View.INVISIBLE);
        readyButton.setVisibility(View.INVISIBLE);

        jarLayout.setVisibility(View.INVISIBLE);
        plateWhole2.setVisibility(View.INVISIBLE);
        cakeEatHand.setVisibility(View.INVISIBLE);

        cakeDrawLayout.setVisibility(View.INVISIBLE);
        plateModLayout.setVisibility(View.INVISIBLE);


        // Rebuilt every round, so each shuffle starts from the same seven entries.
        plateOptions = new ArrayList();
        plateOptions.clear();

        plateOptions.add(new LabelBounds(R.drawable.green_plate, R.drawable.cupcake_crem2, R.drawable.cupcake_mould2, R.drawable.cupcake_pattern1, "Green", R.raw.color_green));
        plateOptions.add(new LabelBounds(R.drawable.pink_plate, R.drawable.pink_cream, R.drawable.pink_mod, R.drawable.cupcake_pattern2, "Pink", R.raw.color_pink));
        plateOptions.add(new LabelBounds(R.drawable.cupcake_plate_new_red, R.drawable.cupcake_crem7, R.drawable.cupcake_mould1, R.drawable.cupcake_pattern3, "Red", R.raw.color_red));
        plateOptions.add(new LabelBounds(R.drawable.cupcake_plate4, R.drawable.cupcake_crem1, R.drawable.cupcake_mould3, R.drawable.cupcake_pattern4, "Sky", R.raw.color_blue));
        plateOptions.add(new LabelBounds(R.drawable.cupcake_new_purple, R.drawable.cupcake_crem3, R.drawable.cupcake_mould4, R.drawable.cupcake_pattern5, "Purple", R.raw.color_purple));
        plateOptions.add(new LabelBounds(R.drawable.yellow_plate, R.drawable.yellow_cream, R.drawable.yellow_mod, R.drawable.cupcake_pattern6, "Yellow", R.raw.color_yellow));
        plateOptions.add(new LabelBounds(R.drawable.orange_plate, R.drawable.orange_cream, R.drawable.orange_mod, R.drawable.cupcake_pattern7, "orange", R.raw.color_orange));



        // After this shuffle, entry 0 is the target colour for plateWhole and the hint button.
        Collections.shuffle(plateOptions);

        plateImage.setImageResource(R.drawable.cupcake_shadow);

        cakeLayout.setVisibility(View.VISIBLE);
        plateWhole.setVisibility(View.VISIBLE);

        // plateWhole is the drop target. Its tag holds the target colour's text, the same kind of
        // value the options carry as tags.
        plateWhole.setOnDragListener(new GameDragListener(this, 9));
        plateWhole.setTag(plateOptions.get(baseIndex).text);

        // Resource id 0 clears the layered cupcake images left from the previous round.
        plateCupcake.setImageResource(0);
        plateCreme.setImageResource(0);
        plateDeco.setImageResource(0);

        // The first four shuffled colours become the selectable options
        plateChoices = new ArrayList();
        plateChoices.clear();
        plateChoices.add(plateOptions.get(baseIndex));
        plateChoices.add(plateOptions.get(1));
        plateChoices.add(plateOptions.get(2));
        plateChoices.add(plateOptions.get(3));
        // Entries 0 to 3 are copied before this shuffle, so the target is always among the four
        // options but lands in a random slot. Example: if plateOptions begins Red, Sky, Pink,
        // Green, the options are those four in some random order.
        Collections.shuffle(plateChoices);



        hatPairs = new ArrayList();
        hatPairs.clear();
        AnimatorFactory.addPair(R.drawable.hat_lion_a, R.drawable.hat_lion_smile_face, hatPairs);
        AnimatorFactory.addPair(R.drawable.hat_tiger_a, R.drawable.hat_tiger_smile_face, hatPairs);
        AnimatorFactory.addPair(R.drawable.hat_elephant_a, R.drawable.hat_elephant_smile_face, hatPairs);
        AnimatorFactory.addPair(R.drawable.hat_giraffe_a, R.drawable.hat_girafe_smile_face, hatPairs);
        AnimatorFactory.addPair(R.drawable.hat_monkey_a, R.drawable.hat_monkey_smile_face, hatPairs);
        AnimatorFactory.addPair(R.drawable.hat_panda_a, R.drawable.hat_panda_smile_face, hatPairs);
        AnimatorFactory.addPair(R.drawable.hat_bear_a, R.drawable.hat_bear_smile_face, hatPairs);
        AnimatorFactory.addPair(R.drawable.hat_zebra_a, R.drawable.hat_zebra_smile_face, hatPairs);
        AnimatorFactory.addPair(R.drawable.hat_fox_a, R.drawable.hat_fox_smile_face, hatPairs);
        AnimatorFactory.addPair(R.drawable.hat_koala_a, R.drawable.hat_koala_smile_face, hatPairs);
        AnimatorFactory.addPair(R.drawable.hat_racoon_a, R.drawable.hat_racoon_smile_face, hatPairs);
        AnimatorFactory.addPair(R.drawable.hat_bunny_a, R.drawable.hat_bunny_smile_face, hatPairs);
        hatPairs.add(new Pair2(R.drawable.hat_lama_a, R.drawable.hat_lama_smile_face));



        soundIds = new ArrayList();
        soundIds.clear();
        soundIds.add(R.raw.boy_hi);
        soundIds.add(R.raw.boy_hello);
        soundIds.add(R.raw.girl_hi);
        soundIds.add(R.raw.laugh_giggle);

        // Both shuffles run before entry 0 of each list is read below and in onClick.
        Collections.shuffle(soundIds);
        Collections.shuffle(hatPairs);

        // Shows the still image of the chosen animal; showHatAnimation later swaps in the second
        // image of the same pair.
        animalChild.setImageResource(hatPairs.get(baseIndex).first);

        option11Image.setImageResource(plateChoices.get(baseIndex).left);
        option21Image.setImageResource(plateChoices.get(1).left);
        option31Image.setImageResource(plateChoices.get(2).left);
        option41Image.setImageResource(plateChoices.get(3).left);

        option1Layout.setTag(plateChoices.get(baseIndex).text);
        option2Layout.setTag(plateChoices.get(1).text);
        option3Layout.setTag(plateChoices.get(2).text);
        option4Layout.setTag(plateChoices.get(3).text);

        // Resets the running delay so the four reveals fall at 500, 1000, 1500 and 2000 ms.
        delayMs = 0;
        scheduleOptionReveals();

        // Drag listeners are attached first, and disableOptions then switches the layouts off.
        // Android only invokes an OnTouchListener on an enabled view, so the drags stay inactive
        // until the layouts are enabled.
        option1Layout.setOnTouchListener(new DragTouchListener3(this, 10));
        option2Layout.setOnTouchListener(new DragTouchListener3(this, 10));
        option3Layout.setOnTouchListener(new DragTouchListener3(this, 10));
        option4Layout.setOnTouchListener(new DragTouchListener3(this, 10));
        // The hint button also starts each round disabled.
        hintButton.setEnabled(false);
        disableOptions();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.animalChild:
                if (!paused) {
                    // Plays the greeting chosen for this round; the hat animation still runs when
                    // paused, only the sound is skipped.
                    soundManager.play(soundIds.get(baseIndex));
                }
                showHatAnimation(animalChild);
                break;

            case R.id.backBtn:
                Animation bounceAnim = AnimationUtils.loadAnimation(CupCakeGameActivity.this, R.anim.bounce_low);
                bounceAnim.setDuration(100);
                backButton.startAnimation(bounceAnim);
                onBackPressed();
                break;

            case R.id.hintBtn:
                if (!paused) {
                    // Plays the style value of the target colour (plateOptions entry 0), the same
                    // entry whose text is on plateWhole.
                    soundManager.play(plateOptions.get(0).style);
                }

                return;

            case R.id.readyBtn:
                if (!paused) {
                    soundManager.play(R.raw.button_click);
                }
                // Only acts while readyState is 0; other states just click.
                if (readyState == 0) {
                    final ImageView view2 = animalChild;
                    // Slides the animal child in from 2000 px left of its position over 1000 ms.
                    // setFillAfter keeps it at the end position afterwards.
                    final TranslateAnimation translateAnim = new TranslateAnimation(-2000.0f, 0.0f, 0.0f, 0.0f);
                    translateAnim.setDuration(1000);
                    translateAnim.setFillAfter(true);
                    view2.startAnimation(translateAnim);
                    // The listener is attached after startAnimation, which still works because the
                    // animation only begins on the next frame.
                    translateAnim.setAnimationListener(new CupCakeAnimationListener(this, view2, 1));
                    jarLayout.setVisibility(View.VISIBLE);
                    readyButton.clearAnimation();

                    decoViewLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up));
                    decoViewLayout.clearAnimation();
                    decoViewLayout.setVisibility(View.INVISIBLE);

                    readyButton.setEnabled(false);
                    readyButton.setVisibility(View.INVISIBLE);

                }



            // The ready case falls through to here and returns.
            default:
                return;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE has to be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the navigation bar; FLAG_FULLSCREEN hides the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cup_cake_game);

        if (prefsStore == null) {
            prefsStore = new SettingsStore2("pref_name", "pref_key");
        }

        // initialized is set once the session tracker exists.
        sessionHelper = new ProgressTracker(this);
        initialized = true;


        // Shared sound player instance, also stopped in resetRound and onDestroy.
        soundManager = SoundPlayer.getInstance(this);

        balloonContainer = findViewById(R.id.balloonContainer);


        plateImage = findViewById(R.id.plate);

        option1Layout = findViewById(R.id.opt1);
        option2Layout = findViewById(R.id.opt2);
        option3Layout = findViewById(R.id.opt3);
        option4Layout = findViewById(R.id.opt4);

        hintHand = findViewById(R.id.hintHand);

        option11Image = findViewById(R.id.op11);
        option12Image = findViewById(R.id.op12);

        option21Image = findViewById(R.id.op21);
        option22Image = findViewById(R.id.op22);

        option31Image = findViewById(R.id.op31);
        option32Image = findViewById(R.id.op32);

        option41Image = findViewById(R.id.op41);
        option42Image = findViewById(R.id.op42);

        option13Image = findViewById(R.id.op13);
        option23Image = findViewById(R.id.op23);

        option33Image = findViewById(R.id.op33);
        option43Image = findViewById(R.id.op43);


        coinImage = findViewById(R.id.coin1);

        plateModLayout = findViewById(R.id.plateMod);
        whiteOverlay = findViewById(R.id.white);
        numberText = findViewById(R.id.tv_num);

        plateCupcake = findViewById(R.id.plateCupcake);
        plateCreme = findViewById(R.id.plateCreme);
        plateDeco = findViewById(R.id.plateDeco);

        decoViewLayout = findViewById(R.id.decoViewLayout);
        animalChild = findViewById(R.id.animalChild);
        readyButton = findViewById(R.id.readyBtn);

        cakeLayout = findViewById(R.id.cakeLayout);
        backButton = findViewById(R.id.backBtn);
        plateWhole = findViewById(R.id.plateWhole);


        jarLayout = findViewById(R.id.jarLayout);
        plateWhole2 = findViewById(R.id.plateWhole2);
        cakeDrawLayout = findViewById(R.id.cakedraw);
        hintButton = findViewById(R.id.hintBtn);
        cakeEatHand = findViewById(R.id.cakeEatHand);


        readyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        hintButton.setOnClickListener(this);
        animalChild.setOnClickListener(this);

        // Built with the application context and sized by the layout params below to fill
        // balloonContainer.
        gameCanvas = new BalloonCelebrationView(getApplicationContext());
        // The particle view covers the whole balloon container.
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        gameCanvas.setLayoutParams(layoutParams);
        balloonContainer.addView(gameCanvas);
        // The celebration view reports back through a CupCakeEndCallback bound to this activity.
        gameCanvas.listener = new CupCakeEndCallback(this);

        // Must run after every findViewById above, because hideAndSetupPlates dereferences nearly
        // all of these views.
        hideAndSetupPlates();
        AppUtils.loadInterstitial(this);
        new AppHelper().updateSubscriptionUi(this, 18);


    }




    /**
     * Disabling the four layouts also stops their DragTouchListener3 instances from receiving
     * touches.
     */
    public final void disableOptions() {
        option1Layout.setEnabled(false);
        option2Layout.setEnabled(false);
        option3Layout.setEnabled(false);
        option4Layout.setEnabled(false);
    }

    /**
     * Restores every view to its start-of-round state, then builds a new round with
     * hideAndSetupPlates.
     */
    public final void resetRound() {
        // Stops any sound still playing before the click, so the two do not overlap.
        soundManager.stop();
        if (!paused) {
            soundManager.play(R.raw.button_click);
        }

        clickCount = 0;
        readyState = 0;
        // Detaches the touch and drag listeners of the previous round's later stages.
        cakeLayout.setOnTouchListener(null);
        animalChild.setOnDragListener(null);
        decoViewLayout.clearAnimation();
        decoViewLayout.setVisibility(View.INVISIBLE);

        plateImage.setVisibility(View.VISIBLE);
        plateWhole.setVisibility(View.VISIBLE);
        readyButton.setVisibility(View.INVISIBLE);

        coinImage.clearAnimation();
        coinImage.setVisibility(View.INVISIBLE);

        cakeEatHand.clearAnimation();
        cakeEatHand.setVisibility(View.INVISIBLE);

        readyButton.clearAnimation();

        readyButton.setEnabled(true);
        readyButton.setImageResource(R.drawable.cupcake_redy);
        cakeLayout.setVisibility(View.INVISIBLE);
        delayMs = 0;
        // A single space, not an empty string, is what the number label is reset to.
        numberText.setText(" ");
        whiteOverlay.setVisibility(View.INVISIBLE);
        plateModLayout.setVisibility(View.INVISIBLE);
        plateImage.setImageResource(R.drawable.cupcake_shadow);
        plateCreme.setVisibility(View.VISIBLE);
        plateCupcake.setVisibility(View.VISIBLE);
        plateDeco.setVisibility(View.VISIBLE);

        animalChild.setEnabled(false);

        cakeDrawLayout.setVisibility(View.INVISIBLE);
        cakeDrawLayout.setEnabled(false);

        // Runs after the visibility resets above, so it can hide the views the new round starts
        // without and schedule fresh reveals.
        hideAndSetupPlates();
        roundCount++;
    }

    /**
     * Posts one UiDispatchTask per option layout, then a CupCakeGameStep. Precondition: delayMs is
     * 0, or every reveal is pushed later.
     */
    public final void scheduleOptionReveals() {
         optionLayouts = new FrameLayout[4];
         // Records the start time so onPause can tell whether the 2800 ms sequence finished.
         revealStartMs = SystemClock.uptimeMillis();



         optionLayouts[baseIndex] = option1Layout;
         optionLayouts[1] = option2Layout;
         optionLayouts[2] = option3Layout;
         optionLayouts[3] = option4Layout;

         int i = baseIndex;



         final Handler handler = uiHandler;


        // Each option appears 500 ms after the previous one
        while (optionLayouts.length > i) {
            // Delays grow by 500 per layout. Starting from 0, the four tasks run at 500, 1000,
            // 1500 and 2000 ms.
            delayMs += 500;
            handler.postDelayed(
                    new UiDispatchTask(  i, 6,  this),
                    delayMs
            );
            i++;

        }

        // Fixed at 2800 ms rather than derived from delayMs, so with the usual 0 start it runs 800
        // ms after the last reveal.
        handler.postDelayed(new CupCakeGameStep(this, 3), 2800);
    }


    @Override
    public final void onBackPressed() {
        if (!paused) {
            soundManager.play(R.raw.button_click);
        }

        if (uiHandler != null) {
            // Drops any pending reveals, hat callback or game step, so none of them runs after
            // leaving.
            uiHandler.removeCallbacksAndMessages(null);
        }

        // Entry 18 of GameConfig2.adFlags decides whether leaving goes through an interstitial ad
        // with a CupCakeEndCallback, or finishes straight away.
        if (GameConfig2.adFlags[18]) {
            AppUtils.showInterstitialAd(this, new CupCakeEndCallback(this));
        } else {
            finish();
            // An enter-animation id of 0 means no enter animation; the closing screen slides out
            // to the left.
            overridePendingTransition(baseIndex, R.anim.slide_out_left);
        }
    }

    @Override
    public final void onDestroy() {
        // Pending callbacks are removed here too, so none of them touches the views of a destroyed
        // activity.
        super.onDestroy();
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        soundManager.stop();
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
        // Example: pausing 1200 ms after the reveals started means the 1500 ms and 2000 ms reveals
        // and the 2800 ms step are still queued. The flag is set so onResume can replay them.
        if (SystemClock.uptimeMillis() - revealStartMs < 2800) {
            revealsPending = true;
        }
        // Clears the queue, including the reveals just marked as pending.
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
        // Restarts all four reveals and the game step from zero; delayMs is reset first so the
        // timings are 500 to 2800 ms again.
        if (revealsPending) {
            revealsPending = false;
            delayMs = 0;
            scheduleOptionReveals();
        }
        // Reapplies immersive mode, which the system can drop while the activity is in the
        // background.
        ImmersiveModeHelper.enterImmersiveMode(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Repeats the pause handling without touching revealsPending, which onPause has already
        // set when needed.
        paused = true;
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies immersive mode on every focus change, since dialogs or system bars can restore
        // the bars.
        ImmersiveModeHelper.enterImmersiveMode(this);
    }
}
