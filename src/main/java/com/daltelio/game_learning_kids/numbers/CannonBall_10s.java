/*
 * Runs a counting-by-tens game screen with ten hamster tiles, each paired with a number label, a
 * monster and a cannon. A tap on a tile whose label text equals correctAnswer scores a point, and
 * a tap on any other tile takes one away. onCreate binds every view and calls gameRound, which
 * hides the scene, shuffles the sound, splash and vegetable lists and posts timed tasks on
 * mainHandler: one per hamster index, then the monster task. A tile tap updates the score fields,
 * disables every tile and calls fireCannon, which aims the cannon by the label's number and posts
 * the steps that show the shot's result. Most timed work is done by helper Runnables that are
 * handed this activity and a mode number; onStop drops all pending tasks, and onRestart posts the
 * hamster and monster tasks again if the monster has not yet been animated.
 */
package com.daltelio.game_learning_kids.numbers;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.SizedResource;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.ActionTask;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.ExitCallback;
import com.daltelio.game_learning_kids.CannonBallTask;
import com.daltelio.game_learning_kids.ClickRouter;
import com.daltelio.game_learning_kids.HamsterHitRunnable;
import com.daltelio.game_learning_kids.RevealAnimationTask;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ActivityRunnable;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.SwitchRunnable;
import com.daltelio.game_learning_kids.ProgressTracker;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Implements View.OnClickListener itself, so one onClick switch handles the back button, the lock
 * view, the monster, the cannon and all ten tiles. onCreate attaches the first four listeners and
 * gameRound attaches the tile listeners.
 */
