/*
 * Runs a kids' colour game: each round shuffles seventeen picture cards and shows the first three
 * as white silhouettes over black copies. Ten colour options carry colour resource ids as tags, so
 * a dragged option can be compared with an object's tag. Timed steps posted on the shared handler
 * drive the round, and public static helpers take the activity as an argument so other classes can
 * flip its public ready flags and buttons. Clicks on the three hammer frames count a hit only
 * while the game has started and that hollow is ready. The third hit stops sounds, plays applause
 * and picks one of three rewards at random.
 */
package com.daltelio.game_learning_kids.colors;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.TempData;
import com.daltelio.game_learning_kids.ColorMatchingHollowAnimationListener;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BalloonController;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ColorItem;
import com.daltelio.game_learning_kids.ColorMatchStepRunnable;
import com.daltelio.game_learning_kids.ColorMatchingAnimationListener;
import com.daltelio.game_learning_kids.ColorMatchingRunnable;
import com.daltelio.game_learning_kids.DebugLog;
import com.daltelio.game_learning_kids.DiamonRewardActivity;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.FinishCallback;
import com.daltelio.game_learning_kids.ItemMapper;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.MathMoleClickListener;
import com.daltelio.game_learning_kids.ParcelWriter;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.ScriptFunction;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.ArrayList;
import java.util.Collections;

