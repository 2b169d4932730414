/*
 * Runs a size-sorting game in which three copies of one toy image, scaled 1.1, 0.8 and 0.6, sit in
 * ball frames and are matched to three containers tagged with the same scale values. Each round is
 * built by loadDrawables, setupRound, showBallImages and applyBallScales, in that order, which
 * fill and shuffle the shared lists that every later step indexes. These four run from onCreate
 * and again from handleCorrectMatch after each of the first four matches. The fifth match records
 * progress and sends the board off in two sliding animations. The shared handler queues the timed
 * steps, isPaused mutes cheers, and canInteract gates match handling.
 */
package com.daltelio.game_learning_kids.puzzles;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.ActivityActionRunnable;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BallInfo;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.SortingGameEndCallback;
import com.daltelio.game_learning_kids.GameDragListener2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.IndexedAnimationListener;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.BalloonCelebrationView;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.PuzzleTouchListener;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RoundRunnable;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.ViewActionRunnable;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Also listens for clicks on the back button and the three container frames; ball frames get touch
 * listeners in setupRound instead.
 */
public class SortingGamePuzzle extends BaseActivity implements View.OnClickListener {
    /**
     * Holds three entries per round that share one toy drawable and differ only in scale; after
     * applyBallScales, entry i describes ballFrames entry i.
     */
    public final ArrayList<BallInfo> ballInfos = new ArrayList<>();
    /**
     * Refilled with eighteen ids by loadDrawables and shuffled by setupRound, which then uses only
     * index 0, so each round shows one random toy.
     */
    public final ArrayList<Integer> toyDrawables = new ArrayList<>();
    /**
     * Holds five balloon images; after the shuffle in setupRound, showBallImages uses only the
     * first three, one per ball frame.
     */
    public final ArrayList<Integer> balloonDrawables = new ArrayList<>();
    /**
     * Rebuilt from the three ball frame fields and shuffled on every setupRound, so index 0 is a
     * random frame each round.
     */
    public final ArrayList<ConstraintLayout> ballFrames = new ArrayList<>();
    public final ArrayList<ConstraintLayout> containerFrames = new ArrayList<>();
    public static final int START_INDEX = 0;
    public ConstraintLayout firstShadow;
    public ConstraintLayout secondShadow;
    public ConstraintLayout thirdShadow;
    public ConstraintLayout firstContainerFrame;
    public ConstraintLayout secondContainerFrame;
    public ConstraintLayout thirdContainerFrame;
    public ConstraintLayout firstBallFrame;
    public ConstraintLayout secondBallFrame;
    public ConstraintLayout thirdBallFrame;
    public ConstraintLayout animationParent;
    public ImageView firstBall;
    public ImageView secondBall;
    public ImageView firstObject;
    public ImageView secondObject;
    public ImageView thirdObject;
    public ImageView thirdBall;
    public ProgressTracker progressTracker;
    public ImageView hintImage;
    public ImageView backButton;
    public RelativeLayout balloonContainer;
    public BalloonCelebrationView particleView ;
    public Animation zoomAnimation;
    public SoundPlayer soundPlayer;

    /**
     * Set back to 0 by resetBalloons.
     */
    public int currentIndex;
    public Boolean flagEnabled;
    public Boolean canTap;
    public Boolean canInteract = Boolean.TRUE;

    /**
     * Created with no looper argument while the activity is built on the UI thread, so every
     * posted step runs there; onDestroy empties it.
     */
    public final Handler handler = new Handler();

    public Integer counter = 0;
    public View lastView ;
    /**
     * Set by onPause and onStop and cleared by onResume; startSortingStage skips its cheer while
     * it is true.
     */
    public boolean isPaused=false;
    public SettingsStore2 settingsStore =null;
    /**
     * Passed to recordProgress after the fifth match, then reset to 0.
     */
    public int score=0;
    /**
     * Starts at 0 and counts calls to handleCorrectMatch that pass the canInteract gate; the fifth
     * such call ends the game instead of building a new round.
     */
    public int roundCount = 0;
    public Boolean touchReleased = Boolean.FALSE;


