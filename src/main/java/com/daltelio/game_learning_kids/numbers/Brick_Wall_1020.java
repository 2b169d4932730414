/*
 * Runs a counting-by-tens brick wall game. There are ten bricks labelled 10 to 100 in order, and
 * ten stones whose numbers are shuffled each round. setUpRound lays out the labels and tags,
 * disables the bricks and posts timed BrickWallAction steps on mHandler. A brick tap compares the
 * brick's label with the number in carNum; a match cracks the brick, plays the ball hit and queues
 * follow-up steps on the same handler. correctCount, solvedCount and numberOfBricks keep the
 * score, the tenth solve posts the completion step, and leaving by back reports the score; onStop
 * clears the handler, and isPause silences most sounds between onPause and onResume.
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

import com.airbnb.lottie.LottieAnimationView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.BalloonController;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.SwitchRunnable;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.DebugLog;
import com.daltelio.game_learning_kids.NumberItem;
import com.daltelio.game_learning_kids.ItemMapper;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.BrickWallAction;
import com.daltelio.game_learning_kids.BrickWallEndCallback;
import com.daltelio.game_learning_kids.ScriptFunction;
import com.daltelio.game_learning_kids.BrickWallAnimationStopTask;

import java.util.ArrayList;
import java.util.Collections;

public class Brick_Wall_1020 extends BaseActivity implements View.OnClickListener {
    public static final int ZERO = 0;

    public ConstraintLayout homeLayout,dogLayout, ballHit,numberLayout, stoneLayout1, stoneLayout2, stoneLayout3,
            stoneLayout4, stoneLayout5, stoneLayout6, stoneLayout7, stoneLayout8, stoneLayout9, stoneLayout10;
    public LinearLayout lockLayout;

    public ImageView mouse, mouse2, dog,flag, flag2, roof1, roof2,
           car,backBtn,wheel1,wheel2, handHint1, handHint2;

    public ImageView img1,img2,img3,img4,img5,img6,img7,img8,img9,img10,ball,ball2,string1,string2;
    public FrameLayout f1,f2,f3,f4,f5,f6,f7,f8,f9,f10;
    public ImageView a1,a2,a3,a4;
    public TextView carNum,tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10,t1,t2,t3,t4,t5,t6,t7,t8,t9,t10;
    public ImageView bush1,bush2,bush3;
    /**
     * Net score: plus one for each correct brick and minus one for each wrong tap, so it can drop
     * below zero. After ten correct taps and three wrong ones it is 7, while correctCount is 10.
     */
    public int numberOfBricks;
    public View selectedView;
    /** The stone being dragged onto the wall. */
    public View draggedItem;
    public LottieAnimationView lottie;
    public RelativeLayout balloonContainer;
    public BalloonController balloonView;
    /**
     * Every delayed step of the round goes through this handler, which is why onStop can cancel
     * them all with a single removeCallbacksAndMessages(null). The no-argument constructor binds
     * it to the looper of the thread that builds the activity.
     */
    public final Handler mHandler = new Handler();

    /**
     * setUpRound rebuilds the list from 10 to 100 and shuffles it only after the brick labels and
     * frame tags are set. From then on its order is the stone order.
     */
    public ArrayList<NumberItem> nums;

    public SoundPlayer soundPlayer;
    public ItemMapper sharedPref;

    public ScriptFunction scoreManager;
    /**
     * Set by onPause and onStop and cleared by onResume. Each sound call wrapped in a !isPause
     * check stays silent while it is true.
     */
    public boolean isPause = false;
    public Boolean isStarted = Boolean.FALSE;
    public Boolean isFinished = Boolean.FALSE;


    @Override
    public final void onPause() {
        // Stops whatever sound is playing as the activity leaves the foreground. isPause then
        // keeps gated sounds silent until onResume clears it.
        super.onPause();
        isPause = true;
        soundPlayer.stopSound();
    }

    @Override
    public final void onResume() {
        // Hides the system bars again each time the activity comes back to the foreground.
        super.onResume();
        isPause = false;
        ActivityUtils.hideSystemUi(this);

    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // A round stopped before its stones could be dragged shows its bricks again and opens the
        // stones, as setUpRound's steps 4 and 5 do.
        if (numberLayout.getVisibility() != View.VISIBLE) {
            // The re-posted steps keep setUpRound's 13 s gap: 1.5 s and 14.5 s here, against 3 s
            // and 16 s there. Step 3 is not posted again.
            mHandler.postDelayed(new BrickWallAction(this, 4), 1500);
            mHandler.postDelayed(new BrickWallAction(this, 5), 14500);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        isPause = true;
        // Drops every pending round step, including the 16 s cue and any queued hand or ball
        // actions. onRestart posts the round's opening again if the stones were not open yet.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Hides the system bars again on every focus change, whether focus is gained or lost.
        super.onWindowFocusChanged(hasFocus);
        ActivityUtils.hideSystemUi(this);
    }

    /**
     * Holds the same ids as stoneLayout1 to stoneLayout10, in that order at index 0 to 9.
     */
    public final int[] layoutStone = {R.id.s1Layout, R.id.s2Layout, R.id.s3Layout, R.id.s4Layout, R.id.s5Layout,
            R.id.s6Layout, R.id.s7Layout, R.id.s8Layout, R.id.s9Layout, R.id.s10Layout};
    /**
     * Holds the same ids as f1 to f10, in that order at index 0 to 9.
     */
    public final int[] dropFrame = {R.id.f1, R.id.f2, R.id.f3, R.id.f4, R.id.f5,
            R.id.f6, R.id.f7, R.id.f8, R.id.f9, R.id.f10
    };
    /**
     * Rises only on a correct brick and is never lowered here. onBackPressed reports it as the
     * first score value.
     */
    public int correctCount = 0;
    /**
     * Counts the bricks cracked this round. The check at the end of onClick posts the completion
     * step when it reaches 10.
     */
    public int solvedCount = 0;
    public int counter = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, because Android rejects
        // window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_brick__wall_1020);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        soundPlayer = SoundPlayer.getInstance(this);

        if (sharedPref == null) {
            sharedPref = new ItemMapper("pref_name", "pref_key");
        }
        scoreManager = new ScriptFunction(Brick_Wall_1020.this);

        // Every view must be bound before setUpRound runs at the end of onCreate, since it reads
        // and changes most of these fields.
        balloonContainer=findViewById(R.id.balloonContainer);
        lottie=findViewById(R.id.lottie);

        lockLayout=findViewById(R.id.lock);
        car=findViewById(R.id.car);
        numberLayout=findViewById(R.id.numberLayout);
        dogLayout=findViewById(R.id.dogLayout);
        wheel1=findViewById(R.id.wheel1);
        wheel2=findViewById(R.id.wheel2);
        carNum=findViewById(R.id.carNum);
        t1=findViewById(R.id.t1);
        t2=findViewById(R.id.t2);
        t3=findViewById(R.id.t3);
        t4=findViewById(R.id.t4);
        t5=findViewById(R.id.t5);
        t6=findViewById(R.id.t6);
        t7=findViewById(R.id.t7);
        t8=findViewById(R.id.t8);
        t9=findViewById(R.id.t9);
        t10=findViewById(R.id.t10);
        string2=findViewById(R.id.string2);
        ball2=findViewById(R.id.ball2);
        handHint1=findViewById(R.id.hintHand1);
        handHint2=findViewById(R.id.hintHand2);

        ball=findViewById(R.id.ball);
        string1=findViewById(R.id.string1);
        tv1=findViewById(R.id.tv1);
        tv2=findViewById(R.id.tv2);
        tv3=findViewById(R.id.tv3);
        tv4=findViewById(R.id.tv4);
        tv5=findViewById(R.id.tv5);
        tv6=findViewById(R.id.tv6);
        tv7=findViewById(R.id.tv7);
        tv8=findViewById(R.id.tv8);
        tv9=findViewById(R.id.tv9);
        tv10=findViewById(R.id.tv10);



        f1=findViewById(R.id.f1);
        f2=findViewById(R.id.f2);
        f3=findViewById(R.id.f3);
        f4=findViewById(R.id.f4);
        f5=findViewById(R.id.f5);
        f6=findViewById(R.id.f6);
        f7=findViewById(R.id.f7);
        f8=findViewById(R.id.f8);
        f9=findViewById(R.id.f9);
        f10=findViewById(R.id.f10);

        stoneLayout1=findViewById(R.id.s1Layout);
        stoneLayout2=findViewById(R.id.s2Layout);
        stoneLayout3=findViewById(R.id.s3Layout);
        stoneLayout4=findViewById(R.id.s4Layout);
        stoneLayout5=findViewById(R.id.s5Layout);
        stoneLayout6=findViewById(R.id.s6Layout);
        stoneLayout7=findViewById(R.id.s7Layout);
        stoneLayout8=findViewById(R.id.s8Layout);
        stoneLayout9=findViewById(R.id.s9Layout);
        stoneLayout10=findViewById(R.id.s10Layout);

        flag=findViewById(R.id.flag);
        flag2=findViewById(R.id.flag2);
        roof1=findViewById(R.id.roof1);
        roof2=findViewById(R.id.roof2);
        mouse=findViewById(R.id.mouse);

        dog=findViewById(R.id.dog);

        bush1=findViewById(R.id.bush1);
        bush2=findViewById(R.id.bush2);
        bush3=findViewById(R.id.bush3);
        backBtn=findViewById(R.id.backBtn);

        homeLayout=findViewById(R.id.homeLayout);
        img1=findViewById(R.id.img1);
        img2=findViewById(R.id.img2);
        img3=findViewById(R.id.img3);
        img4=findViewById(R.id.img4);
        img5=findViewById(R.id.img5);
        img6=findViewById(R.id.img6);
        img7=findViewById(R.id.img7);
        img8=findViewById(R.id.img8);
        img9=findViewById(R.id.img9);
        img10=findViewById(R.id.img10);
        a1=findViewById(R.id.a1);
        a2=findViewById(R.id.a2);
        a3=findViewById(R.id.a3);
        a4=findViewById(R.id.a4);


        mouse=findViewById(R.id.mouse);
        mouse2=findViewById(R.id.mouse2);
        ballHit=findViewById(R.id.ballHit);

        // The brick labels, bushes, back button, mouse, dog, ball, lock and car all route to
        // onClick. The stone layouts and drop frames get no click listener in onCreate.
        t1.setOnClickListener(this);
        t2.setOnClickListener(this);
        t3.setOnClickListener(this);
        t4.setOnClickListener(this);
        t5.setOnClickListener(this);
        t6.setOnClickListener(this);
        t7.setOnClickListener(this);
        t8.setOnClickListener(this);
        t9.setOnClickListener(this);
        t10.setOnClickListener(this);
        bush1.setOnClickListener(this);
        bush2.setOnClickListener(this);
        bush3.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        mouse.setOnClickListener(this);
        dog.setOnClickListener(this);
        ball.setOnClickListener(this);
        lockLayout.setOnClickListener(this);
        car.setOnClickListener(this);
        // The balloon view fills balloonContainer completely. Its listener is a
        // BrickWallEndCallback tied to this activity.
        balloonView = new BalloonController(getApplicationContext());
        balloonView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        balloonContainer.addView(balloonView);

        balloonView.listener = new BrickWallEndCallback(this);



        // setUpRound runs only after all views are bound and the balloon view is attached.
        setUpRound();
        Analytics.loadInterstitial(this);
        AppHelper appHelper = new AppHelper();
        appHelper.updateSubscriptionUi(this, 1);
    }

    public final void setUpRound() {

        // Of the views set here, only the first flag, the first mouse and the four a-images start
        // visible. The number panel, dog layout, car number, both hand hints and the ball-hit
        // layout are hidden.
        flag2.setVisibility(View.INVISIBLE);
        flag.setVisibility(View.VISIBLE);
        roof2.setVisibility(View.INVISIBLE);
        mouse2.setVisibility(View.INVISIBLE);
        mouse.setVisibility(View.VISIBLE);
        numberLayout.setVisibility(View.INVISIBLE);
        dogLayout.setVisibility(View.INVISIBLE);
        carNum.setVisibility(View.INVISIBLE);
        handHint1.setVisibility(View.INVISIBLE);
        handHint2.setVisibility(View.INVISIBLE);
        ballHit.setVisibility(View.INVISIBLE);
        a1.setVisibility(View.VISIBLE);
        a2.setVisibility(View.VISIBLE);
        a3.setVisibility(View.VISIBLE);
        a4.setVisibility(View.VISIBLE);

        // Each item pairs a raw sound with its value, added in ascending tens from 10 to 100.
        nums = new ArrayList<>();
        nums.clear();
        nums.add(new NumberItem(R.raw.n_10, 10));
        nums.add(new NumberItem(R.raw.n_20, 20));
        nums.add(new NumberItem(R.raw.n_30, 30));
        nums.add(new NumberItem(R.raw.n_40, 40));
        nums.add(new NumberItem(R.raw.n_50, 50));
        nums.add(new NumberItem(R.raw.n_60, 60));
        nums.add(new NumberItem(R.raw.n_70, 70));
        nums.add(new NumberItem(R.raw.n_80, 80));
        nums.add(new NumberItem(R.raw.n_90, 90));
        nums.add(new NumberItem(R.raw.n_100, 100));

        // The list is not yet shuffled, so t1 to t10 read 10, 20, … 100 in order every round.
        t1.setText(String.valueOf(nums.get(0).value));
        t6.setText(String.valueOf(nums.get(5).value));
        t2.setText(String.valueOf(nums.get(1).value));
        t7.setText(String.valueOf(nums.get(6).value));
        t3.setText(String.valueOf(nums.get(2).value));
        t8.setText(String.valueOf(nums.get(7).value));
        t4.setText(String.valueOf(nums.get(3).value));
        t9.setText(String.valueOf(nums.get(8).value));
        t5.setText(String.valueOf(nums.get(4).value));
        t10.setText(String.valueOf(nums.get(9).value));

        // The frame tags also come from the unshuffled list, so they are the same in every round.
        f1.setTag(String.valueOf(nums.get(0).value));
        f6.setTag(String.valueOf(nums.get(5).value));
        f2.setTag(String.valueOf(nums.get(1).value));
        f7.setTag(String.valueOf(nums.get(6).value));
        f5.setTag(String.valueOf(nums.get(2).value));
        f8.setTag(String.valueOf(nums.get(7).value));
        f4.setTag(String.valueOf(nums.get(3).value));
        f9.setTag(String.valueOf(nums.get(8).value));
        f3.setTag(String.valueOf(nums.get(4).value));
        f10.setTag(String.valueOf(nums.get(9).value));
        // The shuffle changes only what the stones show and carry. The brick labels and frame tags
        // above are already fixed.
        Collections.shuffle(nums);

        // Stone labels and stone tags are read from the same shuffled positions, so tvN and
        // stoneLayoutN always agree. If the shuffle puts 40 first, tv1 shows "40" and stoneLayout1
        // carries the tag "40".
        tv1.setText(String.valueOf(nums.get(0).value));
        tv6.setText(String.valueOf(nums.get(5).value));
        tv2.setText(String.valueOf(nums.get(1).value));
        tv7.setText(String.valueOf(nums.get(6).value));
        tv3.setText(String.valueOf(nums.get(2).value));
        tv8.setText(String.valueOf(nums.get(7).value));
        tv4.setText(String.valueOf(nums.get(3).value));
        tv9.setText(String.valueOf(nums.get(8).value));
        tv5.setText(String.valueOf(nums.get(4).value));
        tv10.setText(String.valueOf(nums.get(9).value));

        stoneLayout1.setTag(String.valueOf(nums.get(0).value));
        stoneLayout6.setTag(String.valueOf(nums.get(5).value));
        stoneLayout2.setTag(String.valueOf(nums.get(1).value));
        stoneLayout7.setTag(String.valueOf(nums.get(6).value));
        stoneLayout3.setTag(String.valueOf(nums.get(2).value));
        stoneLayout8.setTag(String.valueOf(nums.get(7).value));
        stoneLayout4.setTag(String.valueOf(nums.get(3).value));
        stoneLayout9.setTag(String.valueOf(nums.get(8).value));
        stoneLayout5.setTag(String.valueOf(nums.get(4).value));
        stoneLayout10.setTag(String.valueOf(nums.get(9).value));

        mouse.setImageResource(R.drawable.ratvsrathomeratnormal);

        // All ten bricks start disabled, and a disabled view does not pass taps to onClick. A
        // correct tap disables its brick again in onClick.
        t1.setEnabled(false);
        t2.setEnabled(false);
        t3.setEnabled(false);
        t4.setEnabled(false);
        t5.setEnabled(false);
        t6.setEnabled(false);
        t7.setEnabled(false);
        t8.setEnabled(false);
        t9.setEnabled(false);
        t10.setEnabled(false);

        // Round timeline from setup: action 3 at 1.5 s, action 4 at 3 s and action 5 at 16 s. All
        // three go through mHandler, so onStop cancels any that have not yet run; onRestart posts
        // 4 and 5 again.
        mHandler.postDelayed(new BrickWallAction(this, 3), 1500);
        mHandler.postDelayed(new BrickWallAction(this, 4), 3000);
        mHandler.postDelayed(new BrickWallAction(this, 5), 16000);

    }

    public final void fadeLayout(FrameLayout a) {
        // Loads fade_in_out with the application context and starts it on the given frame. A view
        // animation changes only how the frame is drawn, not its layout or its tag.
        Animation fadeToZeroAlpha = AnimationUtils.loadAnimation(getApplication(), R.anim.fade_in_out);
        a.startAnimation(fadeToZeroAlpha);
    }

    @Override
    public void onClick(View view) {
        // solvedCount is captured before the switch so the completion step fires only on the click
        // that moves it to 10. With 9 before and 10 after, action 1 is posted; a later click with
        // both values at 10 posts nothing.
        final int solvedBefore = solvedCount;
        // Any click at all hides the second hand hint and stops its animation.
        handHint2.clearAnimation();
        handHint2.setVisibility(View.INVISIBLE);
        switch (view.getId()) {
            case R.id.car:
                // This sound is not gated by isPause.
                soundPlayer.playSound(R.raw.bus_anim);
                break;
            case R.id.dog:
                // dog_anim starts, and while nums holds items it is stopped at once in favour of
                // the number prompt. Action 0 then follows after 1 s.
                soundPlayer.playSound(R.raw.dog_anim);
                if (!nums.isEmpty()) {
                    soundPlayer.stopSound();
                    if (!isPause)
                        soundPlayer.playSound(R.raw.where_is_number_of);
                    mHandler.postDelayed(new BrickWallAction(this, 0), 1000);
                }
                break;
            case R.id.ball:
                // Only spins the ball; no score or round state changes.
                Animation rotate = AnimationUtils.loadAnimation(Brick_Wall_1020.this, R.anim.cannerrotation);
                ball.startAnimation(rotate);

                break;
            case R.id.t1:
                // carNum holds the target number, and DebugLog.matchesText compares it with this
                // brick's label.
                String s1 = carNum.getText().toString();
                if (DebugLog.matchesText(t1, s1)) {
                    // A match adds one to both numberOfBricks and correctCount.
                    numberOfBricks = numberOfBricks + 1;
                    correctCount = correctCount + 1;
                    // Blanking the label to a single space removes the number. Together with the
                    // setEnabled(false) below, this stops the same brick from scoring twice.
                    t1.setText(" ");
                    t1.setBackgroundResource(R.drawable.brick_crack);

                    if (!isPause)
                        soundPlayer.playSound(R.raw.wall_break);
                    // ballHit, scheduleNextStep and mesageZoomHand each post to mHandler, so one
                    // correct tap queues steps at 100 ms, 1.5 s and 3.5 s after the tap.
                    ballHit();
                    mouse.setImageResource(R.drawable.ratvsrathomeratsad);
                    scheduleNextStep();
                    mesageZoomHand();
                    // solvedCount is raised inside the switch, so the completion check after it
                    // sees the new value on this same click.
                    solvedCount = solvedCount + 1;
                    t1.setEnabled(false);
                } else {
                    // Wrong brick: the number label stays on screen
                    numberOfBricks = numberOfBricks - 1;
                    soundPlayer.stopSound();
                    if (!isPause)
                        soundPlayer.playSound(R.raw.ohhooo_you_counted_wrong);
                    mouseHappyAnimation();
                    // This break skips hiding carNum, so the target number stays on screen for
                    // another try.
                    break;
                }

                // Reached only after a match: hides the target number and stops its animation
                // until a later step shows it again.
                carNum.setVisibility(View.INVISIBLE);
                carNum.clearAnimation();

                break;

            // Same flow as t1, with t2 as the brick; the calls in the match branch only come in a
            // different order.
            case R.id.t2:
                String s2 = carNum.getText().toString();
                if (DebugLog.matchesText(t2, s2)) {
                    numberOfBricks = numberOfBricks + 1;
                    correctCount = correctCount + 1;
                    t2.setText(" ");
                    mouse.setImageResource(R.drawable.ratvsrathomeratsad);
                    t2.setBackgroundResource(R.drawable.brick_crack);
                    if (!isPause)
                        soundPlayer.playSound(R.raw.wall_break);
                    ballHit();
                    mesageZoomHand();
                    scheduleNextStep();
                    t2.setEnabled(false);
                    solvedCount = solvedCount + 1;


                } else {
                    numberOfBricks = numberOfBricks - 1;
                    soundPlayer.stopSound();
                    if (!isPause)
                        soundPlayer.playSound(R.raw.ohhooo_you_counted_wrong);
                    mouseHappyAnimation();
                    break;
                }
                carNum.setVisibility(View.INVISIBLE);
                carNum.clearAnimation();

                break;
            // Same flow as t1, with t3 as the brick.
            case R.id.t3:
                String s3 = carNum.getText().toString();
                if (DebugLog.matchesText(t3, s3)) {
                    numberOfBricks = numberOfBricks + 1;
                    correctCount = correctCount + 1;
                    t3.setText(" ");
                    t3.setBackgroundResource(R.drawable.brick_crack);
                    if (!isPause)
                        soundPlayer.playSound(R.raw.wall_break);
                    ballHit();
                    mesageZoomHand();
                    scheduleNextStep();
                    solvedCount = solvedCount + 1;
                    mouse.setImageResource(R.drawable.ratvsrathomeratsad);
                    t3.setEnabled(false);
                } else {
                    numberOfBricks = numberOfBricks - 1;
                    soundPlayer.stopSound();
                    if (!isPause)
                        soundPlayer.playSound(R.raw.ohhooo_you_counted_wrong);
                    mouseHappyAnimation();
                    // Set after mouseHappyAnimation, so ratvsrathappyrat is the image left on the
                    // mouse after a wrong tap on t3.
                    mouse.setImageResource(R.drawable.ratvsrathappyrat);
                    break;
                }
                carNum.setVisibility(View.INVISIBLE);
                carNum.clearAnimation();

                break;
            // Same flow as t1, with t4 as the brick.
            case R.id.t4:
                String s4 = carNum.getText().toString();
                if (DebugLog.matchesText(t4, s4)) {
                    numberOfBricks = numberOfBricks + 1;
                    correctCount = correctCount + 1;
                    t4.setText(" ");
                    t4.setBackgroundResource(R.drawable.brick_crack);
                    if (!isPause)
                        soundPlayer.playSound(R.raw.wall_break);
                    ballHit();
                    mesageZoomHand();
                    scheduleNextStep();
                    mouse.setImageResource(R.drawable.ratvsrathomeratsad);
                    t4.setEnabled(false);

                    solvedCount = solvedCount + 1;
                } else {
                    numberOfBricks = numberOfBricks - 1;
                    soundPlayer.stopSound();
                    if (!isPause)
                        soundPlayer.playSound(R.raw.ohhooo_you_counted_wrong);
                    mouseHappyAnimation();
                    break;
                }
                carNum.setVisibility(View.INVISIBLE);
                carNum.clearAnimation();

                break;
            // Same flow as t1, with t5 as the brick.
            case R.id.t5:
                String s5 = carNum.getText().toString();
                if (DebugLog.matchesText(t5, s5)) {
                    numberOfBricks = numberOfBricks + 1;
                    correctCount = correctCount + 1;
                    t5.setText(" ");
                    t5.setBackgroundResource(R.drawable.brick_crack);
                    if (!isPause)
                        soundPlayer.playSound(R.raw.wall_break);
                    ballHit();
                    mesageZoomHand();
                    scheduleNextStep();
                    solvedCount = solvedCount + 1;
                    mouse.setImageResource(R.drawable.ratvsrathomeratsad);
                    t5.setEnabled(false);
                } else {
                    numberOfBricks = numberOfBricks - 1;
                    soundPlayer.stopSound();
                    if (!isPause)
                        soundPlayer.playSound(R.raw.ohhooo_you_counted_wrong);
                    mouseHappyAnimation();
                    // Set after mouseHappyAnimation, so ratvsrathappyrat2 is the image left on the
                    // mouse after a wrong tap on t5.
                    mouse.setImageResource(R.drawable.ratvsrathappyrat2);
                    break;
                }
                carNum.setVisibility(View.INVISIBLE);
                carNum.clearAnimation();

                break;
            // Same flow as t1, with t6 as the brick.
            case R.id.t6:
                String s6 = carNum.getText().toString();
                if (DebugLog.matchesText(t6, s6)) {
                    numberOfBricks = numberOfBricks + 1;
                    correctCount = correctCount + 1;
                    t6.setText(" ");
                    t6.setBackgroundResource(R.drawable.brick_crack);
                    if (!isPause)
                        soundPlayer.playSound(R.raw.wall_break);
                    ballHit();
                    mesageZoomHand();
                    scheduleNextStep();
                    mouse.setImageResource(R.drawable.ratvsrathomeratsad);
                    solvedCount = solvedCount + 1;
                    t6.setEnabled(false);

                } else {
                    numberOfBricks = numberOfBricks - 1;
                    soundPlayer.stopSound();
                    if (!isPause)
                        soundPlayer.playSound(R.raw.ohhooo_you_counted_wrong);
                    mouseHappyAnimation();
                    break;
                }
                carNum.setVisibility(View.INVISIBLE);
                carNum.clearAnimation();

                break;
            // Same flow as t1, with t7 as the brick.
            case R.id.t7:
                String s7 = carNum.getText().toString();
                if (DebugLog.matchesText(t7, s7)) {
                    numberOfBricks = numberOfBricks + 1;
                    correctCount = correctCount + 1;
                    t7.setText(" ");
                    t7.setBackgroundResource(R.drawable.brick_crack);
                    if (!isPause)
                        soundPlayer.playSound(R.raw.wall_break);
                    ballHit();
                    mesageZoomHand();
                    scheduleNextStep();
                    mouse.setImageResource(R.drawable.ratvsrathomeratsad);
                    solvedCount = solvedCount + 1;
                    t7.setEnabled(false);


                } else {
                    numberOfBricks = numberOfBricks - 1;
                    soundPlayer.stopSound();
                    if (!isPause)
                        soundPlayer.playSound(R.raw.ohhooo_you_counted_wrong);
                    mouseHappyAnimation();
                    break;
                }
                carNum.setVisibility(View.INVISIBLE);
                carNum.clearAnimation();

                break;
            // Same flow as t1, with t8 as the brick.
            case R.id.t8:
                String s8 = carNum.getText().toString();
                if (DebugLog.matchesText(t8, s8)) {
                    numberOfBricks = numberOfBricks + 1;
                    correctCount = correctCount + 1;
                    t8.setText(" ");
                    t8.setBackgroundResource(R.drawable.brick_crack);
                    if (!isPause)
                        soundPlayer.playSound(R.raw.wall_break);
                    ballHit();
                    mesageZoomHand();
                    mouse.setImageResource(R.drawable.ratvsrathomeratsad);
                    scheduleNextStep();
                    solvedCount = solvedCount + 1;
                    t8.setEnabled(false);
                } else {
                    numberOfBricks = numberOfBricks - 1;
                    soundPlayer.stopSound();
                    if (!isPause)
                        soundPlayer.playSound(R.raw.ohhooo_you_counted_wrong);
                    mouseHappyAnimation();
                    break;
                }
                carNum.setVisibility(View.INVISIBLE);
                carNum.clearAnimation();

                break;
            // Same flow as t1, with t9 as the brick.
            case R.id.t9:
                String s9 = carNum.getText().toString();
                if (DebugLog.matchesText(t9, s9)) {
                    numberOfBricks = numberOfBricks + 1;
                    correctCount = correctCount + 1;
                    t9.setText(" ");
                    t9.setBackgroundResource(R.drawable.brick_crack);
                    if (!isPause)
                        soundPlayer.playSound(R.raw.wall_break);
                    ballHit();
                    mesageZoomHand();
                    scheduleNextStep();
                    mouse.setImageResource(R.drawable.ratvsrathomeratsad);
                    solvedCount = solvedCount + 1;
                    t9.setEnabled(false);


                } else {
                    numberOfBricks = numberOfBricks - 1;
                    soundPlayer.stopSound();
                    if (!isPause)
                        soundPlayer.playSound(R.raw.ohhooo_you_counted_wrong);
                    mouseHappyAnimation();
                    break;
                }
                carNum.setVisibility(View.INVISIBLE);
                carNum.clearAnimation();

                break;
            // Same flow as t1, with t10 as the brick.
            case R.id.t10:
                String s10 = carNum.getText().toString();
                if (DebugLog.matchesText(t10, s10)) {
                    numberOfBricks = numberOfBricks + 1;
                    correctCount = correctCount + 1;
                    t10.setText(" ");
                    t10.setBackgroundResource(R.drawable.brick_crack);
                    if (!isPause)
                        soundPlayer.playSound(R.raw.wall_break);
                    ballHit();
                    mesageZoomHand();
                    scheduleNextStep();
                    solvedCount = solvedCount + 1;
                    t10.setEnabled(false);
                    mouse.setImageResource(R.drawable.ratvsrathomeratsad);


                } else {
                    numberOfBricks = numberOfBricks - 1;
                    soundPlayer.stopSound();
                    if (!isPause)
                        soundPlayer.playSound(R.raw.ohhooo_you_counted_wrong);
                    mouseHappyAnimation();
                    break;
                }
                carNum.setVisibility(View.INVISIBLE);
                carNum.clearAnimation();

                break;
            // Tapping a bush plays the drag prompt and hides that bush. setUpRound does not make
            // bushes visible again.
            case R.id.bush1:
                soundPlayer.stopSound();
                if (!isPause)
                    soundPlayer.playSound(R.raw.drag_right);
                bush1.setVisibility(View.INVISIBLE);
                break;
            case R.id.bush2:
                soundPlayer.stopSound();
                if (!isPause)
                    soundPlayer.playSound(R.raw.drag_right);
                bush2.setVisibility(View.INVISIBLE);
                break;
            case R.id.bush3:
                soundPlayer.stopSound();
                if (!isPause)
                    soundPlayer.playSound(R.raw.drag_right);
                bush3.setVisibility(View.INVISIBLE);
                break;
            case R.id.backBtn:
                // The bounce is cut to 100 ms before onBackPressed reports the score and leaves.
                final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                myAnim.setDuration((long) 100);
                backBtn.startAnimation(myAnim);
                onBackPressed();
                break;
            case R.id.mouse:
                mouseHappyAnimation();
                break;
            case R.id.lock:
                // The lock only bounces the tapped view; no game state changes.
                final Animation myAni = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                myAni.setDuration((long) 100);
                view.startAnimation(myAni);

                break;

        }
        if (solvedCount == 10 && solvedBefore != 10) {
            // Action 1 runs 2 s after the tenth correct brick. That is after the tenth brick's 1.5
            // s step and before its 3.5 s step.
            mHandler.postDelayed(new BrickWallAction(this, 1), 2000);
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is called first, but the rest of the method still runs. With 10
        // correct taps and 3 wrong ones, reportScore receives 10 and 7 with the game's name string
        // and false.
        super.onBackPressed();
        scoreManager.reportScore(correctCount, numberOfBricks, getString(R.string.num_brick_102030), false);
        // This click sound is not gated by isPause.
        soundPlayer.playSound(R.raw.click);
        // The interstitial is shown with a fresh BrickWallEndCallback tied to this activity.
        Analytics.showInterstitialAd(Brick_Wall_1020.this, new BrickWallEndCallback(this));
    }

    public final void mesageZoomHand() {
        // Loads zoom_in_out_low and hands it, with code 17, to a SwitchRunnable posted 3.5 s
        // later. Because it sits on mHandler, onStop cancels it if it has not run yet.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_in_out_low);
        Runnable animationHandlerNumber = new SwitchRunnable(17,Brick_Wall_1020.this,myAnim);
        mHandler.postDelayed(animationHandlerNumber, 3500);
    }

    public final void scheduleNextStep() {
        // Each correct brick posts its own action 6, 1.5 s after the tap. Several quick correct
        // taps therefore queue several of these steps.
        mHandler.postDelayed(new BrickWallAction(this, 6), 1500);
    }

    public final void mouseHappyAnimation() {
        // home_rat_happy must be set first so that getDrawable below returns it. The cast throws
        // ClassCastException unless that drawable is an AnimationDrawable.
        mouse.setImageResource(R.drawable.home_rat_happy);
        soundPlayer.stopSound();
        if (!isPause)
            soundPlayer.playSound(R.raw.mouse_anim);
        final AnimationDrawable madTeeth1 = (AnimationDrawable) mouse.getDrawable();
        madTeeth1.start();
        // The stop task, with mode 0, is posted 1 s after the animation starts.
        Runnable stopHandler = new BrickWallAnimationStopTask(this,madTeeth1,0);
        if (mHandler != null) {
            mHandler.postDelayed(stopHandler, 1000);
        }
    }

    public final void ballHit() {
        // Swaps the resting ball and string1 for the ball-hit layout, string2 and ball2, then
        // posts action 2 for 100 ms later.
        ballHit.setVisibility(View.VISIBLE);
        ball.setVisibility(View.INVISIBLE);
        string1.setVisibility(View.INVISIBLE);
        string2.setVisibility(View.VISIBLE);
        ball2.setVisibility(View.VISIBLE);
        mHandler.postDelayed(new BrickWallAction(this, 2), 100);

    }


}