public class ObjectColorMatchingActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * True while the matching hollow can be hit; markHollowReady and clearHollowReady set and
     * clear these, and onClick checks them together with gameStarted.
     */
    public boolean hollow1Ready = false, hollow2Ready = false, hollow3Ready = false;
    /**
     * Set to 1 by onClick when the matching hammer lands a hit; nothing here sets it back to 0.
     */
    public int hollow1Status = 0, hollow2Status = 0, hollow3Status = 0;
    /**
     * Counts landed hits across the three hollows; onClick starts the reward once it equals 3.
     */
    public int hitCount = 0;
    public ConstraintLayout monster,optionBar;
    /**
     * Set in onPause and cleared in onResume, so hit and applause sounds are skipped while the
     * activity is in the background.
     */
    public boolean paused = false;
    public RelativeLayout balloonContainer;
    public SoundPlayer soundPlayer;
    public SoundPlayer backgroundSoundPlayer;
    public ArrayList<ColorItem> objectCards;
    public ArrayList<Integer> soundIds;
    /**
     * Built during construction on the main thread, so every runnable posted from setupRound runs
     * on the UI thread; onDestroy drops whatever is still pending.
     */
    public final Handler handler = new Handler();
    public ScriptFunction dbHelper;

    public ImageView hollow1, hollow2, hollow3;
    public ImageView object1, object2, object3, object1Real, object2Real, object3Real;
    public ImageView option1, option2, option3, option4, option5, option6, option7, option8, option9, option10;
    public ImageView monsterEye, monsterWing;
    public BalloonController balloonView;
    public View placeholderView;
    public ItemMapper sharedPreferences;
    public ImageView backButton, hintHand, hint2Hand, objectBack1, objectBack2, objectBack3;
    public FrameLayout hamerFrame1, hamerFrame2, hamerFrame3;
    public ImageView hamer1, hamer2, hamer3;
    /**
     * Passed with the game's name string to saveProgress when the player leaves through
     * onBackPressed.
     */
    public int scoreValue = 0;
    public int levelNumber = 0;
    /**
     * onClick treats a hammer click as a hit only when this is true together with the hollow's
     * ready flag.
     */
    public boolean gameStarted = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this precedes both
        // super.onCreate and setContentView; a later request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Hides the status bar; onResume applies full screen again through ActivityUtils each time
        // the activity returns.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_object_color_matching);

        soundPlayer = SoundPlayer.getInstance(this);
        backgroundSoundPlayer = new SoundPlayer(this);
        dbHelper = new ScriptFunction(this);
        // The field is null on a fresh instance, so the mapper is built once per activity.
        if (sharedPreferences == null) {
            sharedPreferences = new ItemMapper("pref_name", "pref_key");
        }

        balloonContainer = findViewById(R.id.balloonContainer);
        optionBar = findViewById(R.id.optionBar);

        object1 = findViewById(R.id.object1);
        object2 = findViewById(R.id.object2);
        object3 = findViewById(R.id.object3);
        monster = findViewById(R.id.monster);
        ImageView monsterBody = findViewById(R.id.monsterBody);

        monsterEye = findViewById(R.id.monsterEye);
        monsterWing = findViewById(R.id.monsterWing);
        objectBack1 = findViewById(R.id.objectBack1);
        objectBack2 = findViewById(R.id.objectBack2);
        objectBack3 = findViewById(R.id.objectBack3);
         hamer1 = findViewById(R.id.hamer1);
         hamer2 = findViewById(R.id.hamer2);
         hamer3 = findViewById(R.id.hamer3);

       hamerFrame1 = findViewById(R.id.fhamer1);
         hamerFrame2 = findViewById(R.id.fhamer2);
         hamerFrame3 = findViewById(R.id.fhamer3);

        hollow1 = findViewById(R.id.hollow1);
        hollow2 = findViewById(R.id.hollow2);
        hollow3 = findViewById(R.id.hollow3);
        option1 = findViewById(R.id.opt1);
        option2 = findViewById(R.id.opt2);
        option3 = findViewById(R.id.opt3);
        option4 = findViewById(R.id.opt4);
        option5 = findViewById(R.id.opt5);
        option6 = findViewById(R.id.opt6);
        option7 = findViewById(R.id.opt7);
        option8 = findViewById(R.id.opt8);
        option9 = findViewById(R.id.opt9);
        option10 = findViewById(R.id.opt10);
        backButton = findViewById(R.id.backBtn);
        hintHand = findViewById(R.id.hintHand);
        hint2Hand = findViewById(R.id.hint2Hand);


        ImageView hollow1Back = findViewById(R.id.hollow1Back);
        ImageView hollow2Back = findViewById(R.id.hollow2Back);
        ImageView hollow3Back = findViewById(R.id.hollow3Back);

        object1Real = findViewById(R.id.object1Real);
        object2Real = findViewById(R.id.object2Real);
        object3Real = findViewById(R.id.object3Real);


        // Everything the round shows later starts hidden, including the hammers, the monster and
        // both hint hands.
        object1.setVisibility(View.INVISIBLE);
        objectBack1.setVisibility(View.INVISIBLE);
        object2.setVisibility(View.INVISIBLE);
        objectBack2.setVisibility(View.INVISIBLE);
        object3.setVisibility(View.INVISIBLE);
        objectBack3.setVisibility(View.INVISIBLE);
        hamer1.setVisibility(View.INVISIBLE);
        hamer2.setVisibility(View.INVISIBLE);
        hamer3.setVisibility(View.INVISIBLE);

        monster.setVisibility(View.INVISIBLE);
        hint2Hand.setVisibility(View.INVISIBLE);
        object1Real.setVisibility(View.INVISIBLE);
        object2Real.setVisibility(View.INVISIBLE);
        object3Real.setVisibility(View.INVISIBLE);
        hintHand.setVisibility(View.INVISIBLE);

        // Hammers and hollows start with no touch or drag listener and disabled, and the options
        // are disabled too, so early input does nothing until other code enables them;
        // enableOptionButtons does this for the options.
        hamer1.setOnTouchListener(null);
        hamer2.setOnTouchListener(null);
        hamer3.setOnTouchListener(null);

        hollow1.setOnDragListener(null);
        hollow2.setOnDragListener(null);
        hollow3.setOnDragListener(null);
        disableOptionButtons();
        hamer1.setEnabled(false);
        hamer2.setEnabled(false);
        hamer3.setEnabled(false);
        hollow1.setEnabled(false);
        hollow2.setEnabled(false);
        hollow3.setEnabled(false);


        // Runs before the balloon view exists; this is safe because its first timed step is posted
        // 1.5 s out rather than run at once.
        setupRound();


        // The balloon view fills its container, and its finishListener gets a FinishCallback for
        // this activity.
        balloonView = new BalloonController(getApplicationContext());
        RelativeLayout.LayoutParams balloonLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        balloonView.setLayoutParams(balloonLayoutParams);
        balloonContainer.addView(balloonView);
        balloonView.finishListener = new FinishCallback(this);

        // The interstitial is requested here, ahead of onBackPressed, which may show one.
        Analytics.loadInterstitial(this);
        (new AppHelper()).updateSubscriptionUi(this, 18);
    }

    /**
     * Reset to 0 when a win takes the balloon branch in onClick.
     */
    public int roundCounter = 0;

    /**
     * Builds a round: fills and shuffles the card list, sets images, tints and tags, and posts the
     * timed steps. It needs every view from onCreate already found, because it calls them without
     * null checks.
     */
    public final void setupRound() {
        optionBar.setVisibility(View.INVISIBLE);
        objectCards = new ArrayList<>();
        objectCards.clear();

        // Each ColorItem pairs a drawable (first) with a colour id (second). The seventeen cards
        // use only purple, red, colorGreen, yellow and orange, and each of these is one option's
        // tag.
        objectCards.add(new ColorItem(R.drawable.purple_grape, R.color.purple));
        objectCards.add(new ColorItem(R.drawable.s_veg1, R.color.red));
        objectCards.add(new ColorItem(R.drawable.s_veg6, R.color.colorGreen));
        objectCards.add(new ColorItem(R.drawable.s_veg8, R.color.red));
        objectCards.add(new ColorItem(R.drawable.s_veg11, R.color.red));

        objectCards.add(new ColorItem(R.drawable.f_bananas, R.color.yellow));
        objectCards.add(new ColorItem(R.drawable.f_mango, R.color.orange));
        objectCards.add(new ColorItem(R.drawable.f_grrenapple, R.color.colorGreen));
        objectCards.add(new ColorItem(R.drawable.f_lemon, R.color.yellow));
        objectCards.add(new ColorItem(R.drawable.f_pear, R.color.orange));
        objectCards.add(new ColorItem(R.drawable.f_cherry, R.color.red));

        objectCards.add(new ColorItem(R.drawable.s_fruit11, R.color.red));
        objectCards.add(new ColorItem(R.drawable.v_peas, R.color.colorGreen));
        objectCards.add(new ColorItem(R.drawable.v_onion, R.color.purple));
        objectCards.add(new ColorItem(R.drawable.v_pumking, R.color.orange));
        objectCards.add(new ColorItem(R.drawable.s_fruit3, R.color.orange));
        objectCards.add(new ColorItem(R.drawable.v_corn, R.color.yellow));

        // Only indexes 0 to 2 are used after the shuffle, so the three objects can share a colour;
        // for example, three red cards may come up together.
        Collections.shuffle(objectCards);

        object1.setImageResource(objectCards.get(0).first);
        object2.setImageResource(objectCards.get(1).first);
        object3.setImageResource(objectCards.get(2).first);

        objectBack1.setImageResource(objectCards.get(0).first);
        objectBack2.setImageResource(objectCards.get(1).first);
        objectBack3.setImageResource(objectCards.get(2).first);

        // An int colour filter draws in SRC_ATOP mode, so each object shows as a solid white
        // shape. The black-tinted copies behind it share the same shape.
        object1.setColorFilter(getResources().getColor(R.color.white));
        object2.setColorFilter(getResources().getColor(R.color.white));
        object3.setColorFilter(getResources().getColor(R.color.white));

        objectBack1.setColorFilter(getResources().getColor(R.color.black));
        objectBack2.setColorFilter(getResources().getColor(R.color.black));
        objectBack3.setColorFilter(getResources().getColor(R.color.black));

        // The ten sounds are listed in the same order as the option tags below, so index n-1 lines
        // up with option n.
        soundIds = new ArrayList<>();
        soundIds.clear();
        soundIds.add(R.raw.color_black);
        soundIds.add(R.raw.color_purple);
        soundIds.add(R.raw.color_brown);
        soundIds.add(R.raw.color_green);
        soundIds.add(R.raw.color_orange);
        soundIds.add(R.raw.color_red);
        soundIds.add(R.raw.color_pink);
        soundIds.add(R.raw.color_blue);
        soundIds.add(R.raw.color_white);
        soundIds.add(R.raw.color_yellow);

        // Four steps run on one timeline: step 0 at 1.5 s, ColorMatchingRunnable 0 at 1.8 s, step
        // 1 at 2.1 s and step 2 at 4.2 s. Reordering these delays changes the order in which they
        // fire.
        handler.postDelayed(new ColorMatchStepRunnable(this,0), 1500L);
        handler.postDelayed(new ColorMatchingRunnable(this,0), 1800L);
        handler.postDelayed(new ColorMatchStepRunnable(this,1), 2100L);
        handler.postDelayed(new ColorMatchStepRunnable(this,2), 4200L);

        // Each option gets its own DragTouchListener3 with code 11. Touches have no effect until
        // the options are enabled, because disableOptionButtons ran in onCreate.
        option1.setOnTouchListener(new DragTouchListener3(this,11));
        option2.setOnTouchListener(new DragTouchListener3(this,11));
        option3.setOnTouchListener(new DragTouchListener3(this,11));
        option4.setOnTouchListener(new DragTouchListener3(this,11));
        option5.setOnTouchListener(new DragTouchListener3(this,11));
        option6.setOnTouchListener(new DragTouchListener3(this,11));
        option7.setOnTouchListener(new DragTouchListener3(this,11));
        option8.setOnTouchListener(new DragTouchListener3(this,11));
        option9.setOnTouchListener(new DragTouchListener3(this,11));
        option10.setOnTouchListener(new DragTouchListener3(this,11));

        // The three objects are the drop targets, each with a MathMoleClickListener using code 10.
        object1.setOnDragListener(new MathMoleClickListener(this, 10));
        object2.setOnDragListener(new MathMoleClickListener(this, 10));
        object3.setOnDragListener(new MathMoleClickListener(this, 10));

        // An option's tag equals an object's tag exactly when that option's colour matches the
        // card shown. For example, a cherry card tagged R.color.red matches option6.
        option1.setTag(R.color.black);
        option2.setTag(R.color.purple);
        option3.setTag(R.color.brown);
        option4.setTag(R.color.colorGreen);
        option5.setTag(R.color.orange);
        option6.setTag(R.color.red);
        option7.setTag(R.color.pink);
        option8.setTag(R.color.colorSky);
        option9.setTag(R.color.white);
        option10.setTag(R.color.yellow);

        // Each object keeps its card's colour id from the shuffled list, the same card whose
        // drawable was set above.
        object1.setTag(objectCards.get(0).second);
        object2.setTag(objectCards.get(1).second);
        object3.setTag(objectCards.get(2).second);

        // Hollows, the back button and the hammer frames all report to onClick, which tells them
        // apart by view id.
        hollow1.setOnClickListener(this);
        hollow2.setOnClickListener(this);
        hollow3.setOnClickListener(this);

        backButton.setOnClickListener(this);
        hamerFrame1.setOnClickListener(this);
        hamerFrame2.setOnClickListener(this);
        hamerFrame3.setOnClickListener(this);

        // The frames already have click listeners, but they stay hidden and unclickable until
        // other code turns them on.
        hamerFrame1.setClickable(false);
        hamerFrame2.setClickable(false);
        hamerFrame3.setClickable(false);
        hamerFrame1.setVisibility(View.INVISIBLE);
        hamerFrame2.setVisibility(View.INVISIBLE);
        hamerFrame3.setVisibility(View.INVISIBLE);
    }

    /**
     * Matches by reference against the three hollow fields; a view that is none of them changes
     * nothing.
     */
    public static void markHollowReady(ObjectColorMatchingActivity imageView,ImageView imageView1) {
        if (imageView1 == imageView.hollow1) {
            imageView.hollow1Ready = true;
        } else if (imageView1 == imageView.hollow2) {
            imageView.hollow2Ready = true;
        } else if (imageView1 == imageView.hollow3) {
            imageView.hollow3Ready = true;
        }
    }

    /**
     * Mirror of markHollowReady, with the same reference match and the same no-op for an unknown
     * view.
     */
    public static void clearHollowReady(ObjectColorMatchingActivity imageView,ImageView imageView1) {
        if (imageView1 == imageView.hollow1) {
            imageView.hollow1Ready = false;
        } else if (imageView1 == imageView.hollow2) {
            imageView.hollow2Ready = false;
        } else if (imageView1 == imageView.hollow3) {
            imageView.hollow3Ready = false;
        }
    }

    /**
     * Static counterpart of disableOptionButtons, so code holding only the activity can turn all
     * ten options back on.
     */
    public static void enableOptionButtons(ObjectColorMatchingActivity imageView) {
        imageView.option1.setEnabled(true);
        imageView.option2.setEnabled(true);
        imageView.option3.setEnabled(true);
        imageView.option4.setEnabled(true);
        imageView.option5.setEnabled(true);
        imageView.option6.setEnabled(true);
        imageView.option7.setEnabled(true);
        imageView.option8.setEnabled(true);
        imageView.option9.setEnabled(true);
        imageView.option10.setEnabled(true);
    }

    public final void disableOptionButtons()
    {
        option1.setEnabled(false);
        option2.setEnabled(false);
        option3.setEnabled(false);
        option4.setEnabled(false);
        option5.setEnabled(false);
        option6.setEnabled(false);
        option7.setEnabled(false);
        option8.setEnabled(false);
        option9.setEnabled(false);
        option10.setEnabled(false);
    }

    /**
     * Each hollow rises over 1.5 s. The listener code 1, 2 or 3 tells ColorMatchingHollowAnimationListener which
     * hollow finished.
     */
    public static void animateRise1(ObjectColorMatchingActivity imageView,ImageView imageView1) {
        Animation a  = AnimationUtils.loadAnimation(imageView.getApplicationContext(), R.anim.animalup);
        a.setDuration(1500);
        imageView1.startAnimation(a);
        a.setAnimationListener(new ColorMatchingHollowAnimationListener(imageView, imageView1, 1));
    }

    public static void animateRise2(ObjectColorMatchingActivity imageView,ImageView imageView1) {
        Animation a  = AnimationUtils.loadAnimation(imageView.getApplicationContext(), R.anim.animalup);
        a.setDuration(1500);
        imageView1.startAnimation(a);
        a.setAnimationListener(new ColorMatchingHollowAnimationListener(imageView, imageView1, 2));
    }

    public static void animateRise3(ObjectColorMatchingActivity imageView,ImageView imageView1) {
        Animation a  = AnimationUtils.loadAnimation(imageView.getApplicationContext(), R.anim.animalup);
        a.setDuration(1500);
        imageView1.startAnimation(a);
        a.setAnimationListener(new ColorMatchingHollowAnimationListener(imageView, imageView1, 3));
    }

    /**
     * Builds a new emitter on each call with the star drawable, then starts ten particles from the
     * given view.
     */
    public final void startOneShotParticle(View backgroundImage) {
        ParticleEmitter particleEmitter = new ParticleEmitter(this, 10, R.drawable.effect_star3, 600L);
        particleEmitter.addVelocityRange(0.45f, 0.5f);
        particleEmitter.start(backgroundImage, 10);

    }

    /**
     * Plays a 600 ms rotation on the given frame. Its listener always gets code 1, whichever of
     * the three frames swung.
     */
    public final void swingHammer(FrameLayout imageView) {
        Animation a  = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.hammerrotation);
        a.setDuration(600);
        imageView.startAnimation(a);
        a.setAnimationListener(new ColorMatchingAnimationListener(this, 1));
    }

    /**
     * The TranslateAnimation values are absolute pixels: the view slides 2000 px down over 5 s,
     * then its listener gets code 7 with that view.
     */
    public final void dropView(ImageView imageView) {


        Animation a  = new TranslateAnimation(0, 0, 0, 2000);
        a.setDuration(5000);
        imageView.startAnimation(a);
        a.setAnimationListener(new ColorMatchingHollowAnimationListener(this, imageView, 7));
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
        ActivityUtils.applyFullScreen(this);
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending post, so round steps still queued do not run against
        // a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.backBtn:
                // Back saves progress and may finish the activity; the click sound follows, and
                // return skips the hit-count check below.
                onBackPressed();
                soundPlayer.play(R.raw.click);
                return;
            case R.id.hollow1:
                soundPlayer.play(R.raw.monster1);
                break;
            case R.id.hollow2:
                soundPlayer.play(R.raw.monster2);
                break;
            case R.id.hollow3:
                soundPlayer.play(R.raw.monster4);
                break;
            case R.id.fhamer1:
               // The hammer swings on every click, but a hit needs gameStarted and hollow1Ready.
               // clearAnimation stops the rise before dropView starts the fall.
               swingHammer(hamerFrame1);
                if (gameStarted && hollow1Ready) {

                soundPlayer.stopAll();
                    if (!paused)
                        soundPlayer.play(R.raw.monster3);
                    hollow1.clearAnimation();
                    hollow1Status = 1;
                hollow1.setEnabled(false);
                // A disabled frame gets no further onClick calls, so this hollow adds at most one
                // hit until the frame is enabled again.
                hamerFrame1.setEnabled(false);

                hollow1.setImageResource(R.drawable.mole_hamster_hit);
                hollow1.setImageResource(R.drawable.mole_hamster_spin);
                dropView(hollow1);
                    hitCount++;

                }


                break;
            case R.id.fhamer2:
                // Same steps as hammer 1, applied to hollow2 and its frame.
                swingHammer(hamerFrame2);
                if (gameStarted && hollow2Ready) {
                    soundPlayer.stopAll();
                    if (!paused)
                        soundPlayer.play(R.raw.monster3);
                    hollow2.clearAnimation();
                    hollow2Status = 1;
                    hollow2.setEnabled(false);
                    hollow2.setImageResource(R.drawable.mole_hamster_hit);
                    hollow2.setImageResource(R.drawable.mole_hamster_spin);
                     dropView(hollow2);
                    hamerFrame2.setEnabled(false);
                    hitCount++;

                }
                break;
            case R.id.fhamer3:
                // Same steps as hammer 1 for hollow3. Only this hammer plays a sound on a miss.
                swingHammer(hamerFrame3);
                if (gameStarted && hollow3Ready) {
                    soundPlayer.stopAll();
                    if (!paused)
                        soundPlayer.play(R.raw.monster3);
                   hollow3.clearAnimation();
                    hollow3Status = 1;
                    hollow3.setEnabled(false);
                   hollow3.setImageResource(R.drawable.mole_hamster_hit);
                    hollow3.setImageResource(R.drawable.mole_hamster_spin);
                    dropView(hollow3);
                    hamerFrame3.setEnabled(false);
                    hitCount++;

                }
                else
                {
                    // Reached when hollow3 is not ready or the game has not started.
                    soundPlayer.play(R.raw.monster1);
                }

                break;
            default:
                break;
        }
        // This check runs after every click but the back button's, so the reward begins on the
        // click that brings the count to 3.
        if (hitCount == 3) {
            // Clears any hit or monster sound so the applause plays alone, and stays silent while
            // paused.
            soundPlayer.stopAll();
          if (!paused)
             soundPlayer.play(R.raw.clap);

            // 1: sticker book, 2: diamond reward, otherwise balloons
            int randomNumber = AppUtils.randomInt(3);
            Intent intent;
            if (randomNumber == 1) {
                // nextIntent points at this game class before the activity finishes and the
                // reward screen opens.
                GameConfig2.nextIntent = new Intent(getApplicationContext(), ObjectColorMatchingActivity.class);
                // finish() only schedules closing, so the startActivity call below still opens the
                // sticker book from this activity.
                finish();

                intent = new Intent(this, StickerBookActivity.class);

                startActivity(intent);
            } else if (randomNumber == 2) {
                // Same order as the sticker-book branch, but the diamond reward screen opens
                // instead.
                GameConfig2.nextIntent = new Intent(getApplicationContext(), ObjectColorMatchingActivity.class);
                finish();


                intent = new Intent(this, DiamonRewardActivity.class);

                startActivity(intent);
            } else {
                // In this branch the activity stays open and hitCount stays at 3. Every later
                // click except back passes the check again, and balloons restart only once the
                // previous run is finished.
                roundCounter = 0;

                if (balloonView != null && balloonView.isFinished()) {

                    DebugLog.logAppended(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.balloonWidth, "dsds");
                    // Makes the container visible before begin(10) starts the next balloon run.
                    balloonContainer.setVisibility(View.VISIBLE);
                    balloonView.begin(10);
                }
            }
        }

    }

    @Override
    public final void onBackPressed() {
        // Progress is saved before sounds stop and before any ad or finish, whatever path the exit
        // then takes.
        dbHelper.saveProgress(scoreValue, levelNumber, getString(R.string.col_twist), false);
        soundPlayer.stopAll();
      backgroundSoundPlayer.stopAll();
        // When this game's flag is set, the interstitial is shown with a FinishCallback for this
        // activity instead of finishing here.
        if (GameConfig2.showAdOnExit[18]) {
            Analytics.showInterstitialAd(this, new FinishCallback(this));
        } else {
            finish();
            // Called after finish() so the exit uses no enter animation and slides this screen out
            // to the left.
            overridePendingTransition(0, R.anim.slide_out_left);
        }
    }

}