    /**
     * Emits balloon particles from viewFrom for 5000 ms, with speeds between 0.5 and 0.9;
     * animationRepeat goes straight to the emitter.
     */
    public static void startBalloonAnimation(SortingGamePuzzle activity, View viewFrom,Integer animationRepeat) {
        int animationDuration = 5000; // Duration of the animation in milliseconds

        ParticleEmitter emitter = new ParticleEmitter(activity, 60, animationRepeat, animationDuration);
        emitter.addVelocityRange(0.5f, .9f);
        emitter.start(viewFrom, 20);
    }

    /**
     * Every balloon of the round is popped: the three balls show, ready to be dragged onto the
     * containers of their size.
     */
    public static void startSortingStage(SortingGamePuzzle activity) {
        activity.firstBall.setVisibility(View.VISIBLE);
        activity.secondBall.setVisibility(View.VISIBLE);
        activity.thirdBall.setVisibility(View.VISIBLE);
        // The balls turn visible even while the activity is paused; only the sound is skipped.
        if (!activity.isPaused) {
            activity.soundPlayer.playSound(R.raw.yayy);
        }
    }

    /**
     * Takes the highlight off the three containers (child 0 of each container frame).
     */
    public static void clearHighlight(SortingGamePuzzle activity) {
        // Loops over whatever setupRound put in the list; before the first setupRound the list is
        // empty and nothing is hidden.
        for (int i = 0; i < activity.containerFrames.size(); i++) {
            activity.containerFrames.get(i).getChildAt(0).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A balloon just popped: the board takes no touch until its burst is gone (ActionRunnable 16).
     */
    public final void onBalloonPopped() {
        disableInteraction();
    }

    /**
     * Clears what is left of the popping: the bursts (child 0 of the ball frames) and the count of
     * pops.
     */
    public final void resetBalloons() {
        // applyBallScales hides the same child 0 at the start of each round.
        for (int i = 0; i < ballFrames.size(); i++) {
            ballFrames.get(i).getChildAt(0).setVisibility(View.INVISIBLE);
        }
        currentIndex = 0;
    }

    /**
     * Reverses disableInteraction frame by frame; like that method, it changes the clickable state
     * only on container frames.
     */
    public static void enableInteraction(SortingGamePuzzle activity) {
        for (int i = 0; i < activity.containerFrames.size(); i++) {
            activity.containerFrames.get(i).setEnabled(true);
            activity.ballFrames.get(i).setEnabled(true);

            activity.containerFrames.get(i).setClickable(true);
            activity.containerFrames.get(i).setFocusable(true);
            activity.ballFrames.get(i).setFocusable(true);
            activity.ballFrames.get(i).setFocusable(true);
        }
    }
    /**
     * Runs for a correct match. canInteract is set back to true before the round check, so after
     * rounds one to four a later call passes the gate again; after the fifth round it stays false
     * and blocks further matches.
     */
    public static void handleCorrectMatch(SortingGamePuzzle activity) {
        if (activity.canInteract) {

            // Disable interaction while animation is running
            activity.canInteract = false;
            activity.soundPlayer.playCorrectSound();

            // Ball frames and shadows are shown before either branch, so they are visible whether
            // a fresh round or the closing slide follows.
            activity.ballFrames.get(0).setVisibility(View.VISIBLE);
            activity.ballFrames.get(1).setVisibility(View.VISIBLE);
            activity.ballFrames.get(2).setVisibility(View.VISIBLE);

            activity.firstShadow.setVisibility(View.VISIBLE);
            activity.secondShadow.setVisibility(View.VISIBLE);
            activity   .thirdShadow.setVisibility(View.VISIBLE);

            activity.canInteract = true;
            activity.roundCount++;

            // With roundCount starting at 0, matches one to four rebuild the board in the else
            // branch; the fifth posts RoundRunnable step 0 for 1200 ms later and starts the
            // closing sequence at once.
            if (activity.roundCount == 5) {
                int delayInMillis = 1200; // Delay in milliseconds before animation starts
                activity.handler.postDelayed(new RoundRunnable(activity, 0), delayInMillis);
                if (activity.canInteract) {
                    // The score is saved under the puzzle's title string before it is cleared, so
                    // the next game starts from 0.
                    activity.progressTracker.recordProgress( 1,activity.score,activity.getString(R.string.pu_sort_it),false);
                    activity.score = 0;
                    activity.canInteract = false;
                    // With ballInfos empty, any method that reads ballInfos.get(0) to get(2) would
                    // throw until setupRound refills it.
                    activity.ballInfos.clear();

                    // Hide the second child of each ball frame
                    ConstraintLayout view = activity.ballFrames.get(0);
                    // Child 1 is the toy image that applyBallScales scales, so the frames remain
                    // but show no toys.
                    View viewWithTag = view.getChildAt(1);
                    viewWithTag.setVisibility(View.INVISIBLE);

                    ConstraintLayout ballLay = activity.ballFrames.get(1);
                    View viewWithTag1 = ballLay.getChildAt(1);
                    viewWithTag1.setVisibility(View.INVISIBLE);

                    ConstraintLayout ballLay1 = activity.ballFrames.get(2);
                    View viewWithTag2 = ballLay1.getChildAt(1);
                    viewWithTag2.setVisibility(View.INVISIBLE);
                    activity.ballFrames.get(0).setVisibility(View.VISIBLE);
                    activity.ballFrames.get(1).setVisibility(View.VISIBLE);
                    activity.ballFrames.get(2).setVisibility(View.VISIBLE);

                    activity.firstObject.setVisibility(View.INVISIBLE);
                    activity.secondObject.setVisibility(View.INVISIBLE);
                    activity.thirdObject.setVisibility(View.INVISIBLE);
                    int animationSpeed = 1300; // Animation speed in milliseconds

                    // Slides 3000 px to the right over 1300 ms without any fade; fadeOut1 does the
                    // same to the left.
                    Animation fadeOut = new TranslateAnimation(
                            0, 3000, // Start and end X coordinates (3000px to the right)
                            0, 0  );

                    fadeOut.setDuration(animationSpeed);


                    Animation fadeOut1 = new TranslateAnimation(
                            0, -3000, // Start and end X coordinates (3000px to the left)
                            0, 0  );

                    fadeOut1.setDuration(animationSpeed);

                    // Both slides go to ViewActionRunnable step 7, which runs 800 ms from now, 400
                    // ms before the RoundRunnable posted above.
                    activity.handler.postDelayed(new ViewActionRunnable(activity, fadeOut1, fadeOut, 7), 800);

                    // Only fadeOut gets a listener, with index 8; fadeOut1 has none.
                    fadeOut.setAnimationListener(new IndexedAnimationListener(activity,8));
                }
            } else {
                // This order matters because each step reads what the one before it filled:
                // drawables, then lists and tags, then balloon images, then scales.
                activity.loadDrawables();
                activity.setupRound();
                activity.showBallImages();
                activity.applyBallScales();
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sorting_game_puzzle);

// Remove the status bar and hide the notification bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The store is created only when none exists yet, so an instance already set on the field
        // is kept.
        if (settingsStore == null) {
            settingsStore = new SettingsStore2("pref_name", "pref_key");
        }
        // Used by handleCorrectMatch to record the finished game.
        progressTracker = new ProgressTracker(this);

        balloonContainer = findViewById(R.id.balloonContainer);


        firstShadow = findViewById(R.id.firstshadow);
        secondShadow = findViewById(R.id.secondshadow);
        thirdShadow = findViewById(R.id.thirdshadow);
        hintImage = findViewById(R.id.hintimg);
        backButton = findViewById(R.id.back);
        LinearLayout upperlay = findViewById(R.id.upperlayout);

        firstBall = findViewById(R.id.firstball);
        secondBall = findViewById(R.id.secondball);
        thirdBall = findViewById(R.id.thirdball);

        ImageView firstCont = findViewById(R.id.firstcontainer);
        ImageView secondCont = findViewById(R.id.secondcontainer);
        ImageView thirdCon = findViewById(R.id.thirdcontainer);

        firstBallFrame = findViewById(R.id.firstballframe);
        secondBallFrame = findViewById(R.id.secondballframe);
        thirdBallFrame = findViewById(R.id.thirdballframe);

        firstContainerFrame = findViewById(R.id.firstcontainerframe);
        secondContainerFrame = findViewById(R.id.secondcontainerframe);
        thirdContainerFrame = findViewById(R.id.thirdcontainerframe);
        //-------------------- objects of hippo,tiger and monkey------------------
        firstObject = findViewById(R.id.firstobject);
        secondObject = findViewById(R.id.secondobject);
        thirdObject = findViewById(R.id.thirdobject);
        animationParent = findViewById(R.id.animationparentlay);


        // Ball frames get no click listener; they use the touch listeners set in setupRound.
        firstContainerFrame.setOnClickListener(this);
        secondContainerFrame.setOnClickListener(this);
        backButton.setOnClickListener(this);
        thirdContainerFrame.setOnClickListener(this);

        // The four calls below must stay in this order: setupRound reads toyDrawables.get(0),
        // which loadDrawables fills, and it creates soundPlayer, which showBallImages uses right
        // away; out of order, a call would throw.
        canTap = true;

        // Load the toy and balloon drawable IDs
        loadDrawables();

        // Initialize setupRound()
        setupRound();

        // Show the ball images
        showBallImages();

        // Initialize applyBallScales
        applyBallScales();

        // The interstitial loaded here is the one onBackPressed shows.
        AppUtils.loadInterstitial(this);
        particleView = new BalloonCelebrationView(getApplicationContext());
        particleView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The celebration view fills balloonContainer, and its listener is the same kind of end
        // callback that onBackPressed passes to the ad.
        balloonContainer.addView(particleView);

        particleView.listener=  new SortingGameEndCallback(this);
        new DiskCacheEditor(this);

    }

    public final void showBallImages()
    {
        // Needs the soundPlayer that setupRound creates; the cheer plays even as the balls are
        // hidden below.
        soundPlayer.playSound(R.raw.yayy);

        // When a new round starts, the ball views are hidden.
        firstBall.setVisibility(View.INVISIBLE);
        secondBall.setVisibility(View.INVISIBLE);
        thirdBall.setVisibility(View.INVISIBLE);
        // Covers the three pairs of frames that setupRound just placed in the lists.
        disableInteraction();

        // Hide the ball frames initially
        for (int i = 0; i < ballFrames.size(); i++) {
            ballFrames.get(i).setVisibility(View.INVISIBLE);
        }

        // Schedule the staggered round steps
        handler.postDelayed(new RoundRunnable(this,1), 1000);
        // The steps are staggered 500 ms apart, at 1000, 1500 and 2000 ms after the round starts.
        handler.postDelayed(new RoundRunnable(this,2), 1500);
        handler.postDelayed(new RoundRunnable(this,3), 2000);

        // Initial setting of ball drawables
        firstBall.setImageResource(ballInfos.get(0).drawableId);
        // All three balls get the same toy image, because every ballInfos entry holds the same
        // drawable.
        secondBall.setImageResource(ballInfos.get(1).drawableId);
        thirdBall.setImageResource(ballInfos.get(2).drawableId);

        // Initial setting of balloon drawables
        ((ImageView) ballFrames.get(0).getChildAt(2)).setImageResource(balloonDrawables.get(0));
        ((ImageView)ballFrames.get(1).getChildAt(2)).setImageResource(balloonDrawables.get(1));
        ((ImageView) ballFrames.get(2).getChildAt(2)).setImageResource(balloonDrawables.get(2));

    }

    /**
     * Each call creates a new SoundPlayer that replaces the previous one, so the field always
     * holds the latest instance.
     */
    public final void setupRound() {
        disableInteraction();
        hintImage.setVisibility(View.INVISIBLE);
        zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in_out_low);
        zoomAnimation.setDuration(800);


        soundPlayer = new SoundPlayer(getApplicationContext());

        Collections.shuffle(toyDrawables);

        // Add the container frames to the list
        containerFrames.clear();
        // Clearing first keeps each list at exactly three entries; without it the lists would grow
        // each round and indexes 0 to 2 would keep older views.
        containerFrames.add(firstContainerFrame);
        containerFrames.add(secondContainerFrame);
        containerFrames.add(thirdContainerFrame);

        // Add the ball frames to the list
        ballFrames.clear();
        ballFrames.add(firstBallFrame);
        ballFrames.add(secondBallFrame);
        ballFrames.add(thirdBallFrame);

        ballInfos.clear();

        // Scales run from largest to smallest: 1.1, 0.8, 0.6.
        ballInfos.add(new BallInfo(toyDrawables.get(START_INDEX), toyDrawables.get(START_INDEX),1.1f));
        ballInfos.add(new BallInfo(toyDrawables.get(START_INDEX), toyDrawables.get(START_INDEX),0.8f));
        ballInfos.add(new BallInfo(toyDrawables.get(START_INDEX), toyDrawables.get(START_INDEX),0.6f));

        // Set touch listeners on the ball frames
        ballFrames.get(0).setOnTouchListener(new PuzzleTouchListener(this,0,0));
        ballFrames.get(1).setOnTouchListener(new PuzzleTouchListener(this,0,0));
        ballFrames.get(2).setOnTouchListener(new PuzzleTouchListener(this,0,0));


        // Set drag listeners on the container frames
        containerFrames.get(0).setOnDragListener(new GameDragListener2(this,START_INDEX));
        containerFrames.get(1).setOnDragListener(new GameDragListener2(this,START_INDEX));
        containerFrames.get(2).setOnDragListener(new GameDragListener2(this,START_INDEX));

        // Assign tags to the container frames
        containerFrames.get(0).setTag(ballInfos.get(0).scale);
        containerFrames.get(1).setTag(ballInfos.get(1).scale);
        containerFrames.get(2).setTag(ballInfos.get(2).scale);

        // Initialize container frame drawable IDs
        ((ImageView) containerFrames.get(0).getChildAt(1)).setImageResource(ballInfos.get(0).frameDrawable);
        ((ImageView) containerFrames.get(1).getChildAt(1)).setImageResource(ballInfos.get(0).frameDrawable);
        ((ImageView) containerFrames.get(2).getChildAt(1)).setImageResource(ballInfos.get(0).frameDrawable);

        // --- Randomize the arrays each round
        // BallInfos
        Collections.shuffle(ballInfos);
        //Ballframes
        Collections.shuffle(ballFrames);
        //Containerframes
        Collections.shuffle(containerFrames);
        // Balloons Drawable
        Collections.shuffle(balloonDrawables);


    }
    /**
     * Gives each ball frame a scale as its tag and sizes its toy image to match, so every scale
     * appears once among the balls and once among the containers.
     */
    public final void applyBallScales() {
        disableInteraction();
        ((ImageView) containerFrames.get(0).getChildAt(1)).setVisibility(View.INVISIBLE);
        ((ImageView) containerFrames.get(1).getChildAt(1)).setVisibility(View.INVISIBLE);
        ((ImageView) containerFrames.get(2).getChildAt(1)).setVisibility(View.INVISIBLE);

        ballFrames.get(0).getChildAt(0).setVisibility(View.INVISIBLE);
        ballFrames.get(1).getChildAt(0).setVisibility(View.INVISIBLE);
        ballFrames.get(2).getChildAt(0).setVisibility(View.INVISIBLE);

        // This shuffle is independent of the one in setupRound, so ball order does not follow
        // container order.
        Collections.shuffle(ballInfos);
        Log.i("tag", "getting tag" + ballInfos.get(0).scale);

        // Assign tags to the ball frames based on the shuffled ballInfos
        ballFrames.get(0).setTag(ballInfos.get(0).scale);
        ballFrames.get(1).setTag(ballInfos.get(1).scale);
        ballFrames.get(2).setTag(ballInfos.get(2).scale);
        Log.i("tag", "setting view" + ballInfos.get(0).scale);

        for (int i = 0; i < ballFrames.size(); i++) {
            ballFrames.get(i).getChildAt(1).setScaleX(ballInfos.get(i).scale);
            ballFrames.get(i).getChildAt(1).setScaleY(ballInfos.get(i).scale);
        }


    }
    /**
     * On the first call from onCreate the frame lists are still empty, so disableInteraction and
     * the hiding loop below do nothing.
     */
    public final void loadDrawables() {
        disableInteraction();
        toyDrawables.clear();
        toyDrawables.add(R.drawable.toy_1);
        toyDrawables.add(R.drawable.toy_2);
        toyDrawables.add(R.drawable.toy_3);
        toyDrawables.add(R.drawable.toy_4);
        toyDrawables.add(R.drawable.toy_5);
        toyDrawables.add(R.drawable.toy_6);
        toyDrawables.add(R.drawable.toy_7);
        toyDrawables.add(R.drawable.toy_8);
        toyDrawables.add(R.drawable.toy_9);
        toyDrawables.add(R.drawable.toy_10);
        toyDrawables.add(R.drawable.toy_11);
        toyDrawables.add(R.drawable.toy_12);
        toyDrawables.add(R.drawable.toy_13);
        toyDrawables.add(R.drawable.toy_14);
        toyDrawables.add(R.drawable.toy_15);
        toyDrawables.add(R.drawable.toy_16);
        toyDrawables.add(R.drawable.toy_17);
        toyDrawables.add(R.drawable.purple_yolo);

// Add all the balloon images to the arraylist
        balloonDrawables.clear();
        balloonDrawables.add(R.drawable.sort_balloon1);
        balloonDrawables.add(R.drawable.sort_balloon2);
        balloonDrawables.add(R.drawable.sort_balloon3);
        balloonDrawables.add(R.drawable.sort_balloon4);
        balloonDrawables.add(R.drawable.sort_balloon5);

        for (int i = 0; i < ballFrames.size(); i++) {
            ballFrames.get(i).setVisibility(View.INVISIBLE);
        }

    }
    /**
     * Counts by containerFrames but also indexes ballFrames, so it relies on setupRound filling
     * both with three frames.
     */
    public final void disableInteraction() {

        for (int i = 0; i < containerFrames.size(); i++) {
            containerFrames.get(i).setEnabled(false);
            ballFrames.get(i).setEnabled(false);

            containerFrames.get(i).setClickable(false);
            containerFrames.get(i).setFocusable(false);
            ballFrames.get(i).setFocusable(false);
            ballFrames.get(i).setFocusable(false);
        }

    }
    @Override
    public final void onBackPressed() {
        // Leaving goes through the interstitial, and the end callback runs once the ad is done.
        AppUtils.showInterstitialAd(this, new SortingGameEndCallback(this));
   }

    @Override
    public void onClick(View view) {
        // Stops any sound still playing, so each tap starts its own sound without overlap.
        soundPlayer.stopSound();

        int id=view.getId();

        if(id==R.id.back) {

            soundPlayer.playSound(R.raw.click);
            // The short bounce starts on the button before onBackPressed brings up the ad.
            Animation anim = AnimationUtils.loadAnimation(this,R.anim.bounce_low);
            anim.setDuration(100);
            view.startAnimation(anim);
            onBackPressed();

        }
        else if (id==R.id.firstcontainerframe) {
            // Load the animation
            soundPlayer.playSound(R.raw.lion_tap);
            Animation anim = AnimationUtils.loadAnimation(this,R.anim.shake);
            anim.setDuration(100);
            view.startAnimation(anim);
            ((ImageView) firstContainerFrame.getChildAt(3)).setImageResource(R.drawable.sort_hippo_exp2);
            handler.postDelayed(new ActivityActionRunnable(this, 21), 500);
        }else if (id==R.id.secondcontainerframe) {
            // Load the animation

            Animation anim = AnimationUtils.loadAnimation(this,R.anim.shake);
            anim.setDuration(100);
            view.startAnimation(anim);
            soundPlayer.playSound(R.raw.fishmatch);
            ((ImageView) secondContainerFrame.getChildAt(3)).setImageResource(R.drawable.sort_tiger_exp2);
            // Same pattern for this container, with RoundRunnable step 4 after 500 ms.
            handler.postDelayed(new RoundRunnable(this, 4), 500);
        }else if (id==R.id.thirdcontainerframe) {
            // Load the animation

            Animation anim = AnimationUtils.loadAnimation(this,R.anim.shake);
            anim.setDuration(100);
            view.startAnimation(anim);
            soundPlayer.playSound(R.raw.mmmm);
            ((ImageView) thirdContainerFrame.getChildAt(3)).setImageResource(R.drawable.sort_monkey_exp2);
            // Same pattern again, with RoundRunnable step 5 after 500 ms.
            handler.postDelayed(new RoundRunnable(this, 5), 500);
        }


    }

    @Override
    public final void onDestroy() {
        if (handler != null) {
            // A null token removes every queued runnable and message, so no staged step runs once
            // the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        soundPlayer.stopSound();

   }
    @Override
    public final void onPause() {
        // Set before super.onPause, so a cheer scheduled for later is already muted.
        isPaused = true; // Set the flag to true when the activity is paused
        super.onPause();
        soundPlayer.stopSound();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Immersive mode is applied again on each resume, and the pause flag is cleared after it.
        ImmersiveModeHelper.applyImmersiveMode(this);
        isPaused=false;
    }

    @Override
    public final void onStop() {
        // Scheduled Runnables stay queued, so a round stopped before its balls are in still goes
        // on; onDestroy drops them.
        isPaused = true; // Set the flag to true when the activity is stopped
        super.onStop();
    }

}
