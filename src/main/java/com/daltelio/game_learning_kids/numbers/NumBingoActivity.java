/*
 * Runs a number bingo round on twenty cells, each holding one of the numbers 1 to 20 in shuffled
 * order. drawNumber shows the numbers one at a time on number_board and removes each one from the
 * pool as it is shown. bindViews must run before setupBoard, because it creates numbersList and
 * the 4 by 5 mArrayText grid that setupBoard shuffles and writes into. onClick checks a tapped
 * cell against the number on the board, raises that cell's colour-group counter and calls
 * markAnswerCorrect. markAnswerCorrect drops a group's frog once all four of its cells match, then
 * either moves to the next draw or ends the round when the pool is empty. All timing goes through
 * mHandler, whose queued steps are cleared on back press and on destroy before the shared
 * SoundPlayer is released.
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
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AnimationCallback2;
import com.daltelio.game_learning_kids.AnimatorFactory;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.BingoAnimationListener;
import com.daltelio.game_learning_kids.BingoStepRunnable;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.DebugLog;
import com.daltelio.game_learning_kids.Dimensions;
import com.daltelio.game_learning_kids.FrogAnimationRunner;
import com.daltelio.game_learning_kids.FrogResetAction;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;

public class NumBingoActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    public SettingsStore2 preferenceHelper;
    public TextView number_board, text_1, text_2, text_3, text_4, text_6, text_7, text_8,
            text_9, text_11, text_12, text_13, text_14, text_16, text_17, text_18, text_19, text_21, text_22, text_23, text_24;

    public ImageView wave_top, smile_1, smile_2, smile_3, smile_4, smile_5, starImageView, birdImageView;
    public ImageView flag1, flag2, flag3, flag4, flag5;
    public ImageView back, frog_1, frog_2, frog_3, frog_4, frog_5, frogback1, frogback2, frogback3, frogback4, frogback5;
    public ImageView frog1Water11, frog1Water12, frog1Water21, frog1Water22, frog1Water31, frog1Water32, frog1Water41, frog1Water42, frog1Water51, frog1Water52;
    public ImageView water1_layout;
    public FrameLayout frame1, frame2, frame3, frame4, frame5;
    public TextView text1, text2, text3, text4, text5;
    public ConstraintLayout birdLayout;

    public ImageView bingoBoard;
    public LinearLayout lock;

    /**
     * Created with the activity, on the thread that builds it. Every delayed step this class posts
     * goes through it: game steps, frog resets and frog animation ends. That is why the single
     * removeCallbacksAndMessages(null) call in onBackPressed and in onDestroy cancels them all.
     */
    public final Handler mHandler = new Handler();
    /**
     * Pool of numbers still to be drawn. bindViews fills it with 20 entries, where width is the
     * number shown and height is the sound resource played for it. setupBoard reads all 20 to fill
     * the grid, and drawNumber removes one entry per draw, so the pool is empty after the
     * twentieth draw.
     */
    public ArrayList<Dimensions> numbersList;
    /**
     * Matched-cell counts for the five colour groups: pink text_1 to text_4, green text_6 to
     * text_9, blue text_11 to text_14, yellow text_16 to text_19 and red text_21 to text_24.
     * onClick raises a count before calling markAnswerCorrect, which acts when that count reaches
     * 4 and then sets it back to 0.
     */
    public int pink = 0;
    public int green = 0;
    public int blue = 0;
    public int yellow = 0;
    public int red = 0;

    /**
     * The 20 board cells as 4 rows by 5 columns. Row r holds text_(r+1), text_(r+6), text_(r+11),
     * text_(r+16) and text_(r+21), so column c is one colour group. setupBoard and onClick both
     * walk the cells by these indexes.
     */
    public TextView[][] mArrayText;
    /**
     * Sound resource of the number now on number_board, taken from the drawn entry's height in
     * drawNumber and played by onClick when a cell matches.
     */
    public int mSoundId;
    /**
     * Text of number_board at the moment of the last tap; onClick compares the tapped cell against
     * it.
     */
    public String usrAns;
    public SoundPlayer soundPlayer;

    /**
     * Moves the bird layout from 20 px right of its place back to it while rising 1240 px, over 1
     * s. setFillAfter keeps it at the end position. BingoAnimationListener with code 1 receives
     * the events, and markAnswerCorrect calls this between draws.
     */
    public final void flyBirdAway(final ConstraintLayout view) {
        TranslateAnimation animate = new TranslateAnimation(20, 0, 0, -1240);
        animate.setDuration(1000);
        animate.setFillAfter(true);

        view.startAnimation(animate);

        animate.setAnimationListener(new BingoAnimationListener(this, 1));
    }
    /**
     * Slides the bird layout in from 1000 px to the left over 1 s and holds it in place. Its
     * listener gets code 0, where flyBirdAway uses 1.
     */
    public final void slideBirdIn(final ConstraintLayout view) {
        TranslateAnimation animate = new TranslateAnimation(-1000, 0, 0, 0);
        animate.setDuration(1000);
        animate.setFillAfter(true);

        view.startAnimation(animate);

        animate.setAnimationListener(new BingoAnimationListener(this, 0));
    }
    /**
     * Swaps the first frog and its body view to animation-list drawables, starts both, plays the
     * frog sound, then posts a FrogAnimationRunner with code 3 after 1 s, handing it both
     * animations and both views. The casts hold only while these resources are animation lists;
     * any other drawable type throws ClassCastException.
     */
    public final void playFrog1Animation(ImageView frog_1, ImageView frogback) {
        frog_1.setImageResource(R.drawable.bingo_froganimation);
        frogback.setImageResource(R.drawable.bingo_bodyanimation);
        AnimationDrawable frogAnimation = (AnimationDrawable) frog_1.getDrawable();
        AnimationDrawable body_Animation = (AnimationDrawable) frogback.getDrawable();
        frogAnimation.start();
        body_Animation.start();
        soundPlayer.play(R.raw.frog_anim);
        FrogAnimationRunner frogAnimationRunner = new FrogAnimationRunner(frogAnimation, body_Animation, frog_1, frogback, 3);
        Handler handler = this.mHandler;
        if (handler != null) {
            handler.postDelayed(frogAnimationRunner, 1000L);
        }
    }
    /**
     * Same steps as playFrog1Animation for the third frog, with its own frame drawable, runner
     * code 2 and a 1.5 s delay.
     */
    public final void playFrog3Animation(ImageView frog_3, ImageView frogback3) {
        frog_3.setImageResource(R.drawable.bingo_frog3animation);
        frogback3.setImageResource(R.drawable.bingo_bodyanimation);
        AnimationDrawable frogAnimation = (AnimationDrawable) frog_3.getDrawable();
        AnimationDrawable body_Animation = (AnimationDrawable) frogback3.getDrawable();
        frogAnimation.start();
        body_Animation.start();
        soundPlayer.play(R.raw.frog_anim);
        FrogAnimationRunner frogAnimationRunner = new FrogAnimationRunner(frogAnimation, body_Animation, frog_3, frogback3, 2);
        Handler handler = this.mHandler;
        if (handler != null) {
            handler.postDelayed(frogAnimationRunner, 1500L);
        }
    }
    /**
     * Same steps for the second frog, with runner code 0 and a 1.5 s delay; here the sound starts
     * before the drawables are fetched and started.
     */
    public final void playFrog2Animation(ImageView frog_2, ImageView frogback2) {
        frog_2.setImageResource(R.drawable.bingo_frog2animation);
        frogback2.setImageResource(R.drawable.bingo_bodyanimation);
        soundPlayer.play(R.raw.frog_anim);
        AnimationDrawable frogAnimation = (AnimationDrawable) frog_2.getDrawable();
        AnimationDrawable body_Animation = (AnimationDrawable) frogback2.getDrawable();
        frogAnimation.start();
        body_Animation.start();
        FrogAnimationRunner frogAnimationRunner = new FrogAnimationRunner(frogAnimation, body_Animation, frog_2, frogback2, 0);
        Handler handler = this.mHandler;
        if (handler != null) {
            handler.postDelayed(frogAnimationRunner, 1500L);
        }
    }
    /**
     * Fourth frog: same steps with runner code 1 and a 1.5 s delay. backImg is the frog's body
     * view.
     */
    public final void playFrog4Animation(ImageView frog_4, ImageView backImg) {
        frog_4.setImageResource(R.drawable.bingo_frog4animation);
        backImg.setImageResource(R.drawable.bingo_bodyanimation);
        AnimationDrawable frogAnimation = (AnimationDrawable) frog_4.getDrawable();
        AnimationDrawable body_Animation = (AnimationDrawable) backImg.getDrawable();
        frogAnimation.start();
        body_Animation.start();
        soundPlayer.play(R.raw.frog_anim);
        FrogAnimationRunner frogAnimationRunner = new FrogAnimationRunner(frogAnimation, body_Animation, frog_4, backImg, 1);
        Handler handler = this.mHandler;
        if (handler != null) {
            handler.postDelayed(frogAnimationRunner, 1500L);
        }
    }
    /**
     * Fifth frog: same steps with runner code 4 and a 1.5 s delay. Across the five methods the
     * runner codes pair frog 1 with 3, frog 2 with 0, frog 3 with 2, frog 4 with 1 and frog 5 with
     * 4, so the code is not the frog number.
     */
    public final void playFrog5Animation(ImageView frog_5, ImageView backImg2) {
        frog_5.setImageResource(R.drawable.bingo_frog5animation);
        backImg2.setImageResource(R.drawable.bingo_bodyanimation);

        AnimationDrawable frogAnimation = (AnimationDrawable) frog_5.getDrawable();
        AnimationDrawable body_Animation = (AnimationDrawable) backImg2.getDrawable();

        frogAnimation.start();
        body_Animation.start();
        soundPlayer.play(R.raw.frog_anim);
        FrogAnimationRunner frogAnimationRunner = new FrogAnimationRunner(frogAnimation, body_Animation, frog_5, backImg2, 4);
        Handler handler = this.mHandler;
        if (handler != null) {
            handler.postDelayed(frogAnimationRunner, 1500L);
        }
    }
    /**
     * Runs a zero-distance translation for 400 ms, so the frame does not move. The animation only
     * acts as a 400 ms wait whose end reaches BingoAnimationListener with code 2.
     */
    public final void settleFrogLayout(final FrameLayout view) {

        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, 0);
        animate.setDuration(400);
        animate.setFillAfter(true);

        view.startAnimation(animate);

        animate.setAnimationListener(new BingoAnimationListener(this, 2));
    }
    /**
     * Moves a frog frame from 100 px above its place to 1040 px below it over 1.4 s and holds it
     * there, playing the frog sound and the appear sound as it starts. markAnswerCorrect calls
     * this once a colour group is complete.
     */
    public final void dropFrogLayout(final FrameLayout view) {
        TranslateAnimation animate = new TranslateAnimation(0, 0, -100, 1040);
        animate.setDuration(1400);
        animate.setFillAfter(true);

        view.startAnimation(animate);

        soundPlayer.play(R.raw.frog_anim);
        soundPlayer.play(R.raw.fishappear);

        // AnimationCallback2 gets code 21 together with the frame, so its handler knows which view
        // fell.
        animate.setAnimationListener(new AnimationCallback2(21, this, view));
    }



    /**
     * Leaves the screen. After the default back handling, queued steps are dropped and the sound
     * player is released, so nothing posted earlier plays after exit. An interstitial is then
     * shown, with a CaseRunner (code 16) as its follow-up.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (this.mHandler != null) {
            this.mHandler.removeCallbacksAndMessages(null);
        }
        soundPlayer.release();
        AppUtils.showInterstitialAd(this, new CaseRunner(this, 16));

    }

    /**
     * numbersList is not assigned here; bindViews creates and fills it.
     */
    public NumBingoActivity() {
        ArrayList<Dimensions> arrayList = new ArrayList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this call comes before
        // setContentView; the fullscreen flag then hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_num_bingo);
        // An existing helper is kept; otherwise one is created with the fixed preference file and
        // key names.
        if (preferenceHelper == null) {
            preferenceHelper = new SettingsStore2("pref_name", "pref_key");
        }
        // Shared player instance; both onBackPressed and onDestroy release it.
        soundPlayer = SoundPlayer.getInstance(this);

        // bindViews must run first, because it creates numbersList and mArrayText, which
        // setupBoard shuffles and writes into.
        bindViews();
        setupBoard();
        AppUtils.loadInterstitial(this);
        new AppHelper().updateSubscriptionUi(this, 1);
    }

    /**
     * Queued steps are kept while the screen is paused or stopped, so a board still waiting for its
     * number gets it. They are removed here, before the sound player is released, so none of them
     * plays on a released player.
     */
    @Override
    public final void onDestroy() {
        if (this.mHandler != null) {
            this.mHandler.removeCallbacksAndMessages(null);
        }
        soundPlayer.release();
        super.onDestroy();
    }

    /**
     * Looks up every view and registers this activity as the click listener for the cells, board,
     * bird, back button, frog frames and lock. It then sets the starting visibility, builds the
     * number pool and the cell grid, and posts the first game step.
     */
    public final void bindViews() {
        lock = findViewById(R.id.lock);
        text_1 = findViewById(R.id.text_1);
        text_2 = findViewById(R.id.text_2);
        text_3 = findViewById(R.id.text_3);
        text_4 = findViewById(R.id.text_4);
        text_6 = findViewById(R.id.text_6);
        text_7 = findViewById(R.id.text_7);
        text_8 = findViewById(R.id.text_8);
        text_9 = findViewById(R.id.text_9);
        text_11 = findViewById(R.id.text_11);
        text_12 = findViewById(R.id.text_12);
        text_13 = findViewById(R.id.text_13);
        text_14 = findViewById(R.id.text_14);
        text_16 = findViewById(R.id.text_16);
        text_17 = findViewById(R.id.text_17);
        text_18 = findViewById(R.id.text_18);
        text_19 = findViewById(R.id.text_19);
        text_21 = findViewById(R.id.text_21);
        text_22 = findViewById(R.id.text_22);
        text_23 = findViewById(R.id.text_23);
        text_24 = findViewById(R.id.text_24);
        wave_top = findViewById(R.id.wave_top);
        birdLayout = findViewById(R.id.birdLayout);
        bingoBoard = findViewById(R.id.bingoBoard);
        number_board = findViewById(R.id.number_board);
        smile_1 = findViewById(R.id.smile_1);
        smile_2 = findViewById(R.id.smile_2);
        smile_3 = findViewById(R.id.smile_3);
        smile_4 = findViewById(R.id.smile_4);
        smile_5 = findViewById(R.id.smile_5);

        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        text3 = findViewById(R.id.text3);
        text4 = findViewById(R.id.text4);
        text5 = findViewById(R.id.text5);

        flag1 = findViewById(R.id.flag1);
        flag2 = findViewById(R.id.flag2);
        flag3 = findViewById(R.id.flag3);
        flag4 = findViewById(R.id.flag4);
        flag5 = findViewById(R.id.flag5);
        frame1 = findViewById(R.id.frog_fram1);
        frame2 = findViewById(R.id.frog_fram2);
        frame3 = findViewById(R.id.frog_fram3);
        frame4 = findViewById(R.id.frog_fram4);
        frame5 = findViewById(R.id.frog_fram5);
        frog_1 = findViewById(R.id.frog_1);
        frog_2 = findViewById(R.id.frog_2);
        frog_3 = findViewById(R.id.frog_3);
        frog_4 = findViewById(R.id.frog_4);
        frog_5 = findViewById(R.id.frog_5);
        frogback1 = findViewById(R.id.frog_back1);
        frogback2 = findViewById(R.id.frog_back2);
        frogback3 = findViewById(R.id.frog_back3);
        frogback4 = findViewById(R.id.frog_back4);
        frogback5 = findViewById(R.id.frog_back5);
        starImageView = findViewById(R.id.star);
        birdImageView = findViewById(R.id.birdImg);
        back = findViewById(R.id.backBtn);
        frog1Water11 = findViewById(R.id.frog_water11);
        frog1Water12 = findViewById(R.id.frog_water12);
        frog1Water21 = findViewById(R.id.frog_water21);
        frog1Water22 = findViewById(R.id.frog_water22);
        frog1Water31 = findViewById(R.id.frog_water31);
        frog1Water32 = findViewById(R.id.frog_water32);
        frog1Water41 = findViewById(R.id.frog_water41);
        frog1Water42 = findViewById(R.id.frog_water42);
        frog1Water51 = findViewById(R.id.frog_water51);
        frog1Water52 = findViewById(R.id.frog_water52);
        water1_layout = findViewById(R.id.water1Layout);

        // All these clicks arrive in onClick, which tells them apart by view id.
        text_1.setOnClickListener(this);
        text_2.setOnClickListener(this);
        text_3.setOnClickListener(this);
        text_4.setOnClickListener(this);
        text_6.setOnClickListener(this);
        text_7.setOnClickListener(this);
        text_8.setOnClickListener(this);
        text_9.setOnClickListener(this);
        text_11.setOnClickListener(this);
        text_12.setOnClickListener(this);
        text_13.setOnClickListener(this);
        text_14.setOnClickListener(this);
        text_16.setOnClickListener(this);
        text_17.setOnClickListener(this);
        text_18.setOnClickListener(this);
        text_19.setOnClickListener(this);
        text_21.setOnClickListener(this);
        text_22.setOnClickListener(this);
        text_23.setOnClickListener(this);
        text_24.setOnClickListener(this);
        number_board.setOnClickListener(this);
        birdImageView.setOnClickListener(this);
        back.setOnClickListener(this);
        frame1.setOnClickListener(this);
        frame2.setOnClickListener(this);
        frame3.setOnClickListener(this);
        frame4.setOnClickListener(this);
        frame5.setOnClickListener(this);
        lock.setOnClickListener(this);


        // Starting state: the frogs, smiles, flags, splash images, star, wave, bird and
        // drawn-number board are hidden. The five group labels text1 to text5 stay shown until
        // their group is completed.
        frame1.setVisibility(View.INVISIBLE);
        frame2.setVisibility(View.INVISIBLE);
        frame3.setVisibility(View.INVISIBLE);
        frame4.setVisibility(View.INVISIBLE);
        frame5.setVisibility(View.INVISIBLE);
        smile_1.setVisibility(View.INVISIBLE);
        smile_2.setVisibility(View.INVISIBLE);
        smile_3.setVisibility(View.INVISIBLE);
        smile_4.setVisibility(View.INVISIBLE);
        smile_5.setVisibility(View.INVISIBLE);
        smile_5.setVisibility(View.INVISIBLE);
        flag1.setVisibility(View.INVISIBLE);
        flag2.setVisibility(View.INVISIBLE);
        flag3.setVisibility(View.INVISIBLE);
        flag4.setVisibility(View.INVISIBLE);
        flag5.setVisibility(View.INVISIBLE);
        text1.setVisibility(View.VISIBLE);
        text2.setVisibility(View.VISIBLE);
        text3.setVisibility(View.VISIBLE);
        text4.setVisibility(View.VISIBLE);
        text5.setVisibility(View.VISIBLE);
        number_board.setVisibility(View.INVISIBLE);
        frog1Water11.setVisibility(View.INVISIBLE);
        frog1Water12.setVisibility(View.INVISIBLE);
        frog1Water21.setVisibility(View.INVISIBLE);
        frog1Water22.setVisibility(View.INVISIBLE);
        frog1Water31.setVisibility(View.INVISIBLE);
        frog1Water32.setVisibility(View.INVISIBLE);
        frog1Water41.setVisibility(View.INVISIBLE);
        frog1Water42.setVisibility(View.INVISIBLE);
        frog1Water51.setVisibility(View.INVISIBLE);
        frog1Water52.setVisibility(View.INVISIBLE);
        starImageView.setVisibility(View.INVISIBLE);
        wave_top.setVisibility(View.INVISIBLE);
        birdLayout.setVisibility(View.INVISIBLE);


        //Click Listener for bingo board
        bingoBoard.setOnClickListener(this);
        //Initialize ArrayList
        numbersList = new ArrayList<>();
        // The calls below leave 20 entries, the numbers 1 to 20 in order, each paired with its own
        // sound resource; setupBoard needs at least 20 to fill the grid.
        numbersList.clear();

        //Add numbers to List
        AnimatorFactory.addNumber(1, R.raw.n_1, numbersList);
        AnimatorFactory.addNumber(2, R.raw.n_2, numbersList);
        AnimatorFactory.addNumber(3, R.raw.n_3, numbersList);
        AnimatorFactory.addNumber(4, R.raw.n_4, numbersList);
        AnimatorFactory.addNumber(5, R.raw.n_5, numbersList);
        AnimatorFactory.addNumber(6, R.raw.n_6, numbersList);
        AnimatorFactory.addNumber(7, R.raw.n_7, numbersList);
        AnimatorFactory.addNumber(8, R.raw.n_8, numbersList);
        AnimatorFactory.addNumber(9, R.raw.n_9, numbersList);
        AnimatorFactory.addNumber(10, R.raw.n_10, numbersList);
        AnimatorFactory.addNumber(11, R.raw.n_11, numbersList);
        AnimatorFactory.addNumber(12, R.raw.n_12, numbersList);
        AnimatorFactory.addNumber(13, R.raw.n_13, numbersList);
        AnimatorFactory.addNumber(14, R.raw.n_14, numbersList);
        AnimatorFactory.addNumber(15, R.raw.n_15, numbersList);
        AnimatorFactory.addNumber(16, R.raw.n_16, numbersList);
        AnimatorFactory.addNumber(17, R.raw.n_17, numbersList);
        AnimatorFactory.addNumber(18, R.raw.n_18, numbersList);
        AnimatorFactory.addNumber(19, R.raw.n_19, numbersList);
        AnimatorFactory.addNumber(20, R.raw.n_20, numbersList);

        //Initializing array of textview
        mArrayText = new TextView[4][];

        // Column c of this grid is colour group c (pink, green, blue, yellow, red), matching the
        // counters and colours used in onClick.
        mArrayText[0] = new TextView[]{text_1, text_6, text_11, text_16, text_21};
        mArrayText[1] = new TextView[]{text_2, text_7, text_12, text_17, text_22};
        mArrayText[2] = new TextView[]{text_3, text_8, text_13, text_18, text_23};
        mArrayText[3] = new TextView[]{text_4, text_9, text_14, text_19, text_24};

        // First game step, code 0, after 700 ms. setupBoard runs right after this in onCreate, so
        // the grid is filled before the step fires.
        this.mHandler.postDelayed(new BingoStepRunnable(this, 0), 700L);
        
    }
    
    /**
     * Deals the board. It shuffles the pool and writes its first 20 entries into the grid row by
     * row, giving each cell its number and an untapped marker. It then tints each frog body and
     * one splash image per group, queues later steps and starts the water sway. The pool is not
     * shortened here, so every number stays available to drawNumber.
     */
    public final void setupBoard() {
        Collections.shuffle(numbersList);
        
        int listIndex = 0;
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 5; col++) {
                // listIndex equals row * 5 + col. For row 2, col 3 it is 13, so the fourteenth
                // shuffled entry lands in text_18, a yellow cell.
                Dimensions dimensions = (Dimensions) numbersList.get(listIndex);
                // The note2 tag carries the cell's number as an int, alongside the same value
                // shown as text.
                mArrayText[row][col].setTag(R.id.note2, dimensions.width);
                // onClick calls toString on this tag for every cell, so each cell must have it set
                // before the first tap.
                mArrayText[row][col].setTag(R.id.ivCircle, "no");
                mArrayText[row][col].setText(Integer.toString(dimensions.width));
                listIndex++;
            }
        }
        
        // Each frog body and its first splash image take the colour of that frog's group, in
        // counter order: frog 1 pink through frog 5 red.
        frogback1.setColorFilter(getResources().getColor(R.color.colorPink));
        frogback2.setColorFilter(getResources().getColor(R.color.colorGreen));
        frogback3.setColorFilter(getResources().getColor(R.color.colorBlue));
        frogback4.setColorFilter(getResources().getColor(R.color.colorYellow));
        frogback5.setColorFilter(getResources().getColor(R.color.colorRed));
        frog1Water11.setColorFilter(getResources().getColor(R.color.colorPink));
        frog1Water21.setColorFilter(getResources().getColor(R.color.colorGreen));
        frog1Water31.setColorFilter(getResources().getColor(R.color.colorBlue));
        frog1Water41.setColorFilter(getResources().getColor(R.color.colorYellow));
        frog1Water51.setColorFilter(getResources().getColor(R.color.colorRed));
        
        // Later game steps at 4 s, 5 s and 5.6 s after setup.
        this.mHandler.postDelayed(new BingoStepRunnable(this, 21), 4000L);
        this.mHandler.postDelayed(new BingoStepRunnable(this, 22), 5000L);
        this.mHandler.postDelayed(new BingoStepRunnable(this, 23), 5600L);

        // The water layer sways 15 px right and back, 1 s each way, without end.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 15, 0, 0);
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);
        water1_layout.startAnimation(translateAnimation);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setAnimationListener(new BingoAnimationListener(this, 3));
    }
    
    /**
     * Finishes a matched cell: blanks and colours it, makes it unclickable, sparkles and plays the
     * success sound. If a group counter has reached 4, that group's frog drops and the counter is
     * cleared. The round then ends if the pool is empty; otherwise the bird leaves and the next
     * step is queued.
     */
    public final void markAnswerCorrect(TextView textView, int color) {
        textView.setText("");
        number_board.setVisibility(View.INVISIBLE);
        textView.setBackgroundResource(color);
        textView.setClickable(false);
        // The sparkles are emitted from the matched cell itself.
        ParticleEmitter particleEmitter = new ParticleEmitter(this, 10, R.drawable.sparkle, 100L);
        particleEmitter.addVelocityRange(0.15f, 0.2f);
        particleEmitter.start(textView, 2);
        soundPlayer.play(R.raw.drag_right);

        // Only the first counter at 4 in this order is handled per call. Example: green is 3 after
        // text_6, text_7 and text_8 match; matching text_9 makes it 4, so the chain reaches the
        // green branch.
        if (pink == 4) {
            smile_1.setVisibility(View.VISIBLE);
            text1.setVisibility(View.INVISIBLE);
            // Pink queues BingoStepRunnable code 29 at 700 ms, where the other groups queue a
            // FrogResetAction with code 1, 3, 5 or 7. The FrogResetAction at 1.5 s starts after
            // the 1.4 s drop in dropFrogLayout has ended.
            this.mHandler.postDelayed(new BingoStepRunnable(this, 29), 700L);
            frame1.setClickable(false);
            // The frame is made unclickable first, so the frog cannot be tapped while it falls.
            dropFrogLayout(frame1);
            this.mHandler.postDelayed(new FrogResetAction(this, 0), 1500L);
            // Clearing the count keeps this branch from running again on later matches in other
            // groups.
            pink = 0;
        } else if (green == 4) {
            smile_2.setVisibility(View.VISIBLE);
            text2.setVisibility(View.INVISIBLE);
            this.mHandler.postDelayed(new FrogResetAction(this, 1), 700L);
            frame2.setClickable(false);
            dropFrogLayout(frame2);
            this.mHandler.postDelayed(new FrogResetAction(this, 2), 1500L);
            green = 0;
        } else if (blue == 4) {
            smile_3.setVisibility(View.VISIBLE);
            text3.setVisibility(View.INVISIBLE);
            this.mHandler.postDelayed(new FrogResetAction(this, 3), 700L);
            frame3.setClickable(false);
            dropFrogLayout(frame3);
            this.mHandler.postDelayed(new FrogResetAction(this, 4), 1500L);
            blue = 0;
        } else if (yellow == 4) {
            smile_4.setVisibility(View.VISIBLE);
            text4.setVisibility(View.INVISIBLE);
            this.mHandler.postDelayed(new FrogResetAction(this, 5), 700L);
            frame4.setClickable(false);
            dropFrogLayout(frame4);
            this.mHandler.postDelayed(new FrogResetAction(this, 6), 1500L);
            yellow = 0;
        } else if (red == 4) {
            smile_5.setVisibility(View.VISIBLE);
            text5.setVisibility(View.INVISIBLE);
            this.mHandler.postDelayed(new FrogResetAction(this, 7), 700L);
            frame5.setClickable(false);
            dropFrogLayout(frame5);
            this.mHandler.postDelayed(new FrogResetAction(this, 8), 1500L);
            red = 0;
        }

        // drawNumber has already removed the number just matched, so an empty pool here means all
        // 20 numbers were drawn. In that case the board is cleared and end steps 24 and 25 follow
        // at 1 s and 4 s. Otherwise the bird flies off and step 26 comes at 2 s.
        if (numbersList.isEmpty()) {
            number_board.setText("");
            this.mHandler.postDelayed(new BingoStepRunnable(this, 24), 1000L);
            this.mHandler.postDelayed(new BingoStepRunnable(this, 25), 4000L);
        } else {
            flyBirdAway(birdLayout);
            this.mHandler.postDelayed(new BingoStepRunnable(this, 26), 2000L);
        }
    }
    
    /**
     * Shows a random remaining number. The pool is shuffled, its first entry is displayed and its
     * sound stored, step 27 is queued for 2 s, and the entry is removed so the next draw picks
     * from the rest. The pool must hold at least one entry when this is called, because get(0)
     * runs before the emptiness checks. Example: with 15 entries left, one of those 15 is shown
     * and 14 remain.
     */
    public final void drawNumber() {
        number_board.setVisibility(View.VISIBLE);
        Collections.shuffle(numbersList);
        
        Dimensions dimensions = (Dimensions) numbersList.get(0);
        number_board.setText(Integer.toString(dimensions.width));
        // onClick plays this sound when a cell matches.
        mSoundId = dimensions.height;

        if (!numbersList.isEmpty()) {
            this.mHandler.postDelayed(new BingoStepRunnable(this, 27), 2000L);
        }

        if (!numbersList.isEmpty()) {
            // get(0) above succeeded, so the pool was non-empty and both checks pass; the shown
            // entry is removed after step 27 is queued.
            numbersList.remove(0);
        }
    }

    @Override
    public final void onResume() {
        // Hides the system bars each time the activity resumes; onWindowFocusChanged does the same
        // whenever focus changes, for example after a dialog closes.
        super.onResume();
        ImmersiveModeHelper.hideSystemBars(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemBars(this);
    }
    
    @Override
    public void onClick(View v) {

        // The marker is set on any tap, right or wrong, and on non-cell views too; only the 20
        // grid cells are read by the scans below.
        v.setTag(R.id.ivCircle, "yes");
        boolean foundRow = false;
        
        //Check all text view row wise for all cell been clicked or not.
        for (int row = 0; row < 4; row++) {

            boolean allClicked = true;
            for (int col = 0; col < 5; col++) {
                TextView textView = mArrayText[row][col];
                // Reads the marker that setupBoard set to "no"; a cell without it would make
                // toString throw, so setupBoard must have run.
                String clickedStatus = textView.getTag(R.id.ivCircle).toString().trim();
                if (!clickedStatus.equals("yes")) {
                    allClicked = false;
                    break;
                }
            }

            if (allClicked) {
                foundRow = true;
            }
        }

        //Check all text view column wise for all cell been clicked or not.
        for (int col = 0; col < 5; col++) {
            // Same check down each of the 5 columns, 4 cells deep, where one column is one colour
            // group.
            boolean allClicked = true;
            for (int row = 0; row < 4; row++) {
                TextView textView = mArrayText[row][col];
                String clickedStatus = textView.getTag(R.id.ivCircle).toString().trim();
                if (!clickedStatus.equals("yes")) {
                    allClicked = false;
                    break;
                }
            }
            if (allClicked) {
                foundRow = true;
            }
        }
        
        // Captured before dispatch, so a cell is compared with the number shown at the moment of
        // the tap.
        usrAns = number_board.getText().toString();
        int viewId = v.getId();

        // The lock view plays the bounce animation, shortened to 100 ms.
        if (viewId == R.id.lock) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
            anim.setDuration(100);
            v.startAnimation(anim);
        } else if (viewId == R.id.backBtn) {
            // The back button takes the same exit path as the system back key.
            onBackPressed();
            soundPlayer.play(R.raw.click);
        } else if (viewId == R.id.birdImg) {
            soundPlayer.play(R.raw.chick);
        } else if (viewId == R.id.frog_fram1) {
            // Each frog frame starts its own frog animation; a dropped frog's frame was already
            // made unclickable by markAnswerCorrect.
            playFrog1Animation(frog_1, frogback1);
        } else if (viewId == R.id.frog_fram2) {
            playFrog2Animation(frog_2, frogback2);
        } else if (viewId == R.id.frog_fram3) {
            playFrog3Animation(frog_3, frogback3);
        } else if (viewId == R.id.frog_fram4) {
            playFrog4Animation(frog_4, frogback4);
        } else if (viewId == R.id.frog_fram5) {
            playFrog5Animation(frog_5, frogback5);
        } else {
            // Answer check for the 20 cells, with one pattern per case. If DebugLog.matchesText
            // accepts the cell and usrAns, the group counter goes up, the drawn sound plays,
            // markAnswerCorrect runs and a step with the cell's own code is queued at 1 s.
            // Otherwise the cell shakes and the wrong-answer sound plays.
            switch (viewId) {
                case R.id.text_1:
                    if (DebugLog.matchesText(text_1, usrAns)) {
                        // The counter must be raised before markAnswerCorrect, which reads it to
                        // decide whether the pink group is complete.
                        pink++;
                        text_1.setClickable(false);
                        markAnswerCorrect(text_1, R.color.colorPink);

                        soundPlayer.play(mSoundId);
                        // Each cell posts a distinct BingoStepRunnable code; text_1 uses 1.
                        this.mHandler.postDelayed(new BingoStepRunnable(this, 1), 1000L);
                    } else {
                        // A wrong tap changes no counter and leaves the cell clickable, so it can
                        // be tapped again for a later number.
                        soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                        AnimatorFactory.playAnimation(this, R.anim.shake_leaf, text_1);
                    }
                    break;
                case R.id.text_16:
                    // Yellow cells text_16 to text_19 form column 3 of mArrayText and use codes 16
                    // to 19.
                    if (DebugLog.matchesText(text_16, usrAns)) {
                        soundPlayer.play(mSoundId);
                        yellow++;
                        markAnswerCorrect(text_16, R.color.colorYellow);
                        text_16.setClickable(false);
                        this.mHandler.postDelayed(new BingoStepRunnable(this, 16), 1000L);
                    } else {
                        AnimatorFactory.playAnimation(this, R.anim.shake_leaf, text_16);
                        soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    }
                    break;
                case R.id.text_17:
                    if (DebugLog.matchesText(text_17, usrAns)) {
                        yellow++;
                        soundPlayer.play(mSoundId);
                        markAnswerCorrect(text_17, R.color.colorYellow);
                        text_17.setClickable(false);
                        this.mHandler.postDelayed(new BingoStepRunnable(this, 17), 1000L);
                    } else {
                        AnimatorFactory.playAnimation(this, R.anim.shake_leaf, text_17);
                        soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    }
                    break;
                case R.id.text_18:
                    if (DebugLog.matchesText(text_18, usrAns)) {
                        yellow++;
                        soundPlayer.play(mSoundId);
                        markAnswerCorrect(text_18, R.color.colorYellow);
                        text_18.setClickable(false);
                        this.mHandler.postDelayed(new BingoStepRunnable(this, 18), 1000L);
                    } else {
                        AnimatorFactory.playAnimation(this, R.anim.shake_leaf, text_18);
                        soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    }
                    break;
                case R.id.text_19:
                    if(DebugLog.matchesText(text_19,usrAns)) {
                        yellow++;
                        soundPlayer.play(mSoundId);
                        markAnswerCorrect(text_19, R.color.colorYellow);
                        text_19.setClickable(false);
                        mHandler.postDelayed(new BingoStepRunnable(this,19), 1000);

                    } else {
                        AnimatorFactory.playAnimation(this,R.anim.shake_leaf,text_19);
                        soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    }
                    break;
                case R.id.text_2:
                    // text_2 uses code 20, not 2, because code 2 belongs to text_21.
                    if (DebugLog.matchesText(text_2, usrAns)) {
                        pink++;
                        markAnswerCorrect(text_2, R.color.colorPink);
                        text_2.setClickable(false);
                        soundPlayer.play(mSoundId);
                        mHandler.postDelayed(new BingoStepRunnable(this, 20), 1000);
                    } else {
                        soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                        AnimatorFactory.playAnimation(this, R.anim.shake_leaf, text_2);
                    }
                    break;
                case R.id.text_21:
                    // Red cells text_21 to text_24 form column 4 and use codes 2 to 5.
                    if (DebugLog.matchesText(text_21, usrAns)) {
                        red++;
                        soundPlayer.play(mSoundId);
                        markAnswerCorrect(text_21, R.color.colorRed);
                        text_21.setClickable(false);
                        this.mHandler.postDelayed(new BingoStepRunnable(this, 2), 1000L);
                    } else {
                        AnimatorFactory.playAnimation(this, R.anim.shake_leaf, text_21);
                        soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    }
                    break;
                case R.id.text_22:
                    if (DebugLog.matchesText(text_22, usrAns)) {
                        soundPlayer.play(mSoundId);
                        red++;
                        markAnswerCorrect(text_22, R.color.colorRed);
                        text_22.setClickable(false);
                        this.mHandler.postDelayed(new BingoStepRunnable(this, 3), 1000L);
                    } else {
                        AnimatorFactory.playAnimation(this, R.anim.shake_leaf, text_22);
                        soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    }
                    break;
                case R.id.text_23:
                    if (DebugLog.matchesText(text_23, usrAns)) {
                        soundPlayer.play(mSoundId);
                        red++;
                        markAnswerCorrect(text_23, R.color.colorRed);
                        text_23.setClickable(false);
                        this.mHandler.postDelayed(new BingoStepRunnable(this, 4), 1000L);
                    } else {
                        AnimatorFactory.playAnimation(this, R.anim.shake_leaf, text_23);
                        soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    }
                    break;
                case R.id.text_24:
                    if(DebugLog.matchesText(text_24,usrAns)) {
                        red++;
                        soundPlayer.play(mSoundId);
                        markAnswerCorrect(text_24, R.color.colorRed);
                        text_24.setClickable(false);
                        mHandler.postDelayed(new BingoStepRunnable(this,5), 1000);

                    } else {
                        AnimatorFactory.playAnimation(this,R.anim.shake_leaf,text_24);
                        soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    }
                    break;
                case R.id.text_3:
                    // The pink cells text_2, text_3 and text_4 use codes 20, 6 and 7.
                    if (DebugLog.matchesText(text_3, usrAns)) {
                        pink++;
                        soundPlayer.play(mSoundId);
                        text_3.setClickable(false);
                        markAnswerCorrect(text_3, R.color.colorPink);
                        this.mHandler.postDelayed(new BingoStepRunnable(this, 6), 1000L);
                    } else {
                        soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                        AnimatorFactory.playAnimation(this, R.anim.shake_leaf, text_3);
                    }
                    break;
                case R.id.text_4:
                    if (DebugLog.matchesText(text_4, usrAns)) {
                        pink++;
                        text_4.setClickable(false);
                        soundPlayer.play(mSoundId);
                        markAnswerCorrect(text_4, R.color.colorPink);
                        this.mHandler.postDelayed(new BingoStepRunnable(this, 7), 1000L);
                    } else {
                        AnimatorFactory.playAnimation(this, R.anim.shake_leaf, text_4);
                        soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    }
                    break;
                case R.id.text_6:
                    // Green cells text_6 to text_9 form column 1 and use codes 8 to 11.
                    if (DebugLog.matchesText(text_6, usrAns)) {
                        soundPlayer.play(mSoundId);
                        green++;
                        markAnswerCorrect(text_6, R.color.colorGreen);
                        text_6.setClickable(false);
                        this.mHandler.postDelayed(new BingoStepRunnable(this, 8), 1000L);
                    } else {
                        AnimatorFactory.playAnimation(this, R.anim.shake_leaf, text_6);
                        soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    }
                    break;
                case R.id.text_7:
                    if (DebugLog.matchesText(text_7, usrAns)) {
                        soundPlayer.play(mSoundId);
                        green++;
                        markAnswerCorrect(text_7, R.color.colorGreen);
                        text_7.setClickable(false);
                        this.mHandler.postDelayed(new BingoStepRunnable(this, 9), 1000L);
                    } else {
                        AnimatorFactory.playAnimation(this, R.anim.shake_leaf, text_7);
                        soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    }
                    break;
                case R.id.text_8:
                    if (DebugLog.matchesText(text_8, usrAns)) {
                        soundPlayer.play(mSoundId);
                        green++;
                        markAnswerCorrect(text_8, R.color.colorGreen);
                        text_8.setClickable(false);
                        this.mHandler.postDelayed(new BingoStepRunnable(this, 10), 1000L);
                    } else {
                        AnimatorFactory.playAnimation(this, R.anim.shake_leaf, text_8);
                        soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    }
                    break;
                case R.id.text_9:
                    if (DebugLog.matchesText(text_9, usrAns)) {
                        soundPlayer.play(mSoundId);
                        green++;
                        markAnswerCorrect(text_9, R.color.colorGreen);
                        text_9.setClickable(false);
                        this.mHandler.postDelayed(new BingoStepRunnable(this, 11), 1000L);
                    } else {
                        AnimatorFactory.playAnimation(this, R.anim.shake_leaf, text_9);
                        soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    }
                    break;
                case R.id.text_11:
                    // Blue cells text_11 to text_14 form column 2 and use codes 12 to 15.
                    if (DebugLog.matchesText(text_11, usrAns)) {
                        soundPlayer.play(mSoundId);
                        blue++;
                        markAnswerCorrect(text_11, R.color.colorBlue);
                        text_11.setClickable(false);
                        this.mHandler.postDelayed(new BingoStepRunnable(this, 12), 1000L);
                    } else {
                        AnimatorFactory.playAnimation(this, R.anim.shake_leaf, text_11);
                        soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    }
                    break;
                case R.id.text_12:
                    if (DebugLog.matchesText(text_12, usrAns)) {
                        soundPlayer.play(mSoundId);
                        blue++;
                        markAnswerCorrect(text_12, R.color.colorBlue);
                        text_12.setClickable(false);
                        this.mHandler.postDelayed(new BingoStepRunnable(this, 13), 1000L);
                    } else {
                        AnimatorFactory.playAnimation(this, R.anim.shake_leaf, text_12);
                        soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    }
                    break;
                case R.id.text_13:
                    if (DebugLog.matchesText(text_13, usrAns)) {
                        soundPlayer.play(mSoundId);
                        blue++;
                        markAnswerCorrect(text_13, R.color.colorBlue);
                        text_13.setClickable(false);
                        this.mHandler.postDelayed(new BingoStepRunnable(this, 14), 1000L);
                    } else {
                        AnimatorFactory.playAnimation(this, R.anim.shake_leaf, text_13);
                        soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    }
                    break;
                case R.id.text_14:
                    if (DebugLog.matchesText(text_14, usrAns)) {
                        soundPlayer.play(mSoundId);
                        blue++;
                        markAnswerCorrect(text_14, R.color.colorBlue);
                        text_14.setClickable(false);
                        this.mHandler.postDelayed(new BingoStepRunnable(this, 15), 1000L);
                    } else {
                        AnimatorFactory.playAnimation(this, R.anim.shake_leaf, text_14);
                        soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    }
                    break;
                // Any other registered view, such as bingoBoard or number_board, does nothing
                // beyond the marker set at the top of this method.
                default:
                    return;
            }
        }
    }
}