public class CannonBall_10s extends BaseActivity implements View.OnClickListener {
    public LinearLayout lockLayout;
    public RelativeLayout balloonContainer;
    public ConstraintLayout hamsterLayout1, hamsterLayout2, hamsterLayout3, hamsterLayout4, hamsterLayout5;
    public ConstraintLayout hamsterLayout6, hamsterLayout7, hamsterLayout8, hamsterLayout9, hamsterLayout10;
    /**
     * Filled in gameRound in tile order 1 to 10. The index t given to ActivityRunnable is a
     * position in this array, and onRestart loops over its length.
     */
    public ConstraintLayout[] hamsterLayouts;
    public ImageView monsterEye, monsterWing, cannonTop, backBtn, hintHand;
    public TextView numberLabel1, numberLabel2, numberLabel3, numberLabel4, numberLabel5;
    public TextView numberLabel6, numberLabel7, numberLabel8, numberLabel9, numberLabel10;
    public TextView[] numberLabels;
    public ImageView ham1, ham2, ham3, ham4, ham5, ham6, ham7, ham8, ham9, ham10;
    public ImageView hamT1, hamT2, hamT3, hamT4, hamT5, hamT6, hamTile7, hamTile8, hamTile9, hamTile10;
    /**
     * Elements 7 to 10 are the hamTile7..hamTile10 fields, but they are bound to
     * R.id.hamT7..hamT10, which are the ids the onClick cases match on.
     */
    public ImageView[] hamTileViews;
    public ImageView ball1, ball2, ball3, ball4, ball5, ball6, ball7, ball8, ball9, ball10;
    public ImageView star1, star2, star3, star4, star5, star6, star7, star8, star9, star10;
    public ImageView balloon1, balloon2, balloon3, balloon4, balloon5, balloon6, balloon7, balloon8, balloon9, balloon10;
    public ConstraintLayout monsterLayout;
    public FrameLayout cannonFrame;
    public BalloonView effectView;
    public final static int initialValue = 0;
    public SettingsStore2 prefsStore;
    /**
     * True from onPause or onStop until the next onResume. Every sound started by a monster,
     * cannon or wrong-tile tap checks it first, so those taps stay silent while the screen is not
     * in front.
     */
    public boolean isPaused = false;
    /**
     * scoreCounter rises on a correct tap and falls on a wrong one, so it can go below zero;
     * totalCount rises only on correct taps. delay is the running post time for the hamster tasks:
     * gameRound adds 1000 before each post, so from its start of 1000 the ten tasks land at 2000
     * through 11000 ms, and the field is left at 11000.
     */
    public int scoreCounter = 0, totalCount = 0, delay = 1000;
    /**
     * Each flag is set to true in its tile's correct branch together with tag "1". The wrong
     * branch runs only while the flag is false, and the flag is passed to fireCannon as the result
     * of the shot.
     */
    public boolean gameStarted = false, hamster1Correct = false, hamster2Correct = false, hamster3Correct = false,
            hamster4Correct = false, hamster5Correct = false, hamster6Correct = false, hamster7Correct = false,
            hamster8Correct = false, hamster9Correct = false, hamster10Correct = false;
    /**
     * Result of the latest counted tap. The wrong branches set it to false and then pass it to
     * scheduleFeedback.
     */
    public boolean lastAnswerCorrect;
    /**
     * Created with the thread that builds the activity, so every task posted here runs on the UI
     * thread. onStop empties its whole queue.
     */
    public final Handler mainHandler = new Handler();
    /**
     * Final and never cleared, so each gameRound call appends another run of 10 to 100. After
     * onCreate's single call it holds exactly those ten values at indexes 0 to 9.
     */
    public final ArrayList scoreArr = new ArrayList();
    /**
     * ItemList pairs each tens sound with its number and is shuffled; scheduleHint posts its tasks
     * only while this list is not empty. vegImages and splashImages are shuffled drawable ids used
     * as the ball image for correct and wrong taps.
     */
    public ArrayList ItemList, vegImages, splashImages;
    /**
     * Tens sounds in ascending order, index 0 for 10 up to index 9 for 100. Unlike ItemList, this
     * array is not shuffled.
     */
    public int[] soundIds;
    /**
     * correctAnswer is compared as a decimal string with a tile's label text to decide a hit.
     * correctCount and totalCount are raised together in every correct branch.
     */
    public int correctAnswer = 0, correctCount = 0;
    /**
     * Set to the tapped tile on every tile tap, before the tag check, so it also changes on taps
     * that are ignored.
     */
    public ImageView touchedHamster;
    public SoundPlayer soundManager;
    public ProgressTracker scoreTracker;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, which is why it comes
        // directly after super.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_cannon_ball_10s);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        soundManager = SoundPlayer.getInstance(CannonBall_10s.this);
        // On a new instance the field is still null, so the store is created each time onCreate
        // runs.
        if (prefsStore == null) {
            prefsStore = new SettingsStore2("pref_name", "pref_key");
        }
        scoreTracker = new ProgressTracker(this);
        lockLayout = findViewById(R.id.lock);
        balloonContainer = findViewById(R.id.balloonContainer);
        hamsterLayout1 = findViewById(R.id.hamster1);
        hamsterLayout2 = findViewById(R.id.hamster2);
        hamsterLayout3 = findViewById(R.id.hamster3);
        hamsterLayout4 = findViewById(R.id.hamster4);
        hamsterLayout5 = findViewById(R.id.hamster5);
        hamsterLayout6 = findViewById(R.id.hamster6);
        hamsterLayout7 = findViewById(R.id.hamster7);
        hamsterLayout8 = findViewById(R.id.hamster8);
        hamsterLayout9 = findViewById(R.id.hamster9);
        hamsterLayout10 = findViewById(R.id.hamster10);
        ImageView monsterBody = findViewById(R.id.monsterBody);
        monsterEye = findViewById(R.id.monsterEye);
        monsterWing = findViewById(R.id.monsterWing);
        cannonTop = findViewById(R.id.cannonTop);
        backBtn = findViewById(R.id.backBtn);
        hintHand = findViewById(R.id.hintHand);
        ImageView hideImg = findViewById(R.id.hideImg);
        numberLabel1 = findViewById(R.id.num1);
        numberLabel2 = findViewById(R.id.num2);
        numberLabel3 = findViewById(R.id.num3);
        numberLabel4 = findViewById(R.id.num4);
        numberLabel5 = findViewById(R.id.num5);
        numberLabel6 = findViewById(R.id.num6);
        numberLabel7 = findViewById(R.id.num7);
        numberLabel8 = findViewById(R.id.num8);
        numberLabel9 = findViewById(R.id.num9);
        numberLabel10 = findViewById(R.id.num10);
        ham1 = findViewById(R.id.ham1);
        ham2 = findViewById(R.id.ham2);
        ham3 = findViewById(R.id.ham3);
        ham4 = findViewById(R.id.ham4);
        ham5 = findViewById(R.id.ham5);
        ham6 = findViewById(R.id.ham6);
        ham7 = findViewById(R.id.ham7);
        ham8 = findViewById(R.id.ham8);
        ham9 = findViewById(R.id.ham9);
        ham10 = findViewById(R.id.ham10);
        hamT1 = findViewById(R.id.hamT1);
        hamT2 = findViewById(R.id.hamT2);
        hamT3 = findViewById(R.id.hamT3);
        hamT4 = findViewById(R.id.hamT4);
        hamT5 = findViewById(R.id.hamT5);
        hamT6 = findViewById(R.id.hamT6);
        hamTile7 = findViewById(R.id.hamT7);
        hamTile8 = findViewById(R.id.hamT8);
        hamTile9 = findViewById(R.id.hamT9);
        hamTile10 = findViewById(R.id.hamT10);
        ball1 = findViewById(R.id.c1);
        ball2 = findViewById(R.id.c2);
        ball3 = findViewById(R.id.c3);
        ball4 = findViewById(R.id.c4);
        ball5 = findViewById(R.id.c5);
        ball6 = findViewById(R.id.c6);
        ball7 = findViewById(R.id.c7);
        ball8 = findViewById(R.id.c8);
        ball9 = findViewById(R.id.c9);
        ball10 = findViewById(R.id.c10);
        star1 = findViewById(R.id.s1);
        star2 = findViewById(R.id.s2);
        star3 = findViewById(R.id.s3);
        star4 = findViewById(R.id.s4);
        star5 = findViewById(R.id.s5);
        star6 = findViewById(R.id.s6);
        star7 = findViewById(R.id.s7);
        star8 = findViewById(R.id.s8);
        star9 = findViewById(R.id.s9);
        star10 = findViewById(R.id.s10);
        balloon1 = findViewById(R.id.b1);
        balloon2 = findViewById(R.id.b2);
        balloon3 = findViewById(R.id.b3);
        balloon4 = findViewById(R.id.b4);
        balloon5 = findViewById(R.id.b5);
        balloon6 = findViewById(R.id.b6);
        balloon7 = findViewById(R.id.b7);
        balloon8 = findViewById(R.id.b8);
        balloon9 = findViewById(R.id.b9);
        balloon10 = findViewById(R.id.b10);
        monsterLayout = findViewById(R.id.monster);
        cannonFrame = findViewById(R.id.cannon);
        // Only these four views get the listener here; the ten tiles get it in gameRound.
        backBtn.setOnClickListener(CannonBall_10s.this);
        monsterLayout.setOnClickListener(CannonBall_10s.this);
        cannonTop.setOnClickListener(CannonBall_10s.this);
        lockLayout.setOnClickListener(CannonBall_10s.this);
        // The BalloonView is sized MATCH_PARENT to fill balloonContainer, and an ExitCallback is
        // set as its listener.
        effectView = new BalloonView(getApplicationContext());
        effectView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        balloonContainer.addView(effectView);
        effectView.listener = new ExitCallback(this);
        // The round's first timed step is posted 2000 ms out, so it runs only after onCreate has
        // returned and the Analytics and AppHelper setup below is done.
        gameRound();
        Analytics.init(this);
        new AppHelper().attach(this, 1);
    }

    /**
     * Resets the scene, rebuilds the view arrays and shuffled lists, posts the reveal timeline and
     * readies the tiles. Timeline from the call: per-hamster tasks at 2000, 3000, up to 11000 ms,
     * then CannonBallTask mode 4 at 14000 ms. Tiles get listeners but are left disabled and tagged
     * "2", so taps on them do nothing until enableTiles runs.
     */
    public final void gameRound() {
        //sound play
        soundManager.playSound(R.raw.lets_count_in_tens);
        //Action
        hamsterLayout1.setVisibility(View.INVISIBLE);
        hamsterLayout2.setVisibility(View.INVISIBLE);
        hamsterLayout3.setVisibility(View.INVISIBLE);
        hamsterLayout4.setVisibility(View.INVISIBLE);
        hamsterLayout5.setVisibility(View.INVISIBLE);
        hamsterLayout6.setVisibility(View.INVISIBLE);
        hamsterLayout7.setVisibility(View.INVISIBLE);
        hamsterLayout8.setVisibility(View.INVISIBLE);
        hamsterLayout9.setVisibility(View.INVISIBLE);
        hamsterLayout10.setVisibility(View.INVISIBLE);
        numberLabel1.setVisibility(View.INVISIBLE);
        numberLabel2.setVisibility(View.INVISIBLE);
        numberLabel3.setVisibility(View.INVISIBLE);
        numberLabel4.setVisibility(View.INVISIBLE);
        numberLabel5.setVisibility(View.INVISIBLE);
        numberLabel6.setVisibility(View.INVISIBLE);
        numberLabel7.setVisibility(View.INVISIBLE);
        numberLabel8.setVisibility(View.INVISIBLE);
        numberLabel9.setVisibility(View.INVISIBLE);
        numberLabel10.setVisibility(View.INVISIBLE);
        hintHand.setVisibility(View.INVISIBLE);
        ball1.setVisibility(View.INVISIBLE);
        ball2.setVisibility(View.INVISIBLE);
        ball3.setVisibility(View.INVISIBLE);
        ball4.setVisibility(View.INVISIBLE);
        ball5.setVisibility(View.INVISIBLE);
        ball6.setVisibility(View.INVISIBLE);
        ball7.setVisibility(View.INVISIBLE);
        ball8.setVisibility(View.INVISIBLE);
        ball9.setVisibility(View.INVISIBLE);
        ball10.setVisibility(View.INVISIBLE);
        star1.setVisibility(View.INVISIBLE);
        star2.setVisibility(View.INVISIBLE);
        star3.setVisibility(View.INVISIBLE);
        star4.setVisibility(View.INVISIBLE);
        star5.setVisibility(View.INVISIBLE);
        star6.setVisibility(View.INVISIBLE);
        star7.setVisibility(View.INVISIBLE);
        star8.setVisibility(View.INVISIBLE);
        star9.setVisibility(View.INVISIBLE);
        star10.setVisibility(View.INVISIBLE);
        balloon1.setVisibility(View.INVISIBLE);
        balloon2.setVisibility(View.INVISIBLE);
        balloon3.setVisibility(View.INVISIBLE);
        balloon4.setVisibility(View.INVISIBLE);
        balloon5.setVisibility(View.INVISIBLE);
        balloon6.setVisibility(View.INVISIBLE);
        balloon7.setVisibility(View.INVISIBLE);
        balloon8.setVisibility(View.INVISIBLE);
        balloon9.setVisibility(View.INVISIBLE);
        balloon10.setVisibility(View.INVISIBLE);
        monsterLayout.setVisibility(View.INVISIBLE);
        cannonFrame.setVisibility(View.INVISIBLE);
        //Hamsters
        hamsterLayouts = new ConstraintLayout[]{hamsterLayout1, hamsterLayout2, hamsterLayout3, hamsterLayout4, hamsterLayout5, hamsterLayout6, hamsterLayout7, hamsterLayout8, hamsterLayout9, hamsterLayout10};
        hamTileViews = new ImageView[]{hamT1, hamT2, hamT3, hamT4, hamT5, hamT6, hamTile7, hamTile8, hamTile9, hamTile10};
        //Labels
        numberLabels = new TextView[]{numberLabel1, numberLabel2, numberLabel3, numberLabel4, numberLabel5,
                numberLabel6, numberLabel7, numberLabel8, numberLabel9, numberLabel10};
        //Audios
        soundIds = new int[]{R.raw.n_10_new, R.raw.n_20_new, R.raw.n_30, R.raw.n_40, R.raw.n_50,
                R.raw.n_60, R.raw.n_70, R.raw.n_80, R.raw.n_90, R.raw.n_100};
        //Audio objects
        ItemList = new ArrayList();
        ItemList.clear();
        // Each SizedResource pairs a sound with its number, so the shuffle below reorders the
        // pairs without separating a sound from its value.
        ItemList.add(new SizedResource(R.raw.n_10_new, 10));
        ItemList.add(new SizedResource(R.raw.n_20_new, 20));
        ItemList.add(new SizedResource(R.raw.n_30, 30));
        ItemList.add(new SizedResource(R.raw.n_40, 40));
        ItemList.add(new SizedResource(R.raw.n_50, 50));
        ItemList.add(new SizedResource(R.raw.n_60, 60));
        ItemList.add(new SizedResource(R.raw.n_70, 70));
        ItemList.add(new SizedResource(R.raw.n_80, 80));
        ItemList.add(new SizedResource(R.raw.n_90, 90));
        ItemList.add(new SizedResource(R.raw.n_100, 100));
        Collections.shuffle(ItemList);
        //negative splash
        splashImages = new ArrayList();
        splashImages.clear();
        splashImages.add(R.drawable.splash_black);
        splashImages.add(R.drawable.splash_blue);
        splashImages.add(R.drawable.splash_green);
        splashImages.add(R.drawable.splash_orange);
        splashImages.add(R.drawable.splash_pink);
        splashImages.add(R.drawable.splash_red);
        splashImages.add(R.drawable.splash_purple);
        splashImages.add(R.drawable.splash_brown);
        splashImages.add(R.drawable.splash_white);
        splashImages.add(R.drawable.splash_yellow);
        Collections.shuffle(splashImages);
        //positive veg
        vegImages = new ArrayList();
        vegImages.clear();
        vegImages.add(R.drawable.s_veg1);
        vegImages.add(R.drawable.s_veg2);
        vegImages.add(R.drawable.s_veg3);
        vegImages.add(R.drawable.s_veg3);
        vegImages.add(R.drawable.s_veg2);
        vegImages.add(R.drawable.s_veg1);
        vegImages.add(R.drawable.s_veg2);
        vegImages.add(R.drawable.s_veg1);
        vegImages.add(R.drawable.s_veg2);
        vegImages.add(R.drawable.s_veg3);
        Collections.shuffle(vegImages);
        //hamster
        for (int t = 0; t < hamsterLayouts.length; t++) {
            delay += 1000;
            mainHandler.postDelayed(new ActivityRunnable(CannonBall_10s.this, t, 2), delay);
        }
        // Fixed at 14000 ms, which is 3000 ms after the last hamster task at 11000.
        mainHandler.postDelayed(new CannonBallTask(CannonBall_10s.this, 4), 14000);
        for (int l = 0; l < hamTileViews.length; l++) {
            hamTileViews[l].setOnClickListener(CannonBall_10s.this);
        }
        // Tiles are wired to onClick but stay inactive; enableTiles is the method in this class
        // that turns them back on.
        disableTiles();
        // tag "2" marks a tile that can still be answered, "1" one that was answered correctly
        for (int l = 0; l < hamTileViews.length; l++) {
            // onClick counts a tap only while the tile's tag equals "2".
            hamTileViews[l].setTag("2");
        }
        // Values 10 through 100 at indexes 0 through 9.
        scoreArr.add(10);
        scoreArr.add(20);
        scoreArr.add(30);
        scoreArr.add(40);
        scoreArr.add(50);
        scoreArr.add(60);
        scoreArr.add(70);
        scoreArr.add(80);
        scoreArr.add(90);
        scoreArr.add(100);
        // Each label is paired with the scoreArr index one less than its number, and the calls run
        // in the order 1, 6, 2, 7, 3, 8, 4, 9, 5, 10.
        RandomUtil.bindValue(scoreArr, 0, numberLabel1);
        RandomUtil.bindValue(scoreArr, 5, numberLabel6);
        RandomUtil.bindValue(scoreArr, 1, numberLabel2);
        RandomUtil.bindValue(scoreArr, 6, numberLabel7);
        RandomUtil.bindValue(scoreArr, 2, numberLabel3);
        RandomUtil.bindValue(scoreArr, 7, numberLabel8);
        RandomUtil.bindValue(scoreArr, 3, numberLabel4);
        RandomUtil.bindValue(scoreArr, 8, numberLabel9);
        RandomUtil.bindValue(scoreArr, 4, numberLabel5);
        RandomUtil.bindValue(scoreArr, 9, numberLabel10);

    }

    /**
     * Posts CannonBallTask modes 0 and 1, one second apart. With ItemList empty nothing is posted,
     * yet onClick still disables the cannon that triggered the call.
     */
    public final void scheduleHint() {
        if (!ItemList.isEmpty()) {
            mainHandler.postDelayed(new CannonBallTask(CannonBall_10s.this, 0), 1000);
            mainHandler.postDelayed(new CannonBallTask(CannonBall_10s.this, 1), 2000);
        }
    }

    /**
     * Aims and fires the cannon at a tapped tile, then posts two steps: SwitchRunnable mode 18 on
     * sideItem at 1000 ms and RevealAnimationTask with the result and the three views at 2000 ms.
     */
    public final void fireCannon(ImageView sideItem, ImageView pic1, ImageView pic2, TextView label, boolean isCorrect) {
        // The label must hold a plain integer; any other text makes parseInt throw
        // NumberFormatException.
        int number = Integer.parseInt(label.getText().toString());

        // Angle is chosen by value: 10, 20, 60 and 70 tilt to -60 degrees, 40, 50, 90 and 100 tilt
        // to 60, and 30 and 80 point straight at 0. Any other number keeps the rotation from the
        // previous shot. Example: a label reading 90 sets 60.0F.
        if (number == 10 || number == 20 || number == 60 || number == 70) {
            cannonTop.setRotation(-60.0F);
        } else if (number == 40 || number == 50 || number == 90 || number == 100) {
            cannonTop.setRotation(60.0F);
        } else if (number == 30 || number == 80) {
            cannonTop.setRotation(0);
        }

        // The expand animation is started after the angle is set, so it plays on the already aimed
        // cannon.
        cannonTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.expand));
        mainHandler.postDelayed(new SwitchRunnable(18, this, sideItem), 1000);
        mainHandler.postDelayed(new RevealAnimationTask(this, isCorrect, sideItem, pic1, pic2), 2000);
    }

    /**
     * Enables all ten tiles, then sets the passed tile's own state: disabled when shouldDisable is
     * true, enabled otherwise. For example, enableTiles(hamT3, true) reopens every tile except
     * hamT3. The tag is not changed, so a tile tagged "1" that is enabled here still ignores taps.
     */
    public final void enableTiles(ImageView tile, boolean shouldDisable) {
        hamT1.setEnabled(true);
        hamT2.setEnabled(true);
        hamT3.setEnabled(true);
        hamT4.setEnabled(true);
        hamT5.setEnabled(true);
        hamT6.setEnabled(true);
        hamTile7.setEnabled(true);
        hamTile8.setEnabled(true);
        hamTile9.setEnabled(true);
        hamTile10.setEnabled(true);
        if (shouldDisable) {
            tile.setEnabled(false);
        } else {
            tile.setEnabled(true);
        }
    }

    /**
     * Turns off all ten tiles whatever their tag. Every counted tap calls this, so no second tile
     * can be tapped until enableTiles runs.
     */
    public final void disableTiles() {
        hamT1.setEnabled(false);
        hamT2.setEnabled(false);
        hamT3.setEnabled(false);
        hamT4.setEnabled(false);
        hamT5.setEnabled(false);
        hamT6.setEnabled(false);
        hamTile7.setEnabled(false);
        hamTile8.setEnabled(false);
        hamTile9.setEnabled(false);
        hamTile10.setEnabled(false);
    }

    /**
     * Replaces any listener on the given image with ClickRouter mode 23. The correct branches call
     * it on the tapped tile's balloon, so in this class only the balloons of correctly answered
     * tiles get a handler.
     */
    public final void bindTileClick(ImageView targetImage) {
        targetImage.setOnClickListener(new ClickRouter(this, 23));
    }

    /**
     * Swaps the eye and wing images for their animation drawables, starts both, and after 1000 ms
     * hands both animations to ActionTask mode 6. The casts require both resources to be animation
     * drawables; any other drawable type throws ClassCastException.
     */
    public final void animateMonster() {
        monsterEye.setImageResource(R.drawable.obj_color_fil_monster_eye_animation);
        monsterWing.setImageResource(R.drawable.obj_color_fil_monsterwing_animation);
        AnimationDrawable eyeAnimation = (AnimationDrawable) monsterEye.getDrawable();
        eyeAnimation.start();
        AnimationDrawable wingAnimation = (AnimationDrawable) monsterWing.getDrawable();
        wingAnimation.start();
        Runnable cue = new ActionTask(CannonBall_10s.this, eyeAnimation, wingAnimation, 6);
        if (mainHandler != null) {
            mainHandler.postDelayed(cue, 1000);
        }
    }

    /**
     * Posts HamsterHitRunnable 1500 ms later with the ball view, the hamster view and the result
     * flag. In a wrong tap it is posted just before fireCannon, so the steps run in order:
     * SwitchRunnable at 1000 ms, this at 1500 ms, RevealAnimationTask at 2000 ms.
     */
    public final void scheduleFeedback(ImageView hamIso, ImageView ham, boolean clash) {
        mainHandler.postDelayed(new HamsterHitRunnable(this, hamIso, clash, ham), 1500);
    }

    /**
     * Plays bounce_low shortened to 100 ms, then sets the view to VISIBLE so it shows even if it
     * had been hidden.
     */
    public final void animateClick(View view) {
        Animation bounce = AnimationUtils.loadAnimation(CannonBall_10s.this, R.anim.bounce_low);
        bounce.setDuration(100L);
        view.startAnimation(bounce);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        scoreTracker.recordResult(totalCount, scoreCounter, getString(R.string.num_cannon_102030), false);
        soundManager.playSound(R.raw.click);
        Analytics.showInterstitialAd(CannonBall_10s.this, new ExitCallback(this));
    }

    @Override
    public void onClick(View v) {
        hintHand.clearAnimation();
        hintHand.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.backBtn:
                animateClick(backBtn);
                onBackPressed();
                break;
            // The lock view only bounces; tapping it has no other effect.
            case R.id.lock:
                animateClick(v);
                break;
            // stopAll runs before the giggle so sounds do not overlap, and the monster is then
            // disabled so a second tap cannot restart its animation.
            case R.id.monster:
                animateMonster();
                soundManager.stopAll();
                if (!isPaused) {
                    soundManager.playSound(R.raw.laugh_giggle);
                }
                monsterLayout.setEnabled(false);
                animateClick(v);
                break;
            // The cannon is disabled after one tap, so the hint can be asked for only once until
            // the cannon is enabled again.
            case R.id.cannonTop:
                Animation rotate = AnimationUtils.loadAnimation(this, R.anim.clockwise);
                cannonTop.startAnimation(rotate);
                scheduleHint();
                cannonTop.setEnabled(false);
                soundManager.stopAll();
                if (!isPaused) {
                    soundManager.playSound(R.raw.random_anim_boing);
                }
                break;
            case R.id.hamT1:
                touchedHamster = (ImageView) v;
                // Tiles tagged "1" were already answered correctly, and taps on them are dropped
                // here with no score change and no shot.
                if (v.getTag().equals("2")) {
                    // Compared as text against the decimal form of correctAnswer: with
                    // correctAnswer 40, only a label reading "40" matches.
                    if (numberLabel1.getText().equals(String.valueOf(correctAnswer))) {
                        // A correct tap raises scoreCounter, correctCount and totalCount by one
                        // each, gives the ball vegImages[0], wires the balloon, animates the
                        // monster and locks the tile through both its disabled state and tag "1".
                        scoreCounter++;
                        correctCount++;
                        ball1.setImageResource((Integer) vegImages.get(0));
                        bindTileClick(balloon1);
                        animateMonster();
                        hamster1Correct = true;
                        hamT1.setEnabled(false);
                        hamT1.setTag("1");
                        lastAnswerCorrect = true;
                        totalCount++;
                    } else {
                        // hamster1Correct is set only together with tag "1", so while the tag is
                        // still "2" this check passes.
                        if (!hamster1Correct) {
                            lastAnswerCorrect = false;
                            if (!isPaused) {
                                soundManager.playSound(R.raw.drag_wrong);
                            }
                            // A wrong tap costs a point but leaves totalCount alone. Starting from
                            // 0, one miss leaves scoreCounter at -1.
                            scoreCounter--;
                            ball1.setImageResource((Integer) splashImages.get(0));
                            scheduleFeedback(ball1, ham1, lastAnswerCorrect);
                            numberLabel1.startAnimation(AnimationUtils.loadAnimation(CannonBall_10s.this, R.anim.shake));
                        }
                    }
                    // The flag passed here is this tile's correct state, which after this tap
                    // equals the tap's result: true from the branch above, false after a miss.
                    fireCannon(ball1, star1, balloon1, numberLabel1, hamster1Correct);
                    // Locks all tiles until enableTiles runs, including tiles that are still
                    // tagged "2".
                    disableTiles();
                }
                break;
            // Same flow as hamT1, using tile 2's views and vegImages[1].
            case R.id.hamT2:
                touchedHamster = (ImageView) v;
                if (v.getTag().equals("2")) {
                    if (numberLabel2.getText().equals(String.valueOf(correctAnswer))) {
                        scoreCounter++;
                        correctCount++;
                        ball2.setImageResource((Integer) vegImages.get(1));
                        bindTileClick(balloon2);
                        animateMonster();
                        hamster2Correct = true;
                        hamT2.setEnabled(false);
                        lastAnswerCorrect = true;
                        totalCount++;
                        hamT2.setTag("1");
                    } else {
                        if (!hamster2Correct) {
                            scoreCounter--;
                            lastAnswerCorrect = false;
                            numberLabel2.startAnimation(AnimationUtils.loadAnimation(CannonBall_10s.this, R.anim.shake));
                            ball2.setImageResource((Integer) splashImages.get(1));
                            scheduleFeedback(ball2, ham2, lastAnswerCorrect);
                            // Only this tile's wrong branch and hamT8's correct branch call
                            // stopAll, so here any sound already playing is cut before the
                            // wrong-answer sound.
                            soundManager.stopAll();
                            if (!isPaused) {
                                soundManager.playSound(R.raw.drag_wrong);
                            }
                        }
                    }
                    fireCannon(ball2, star2, balloon2, numberLabel2, hamster2Correct);
                    disableTiles();
                }
                break;
            // Same flow as hamT1, using tile 3's views and vegImages[2].
            case R.id.hamT3:
                touchedHamster = (ImageView) v;
                if (v.getTag().equals("2")) {
                    if (numberLabel3.getText().equals(String.valueOf(correctAnswer))) {
                        ball3.setImageResource((Integer) vegImages.get(2));
                        bindTileClick(balloon3);
                        scoreCounter++;
                        correctCount++;
                        animateMonster();
                        hamster3Correct = true;
                        hamT3.setEnabled(false);
                        hamT3.setTag("1");
                        lastAnswerCorrect = true;
                        totalCount++;
                    } else {
                        if (!hamster3Correct) {
                            scoreCounter--;
                            lastAnswerCorrect = false;
                            if (!isPaused) {
                                soundManager.playSound(R.raw.drag_wrong);
                            }
                            ball3.setImageResource((Integer) splashImages.get(2));
                            scheduleFeedback(ball3, ham3, lastAnswerCorrect);
                            numberLabel3.startAnimation(AnimationUtils.loadAnimation(CannonBall_10s.this, R.anim.shake));
                        }
                    }
                    fireCannon(ball3, star3, balloon3, numberLabel3, hamster3Correct);
                    disableTiles();
                }
                break;
            // Same flow as hamT1, using tile 4's views and vegImages[3].
            case R.id.hamT4:
                touchedHamster = (ImageView) v;
                if (v.getTag().equals("2")) {
                    if (numberLabel4.getText().equals(String.valueOf(correctAnswer))) {
                        ball4.setImageResource((Integer) vegImages.get(3));
                        bindTileClick(balloon4);
                        scoreCounter++;
                        correctCount++;
                        animateMonster();
                        hamT4.setTag("1");
                        hamster4Correct = true;
                        hamT4.setEnabled(false);
                        lastAnswerCorrect = true;
                        totalCount++;
                    } else {
                        if (!hamster4Correct) {
                            scoreCounter--;
                            lastAnswerCorrect = false;
                            if (!isPaused) {
                                soundManager.playSound(R.raw.drag_wrong);
                            }
                            ball4.setImageResource((Integer) splashImages.get(0));
                            scheduleFeedback(ball4, ham4, lastAnswerCorrect);
                            numberLabel4.startAnimation(AnimationUtils.loadAnimation(CannonBall_10s.this, R.anim.shake));
                        }
                    }
                    fireCannon(ball4, star4, balloon4, numberLabel4, hamster4Correct);
                    disableTiles();
                }
                break;
            // Same flow as hamT1, using tile 5's views and vegImages[4].
            case R.id.hamT5:
                touchedHamster = (ImageView) v;
                if (v.getTag().equals("2")) {
                    if (numberLabel5.getText().equals(String.valueOf(correctAnswer))) {
                        ball5.setImageResource((Integer) vegImages.get(4));
                        bindTileClick(balloon5);
                        scoreCounter++;
                        correctCount++;
                        animateMonster();
                        hamster5Correct = true;
                        hamT5.setEnabled(false);
                        lastAnswerCorrect = true;
                        totalCount++;
                        hamT5.setTag("1");
                    } else {
                        if (!hamster5Correct) {
                            scoreCounter--;
                            lastAnswerCorrect = false;
                            if (!isPaused) {
                                soundManager.playSound(R.raw.drag_wrong);
                            }
                            ball5.setImageResource((Integer) splashImages.get(4));
                            scheduleFeedback(ball5, ham5, lastAnswerCorrect);
                            numberLabel5.startAnimation(AnimationUtils.loadAnimation(CannonBall_10s.this, R.anim.shake));
                        }
                    }
                    fireCannon(ball5, star5, balloon5, numberLabel5, hamster5Correct);
                    disableTiles();
                }
                break;
            // Same flow as hamT1, using tile 6's views and vegImages[5].
            case R.id.hamT6:
                touchedHamster = (ImageView) v;
                if (v.getTag().equals("2")) {
                    if (numberLabel6.getText().equals(String.valueOf(correctAnswer))) {
                        scoreCounter++;
                        correctCount++;
                        ball6.setImageResource((Integer) vegImages.get(5));
                        bindTileClick(balloon6);
                        animateMonster();
                        hamster6Correct = true;
                        hamT6.setTag("1");
                        totalCount++;
                        hamT6.setEnabled(false);
                        lastAnswerCorrect = true;
                    } else {
                        if (!hamster6Correct) {
                            scoreCounter--;
                            lastAnswerCorrect = false;
                            if (!isPaused) {
                                soundManager.playSound(R.raw.drag_wrong);
                            }
                            ball6.setImageResource((Integer) splashImages.get(0));
                            scheduleFeedback(ball6, ham6, lastAnswerCorrect);
                            numberLabel6.startAnimation(AnimationUtils.loadAnimation(CannonBall_10s.this, R.anim.shake));
                        }
                    }
                    fireCannon(ball6, star6, balloon6, numberLabel6, hamster6Correct);
                    disableTiles();
                }
                break;
            // Same flow as hamT1, using the hamTile7 field and tile 7's views.
            case R.id.hamT7:
                touchedHamster = (ImageView) v;
                if (v.getTag().equals("2")) {
                    if (numberLabel7.getText().equals(String.valueOf(correctAnswer))) {
                        ball7.setImageResource((Integer) vegImages.get(6));
                        bindTileClick(balloon7);
                        scoreCounter++;
                        correctCount++;
                        animateMonster();
                        hamster7Correct = true;
                        hamTile7.setEnabled(false);
                        lastAnswerCorrect = true;
                        hamTile7.setTag("1");
                        totalCount++;
                    } else {
                        if (!hamster7Correct) {
                            lastAnswerCorrect = false;
                            scoreCounter--;
                            if (!isPaused) {
                                soundManager.playSound(R.raw.drag_wrong);
                            }
                            ball7.setImageResource((Integer) splashImages.get(0));
                            scheduleFeedback(ball7, ham7, lastAnswerCorrect);
                            numberLabel7.startAnimation(AnimationUtils.loadAnimation(CannonBall_10s.this, R.anim.shake));
                        }
                    }
                    fireCannon(ball7, star7, balloon7, numberLabel7, hamster7Correct);
                    disableTiles();
                }
                break;
            // Same flow as hamT1, using tile 8's views; the correct branch here also stops every
            // sound before animating the monster.
            case R.id.hamT8:
                touchedHamster = (ImageView) v;
                if (v.getTag().equals("2")) {
                    if (numberLabel8.getText().equals(String.valueOf(correctAnswer))) {
                        scoreCounter++;
                        correctCount++;
                        hamTile8.setTag("1");
                        ball8.setImageResource((Integer) vegImages.get(7));
                        soundManager.stopAll();
                        bindTileClick(balloon8);
                        animateMonster();
                        totalCount++;
                        hamster8Correct = true;
                        hamTile8.setEnabled(false);
                        lastAnswerCorrect = true;
                    } else {
                        if (!hamster8Correct) {
                            scoreCounter--;
                            lastAnswerCorrect = false;
                            if (!isPaused) {
                                soundManager.playSound(R.raw.drag_wrong);
                            }
                            ball8.setImageResource((Integer) splashImages.get(7));
                            scheduleFeedback(ball8, ham8, lastAnswerCorrect);
                            numberLabel8.startAnimation(AnimationUtils.loadAnimation(CannonBall_10s.this, R.anim.shake));
                        }
                    }
                    fireCannon(ball8, star8, balloon8, numberLabel8, hamster8Correct);
                    disableTiles();
                }
                break;
            // Same flow as hamT1, using tile 9's views and vegImages[8].
            case R.id.hamT9:
                touchedHamster = (ImageView) v;
                if (v.getTag().equals("2")) {
                    if (numberLabel9.getText().equals(String.valueOf(correctAnswer))) {
                        scoreCounter++;
                        correctCount++;
                        hamTile9.setTag("1");
                        ball9.setImageResource((Integer) vegImages.get(8));
                        bindTileClick(balloon9);
                        animateMonster();
                        hamster9Correct = true;
                        hamTile9.setEnabled(false);
                        lastAnswerCorrect = true;
                        totalCount++;
                    } else {
                        if (!hamster9Correct) {
                            scoreCounter--;
                            lastAnswerCorrect = false;
                            if (!isPaused) {
                                soundManager.playSound(R.raw.drag_wrong);
                            }
                            ball9.setImageResource((Integer) splashImages.get(8));
                            scheduleFeedback(ball9, ham9, lastAnswerCorrect);
                            numberLabel9.startAnimation(AnimationUtils.loadAnimation(CannonBall_10s.this, R.anim.shake));
                        }
                    }
                    fireCannon(ball9, star9, balloon9, numberLabel9, hamster9Correct);
                    disableTiles();
                }
                break;
            // Same flow as hamT1, using tile 10's views. Tiles are disabled before the shot here,
            // which changes nothing because fireCannon only sets the angle and posts delayed
            // tasks.
            case R.id.hamT10:
                touchedHamster = (ImageView) v;
                if (v.getTag().equals("2")) {
                    if (numberLabel10.getText().equals(String.valueOf(correctAnswer))) {
                        scoreCounter++;
                        correctCount++;
                        hamTile10.setTag("1");
                        ball10.setImageResource((Integer) vegImages.get(9));
                        bindTileClick(balloon10);
                        animateMonster();
                        hamster10Correct = true;
                        hamTile10.setEnabled(false);
                        lastAnswerCorrect = true;
                        totalCount++;
                    } else {
                        if (!hamster10Correct) {
                            scoreCounter--;
                            lastAnswerCorrect = false;
                            if (!isPaused) {
                                soundManager.playSound(R.raw.drag_wrong);
                            }
                            ball10.setImageResource((Integer) splashImages.get(9));
                            scheduleFeedback(ball10, ham10, lastAnswerCorrect);
                            numberLabel10.startAnimation(AnimationUtils.loadAnimation(CannonBall_10s.this, R.anim.shake));
                        }
                    }
                    disableTiles();
                    fireCannon(ball10, star10, balloon10, numberLabel10, hamster10Correct);
                }
                break;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
        soundManager.stopAll();
    }

    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // A round stopped before the monster came in (CannonBallTask 4 gives monsterLayout its
        // slide) shows its hamsters again and brings the monster, as gameRound does.
        if (monsterLayout.getAnimation() == null) {
            for (int t = 0; t < hamsterLayouts.length; t++) {
                mainHandler.postDelayed(new ActivityRunnable(CannonBall_10s.this, t, 2), 1000 * (t + 1));
            }
            mainHandler.postDelayed(new CannonBallTask(CannonBall_10s.this, 4), 13000);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // isPaused is set here as well as in onPause, so it stays true until the next onResume.
        isPaused = true;
        // Every pending hamster reveal, hint, cannon and feedback task is dropped here. onRestart
        // posts the hamster reveals and the monster again if the round had not reached them.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersiveMode(this);
    }
}
