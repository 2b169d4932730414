/*
 * Runs a tap race between a red ant and a black ant on one screen. onCreate binds the views,
 * routes taps on the ant layouts, ready button and back button to onClick, and gives each ant
 * image its own AntRacingClickListener. It loads the selected user's avatar from the user cursor,
 * then calls resetRaceViews, which hides and tints the board and posts numbered
 * AntRacingDelayedAction steps on uiHandler. Each accepted tap disables that side's layout,
 * advances its jelly and tap counters, swaps the visible ant frame, hides one jelly and starts a
 * Timer progress task toward a score five points higher. The counters, scores and isPaused are
 * public fields, and the helper listeners, tasks and runnables all receive this activity; isPaused
 * gates most sound effects.
 */
package com.daltelio.game_learning_kids.games.antracinggame;

import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AntRacingAnimationListener2;
import com.daltelio.game_learning_kids.AntRacingHillClimbListener;
import com.daltelio.game_learning_kids.AntRacingClickListener;
import com.daltelio.game_learning_kids.AntRacingReplayChoiceListener;
import com.daltelio.game_learning_kids.AntRacingDelayedAction;
import com.daltelio.game_learning_kids.AntRacingProgressTask;
import com.daltelio.game_learning_kids.AnimationStopAndSetImageRunnable;
import com.daltelio.game_learning_kids.AnimationStopRunnable;
import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.animals.MyParallaxView;

import java.util.Timer;

/**
 * Ant racing activity: tapping an ant's layout feeds it a jelly; the first ant to reach 20 taps wins.
 */
