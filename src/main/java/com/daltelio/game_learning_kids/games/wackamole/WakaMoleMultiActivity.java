/*
 * Runs a two-player whack-a-mole match on one screen, where each player taps six holes on their
 * own side and the first to 20 points ends the round. onCreate binds the views, loads the current
 * profile's avatar, builds staggered slide animations and plays an intro hint. Each player has
 * three slots, and each slot's spawn method picks a random free hole and slides an image into it.
 * A tap on a live slot marks that slot done, adds a point, plays four timed HamsterImageRunnable
 * steps and schedules a WakaMoleActionRunnable on hideHandler. Reaching 20 calls stopGame, which
 * empties both handlers and hides every hole, and then showWinner sets the winner image and opens
 * the pop-up.
 */
package com.daltelio.game_learning_kids.games.wackamole;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ClickRouter;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.HamsterImageRunnable;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MainActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TaskDispatcher2;
import com.daltelio.game_learning_kids.WakaMoleActionRunnable;
import com.daltelio.game_learning_kids.WakaMoleAnimationListener;
import com.daltelio.game_learning_kids.WakaMoleHintListener;

import java.util.Random;

/**
 * One onClick handles all twelve hole views and the restart button, routing by view id.
 */
public class WakaMoleMultiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Index is (row - 1) * 2 + (column - 1) taken from the ids ham_p1rR_C, so ham_p1r2_2 is index
     * 3; the onClick switch uses the same mapping.
     */
    public ImageView[] player1Holes;
    public ImageView[] player2Holes;
    public TextView player1ScoreText;
    public TextView player2ScoreText;
    /**
     * Hole index now held by each of player 1's three slots. The starting values -1, -2 and -3
     * differ from each other and from every real index 0 to 5, so no tap can score and no spawn
     * collision check can match before a slot's first spawn.
     */
    public int player1SlotA = -1;
    public int player1SlotC = -3;
    public int player1SlotB = -2;
    //p2
    public int player2SlotB = -4;
    public int player2SlotC = -6;
    public int player2SlotA = -5;
    public ImageView winnerIcon;
    public ImageView player1Avatar;
    public ImageView raysImage;
    public TextView readyText;
    public TextView restartText;
    public ConstraintLayout winnerPopUp;
    public ConstraintLayout leftHintLayout;
    public ConstraintLayout rightHintLayout;

    /**
     * mainHandler carries the spawn retries and hideHandler carries the hit steps and after-hit
     * runnables; stopGame empties both.
     */
    public Handler mainHandler;
    public Handler hideHandler;

    public static final int neutralZero = 0;

    public SoundPlayer soundManager;
    public ScreenHelper playerDatabase;
    public SettingsStore2 userPrefs;

    /**
     * One generator draws the hole index for all six slots.
     */
    public final Random random = new Random();

    public int player1Score = 0;

    public int player2Score = 0;

    /**
     * Each spawn method returns at once while this is false, and stopGame sets it back to false.
     */
    public boolean gameActive = false;
    /**
     * Every play call checks this flag, and the pause and resume handlers turn it off and on.
     */
    public boolean soundEnabled = true;

    public int resetCounter = 0;

    /**
     * Each pair is built in onCreate with its own WakaMoleAnimationListener code. The letter in a
     * name does not match the slot that uses it: player 1 slot B uses slideInHoleP1C, and player 1
     * slot C uses slideInHoleP2A.
     */
    public TranslateAnimation slideInHoleP1A;
    public TranslateAnimation slideOutHoleP1A;
    public TranslateAnimation slideInHoleP1C;
    public TranslateAnimation slideOutHoleP1C;
    public TranslateAnimation slideInHoleP2A;
    public TranslateAnimation slideOutHoleP2A;
    public TranslateAnimation slideInHoleP2B;
    public TranslateAnimation slideOutHoleP2B;
    public TranslateAnimation slideInHoleP2C;
    public TranslateAnimation slideOutHoleP2C;
    public TranslateAnimation slideInHoleP2D;
    public TranslateAnimation slideOutHoleP2D;

    /**
     * Player 1's flags pair by number with its slots (Hit0 with slot A, Hit1 with B, Hit2 with C).
     * Player 2's flags pair differently: Hit0 with slot B, Hit1 with slot A, Hit2 with slot C.
     */
    public boolean player2Hit1Done = false;
    public boolean player2Hit0Done = false;
    public boolean player2Hit2Done = false;
    public boolean player1Hit0Done = false;
    public boolean player1Hit2Done = false;
    public boolean player1Hit1Done = false;

    /**
     * Shows the ready label with the zoom animation stretched to 1500 ms and attaches a
     * WakaMoleAnimationListener with code 14. It is static, so it works on the activity passed in
     * rather than on this.
     */
    public static void showReadyText(WakaMoleMultiActivity activity) {
        activity.readyText.setVisibility(View.VISIBLE);
        Animation zoomAnimation = AnimationUtils.loadAnimation(activity, R.anim.zoom);
        zoomAnimation.setDuration(1500);
        activity.readyText.startAnimation(zoomAnimation);
        zoomAnimation.setAnimationListener(new WakaMoleAnimationListener(activity, 14));
    }

    public final void showWinnerDialog() {
        // Shown through AppUtils.runTask with exit task code 29, not directly.
        AppUtils.runTask(this, new ActivityExitTask(this, 29));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android accepts window features only before content is added, so this must stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_waka_mole_multi);
        soundManager = SoundPlayer.getInstance(this);
        playerDatabase = ScreenHelper.getInstance(this);
        // The store is built only if none exists yet, so a value that is already set is kept.
        if (userPrefs == null) {
            userPrefs = new SettingsStore2("pref_name", "pref_key");
        }

        player1Holes = new ImageView[6];
        player2Holes = new ImageView[6];
        mainHandler = new Handler();
        hideHandler = new Handler();

        winnerPopUp = findViewById(R.id.winner_pop_up);
        winnerIcon = findViewById(R.id.winner_icon);
        player1Avatar = findViewById(R.id.wam_player_1);
        raysImage = findViewById(R.id.rays_2);
        restartText = findViewById(R.id.restart_game);
        player1ScoreText = findViewById(R.id.player_text_1);
        player2ScoreText = findViewById(R.id.player_text_2);
        readyText = findViewById(R.id.wam_ready);

        player1Holes[0] = findViewById(R.id.ham_p1r1_1);
        player1Holes[1] = findViewById(R.id.ham_p1r1_2);
        player1Holes[2] = findViewById(R.id.ham_p1r2_1);
        player1Holes[3] = findViewById(R.id.ham_p1r2_2);
        player1Holes[4] = findViewById(R.id.ham_p1r3_1);
        player1Holes[5] = findViewById(R.id.ham_p1r3_2);
        player2Holes[0] = findViewById(R.id.ham_p2r1_1);
        player2Holes[1] = findViewById(R.id.ham_p2r1_2);
        player2Holes[2] = findViewById(R.id.ham_p2r2_1);
        player2Holes[3] = findViewById(R.id.ham_p2r2_2);
        player2Holes[4] = findViewById(R.id.ham_p2r3_1);
        player2Holes[5] = findViewById(R.id.ham_p2r3_2);

        leftHintLayout = findViewById(R.id.left_wam_hint);
        rightHintLayout = findViewById(R.id.right_wam_hint);

        //Player 1 Avatar Hint
        Context ctx1 = getApplicationContext();
        // Scans every profile row and compares column 0 with the current profile id. A match uses
        // column 3 as the index into GameConfig2.AVATARS. There is no break, so if several rows
        // match, the last one wins.
        Cursor c1 = playerDatabase.queryProfiles();
        while (c1.moveToNext()) {
            if (c1.getInt(0) == userPrefs.getProfile(this)) {
                // Child 1 of the left hint layout takes the avatar, while child 0 is the image
                // that fades in the intro below.
                Glide.with(ctx1).load(GameConfig2.AVATARS[c1.getInt(3)]).into(((ImageView) leftHintLayout.getChildAt(1)));
            }
        }
        c1.close();
        // Every hole gets this activity as its listener, so taps reach onClick even while no slot
        // holds that hole; the tap handlers then ignore them.
        for (ImageView holes : player1Holes) {
            holes.setOnClickListener(this);
        }

        for (ImageView holes : player2Holes) {
            holes.setOnClickListener(this);
        }
        restartText.setOnClickListener(this);

        // The Y delta runs from 1.0 to 0.0 of the parent's height, so the image starts one parent
        // height lower and rises into place over 800 ms. The slide-out animation runs the reverse,
        // from 0.0 to 1.0.
        slideInHoleP1A = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
        slideInHoleP1A.setDuration(800);
        // Start offsets of 100, 200 and 300 ms stagger the slots, so holes spawned at the same
        // moment do not rise together.
        slideInHoleP1A.setStartOffset(100);
        slideOutHoleP1A = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 1.0f);
        slideOutHoleP1A.setDuration(800);
        slideInHoleP1A.setAnimationListener(new WakaMoleAnimationListener(this, 2));
        slideOutHoleP1A.setAnimationListener(new WakaMoleAnimationListener(this, 3));

        // Despite its name, this pair serves player 1's slot B.
        slideInHoleP1C = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
        slideInHoleP1C.setDuration(800);
        slideInHoleP1C.setStartOffset(200);
        slideOutHoleP1C = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 1.0f);
        slideOutHoleP1C.setDuration(800);
        slideInHoleP1C.setAnimationListener(new WakaMoleAnimationListener(this, 4));
        slideOutHoleP1C.setAnimationListener(new WakaMoleAnimationListener(this, 5));

        // Despite its name, this pair serves player 1's slot C; player 2's slots A, B and C use
        // the P2C, P2B and P2D pairs.
        slideInHoleP2A = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
        slideInHoleP2A.setDuration(800);
        slideInHoleP2A.setStartOffset(300);
        slideOutHoleP2A = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 1.0f);
        slideOutHoleP2A.setDuration(800);
        slideInHoleP2A.setAnimationListener(new WakaMoleAnimationListener(this, 6));
        slideOutHoleP2A.setAnimationListener(new WakaMoleAnimationListener(this, 7));

        slideInHoleP2B = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
        slideInHoleP2B.setDuration(800);
        slideInHoleP2B.setStartOffset(100);
        slideOutHoleP2B = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 1.0f);
        slideOutHoleP2B.setDuration(800);
        slideInHoleP2B.setAnimationListener(new WakaMoleAnimationListener(this, 8));
        slideOutHoleP2B.setAnimationListener(new WakaMoleAnimationListener(this, 9));

        slideInHoleP2C = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
        slideInHoleP2C.setDuration(800);
        slideInHoleP2C.setStartOffset(200);
        slideOutHoleP2C = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 1.0f);
        slideOutHoleP2C.setDuration(800);
        slideInHoleP2C.setAnimationListener(new WakaMoleAnimationListener(this, 10));
        slideOutHoleP2C.setAnimationListener(new WakaMoleAnimationListener(this, 11));

        slideInHoleP2D = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
        slideInHoleP2D.setDuration(800);
        slideInHoleP2D.setStartOffset(300);
        slideOutHoleP2D = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 1.0f);
        slideOutHoleP2D.setDuration(800);
        slideInHoleP2D.setAnimationListener(new WakaMoleAnimationListener(this, 12));
        slideOutHoleP2D.setAnimationListener(new WakaMoleAnimationListener(this, 13));

        //Player Avatar

        Context ctx = getApplicationContext();
        // Repeats the profile scan above, this time to fill the player 1 avatar view; the same
        // rule applies, so the last matching row wins.
        Cursor cusor1 = playerDatabase.queryProfiles();
        while (cusor1.moveToNext()) {
            if (cusor1.getInt(0) == userPrefs.getProfile(this)) {
                Glide.with(ctx).load(GameConfig2.AVATARS[cusor1.getInt(3)]).into(player1Avatar);
            }
        }
        cusor1.close();

        //Intro

        leftHintLayout.setVisibility(View.VISIBLE);
        // The fade is set to 1700 ms, and its WakaMoleHintListener gets the left hint layout and
        // code 0.
        Animation fadeAnimation = AnimationUtils.loadAnimation(getApplication(), R.anim.fade_in_out_short);
        fadeAnimation.setDuration(1700);
        fadeAnimation.setAnimationListener(new WakaMoleHintListener(this, leftHintLayout, 0));

        ImageView leftHint = (ImageView) leftHintLayout.getChildAt(0);
        leftHint.startAnimation(fadeAnimation);
        // soundEnabled is still true from its initializer here, since onResume has not run yet.
        if (soundEnabled) soundManager.play(R.raw.this_is_your_area);

        // Only asks for a garbage collection; the runtime may ignore the request.
        System.gc();

        //Back Button Functionality
        findViewById(R.id.back).setOnClickListener(new ClickRouter(this, 17));

        AppUtils.setUp(this);

        AppHelper appHelper = new AppHelper();
        appHelper.attach(this, 17);
    }

    @Override
    public void onClick(View view) {

        // Each case passes the hole's array index, which follows the row and column in the id;
        // ham_p2r3_1, for example, maps to 4.
        switch (view.getId()) {
            // Player 1 holes (left panel)
            case R.id.ham_p1r1_1: onPlayer1HoleTapped(0); break;
            case R.id.ham_p1r2_1: onPlayer1HoleTapped(2); break;
            case R.id.ham_p1r3_1: onPlayer1HoleTapped(4); break;
            case R.id.ham_p1r1_2: onPlayer1HoleTapped(1); break;
            case R.id.ham_p1r2_2: onPlayer1HoleTapped(3); break;
            case R.id.ham_p1r3_2: onPlayer1HoleTapped(5); break;

            // Player 2 holes (right panel)
            case R.id.ham_p2r1_1: onPlayer2HoleTapped(0); break;
            case R.id.ham_p2r2_1: onPlayer2HoleTapped(2); break;
            case R.id.ham_p2r3_1: onPlayer2HoleTapped(4); break;
            case R.id.ham_p2r1_2: onPlayer2HoleTapped(1); break;
            case R.id.ham_p2r2_2: onPlayer2HoleTapped(3); break;
            case R.id.ham_p2r3_2: onPlayer2HoleTapped(5); break;

            // Restart button: shrink the winner pop-up away
            case R.id.restart_game:
                // Disabling the button first stops repeated taps from starting the shrink again
                // while it runs.
                restartText.setEnabled(false);
                // Scales from full size to zero on both axes around the view's own centre over 500
                // ms. A WakaMoleAnimationListener with code 0 receives its events.
                Animation animation = new ScaleAnimation(
                        1f, 0f, 1f, 0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(500);
                animation.setAnimationListener(new WakaMoleAnimationListener(this, 0));
                winnerPopUp.startAnimation(animation);
                break;
        }
    }

    /**
     * The slots are checked in order A, B, C, and at most one scores per tap. The done flag is set
     * before anything else, so a second tap on the same hole cannot score again while its flag
     * stays set. Example: with player1SlotB == 3 and player1Hit1Done false, tapping index 3 adds
     * one point and posts runnable code 1.
     */
    public final void onPlayer1HoleTapped(int holeIndex) {
        if (!player1Hit0Done && player1SlotA == holeIndex) {
            player1Hit0Done = true;
            incrementPlayer1Score();
            // Clearing the running slide makes the image stay in place, fully shown, for the hit
            // steps.
            player1Holes[holeIndex].setVisibility(View.VISIBLE);
            player1Holes[holeIndex].clearAnimation();
            animateHoleHit(player1Holes[holeIndex]);
            // The 2200 ms delay falls after the last hit step at 800 ms.
            hideHandler.postDelayed(new WakaMoleActionRunnable(this, 0), 2200);
        } else if (!player1Hit1Done && player1SlotB == holeIndex) {
            player1Hit1Done = true;
            incrementPlayer1Score();
            player1Holes[holeIndex].setVisibility(View.VISIBLE);
            player1Holes[holeIndex].clearAnimation();
            animateHoleHit(player1Holes[holeIndex]);
            hideHandler.postDelayed(new WakaMoleActionRunnable(this, 1), 2200);
        } else if (!player1Hit2Done && player1SlotC == holeIndex) {
            player1Hit2Done = true;
            incrementPlayer1Score();
            player1Holes[holeIndex].setVisibility(View.VISIBLE);
            player1Holes[holeIndex].clearAnimation();
            animateHoleHit(player1Holes[holeIndex]);
            hideHandler.postDelayed(new WakaMoleActionRunnable(this, 2), 2200);
        }
    }

    /**
     * Uses player 2's own pairing, so slot B is tested first with player2Hit0Done, then slot A
     * with player2Hit1Done.
     */
    public final void onPlayer2HoleTapped(int holeIndex) {
        if (!player2Hit0Done && player2SlotB == holeIndex) {
            player2Hit0Done = true;
            incrementPlayer2Score();
            player2Holes[holeIndex].setVisibility(View.VISIBLE);
            player2Holes[holeIndex].clearAnimation();
            animateHoleHit(player2Holes[holeIndex]);
            hideHandler.postDelayed(new WakaMoleActionRunnable(this, 3), 2200);
        } else if (!player2Hit1Done && player2SlotA == holeIndex) {
            player2Hit1Done = true;
            incrementPlayer2Score();
            player2Holes[holeIndex].setVisibility(View.VISIBLE);
            player2Holes[holeIndex].clearAnimation();
            animateHoleHit(player2Holes[holeIndex]);
            hideHandler.postDelayed(new WakaMoleActionRunnable(this, 4), 2200);
        } else if (!player2Hit2Done && player2SlotC == holeIndex) {
            player2Hit2Done = true;
            incrementPlayer2Score();
            player2Holes[holeIndex].setVisibility(View.VISIBLE);
            player2Holes[holeIndex].clearAnimation();
            animateHoleHit(player2Holes[holeIndex]);
            hideHandler.postDelayed(new WakaMoleActionRunnable(this, 5), 2200);
        }
    }

    /**
     * Does nothing once the game is inactive or this slot is marked done.
     */
    public final void spawnPlayer1SlotA() {
        if (!gameActive || player1Hit0Done) return;
        // nextInt(6) gives 0 to 5. If that hole is held by one of the player's other two slots,
        // this slot is left unchanged, and a WakaMoleActionRunnable with code 8 is posted on
        // mainHandler after 2000 ms.
        int position = random.nextInt(6);
        if (position == player1SlotB || position == player1SlotC) {
            mainHandler.postDelayed(new WakaMoleActionRunnable(this, 8), 2000);
            return;
        }
        player1SlotA = position;
        if (soundEnabled) {
            soundManager.play(R.raw.colortouch8);
        }
        // The view is made visible before the slide starts, so the rising image can be seen.
        player1Holes[player1SlotA].setVisibility(View.VISIBLE);
        player1Holes[player1SlotA].startAnimation(slideInHoleP1A);
    }

    /**
     * Same steps as slot A, but the collision retry posts code 11.
     */
    public final void spawnPlayer1SlotB() {
        if (!gameActive || player1Hit1Done) return;
        int position = random.nextInt(6);
        if (position == player1SlotA || position == player1SlotC) {
            mainHandler.postDelayed(new WakaMoleActionRunnable(this, 11), 2000);
            return;
        }
        player1SlotB = position;
        if (soundEnabled) {
            soundManager.play(R.raw.colortouch8);
        }
        player1Holes[player1SlotB].setVisibility(View.VISIBLE);
        player1Holes[player1SlotB].startAnimation(slideInHoleP1C);
    }

    /**
     * Same steps again; the collision retry posts code 10.
     */
    public final void spawnPlayer1SlotC() {
        if (!gameActive || player1Hit2Done) return;
        int position = random.nextInt(6);
        if (position == player1SlotA || position == player1SlotB) {
            mainHandler.postDelayed(new WakaMoleActionRunnable(this, 10), 2000);
            return;
        }
        player1SlotC = position;
        if (soundEnabled) {
            soundManager.play(R.raw.colortouch8);
        }
        player1Holes[player1SlotC].setVisibility(View.VISIBLE);
        player1Holes[player1SlotC].startAnimation(slideInHoleP2A);
    }

    /**
     * Skips while player2Hit1Done is set, following player 2's pairing; the collision retry posts
     * code 6.
     */
    public final void spawnPlayer2SlotA() {
        if (!gameActive || player2Hit1Done) return;
        int position = random.nextInt(6);
        if (position == player2SlotB || position == player2SlotC) {
            mainHandler.postDelayed(new WakaMoleActionRunnable(this, 6), 2000);
            return;
        }
        player2SlotA = position;
        if (soundEnabled) {
            soundManager.play(R.raw.colortouch8);
        }
        player2Holes[player2SlotA].setVisibility(View.VISIBLE);
        player2Holes[player2SlotA].startAnimation(slideInHoleP2C);
    }

    /**
     * Tied to player2Hit0Done; the collision retry posts code 7.
     */
    public final void spawnPlayer2SlotB() {
        if (!gameActive || player2Hit0Done) return;
        int position = random.nextInt(6);
        if (position == player2SlotA || position == player2SlotC) {
            mainHandler.postDelayed(new WakaMoleActionRunnable(this, 7), 2000);
            return;
        }
        player2SlotB = position;
        if (soundEnabled) {
            soundManager.play(R.raw.colortouch8);
        }
        player2Holes[player2SlotB].setVisibility(View.VISIBLE);
        player2Holes[player2SlotB].startAnimation(slideInHoleP2B);
    }

    /**
     * Tied to player2Hit2Done; the collision retry posts code 9.
     */
    public final void spawnPlayer2SlotC() {
        if (!gameActive || player2Hit2Done) return;
        int position = random.nextInt(6);
        if (position == player2SlotB || position == player2SlotA) {
            mainHandler.postDelayed(new WakaMoleActionRunnable(this, 9), 2000);
            return;
        }
        player2SlotC = position;
        if (soundEnabled) {
            soundManager.play(R.raw.colortouch8);
        }
        player2Holes[player2SlotC].setVisibility(View.VISIBLE);
        player2Holes[player2SlotC].startAnimation(slideInHoleP2D);
    }

    public final void stopGame() {
        gameActive = false;
        if (mainHandler != null) {
            // A null token removes every pending runnable and message, so queued retries, hit
            // steps and after-hit runnables are all dropped.
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
        }
        // GONE also removes the holes from layout, and clearing each animation stops any slide
        // still in progress.
        for (ImageView hole : player1Holes) {
            hole.setVisibility(View.GONE);
            hole.clearAnimation();
        }
        for (ImageView hole : player2Holes) {
            hole.setVisibility(View.GONE);
            hole.clearAnimation();
        }
        soundManager.stop();
    }


    /**
     * The label shows progress toward 20, for example "7/20". The check uses >= 20, so the point
     * that reaches 20 stops the game before showWinner reads both scores.
     */
    public final void incrementPlayer2Score() {
        player2Score++;
        player2ScoreText.setText(player2Score + "/20");
        if (soundEnabled) {
            soundManager.play(R.raw.random_squeaky_pop);
        }

        if (player2Score >= 20) {
            stopGame();
            showWinner();
        }
    }

    /**
     * Same flow as for player 2. Example: at 19 against 12, one hit gives 20, then stopGame runs
     * and showWinner picks player 1.
     */
    public final void incrementPlayer1Score() {
        player1Score++;
        player1ScoreText.setText(player1Score + "/20");
        if (soundEnabled) {
            soundManager.play(R.raw.random_squeaky_pop);
        }

        if (player1Score >= 20) {
            stopGame();
            showWinner();
        }
    }

    /**
     * Posts four HamsterImageRunnable steps, 0 to 3, at 100, 200, 500 and 800 ms. They go on
     * hideHandler, so stopGame also cancels them.
     */
    public final void animateHoleHit(final ImageView hole) {
        hideHandler.postDelayed(new HamsterImageRunnable(hole, 0), 100);
        hideHandler.postDelayed(new HamsterImageRunnable(hole, 1), 200);
        hideHandler.postDelayed(new HamsterImageRunnable(hole, 2), 500);
        hideHandler.postDelayed(new HamsterImageRunnable(hole, 3), 800);
    }

    /**
     * Player 1's winner image comes from the same profile scan as the avatar, while player 2
     * always gets R.drawable.duel_av1. The scores are reset before the dialog task runs.
     */
    public final void showWinner() {
        if (player1Score > player2Score) {
            Cursor cur = playerDatabase.queryProfiles();
            while (cur.moveToNext()) {
                if (cur.getInt(0) == userPrefs.getProfile(this)) {
                    winnerIcon.setImageResource(GameConfig2.AVATARS[cur.getInt(3)]);
                }
            }
            cur.close();
            resetScores();
            showWinnerDialog();
        } else if (player2Score > player1Score) {
            winnerIcon.setImageResource(R.drawable.duel_av1);
            resetScores();
            showWinnerDialog();
        } else {
            player1Score = 0;
            player2Score = 0;
            player1ScoreText.setText(player1Score + "/20");
            player2ScoreText.setText(player2Score + "/20");
        }
    }

    /**
     * Zeroes both scores and rewrites both labels as "0/20".
     */
    public final void resetScores() {
        player1Score = 0;
        player2Score = 0;
        player1ScoreText.setText(player1Score + "/20");
        player2ScoreText.setText(player2Score + "/20");
    }

    @Override
    public final void onBackPressed() {
        // Stops the game so no pending runnable fires after leaving. Then it starts MainActivity
        // with FLAG_ACTIVITY_CLEAR_TOP through a TaskDispatcher2 with code 15.
        stopGame();
        soundManager.stop();
        Intent i = new Intent(WakaMoleMultiActivity.this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppUtils.runTask(this, new TaskDispatcher2(15, this, i));
    }

    @Override
    public final void onDestroy() {
        // Clears the handler queues and animations before the activity is torn down.
        stopGame();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Turning sound off here silences every guarded play call until onResume runs.
        soundEnabled = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        soundEnabled = true;
        // Sound is turned back on, and the immersive window mode is applied again each time the
        // activity returns to the front.
        ImmersiveModeHelper.apply(this);
    }


}
