/*
 * Runs a memory game over twelve window views. Each round shuffles twelve item slots, puts one
 * randomly chosen drawable in four of them, shows every window open, then posts a delayed task two
 * seconds later. closeWindows sets the closed image on the windows and routes their taps to
 * onClick. Each tap scores a hit or a miss, removes that window from the shared WINDOWS list, and
 * the fourth hit calls endGame. Hits animate all four birds, while each miss sends the next bird
 * upward and disables the remaining windows. Pending Handler tasks are cleared when leaving
 * through back.
 */
package com.daltelio.game_learning_kids.puzzles;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AnimationEndStartListener;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.ActionRunnable;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.FaceAnimationTask;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.WindowBirdClickListener;
import com.daltelio.game_learning_kids.WindowPuzzleListener;
import com.daltelio.game_learning_kids.WorkRunnable;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Serves as the click listener for the back button and, once closeWindows has run, for every
 * window still in play.
 */
public class WindowPuzzleActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageView bird1, bird2, bird3, bird4, monkey;
    public RelativeLayout balloonContainer;
    /**
     * Counts misses this round; the n-th miss animates bird n, so only the first four misses have
     * a bird to animate.
     */
    public int birdIndex;
    /**
     * Goes up by one per hit and down by one per miss across rounds, so it can go negative; for
     * example, three misses then four hits give 1.
     */
    public int score = 0;
    public final Handler handler = new Handler();
    /**
     * Drawable ids of the candidate hidden items; after each shuffle only the first entry is
     * placed.
     */
    public final ArrayList<Integer> items = new ArrayList<>();
    /**
     * Counts hits only; it is saved with score on back press.
     */
    public int crt = 0;
    public ProgressTracker resultManager;
    public SettingsStore2 appPreferences;
    public boolean paused;
    public SoundPlayer mSoundManager;

    public BalloonView gameView;

    /**
     * Ids of the windows still in play. startRound refills it and each tap removes one, so the
     * disable, enable and close loops reach only untapped windows.
     */
    public final ArrayList<Integer> WINDOWS = new ArrayList<>();
    /**
     * Ids of the twelve item slots, shuffled each round so that the first four are random
     * positions for the target.
     */
    public final ArrayList<Integer> OBJECTS = new ArrayList<>();
    /**
     * Number of hits this round; reaching 4 ends the round.
     */
    public int toBeOpenned;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before the content view is set; the fullscreen flag
        // hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_window_puzzle);
        paused = false;
        if (appPreferences == null)
            appPreferences = new SettingsStore2("pref_name", "pref_key");
        resultManager = new ProgressTracker(this);

        mSoundManager = SoundPlayer.getInstance(this);
        ScreenHelper.setupScreen(this);
        balloonContainer = findViewById(R.id.balloonContainer);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);

        bird1 = findViewById(R.id.bird1);
        bird2 = findViewById(R.id.bird2);
        bird3 = findViewById(R.id.bird3);
        bird4 = findViewById(R.id.bird4);
        monkey = findViewById(R.id.iv_monkey);

        // Both lists are cleared before filling, so they hold exactly twelve and nine entries.
        OBJECTS.clear();
        OBJECTS.add(R.id.windowObj1);
        OBJECTS.add(R.id.windowObj2);
        OBJECTS.add(R.id.windowObj3);
        OBJECTS.add(R.id.windowObj4);
        OBJECTS.add(R.id.windowObj5);
        OBJECTS.add(R.id.windowObj6);
        OBJECTS.add(R.id.windowObj7);
        OBJECTS.add(R.id.windowObj8);
        OBJECTS.add(R.id.windowObj9);
        OBJECTS.add(R.id.windowObj10);
        OBJECTS.add(R.id.windowObj11);
        OBJECTS.add(R.id.windowObj12);

        items.clear();
        items.add(R.drawable.item_a_1);
        items.add(R.drawable.item_b_1);
        items.add(R.drawable.item_d_4);
        items.add(R.drawable.item_f_1);
        items.add(R.drawable.toy_1);
        items.add(R.drawable.toy_13);
        items.add(R.drawable.toy_14);
        items.add(R.drawable.yellow_rubber_duck);
        items.add(R.drawable.pink_cup);

        // Each bird gets its own listener with position 0 to 3.
        bird1.setOnClickListener(new WindowBirdClickListener(this, 0));
        bird2.setOnClickListener(new WindowBirdClickListener(this, 1));
        bird3.setOnClickListener(new WindowBirdClickListener(this, 2));
        bird4.setOnClickListener(new WindowBirdClickListener(this, 3));

        // The first round starts before the BalloonView overlay is added; the overlay fills
        // balloonContainer and reports through a WindowPuzzleListener.
        startRound();
        gameView = new BalloonView(getApplicationContext());
        gameView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        balloonContainer.addView(gameView);
        gameView.listener = new WindowPuzzleListener(this);

        AppUtils.loadInterstitial(this);

        AppHelper appHelper = new AppHelper();
        appHelper.updateSubscriptionUi(this, 13);
    }

    /**
     * Disables every window still in WINDOWS; windows that were already tapped stay disabled from
     * onClick.
     */
    public final void disableWindows() {

        for (int i : WINDOWS) {
            findViewById(i).setEnabled(false);
        }

    }

    /**
     * Re-enables every window still in WINDOWS. The static form takes the activity as a parameter
     * and works on its list and views.
     */
    public static void enableWindows(WindowPuzzleActivity activity) {

        for (int i : activity.WINDOWS) {
            activity.findViewById(i).setEnabled(true);
        }

    }

    /**
     * WINDOWS is refilled here because taps remove entries from it. The counters reset, all birds
     * show and the monkey hides.
     */
    public final void startRound() {
        WINDOWS.clear();
        WINDOWS.add(R.id.windowFront1);
        WINDOWS.add(R.id.windowFront2);
        WINDOWS.add(R.id.windowFront3);
        WINDOWS.add(R.id.windowFront4);
        WINDOWS.add(R.id.windowFront5);
        WINDOWS.add(R.id.windowFront6);
        WINDOWS.add(R.id.windowFront7);
        WINDOWS.add(R.id.windowFront8);
        WINDOWS.add(R.id.windowFront9);
        WINDOWS.add(R.id.windowFront10);
        WINDOWS.add(R.id.windowFront11);
        WINDOWS.add(R.id.windowFront12);
        toBeOpenned = 0;
        birdIndex = 0;
        bird1.setVisibility(View.VISIBLE);
        bird2.setVisibility(View.VISIBLE);
        bird3.setVisibility(View.VISIBLE);
        bird4.setVisibility(View.VISIBLE);
        monkey.setVisibility(View.INVISIBLE);

        // Shuffling items picks the target drawable, items.get(0), and shuffling OBJECTS picks
        // which four slots hide it.
        Collections.shuffle(items);
        Collections.shuffle(OBJECTS);
        for (int i = 0; i < WINDOWS.size(); i++) {
            ((ImageView) findViewById(WINDOWS.get(i))).setImageResource(R.drawable.wp_window_open);
        }
        // Every slot is blanked and tagged "0" first, so tags left from an earlier round cannot
        // mark a wrong slot as correct.
        for (int i = 0; i < OBJECTS.size(); i++) {
            ((ImageView) findViewById(OBJECTS.get(i))).setImageResource(0);
            ((ConstraintLayout) findViewById(OBJECTS.get(i)).getParent()).setTag("0");
        }

        // the first four shuffled slots hide the target item; tag "1" marks them
        for (int i = 0; i < 4; i++) {
            ((ImageView) findViewById(OBJECTS.get(i))).setImageResource(items.get(0));
            ((ConstraintLayout) findViewById(OBJECTS.get(i)).getParent()).setTag("1");
        }

        // The ActionRunnable is posted with 21 after two seconds.
        handler.postDelayed(new ActionRunnable(WindowPuzzleActivity.this, 21), 2000);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.back) {
            onBackPressed();
        } else {
            // Any other clicked view is treated as a window. The tag of its parent layout, set on
            // the slot's parent in startRound, decides hit or miss, so a window must share its
            // parent with its item slot. A view with no parent is ignored.
            ConstraintLayout parentLayout = (ConstraintLayout) view.getParent();
            if (parentLayout == null) {
                return;
            }

            if (parentLayout.getTag().toString().trim().equals("1")) {
                score = score + 1;
                crt = crt + 1;
                toBeOpenned = toBeOpenned + 1;
                ((ImageView) findViewById(view.getId())).setImageResource(R.drawable.wp_window_open);
                bird1.setImageResource(R.drawable.wp_birdhappy);
                bird2.setImageResource(R.drawable.wp_birdhappy);
                bird3.setImageResource(R.drawable.wp_birdhappy);
                bird4.setImageResource(R.drawable.wp_birdhappy);

                // These casts require wp_birdhappy to be an AnimationDrawable. WorkRunnable
                // receives all four animations 1.5 seconds later.
                AnimationDrawable animationDrawable = (AnimationDrawable) bird1.getDrawable();
                AnimationDrawable animationDrawable2 = (AnimationDrawable) bird2.getDrawable();
                AnimationDrawable animationDrawable3 = (AnimationDrawable) bird3.getDrawable();
                AnimationDrawable animationDrawable4 = (AnimationDrawable) bird4.getDrawable();
                animationDrawable.start();
                animationDrawable2.start();
                animationDrawable3.start();
                animationDrawable4.start();
                mSoundManager.play(R.raw.chick);
                handler.postDelayed(
                        new WorkRunnable(this, animationDrawable, animationDrawable2, animationDrawable3, animationDrawable4, 3), 1500);
                // Disabling and removing the window stops a second tap on it from counting again.
                view.setEnabled(false);
                // The Integer cast makes remove match by value; a bare int id would be taken as an
                // index far past the twelve entries.
                WINDOWS.remove((Integer) view.getId());
                // For example, toBeOpenned going from 3 to 4 ends the round as a success.
                if (toBeOpenned == 4) {
                    endGame(true);
                }

            } else {
                // A miss costs a point and advances which bird reacts.
                score = score - 1;
                birdIndex = birdIndex + 1;
                mSoundManager.play(R.raw.button_click);
                ((ImageView) findViewById(view.getId())).setImageResource(R.drawable.wp_window_open);
                // Moves the bird 200 pixels up over two seconds.
                Animation animation1 = new TranslateAnimation(
                        0.0f, 0.0f,
                        0.0f, -200f);
                animation1.setDuration(2000); // animation duration
                ImageView bird = null;
                // All remaining windows are disabled while the bird animates. The listener is
                // built with this activity, the bird and its face animation.
                disableWindows();
                // birdIndex values 1 to 4 map to bird1 to bird4. A fifth miss leaves bird null, so
                // nothing animates, but the window is still disabled and removed.
                if (birdIndex == 1) {
                    bird1.startAnimation(animation1);
                    bird = bird1;
                } else if (birdIndex == 2) {
                    bird2.startAnimation(animation1);
                    bird = bird2;
                } else if (birdIndex == 3) {
                    bird3.startAnimation(animation1);
                    bird = bird3;
                } else if (birdIndex == 4) {
                    bird4.startAnimation(animation1);
                    bird = bird4;
                }

                if (bird != null) {
                    ImageView finalBird = bird;
                    bird.setImageResource(R.drawable.wp_birdhappy);
                    AnimationDrawable faces_drawable1 = (AnimationDrawable) finalBird.getDrawable();
                    faces_drawable1.start();
                    animation1.setAnimationListener(new AnimationEndStartListener(this, finalBird, faces_drawable1, 9));

                }
                view.setEnabled(false);
                WINDOWS.remove((Integer) view.getId());
            }

        }
    }

    /**
     * success true shows and animates the monkey and posts a FaceAnimationTask after three
     * seconds; false starts a new round at once.
     */
    public final void endGame(boolean success) {
        Log.d("TAG", "gameOver");
        // closeWindows runs first, so the closed image and the comical sound apply to untapped
        // windows even on success.
        closeWindows();
        disableWindows();
        // The monkey drawable is set and cast before success is checked; on failure the monkey
        // stays hidden.
        monkey.setImageResource(R.drawable.wp_happymonkey);
        AnimationDrawable faces_drawable1 = (AnimationDrawable) monkey.getDrawable();
        if (success) {
            monkey.setVisibility(View.VISIBLE);
            faces_drawable1.start();
            mSoundManager.play(R.raw.yayy);
            handler.postDelayed(
                    new FaceAnimationTask(this, success, faces_drawable1, 3), 3000);
        } else {
            startRound();
        }
    }

    /**
     * Sets the closed image on each window still in WINDOWS and routes its taps to onClick;
     * windows already tapped keep the open image.
     */
    public final void closeWindows() {
        for (int i : WINDOWS) {
            ((ImageView) findViewById(i)).setImageResource(R.drawable.wp_window_closed);
            findViewById(i).setOnClickListener(this);
        }
        mSoundManager.play(R.raw.random_comical);
    }

    @Override
    public final void onBackPressed() {
        // Saves hits and net score under the puzzle's name string.
        // removeCallbacksAndMessages(null) then drops every pending delayed task so none fires
        // after leaving.
        resultManager.saveResult(crt, score, getString(R.string.pu_recall), false);
        paused = true;
        handler.removeCallbacksAndMessages(null);
        mSoundManager.stop();
        AppUtils.showInterstitialAd(this, new WindowPuzzleListener(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // paused is set and sound stops whenever the activity leaves the foreground; onResume
        // clears the flag.
        paused = true;
        mSoundManager.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hides the system bars again on resume and on every focus change, since they can reappear
        // in between.
        ImmersiveModeHelper.hideSystemUi(this);
        paused = false;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemUi(this);
    }
}