public class AntRacingGameActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared starting value for the counters, score fields and hillIndex; it is assigned 0 in the
     * static initializer below.
     */
    public static final int NO_VALUE;

    /**
     * Plays every sound effect in this activity; onPause, onDestroy and onBackPressed stop it.
     */
    public SoundPlayer soundPlayer;

    public ImageView redStartLine, blackStartLine;
    public ImageView readyButton;
    public ProgressBar leftProgressBar, rightProgressBar;
    public FrameLayout redHillLayout, blackHillLayout;
    public FrameLayout redHouseLayout, blackHouseLayout, smallRedHillLayout;
    public FrameLayout smallBlackHillLayout;
    public ImageView blackAnt, blackAnt1, blackAnt2, blackAnt3, blackAnt4;
    public ImageView redAnt, redAnt1, redAnt2, redAnt3, redAnt4;
    public ImageView hintImage;
    public ConstraintLayout redAntLayout, blackAntLayout;
    public TextView proCounterText, redScoreText, blackScoreText;
    public ImageView jelly1, jelly2, jelly3, jelly4, jelly5, jelly6, jelly7, jelly8;
    public ImageView hintView;
    public ImageView blackHill1, blackHill2, redHill1, redHill2;
    public ImageView blackHouse1, blackHouse2, redHouse1, redHouse2;
    public ImageView redFlag, blackFlag;
    public ImageView img4, img5, img6;
    /**
     * Holds redAnt1 to redAnt4 at indexes 0 to 3 and the resting redAnt at index 4; each image's
     * index is passed to its click listener.
     */
    public ImageView[] redAntImages;
    public ImageView[] blackAntImages;
    public ImageView backButton, smallRedHill1, smallRedHill2, smallBlackHill1, smallBlackHill2;
    public ImageView user1Image, user2Image, user1View;
    public ConstraintLayout user1Layout, user2Layout;
    /**
     * Upper jellies jelly1 to jelly4. Red taps hide them in this order, and animateHillJelly shows
     * them by hillIndex.
     */
    public ImageView[] jellyImages;
    /**
     * Lower jellies jelly5 to jelly8. Black taps hide them in this order, and animateHillJelly
     * shows them alongside the upper ones.
     */
    public ImageView[] lowerJellyImages;
    public ImageView redHint, blackHint;
    public TextView totalRedText, totalBlackText, resultText;
    public ImageView redBigAnt, blackBigAnt;
    public ConstraintLayout winnerLayout;
    public ImageView replayButton, noReplayButton;
    public ImageView winnerAnt;
    public MyParallaxView redAntParallax, blackAntParallax;
    /**
     * Avatar drawable for the selected user, taken from GameConfig2.avatarImages. It stays 0 when
     * no cursor row matches the selected user id.
     */
    public int userAvatarResId;
    public SettingsStore2 userPrefs;
    /**
     * Source of the user rows read once in onCreate through getAllUsers.
     */
    public ScreenHelper databaseHelper;
    /**
     * Current progress values. Each tap sets the side's target to this value plus 5.
     */
    public int redScore = NO_VALUE, blackScore = NO_VALUE;
    public boolean isReady = false;
    /**
     * Set in onPause and onStop, cleared in onResume. While it is true, the sound effects guarded
     * by it are skipped.
     */
    public boolean isPaused = false;
    /**
     * The ready/set/go step the countdown zoom shows next (0 to 2), and whether the tap hints have
     * been shown after the first countdown.
     */
    public int countdownStep = NO_VALUE;
    public boolean choicesShown = false;
    /**
     * Set while a start line stands under its ant; the first refill slides it away and clears it.
     */
    public boolean firstFliesShown = false, secondFliesShown = false;

    /**
     * Counts the jellies eaten since the last refill and selects which ant frame and jelly a tap
     * uses. Only values 1 to 4 have a branch in onClick.
     */
    public int redJellyCount = NO_VALUE;
    public int blackJellyCount = NO_VALUE;
    /**
     * Total accepted taps for the side. onClick stops accepting taps at 20, and the winner checks
     * compare against exactly 20.
     */
    public int redAntCount = NO_VALUE;
    public int blackAntCount = NO_VALUE;
    /**
     * Score the red progress task moves toward. It is set to redScore + 5 on every accepted red
     * tap.
     */
    public int redScoreTarget;
    public int blackScoreTarget;
    /**
     * Both flags are reset to true in showWinner, just before the replay and no-replay listeners
     * are attached.
     */
    public boolean canReplay = true;
    public boolean canNoReplay = true;
    /**
     * Position of the next jelly pair for animateHillJelly. It counts 0 to 3 and then wraps as
     * traced in that method.
     */
    public int hillIndex = NO_VALUE;
    /**
     * A fresh Timer is created on each accepted tap. The field only keeps the most recent one.
     */
    public Timer redTimer;
    public Timer blackTimer;
    /**
     * Created on the thread that builds the activity, so every delayed step and animation stop
     * posted here runs on the UI thread. onDestroy clears it.
     */
    public final Handler uiHandler = new Handler();

    static {
        // Runs once at class load, before any instance field initializer reads NO_VALUE.
        NO_VALUE = 0;
    }

    /**
     * Zooms the countdown text in and hands its end to AntRacingAnimationListener2 in mode 0. It
     * is started from the ready button's click.
     */
    public final void animateReadyButton() {
        Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        proCounterText.startAnimation(zoom);
        zoom.setAnimationListener(new AntRacingAnimationListener2(this, 0));
    }

    /**
     * Posts the result step 1.2 s later: action 10 when red has 20 taps, otherwise action 11 when
     * black has 20. If both sides are at 20, only red's action is posted; if neither is, nothing
     * is posted.
     */
    public final void scheduleResultDelay() {
        if (redAntCount == 20) {
            uiHandler.postDelayed(new AntRacingDelayedAction(this, 10), 1200);
        } else if (blackAntCount == 20) {
            uiHandler.postDelayed(new AntRacingDelayedAction(this, 11), 1200);
        }
    }

    /**
     * Clears animations before hiding, so no running animation keeps drawing the four red frames
     * or the resting red ant.
     */
    public final void hideRedAnts() {
        redAnt1.clearAnimation();
        redAnt2.clearAnimation();
        redAnt3.clearAnimation();
        redAnt4.clearAnimation();
        redAnt1.setVisibility(View.INVISIBLE);
        redAnt2.setVisibility(View.INVISIBLE);
        redAnt3.setVisibility(View.INVISIBLE);
        redAnt4.setVisibility(View.INVISIBLE);
        redAnt.clearAnimation();
        redAnt.setVisibility(View.INVISIBLE);
    }

    /** Resets the race board and schedules the intro sequence. */
    public final void resetRaceViews() {
        // Parallax scrolling starts here, so the background moves during the intro, before any
        // tap.
        redAntParallax.startScrolling();
        blackAntParallax.startScrolling();
        redAntLayout.setVisibility(View.INVISIBLE);
        blackAntLayout.setVisibility(View.INVISIBLE);
        redAnt.setVisibility(View.INVISIBLE);
        blackAnt.setVisibility(View.INVISIBLE);
        readyButton.setVisibility(View.INVISIBLE);
        smallRedHillLayout.setVisibility(View.INVISIBLE);
        smallBlackHillLayout.setVisibility(View.INVISIBLE);
        // Red pieces get the normalRed and darkRed tints and black pieces get transparent_black1.
        // This is done on every reset, so a replay starts with the same colours.
        redHouse1.setColorFilter(getResources().getColor(R.color.normalRed));
        redHouse2.setColorFilter(getResources().getColor(R.color.darkRed));
        blackHouse1.setColorFilter(getResources().getColor(R.color.transparent_black1));
        blackHouse2.setColorFilter(getResources().getColor(R.color.transparent_black1));
        redHill1.setColorFilter(getResources().getColor(R.color.normalRed));
        redHill2.setColorFilter(getResources().getColor(R.color.darkRed));
        blackHill1.setColorFilter(getResources().getColor(R.color.transparent_black1));
        blackHill2.setColorFilter(getResources().getColor(R.color.transparent_black1));
        redFlag.setColorFilter(getResources().getColor(R.color.darkRed));
        blackFlag.setColorFilter(getResources().getColor(R.color.transparent_black1));
        smallRedHill1.setColorFilter(getResources().getColor(R.color.normalRed));
        smallRedHill2.setColorFilter(getResources().getColor(R.color.darkRed));
        smallBlackHill1.setColorFilter(getResources().getColor(R.color.transparent_black1));
        smallBlackHill2.setColorFilter(getResources().getColor(R.color.transparent_black1));
        redAnt.setVisibility(View.INVISIBLE);
        blackAnt.setVisibility(View.INVISIBLE);
        user1Layout.setVisibility(View.INVISIBLE);
        user2Layout.setVisibility(View.INVISIBLE);
        redStartLine.setVisibility(View.INVISIBLE);
        blackStartLine.setVisibility(View.INVISIBLE);
        // The ant layouts were hidden above and are shown again here. They end up visible but
        // disabled by the lines below.
        redAntLayout.setVisibility(View.VISIBLE);
        blackAntLayout.setVisibility(View.VISIBLE);
        hideJellyImages();
        hintView.setVisibility(View.INVISIBLE);
        hideRedAnts();
        hideBlackAnts();
        redHint.setVisibility(View.INVISIBLE);
        blackHint.setVisibility(View.INVISIBLE);
        totalRedText.setVisibility(View.INVISIBLE);
        totalBlackText.setVisibility(View.INVISIBLE);
        // Taps on both ant layouts and the ready button do nothing until these views are enabled
        // again.
        redAntLayout.setEnabled(false);
        blackAntLayout.setEnabled(false);
        readyButton.setEnabled(false);
        // Starts the intro chain with action 1 two seconds after the reset.
        uiHandler.postDelayed(new AntRacingDelayedAction(this, 1), 2000);
    }

    /**
     * Builds the whole screen: window flags, view lookups, listeners and arrays, then the board
     * reset and avatar lookup. resetRaceViews needs the views and jelly arrays bound first,
     * because it hides them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature id 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView,
        // which the order here keeps.
        this.requestWindowFeature(1);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ant_racing_game);

        soundPlayer = new SoundPlayer(this);
        // Creates the preferences store only if none is set yet. The avatar loop below uses it to
        // read the selected user id.
        if (userPrefs == null) {
            userPrefs = new SettingsStore2("pref_name", "pref_key");
        }
        // The helper is obtained through getInstance before the cursor query at the end of this
        // method.
        databaseHelper = ScreenHelper.getInstance(this);

        redAntParallax = findViewById(R.id.redAntParallax);
        blackAntParallax = findViewById(R.id.blackAntParallax);
        redAntLayout = findViewById(R.id.redAntLayout);
        blackAntLayout = findViewById(R.id.blackAntLayout);
        redHouseLayout = findViewById(R.id.redHouse);
        blackHouseLayout = findViewById(R.id.blackHouse);
        redHouse1 = findViewById(R.id.redH1);
        redHouse2 = findViewById(R.id.redH2);
        ImageView redH3 = findViewById(R.id.redH3);
        blackHouse1 = findViewById(R.id.blackH1);
        blackHouse2 = findViewById(R.id.blackH2);
        ImageView blackH3 = findViewById(R.id.blackH3);
        redFlag = findViewById(R.id.flagRed);
        blackFlag = findViewById(R.id.flagBlack);
        redHill1 = findViewById(R.id.redHill1);
        redHill2 = findViewById(R.id.redHill2);
        ImageView redHill3 = findViewById(R.id.redHill3);
        blackHill1 = findViewById(R.id.blackHill1);
        blackHill2 = findViewById(R.id.blackHill2);
        ImageView blackHill3 = findViewById(R.id.blackHill3);
        redHillLayout = findViewById(R.id.redHill);
        blackHillLayout = findViewById(R.id.blackHill);
        readyButton = findViewById(R.id.readyBtn);
        redAnt = findViewById(R.id.redAnt);
        blackAnt = findViewById(R.id.blackAnt);
        backButton = findViewById(R.id.backBtn);
        hintImage = findViewById(R.id.img_iv);
        proCounterText = findViewById(R.id.proCounterTv);
        redScoreText = findViewById(R.id.tvRedScore);
        blackScoreText = findViewById(R.id.tvBlackScore);
        redStartLine = findViewById(R.id.redStartline);
        blackStartLine = findViewById(R.id.blackStartline);
        ConstraintLayout jellyLayout = findViewById(R.id.jellyLayout);
        jelly1 = findViewById(R.id.jelly1);
        jelly2 = findViewById(R.id.jelly2);
        jelly3 = findViewById(R.id.jelly3);
        jelly4 = findViewById(R.id.jelly4);
        jelly5 = findViewById(R.id.jelly5);
        jelly6 = findViewById(R.id.jelly6);
        jelly7 = findViewById(R.id.jelly7);
        jelly8 = findViewById(R.id.jelly8);
        hintView = findViewById(R.id.hint);
        redAnt1 = findViewById(R.id.redAnt1);
        redAnt2 = findViewById(R.id.redAnt2);
        redAnt3 = findViewById(R.id.redAnt3);
        redAnt4 = findViewById(R.id.redAnt4);
        blackAnt1 = findViewById(R.id.blackAnt1);
        blackAnt2 = findViewById(R.id.blackAnt2);
        blackAnt3 = findViewById(R.id.blackAnt3);
        blackAnt4 = findViewById(R.id.blackAnt4);
        ImageView img1 = findViewById(R.id.imgV1);
        ImageView img2 = findViewById(R.id.imgV2);
        ImageView img3 = findViewById(R.id.imgV3);
        img4 = findViewById(R.id.imgV4);
        img5 = findViewById(R.id.imgV5);
        img6 = findViewById(R.id.imgV6);
        redHint = findViewById(R.id.hintRed);
        blackHint = findViewById(R.id.hintBlack);
        totalRedText = findViewById(R.id.totalRedTView);
        totalBlackText = findViewById(R.id.totalBlackTView);
        blackBigAnt = findViewById(R.id.blackBigAnt);
        redBigAnt = findViewById(R.id.redBigAnt);
        winnerLayout = findViewById(R.id.winnerViewLayout);
        replayButton = findViewById(R.id.replay);
        noReplayButton = findViewById(R.id.noreplay);
        winnerAnt = findViewById(R.id.ant);
        resultText = findViewById(R.id.resultTV);
        leftProgressBar = findViewById(R.id.progressBarLeft);
        rightProgressBar = findViewById(R.id.progressBarRight);
        smallRedHillLayout = findViewById(R.id.smallRedHill);
        smallBlackHillLayout = findViewById(R.id.smallBlackHill);
        smallBlackHill1 = findViewById(R.id.smallBlackHill1);
        smallBlackHill2 = findViewById(R.id.smallBlackHill2);
        ImageView smallBlackHill3 = findViewById(R.id.smallBlackHill3);
        smallRedHill1 = findViewById(R.id.smallRedHill1);
        smallRedHill2 = findViewById(R.id.smallRedHill2);
        ImageView smallRedHill3 = findViewById(R.id.smallRedHill3);
        user1Image = findViewById(R.id.user1);
        user2Image = findViewById(R.id.user2);
        user1Layout = findViewById(R.id.user1Layout);
        user2Layout = findViewById(R.id.user2Layout);
        user1View = findViewById(R.id.user1View);

        backButton.setOnClickListener(this);
        redAntLayout.setOnClickListener(this);
        blackAntLayout.setOnClickListener(this);
        readyButton.setOnClickListener(this);

        // The five red images are collected so one loop can attach a listener to each. The resting
        // ant goes last, at index 4.
        redAntImages = new ImageView[5];
        redAntImages[0] = redAnt1;
        redAntImages[1] = redAnt2;
        redAntImages[2] = redAnt3;
        redAntImages[3] = redAnt4;
        redAntImages[4] = redAnt;
        blackAntImages = new ImageView[]{blackAnt1, blackAnt2, blackAnt3, blackAnt4, blackAnt};
        // Each image gets a listener carrying its index and a side flag: 0 for red, 1 for black.
        for (int i = 0; i < redAntImages.length; ++i) {
            redAntImages[i].setOnClickListener(new AntRacingClickListener(this, i, 0));
        }
        for (int i = 0; i < blackAntImages.length; ++i) {
            blackAntImages[i].setOnClickListener(new AntRacingClickListener(this, i, 1));
        }
        // Rebuilt again in hideJellyImages, which resetRaceViews calls next.
        jellyImages = new ImageView[]{jelly1, jelly2, jelly3, jelly4};
        lowerJellyImages = new ImageView[]{jelly5, jelly6, jelly7, jelly8};

        // Must run after the arrays above exist, because hideJellyImages walks them.
        resetRaceViews();

        // Scans every user row. Column 0 is matched against the selected id and column 3 indexes
        // the avatar table. With duplicate ids the last match wins, and with no match the avatar
        // stays 0.
        Cursor cursor = databaseHelper.getAllUsers();
        while (cursor.moveToNext()) {
            if (cursor.getInt(0) == this.userPrefs.getSelectedUserId(this)) {
                userAvatarResId = GameConfig2.avatarImages[cursor.getInt(3)];
            }
        }
        // Closed after the scan, before the avatar is applied to both image views.
        cursor.close();
        user1Image.setImageResource(userAvatarResId);
        user1View.setImageResource(userAvatarResId);
        AppUtils.initialize(this);
        AppHelper appHelper = new AppHelper();
        appHelper.init(this, 17);
    }

    /**
     * Dispatches by view id. The back and ready buttons return at once; an ant layout tap either
     * feeds that ant or, once it has 20 taps, shuts the race views down.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backBtn) {
            onBackPressed();
            return;
        }
        // A black tap first clears both hint arrows, whether or not the tap is accepted.
        if (id == R.id.blackAntLayout) {
            redHint.clearAnimation();
            blackHint.clearAnimation();
            redHint.setVisibility(View.INVISIBLE);
            blackHint.setVisibility(View.INVISIBLE);
            // Below 20 taps the tap is accepted. At 20 or more it falls to the shutdown block
            // further down.
            if (blackAntCount < 20) {
                // Disabled at once so repeated taps cannot start overlapping frames and timers
                // while this feed runs.
                blackAntLayout.setEnabled(false);
                // Both counters move before the branch below. For example, the first tap turns 0
                // and 0 into 1 and 1, shows blackAnt1 and shrinks jelly5.
                blackJellyCount += 1;
                blackAntCount += 1;
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                Log.e("Ant Black", "blackJelly" + blackJellyCount);
                if (!isPaused) {
                    soundPlayer.play(R.raw.random_gone);
                }
                // Each case hides the previous ant frame, shows the next one with the eating
                // animation, and zooms out the matching lower jelly over 500 ms before hiding it.
                int count = blackJellyCount;
                if (count == 1) {
                    blackAnt.clearAnimation();
                    blackAnt.setVisibility(View.INVISIBLE);
                    blackAnt1.setVisibility(View.VISIBLE);
                    playBlackAntAnimation(blackAnt1);
                    Animation zoomOut = AnimationUtils.loadAnimation(getApplication(), R.anim.zoom_out);
                    zoomOut.setDuration(500L);
                    jelly5.startAnimation(zoomOut);
                    jelly5.setVisibility(View.INVISIBLE);
                } else if (count == 2) {
                    blackAnt1.clearAnimation();
                    blackAnt1.setVisibility(View.INVISIBLE);
                    blackAnt2.setVisibility(View.VISIBLE);
                    playBlackAntAnimation(blackAnt2);
                    Animation zoomOut = AnimationUtils.loadAnimation(getApplication(), R.anim.zoom_out);
                    zoomOut.setDuration(500L);
                    jelly6.startAnimation(zoomOut);
                    jelly6.setVisibility(View.INVISIBLE);
                } else if (count == 3) {
                    blackAnt2.clearAnimation();
                    blackAnt2.setVisibility(View.INVISIBLE);
                    blackAnt3.setVisibility(View.VISIBLE);
                    playBlackAntAnimation(blackAnt3);
                    Animation zoomOut = AnimationUtils.loadAnimation(getApplication(), R.anim.zoom_out);
                    zoomOut.setDuration(500L);
                    jelly7.startAnimation(zoomOut);
                    jelly7.setVisibility(View.INVISIBLE);
                } else if (count == 4) {
                    blackAnt3.clearAnimation();
                    blackAnt3.setVisibility(View.INVISIBLE);
                    blackAnt4.setVisibility(View.VISIBLE);
                    playBlackAntAnimation(blackAnt4);
                    Animation zoomOut = AnimationUtils.loadAnimation(getApplication(), R.anim.zoom_out);
                    zoomOut.setDuration(500L);
                    jelly8.startAnimation(zoomOut);
                    jelly8.setVisibility(View.INVISIBLE);
                } else {
                    // From the fifth jelly on, the method returns here. The counters have already
                    // moved and the layout stays disabled, with no score update, timer or sound.
                    return;
                }
                if (!isPaused) {
                    soundPlayer.play(R.raw.chewing_food);
                }
                // The score text shows total taps, not jellies eaten.
                blackScoreText.setText(String.valueOf(blackAntCount));
                // If blackScore has caught up to each previous target, the twentieth tap sets a
                // target of 100 above the starting score.
                blackScoreTarget = blackScore + 5;
                blackTimer = new Timer();
                // The progress task for side 1 starts after 150 ms and repeats every 30 ms on the
                // Timer's own thread.
                blackTimer.scheduleAtFixedRate(new AntRacingProgressTask(this, 1), 150L, 30L);
                // Action 3 follows 400 ms after the feed.
                uiHandler.postDelayed(new AntRacingDelayedAction(this, 3), 400L);
                return;
            }
            // Reached at 20 black taps: both layouts are cleared and disabled, and all ants and
            // jellies are hidden.
            redAntLayout.clearAnimation();
            redAntLayout.setEnabled(false);
            blackAntLayout.clearAnimation();
            blackAntLayout.setEnabled(false);
            hideBlackAnts();
            hideRedAnts();
            hideJellyImages();
            return;
        }
        if (id == R.id.readyBtn) {
            if (!isPaused) {
                soundPlayer.play(R.raw.button_click);
            }
            // The countdown zoom starts first; then the ready button is hidden and the tap hint
            // image shown.
            animateReadyButton();
            readyButton.clearAnimation();
            readyButton.clearAnimation();
            readyButton.setVisibility(View.INVISIBLE);
            hintImage.setVisibility(View.VISIBLE);
            hintView.clearAnimation();
            hintView.setVisibility(View.INVISIBLE);
            return;
        }
        // Same flow as the black side, except red uses jelly1 to jelly4, timer side 0 and action
        // 2, and clears the hints after the feed.
        if (id == R.id.redAntLayout) {
            if (redAntCount < 20) {
                redAntLayout.setEnabled(false);
                redJellyCount += 1;
                redAntCount += 1;
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                if (!isPaused) {
                    soundPlayer.play(R.raw.random_gone);
                }
                Log.e("Ant Red", "Red Jelly" + redJellyCount);
                redAntLayout.setEnabled(false);
                // Outside 1 to 4 no case matches, and the guard below skips the sound, score,
                // timer and delayed action. The layout stays disabled and the counters stay
                // incremented.
                int count = redJellyCount;
                if (count == 1) {
                    redAnt.clearAnimation();
                    redAnt.setVisibility(View.INVISIBLE);
                    redAnt1.setVisibility(View.VISIBLE);
                    playRedAntAnimation(redAnt1);
                    Animation zoomOut = AnimationUtils.loadAnimation(getApplication(), R.anim.zoom_out);
                    zoomOut.setDuration(500L);
                    jelly1.startAnimation(zoomOut);
                    jelly1.setVisibility(View.INVISIBLE);
                } else if (count == 2) {
                    redAnt1.clearAnimation();
                    redAnt1.setVisibility(View.INVISIBLE);
                    redAnt2.setVisibility(View.VISIBLE);
                    playRedAntAnimation(redAnt2);
                    Animation zoomOut = AnimationUtils.loadAnimation(getApplication(), R.anim.zoom_out);
                    zoomOut.setDuration(500L);
                    jelly2.startAnimation(zoomOut);
                    jelly2.setVisibility(View.INVISIBLE);
                } else if (count == 3) {
                    redAnt2.clearAnimation();
                    redAnt2.setVisibility(View.INVISIBLE);
                    redAnt3.setVisibility(View.VISIBLE);
                    playRedAntAnimation(redAnt3);
                    Animation zoomOut = AnimationUtils.loadAnimation(getApplication(), R.anim.zoom_out);
                    zoomOut.setDuration(500L);
                    jelly3.startAnimation(zoomOut);
                    jelly3.setVisibility(View.INVISIBLE);
                } else if (count == 4) {
                    redAnt3.clearAnimation();
                    redAnt3.setVisibility(View.INVISIBLE);
                    redAnt4.setVisibility(View.VISIBLE);
                    playRedAntAnimation(redAnt4);
                    Animation zoomOut = AnimationUtils.loadAnimation(getApplication(), R.anim.zoom_out);
                    zoomOut.setDuration(500L);
                    jelly4.startAnimation(zoomOut);
                    jelly4.setVisibility(View.INVISIBLE);
                }
                if (count >= 1 && count <= 4) {
                    if (!isPaused) {
                        soundPlayer.play(R.raw.chewing_food);
                    }
                    redScoreText.setText(String.valueOf(redAntCount));
                    // Same step of 5 as the black side; for example, redScore 35 gives
                    // redScoreTarget 40.
                    redScoreTarget = redScore + 5;
                    redTimer = new Timer();
                    // Side 0 selects the red progress task; it runs every 30 ms after a 150 ms
                    // delay.
                    redTimer.scheduleAtFixedRate(new AntRacingProgressTask(this, 0), 150L, 30L);
                    uiHandler.postDelayed(new AntRacingDelayedAction(this, 2), 400L);
                }
            } else {
                // Reached at 20 red taps: the same shutdown as the black side.
                blackAntLayout.clearAnimation();
                blackAntLayout.setEnabled(false);
                redAntLayout.clearAnimation();
                redAntLayout.setEnabled(false);
                hideBlackAnts();
                hideRedAnts();
                hideJellyImages();
            }
            // Runs for every red tap, accepted or not.
            redHint.clearAnimation();
            blackHint.clearAnimation();
            redHint.setVisibility(View.INVISIBLE);
            blackHint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Plays the black eating animation on the given frame and posts a stop one second later. The
     * runnable is given the drawable, the view and side 1.
     */
    public final void playBlackAntAnimation(ImageView animView) {
        animView.setImageResource(R.drawable.ant_racing_black_animation);
        // The cast needs ant_racing_black_animation to be an animation-list drawable, or it throws
        // ClassCastException.
        AnimationDrawable anim = (AnimationDrawable) animView.getDrawable();
        anim.start();
        Handler handler = uiHandler;
        AnimationStopAndSetImageRunnable task = new AnimationStopAndSetImageRunnable(anim, animView, 1);
        if (handler != null) {
            handler.postDelayed(task, 1000);
        }
    }

    /**
     * Red counterpart of playBlackAntAnimation: it uses the red animation-list and passes side 0
     * to the stop runnable.
     */
    public final void playRedAntAnimation(ImageView animView) {
        animView.setImageResource(R.drawable.ant_racing_red_animation);
        AnimationDrawable anim = (AnimationDrawable) animView.getDrawable();
        anim.start();
        Handler handler = uiHandler;
        AnimationStopAndSetImageRunnable task = new AnimationStopAndSetImageRunnable(anim, animView, 0);
        if (handler != null) {
            handler.postDelayed(task, 1000);
        }
    }

    /**
     * Slides a hill and its companion view 3000 pixels upward over two seconds. The end is handled
     * by AntRacingHillClimbListener in mode 1.
     */
    public static void slideOutHill(AntRacingGameActivity activity, FrameLayout hill, ImageView hill2) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -3000.0f);
        translateAnimation.setDuration(2000L);
        // Without fillAfter the views snap back to their layout position when the slide ends,
        // unless the listener moves or hides them.
        translateAnimation.setFillAfter(false);
        hill.startAnimation(translateAnimation);
        // One animation instance drives both views, so they move in step and share one end
        // callback.
        hill2.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new AntRacingHillClimbListener(activity, hill, hill2, 1));
    }

    /**
     * Shows the winner panel and freezes the race: it hides the hills and start lines, resets both
     * score texts to "0", and disables the ant layouts. The tap counters are not reset here.
     */
    public static void showWinner(AntRacingGameActivity activity) {
        if (!activity.isPaused) {
            activity.soundPlayer.play(R.raw.clap);
        }
        activity.winnerLayout.setVisibility(View.VISIBLE);
        activity.redHillLayout.clearAnimation();
        activity.redHillLayout.setVisibility(View.INVISIBLE);
        activity.blackHillLayout.clearAnimation();
        activity.blackHillLayout.setVisibility(View.INVISIBLE);
        // Red is checked first. If neither side has 20 taps, the result text and winner image are
        // left unchanged.
        if (activity.redAntCount == 20) {
            activity.winnerAnt.setImageResource(R.drawable.red_ant_1);
            activity.resultText.setText("Red Ant Won");
            activity.playWinAnimation(activity.redBigAnt);
        } else if (activity.blackAntCount == 20) {
            activity.resultText.setText("Black Ant Won");
            activity.winnerAnt.setImageResource(R.drawable.black_ant_1);
            activity.playWinAnimation(activity.blackBigAnt);
        }
        // Only the displayed scores are cleared here; redAntCount and blackAntCount still hold 20
        // or less.
        activity.redScoreText.setText("0");
        activity.blackScoreText.setText("0");
        activity.redStartLine.clearAnimation();
        activity.redStartLine.setVisibility(View.INVISIBLE);
        activity.blackStartLine.clearAnimation();
        activity.blackStartLine.setVisibility(View.INVISIBLE);
        activity.redAntLayout.clearAnimation();
        activity.blackAntLayout.clearAnimation();
        activity.redAntLayout.setEnabled(false);
        activity.blackAntLayout.setEnabled(false);
        // Mode 0 is attached to the replay button and mode 1 to the no-replay button.
        activity.canReplay = true;
        activity.canNoReplay = true;
        activity.replayButton.setOnClickListener(new AntRacingReplayChoiceListener(activity, 0));
        activity.noReplayButton.setOnClickListener(new AntRacingReplayChoiceListener(activity, 1));
    }

    /**
     * Shows one pair of jellies per call, upper and lower at the same index, and posts action 9
     * after 500 ms. Once all four pairs are shown, it plays the area sound and zooms in the user's
     * avatar instead.
     */
    public static void animateHillJelly(AntRacingGameActivity activity) {
        int index = activity.hillIndex;
        // The bound uses the lower array's length; both arrays hold four views.
        if (index < activity.lowerJellyImages.length) {
            activity.soundPlayer.play(R.raw.wordpop);
            activity.jellyImages[index].setVisibility(View.VISIBLE);
            activity.lowerJellyImages[activity.hillIndex].setVisibility(View.VISIBLE);
            activity.uiHandler.postDelayed(new AntRacingDelayedAction(activity, 9), 500L);
        } else {
            // Worked trace: indexes 0 to 3 show the four pairs and leave hillIndex at 4. The next
            // call lands here, sets 0, and the increment below leaves 1.
            activity.hillIndex = 0;
            if (!activity.isPaused) {
                activity.soundPlayer.play(R.raw.this_is_your_area);
            }
            activity.user1Layout.setVisibility(View.VISIBLE);
            Animation zoom = AnimationUtils.loadAnimation(activity, R.anim.zoom_in);
            zoom.setDuration(1500L);
            activity.user1Image.startAnimation(zoom);
            zoom.setAnimationListener(new AntRacingAnimationListener2(activity, 3));
        }
        activity.hillIndex++;
    }

    /**
     * Starts the winner's animation-list on the given view and posts a stop one second later. If
     * neither count is 20, the view's current drawable must already be an AnimationDrawable for
     * the cast below.
     */
    public final void playWinAnimation(ImageView animView) {
        if (redAntCount == 20) {
            animView.setImageResource(R.drawable.ant_red_animation);
        } else if (blackAntCount == 20) {
            animView.setImageResource(R.drawable.ant_black_animation);
        }
        AnimationDrawable anim = (AnimationDrawable) animView.getDrawable();
        anim.start();
        Handler handler = uiHandler;
        AnimationStopRunnable task = new AnimationStopRunnable(anim, 1);
        if (handler != null) {
            handler.postDelayed(task, 1000);
        }
    }

    /**
     * Plays the loser's sad animation: the black one when red won, the red one when black won. Its
     * stop runnable is built with mode 0 instead of 1.
     */
    public final void playSadAnimation(ImageView animView) {
        if (redAntCount == 20) {
            animView.setImageResource(R.drawable.black_sad_ani);
        } else if (blackAntCount == 20) {
            animView.setImageResource(R.drawable.red_sad_ani);
        }
        AnimationDrawable anim = (AnimationDrawable) animView.getDrawable();
        anim.start();
        Handler handler = uiHandler;
        AnimationStopRunnable task = new AnimationStopRunnable(anim, 0);
        if (handler != null) {
            handler.postDelayed(task, 1000);
        }
    }

    /**
     * Plays the spoken number clip n_1 to n_20 for 1 to 20 unless the game is paused. Any other
     * number plays nothing.
     */
    public final void playCountSound(int number) {
        switch (number) {
            case 1:
                if (!isPaused) {
                    soundPlayer.play(R.raw.n_1);
                    break;
                }
                break;
            case 2:
                if (!isPaused) {
                    soundPlayer.play(R.raw.n_2);
                    break;
                }
                break;
            case 3:
                if (!isPaused) {
                    soundPlayer.play(R.raw.n_3);
                    break;
                }
                break;
            case 4:
                if (!isPaused) {
                    soundPlayer.play(R.raw.n_4);
                    break;
                }
                break;
            case 5:
                if (!isPaused) {
                    soundPlayer.play(R.raw.n_5);
                    break;
                }
                break;
            case 6:
                if (!isPaused) {
                    soundPlayer.play(R.raw.n_6);
                    break;
                }
                break;
            case 7:
                if (!isPaused) {
                    soundPlayer.play(R.raw.n_7);
                    break;
                }
                break;
            case 8:
                if (!isPaused) {
                    soundPlayer.play(R.raw.n_8);
                    break;
                }
                break;
            case 9:
                if (!isPaused) {
                    soundPlayer.play(R.raw.n_9);
                    break;
                }
                break;
            case 10:
                if (!isPaused) {
                    soundPlayer.play(R.raw.n_10);
                    break;
                }
                break;
            case 11:
                if (!isPaused) {
                    soundPlayer.play(R.raw.n_11);
                    break;
                }
                break;
            case 12:
                if (!isPaused) {
                    soundPlayer.play(R.raw.n_12);
                    break;
                }
                break;
            case 13:
                if (!isPaused) {
                    soundPlayer.play(R.raw.n_13);
                    break;
                }
                break;
            case 14:
                if (!isPaused) {
                    soundPlayer.play(R.raw.n_14);
                    break;
                }
                break;
            case 15:
                if (!isPaused) {
                    soundPlayer.play(R.raw.n_15);
                    break;
                }
                break;
            case 16:
                if (!isPaused) {
                    soundPlayer.play(R.raw.n_16);
                    break;
                }
                break;
            case 17:
                if (!isPaused) {
                    soundPlayer.play(R.raw.n_17);
                    break;
                }
                break;
            case 18:
                if (!isPaused) {
                    soundPlayer.play(R.raw.n_18);
                    break;
                }
                break;
            case 19:
                if (!isPaused) {
                    soundPlayer.play(R.raw.n_19);
                    break;
                }
                break;
            case 20:
                if (!isPaused) {
                    soundPlayer.play(R.raw.n_20);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Marks the activity paused so the guarded sounds stay silent while it is not visible.
        isPaused = true;
        uiHandler.removeCallbacksAndMessages(0);
    }

    /**
     * Removes every pending post on uiHandler before the activity goes, so delayed steps cannot
     * run against destroyed views, then stops the sound.
     */
    @Override
    public final void onDestroy() {
        Handler handler = uiHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        soundPlayer.stop();
    }

    /**
     * Paused state stops the current sound, and the guarded effects are skipped until onResume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
        soundPlayer.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;
        // Full-screen mode is applied again on each resume through ImmersiveModeHelper.
        ImmersiveModeHelper.hideSystemUi(this);
    }

    /**
     * Stops whatever is playing, plays the click if active, and leaves the exit to
     * AppUtils.handleBack with ActivityExitTask in mode 26.
     */
    @Override
    public final void onBackPressed() {
        soundPlayer.stop();
        if (!isPaused) {
            soundPlayer.play(R.raw.button_click);
        }
        AppUtils.handleBack(this, new ActivityExitTask(this, 26));
    }

    /**
     * Fires one star burst from the given view with a ParticleEmitter configured for 10 particles
     * of effect_star3 over 600 ms.
     */
    public final void startOneShotParticle(View view) {
        ParticleEmitter emitter = new ParticleEmitter(this, 10, R.drawable.effect_star3, 600L);
        emitter.setSpeedRange(0.45f, 0.5f);
        emitter.oneShot(view, 10);
    }

    /**
     * Black counterpart of hideRedAnts: it clears the animations first, then hides the resting ant
     * and all four frames.
     */
    public final void hideBlackAnts() {
        blackAnt.clearAnimation();
        blackAnt1.clearAnimation();
        blackAnt2.clearAnimation();
        blackAnt3.clearAnimation();
        blackAnt4.clearAnimation();
        blackAnt.setVisibility(View.INVISIBLE);
        blackAnt1.setVisibility(View.INVISIBLE);
        blackAnt2.setVisibility(View.INVISIBLE);
        blackAnt3.setVisibility(View.INVISIBLE);
        blackAnt4.setVisibility(View.INVISIBLE);
    }

    public final void hideJellyImages() {
        // Both arrays are rebuilt from the jelly fields on every call, so animateHillJelly always
        // indexes the same eight views in order.
        jellyImages = new ImageView[]{jelly1, jelly2, jelly3, jelly4};
        lowerJellyImages = new ImageView[]{jelly5, jelly6, jelly7, jelly8};
        for (int i = 0; i < jellyImages.length; ++i) {
            jellyImages[i].clearAnimation();
            jellyImages[i].setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < lowerJellyImages.length; ++i) {
            lowerJellyImages[i].clearAnimation();
            lowerJellyImages[i].setVisibility(View.INVISIBLE);
        }
    }
}
