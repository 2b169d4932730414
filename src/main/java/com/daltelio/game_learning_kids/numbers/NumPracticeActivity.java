/*
 * Runs a counting game with ten balloon buttons that show the numbers 1 to 10 in shuffled
 * positions, and the child must pop them in ascending order. onCreate builds the shuffled labels,
 * the pool of balloon drawables and a BalloonView inside balloonContainer. onStart binds the
 * buttons and calls setupRound, which labels, colors and shows them and clears progress. Each tap
 * goes through onClick, which checks the previous number's done flag and sends the tap to
 * onCorrectTap or onWrongTap, both of which change the shared score. Popping 10 in order can start
 * the BalloonView, and leaving through onBackPressed saves correctCount and score and shows an
 * interstitial ad.
 */
package com.daltelio.game_learning_kids.numbers;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltelio.game_learning_kids.ActivityActionRunnable;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.LogUtils;
import com.daltelio.game_learning_kids.NumPracticeActivityCallbacks;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TempData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class NumPracticeActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * Holds the labels for button1 to button10 by index. onCreate replaces the literal 1..10 with
     * a shuffled order, and setupRound reads it.
     */
    public Integer[] numbers = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    /**
     * Resource ids for the balloon backgrounds. onCreate fills in nine entries and each setupRound
     * reshuffles them; setupRound reads indices 0 to 8, so the list needs at least nine entries.
     */
    public final ArrayList<Integer> balloonDrawables = new ArrayList<>();
    /**
     * Each xDone flag records that number x was popped in order and gates the next number in
     * onClick. Ten has no flag, and setupRound clears all nine.
     */
    public boolean eightDone = false;
    public boolean fiveDone = false;
    public boolean fourDone = false;
    public boolean nineDone = false;
    public boolean oneDone = false;
    public boolean sixDone = false;
    public boolean sevenDone = false;
    public boolean threeDone = false;
    public boolean twoDone = false;
    public BalloonView balloonView;
    public TextView button1;
    public TextView button10;
    public TextView button2;
    public TextView button3;
    public TextView button4;
    public TextView button5;
    public TextView button6;
    public TextView button7;
    public TextView button8;
    public TextView button9;
    /**
     * The view from the latest onClick, read by the checks that follow in the same call.
     */
    public TextView clickedButton;
    /**
     * Net result: plus one for each correct tap and minus one for each wrong one, so it can go
     * below zero. For example, ten correct and three wrong taps give 7.
     */
    public int score = 0;
    /**
     * Counts only correct taps and is never decremented; onBackPressed saves it next to score.
     */
    public int correctCount = 0;
    public SoundPlayer soundPlayer;
    public ProgressTracker practiceStats;
    public RelativeLayout balloonContainer;
    public Animation shakeAnimation;

    // Returns the numbers 1..10 in random order.
    public final Integer[] generateNumbers(int n) {
        // Each draw from 1..10 is repeated until it finds a value not yet in the list, so the ten
        // passes yield each number exactly once. The final shuffle then reorders the already
        // random list.
        Random random = new Random();
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            int next;
            do {
                next = random.nextInt(10) + 1;
            } while (list.contains(next));
            list.add(Integer.valueOf(next));
        }
        Collections.shuffle(list);
        Integer[] numArray = new Integer[10];
        list.toArray(numArray);
        return numArray;
    }

    /**
     * Starts a bounce animation with a 100 ms duration on the tapped view, then runs the same back
     * handling as a system back press, which saves the results and shows the ad.
     */
    public void back(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        animation.setDuration(100);
        view.startAnimation(animation);
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Cuts off any sound still playing so the feedback for this tap is heard.
        soundPlayer.stop();
        clickedButton = (TextView) view;

        // All ten buttons are disabled before the tap is judged, so further taps are ignored while
        // this one is handled. The runnable posted 300 ms later with code 10 acts on this
        // activity.
        button1.setEnabled(false);
        button2.setEnabled(false);
        button3.setEnabled(false);
        button4.setEnabled(false);
        button5.setEnabled(false);
        button6.setEnabled(false);
        button7.setEnabled(false);
        button8.setEnabled(false);
        button9.setEnabled(false);
        button10.setEnabled(false);

        new Handler().postDelayed(new ActivityActionRunnable(this, 10), 300);

        // Each number only counts once the previous one has been tapped.
        if (Integer.parseInt(clickedButton.getText().toString()) == 1) {
            // A second tap on 1 after it was popped counts as wrong, because oneDone is already
            // true.
            if (this.oneDone) {
                onWrongTap(this.clickedButton);
            } else {
                onCorrectTap(this.clickedButton);
                this.soundPlayer.play(R.raw.n_1);
                this.oneDone = true;
            }
        }
        // Example: with only 1 popped, tapping 3 finds twoDone false and calls onWrongTap, which
        // lowers score by one. Tapping 2 instead succeeds and sets twoDone.
        if (Integer.parseInt(this.clickedButton.getText().toString()) == 2) {
            if (this.oneDone) {
                onCorrectTap(this.clickedButton);
                this.soundPlayer.play(R.raw.n_2);
                this.twoDone = true;
            } else
                onWrongTap(this.clickedButton);
        }
        if (Integer.parseInt(this.clickedButton.getText().toString()) == 3) {
            if (this.twoDone) {
                onCorrectTap(this.clickedButton);
                this.soundPlayer.play(R.raw.n_3);
                this.threeDone = true;
            } else
                onWrongTap(this.clickedButton);
        }
        if (Integer. parseInt(this.clickedButton.getText(). toString()) == 4) {
            if (this.threeDone) {
                onCorrectTap(this.clickedButton);
                this.soundPlayer.play(R.raw.n_4);
                this.fourDone = true;
            } else
                onWrongTap(this.clickedButton);
        }
        if (Integer.parseInt(this.clickedButton.getText().toString()) == 5) {
            if (this.fourDone) {
                onCorrectTap(this.clickedButton);
                this.soundPlayer.play(R.raw.n_5);
                this.fiveDone = true;
            } else
                onWrongTap(this.clickedButton);
        }
        if (Integer.parseInt(this.clickedButton.getText().toString()) == 6) {
            if (this.fiveDone) {
                onCorrectTap(this.clickedButton);
                this.soundPlayer.play(R.raw.n_6);
                this.sixDone = true;
            } else
                onWrongTap(this.clickedButton);
        }
        if (Integer. parseInt(this.clickedButton.getText(). toString()) == 7) {
            if (this.sixDone) {
                onCorrectTap(this.clickedButton);
                this.soundPlayer.play(R.raw.n_7);
                this.sevenDone = true;
            } else
                onWrongTap(this.clickedButton);
        }
        if (Integer.parseInt(this.clickedButton.getText().toString()) == 8) {
            if (this.sevenDone) {
                onCorrectTap(this.clickedButton);
                this.soundPlayer.play(R.raw.n_8);
                this.eightDone = true;
            } else
                onWrongTap(this.clickedButton);
        }
        if (Integer.parseInt(this.clickedButton.getText().toString()) == 9) {
            if (this.eightDone) {
                onCorrectTap(this.clickedButton);
                this.soundPlayer.play(R.raw.n_9);
                this.nineDone = true;
            } else
                onWrongTap(this.clickedButton);
        }
        // Ten has no done flag. Popping it with nineDone set ends the sequence and sets the blast
        // background again. When the BalloonView reports isFinished, it also shows
        // balloonContainer and starts the BalloonView with 10.
        if (Integer.parseInt(this.clickedButton.getText().toString()) == 10) {
            if (this.nineDone) {
                onCorrectTap(this.clickedButton);
                this.soundPlayer.play(R.raw.n_10);
                this.clickedButton.setBackgroundResource(R.drawable.baloon_blast);
                if (this.balloonView != null && this.balloonView.isFinished()) {
                    LogUtils.logAppend(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.BALLOON_WIDTH, "dsds");
                    this.balloonContainer.setVisibility(View.VISIBLE);
                    this.balloonView.begin(10);
                }
            } else
                onWrongTap(this.clickedButton);
        }
    }

    /**
     * Resolves a raw resource by name at run time. getIdentifier returns 0 for an unknown name,
     * and then nothing is stopped or played.
     */
    public final void playSoundByName(String name) {
        int identifier = getBaseContext().getResources().getIdentifier(name, "raw", getBaseContext().getPackageName());
        if (identifier != 0) {
            this.soundPlayer.stop();
            this.soundPlayer.play(identifier);
        }
    }

    /**
     * numbers is generated only in onCreate, so each call from onStart keeps the same label
     * positions while clearing the flags and reshuffling balloon colors. score and correctCount
     * are not reset here.
     */
    public final void setupRound() {
        Collections.shuffle(this.balloonDrawables);
        this.oneDone = false;
        this.threeDone = false;
        this.sixDone = false;
        this.fourDone = false;
        this.fiveDone = false;
        this.sevenDone = false;
        this.eightDone = false;
        this.nineDone = false;
        this.twoDone = false;

        // Button k shows numbers[k-1], so the on-screen position of each number follows the
        // shuffled array.
        this.button1.setText(String.valueOf(this.numbers[0]));
        this.button2.setText(String.valueOf(this.numbers[1]));
        this.button3.setText(String.valueOf(this.numbers[2]));
        this.button4.setText(String.valueOf(this.numbers[3]));
        this.button5.setText(String.valueOf(this.numbers[4]));
        this.button6.setText(String.valueOf(this.numbers[5]));
        this.button7.setText(String.valueOf(this.numbers[6]));
        this.button8.setText(String.valueOf(this.numbers[7]));
        this.button9.setText(String.valueOf(this.numbers[8]));

        this.button10.setText(String.valueOf(this.numbers[9]));

        this.button1.setBackgroundResource(this.balloonDrawables.get(0).intValue());
        this.button2.setBackgroundResource(this.balloonDrawables.get(1).intValue());
        this.button3.setBackgroundResource(this.balloonDrawables.get(2).intValue());
        this.button4.setBackgroundResource(this.balloonDrawables.get(3).intValue());
        this.button5.setBackgroundResource(this.balloonDrawables.get(4).intValue());
        this.button6.setBackgroundResource(this.balloonDrawables.get(5).intValue());
        this.button7.setBackgroundResource(this.balloonDrawables.get(6).intValue());
        this.button8.setBackgroundResource(this.balloonDrawables.get(7).intValue());
        this.button9.setBackgroundResource(this.balloonDrawables.get(8).intValue());

        // Only nine balloon drawables exist, so the last button reuses the ninth.
        this.button10.setBackgroundResource(this.balloonDrawables.get(8).intValue());

        // Makes every button visible again at the start of a round.
        this.button1.setVisibility(View.VISIBLE);
        this.button2.setVisibility(View.VISIBLE);
        this.button3.setVisibility(View.VISIBLE);
        this.button4.setVisibility(View.VISIBLE);
        this.button5.setVisibility(View.VISIBLE);
        this.button6.setVisibility(View.VISIBLE);
        this.button7.setVisibility(View.VISIBLE);
        this.button8.setVisibility(View.VISIBLE);
        this.button9.setVisibility(View.VISIBLE);
        this.button10.setVisibility(View.VISIBLE);
    }

    /**
     * The inherited back handling runs first. After it, the result is saved, the click sound plays
     * and the interstitial is requested with callbacks for this activity.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // Saves correctCount and score under the practice's title string, with false as the last
        // argument.
        this.practiceStats.saveResult(this.correctCount, this.score, getString(R.string.num_practice), false);
        this.soundPlayer.stop();
        this.soundPlayer.play(R.raw.click);
        AppUtils.showInterstitialAd(this, new NumPracticeActivityCallbacks(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The no-title feature is requested before super.onCreate and setContentView, because
        // window features must be set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_num_practice);
        ScreenHelper.setup(this);
        this.practiceStats = new ProgressTracker(this);
        this.soundPlayer = SoundPlayer.getInstance(this);
        playSoundByName("tap_numbers");
        getResources();
        // Replaces the literal 1..10 with a random order before setupRound in onStart reads it.
        this.numbers = generateNumbers(10);
        // Adds nine entries: balloon1 to balloon5, with balloon2 to balloon5 appearing twice. This
        // matches the nine indices setupRound reads.
        this.balloonDrawables.clear();
        this.balloonDrawables.add(R.drawable.balloon2);
        this.balloonDrawables.add(R.drawable.balloon3);
        this.balloonDrawables.add(R.drawable.balloon4);
        this.balloonDrawables.add(R.drawable.balloon5);
        this.balloonDrawables.add(R.drawable.balloon1);
        this.balloonDrawables.add(R.drawable.balloon2);
        this.balloonDrawables.add(R.drawable.balloon3);
        this.balloonDrawables.add(R.drawable.balloon4);
        this.balloonDrawables.add(R.drawable.balloon5);
        this.balloonContainer = findViewById(R.id.balloonContainer);
        // The BalloonView is added to balloonContainer with MATCH_PARENT for both dimensions and
        // reports back through NumPracticeActivityCallbacks. onClick starts it once ten is popped.
        this.balloonView = new BalloonView(getApplicationContext());
        RandomUtil.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this.balloonView);
        this.balloonContainer.addView(this.balloonView);
        this.balloonView.listener = new NumPracticeActivityCallbacks(this);
        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);
    }

    /**
     * On every start, this looks up the views, sets the listeners and runs setupRound. The shake
     * animation is loaded after that, and onWrongTap relies on it being set.
     */
    @Override
    public final void onStart() {
        super.onStart();
        TextView textView = findViewById(R.id.tvTextNumber);
        this.button1 = findViewById(R.id.btn1);
        this.button1.setOnClickListener(this);
        this.button2 = findViewById(R.id.btn2);
        this.button2.setOnClickListener(this);
        this.button3 = findViewById(R.id.btn3);
        this.button3.setOnClickListener(this);
        this.button4 = findViewById(R.id.btn4);
        this.button4.setOnClickListener(this);
        this.button5 = findViewById(R.id.btn5);
        this.button5.setOnClickListener(this);
        this.button6 = findViewById(R.id.btn6);
        this.button6.setOnClickListener(this);
        this.button7 = findViewById(R.id.btn7);
        this.button7.setOnClickListener(this);
        this.button8 = findViewById(R.id.btn8);
        this.button8.setOnClickListener(this);
        this.button9 = findViewById(R.id.btn9);
        this.button9.setOnClickListener(this);
        this.button10 = findViewById(R.id.btn10);
        this.button10.setOnClickListener(this);
        TextView[] textViewArr = {this.button1, this.button2, this.button3, this.button4, this.button5, this.button6, this.button7, this.button8, this.button9, this.button10};
        // When the alternate font is enabled, each of the ten buttons gets a typeface loaded from
        // the far_two.ttf asset.
        if (GameConfig2.useAlternateFont) {
            for (int i = 0; i < 10; i++) {
                textViewArr[i].setTypeface(Typeface.createFromAsset(getAssets(), "far_two.ttf"));
            }
        }

        setupRound();
        // One Animation instance with a 320 ms duration is shared by every wrong tap, whichever
        // button it lands on.
        this.shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        this.shakeAnimation.setDuration(320);
    }

    /**
     * Lowers score, plays the wrong sound and shakes the tapped button. The done flags stay
     * unchanged, so the child can keep trying the expected number.
     */
    public final void onWrongTap(TextView textView) {
        this.score--;
        this.soundPlayer.play(R.raw.wrong);
        textView.startAnimation(this.shakeAnimation);

    }

    /**
     * Raises both counters and stops the current sound before playing the blast sound. It shows
     * the blast drawable and, after 100 ms, posts a runnable with code 11 on the tapped view.
     * onClick then plays the number's own sound.
     */
    public final void onCorrectTap(TextView textView) {
        this.score++;
        this.correctCount++;
        this.soundPlayer.stop();
        this.soundPlayer.play(R.raw.baloon_blast);
        textView.setBackgroundResource(R.drawable.baloon_blast);
        textView.postDelayed(new ActivityActionRunnable(textView, 11), 100);
    }

    /**
     * Stops any sound from the player obtained in onCreate when the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.soundPlayer.stop();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Hides the system bars whenever the activity returns to the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.hideSystemBars(this);
    }

    /**
     * Hides the bars again on every focus change, because focus shifts such as a dialog or an ad
     * can bring them back.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemBars(this);
    }
}
