/*
 * Runs the two-board ant smasher duel, where each board is a custom view added at full size into
 * its own canvas parent and each side's score shows in its own counter. showOpponentPicker runs at
 * the end of onCreate, and startGame later starts both boards and the round timer, which schedules
 * AntSmasherTicker callbacks on timerHandler. Static sizes in GameOverAnimator are set here from
 * the screen and are shared with other screens. stopAll tears everything down and runs on back and
 * on destroy.
 */
package com.daltelio.game_learning_kids.games.ant_smasher;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.AnimatorFactory;
import com.daltelio.game_learning_kids.AntSmasherDualAnimationListener;
import com.daltelio.game_learning_kids.AntSmasherModeClickListener;
import com.daltelio.game_learning_kids.AntSmasherScoreCounter;
import com.daltelio.game_learning_kids.AntSmasherTicker;
import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.GameAnimationListener;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.GameOverAnimator;
import com.daltelio.game_learning_kids.GameView;
import com.daltelio.game_learning_kids.AntSmasherRightBoard;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MultiTargetHandler;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.ScreenUtils;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.Random;

/**
 * Two-player ant smasher. The left GameView and the right AntSmasherRightBoard each fill their own canvas,
 * and the opponent picker is shown before any round starts.
 */
public class AntSmasherDualActivity extends BaseActivity implements View.OnClickListener {

    public ConstraintLayout cpuDialog;
    public RelativeLayout playerCanvas;
    public RelativeLayout rightCanvas;
    public TextView playerText1;
    public TextView playerText2;
    public ImageView timeCounter;
    public ConstraintLayout winnerPopup;
    public TextView restartButton;
    public ImageView winnerIcon;
    public ImageView raysImage;
    public TextView readyText;
    public ImageView closeButton;
    public ImageView playerAvatar;
    public FrameLayout opponentLayout;
    public FrameLayout robotLayout;
    public ImageView player1Avatar;
    public ImageView player2Avatar;
    public ConstraintLayout leftHint;
    public ConstraintLayout rightHint;

    public int playerScore = 0;
    public int opponentScore = 0;
    public SoundPlayer soundPlayer;
    public GameView leftBoard;
    public AntSmasherRightBoard rightBoard;
    public SettingsStore2 prefs;
    public boolean canRestart = true;
    /**
     * Source of the player rows read in showOpponentPicker.
     */
    public ScreenHelper database;
    public int screenWidth;
    /**
     * Main-thread handler; stopAll clears everything posted to it.
     */
    public Handler handler;
    /**
     * Created in onCreate on the main thread, so its callbacks run there too; updateTimer posts
     * here and stopAll clears it.
     */
    public Handler timerHandler;
    public static final int initialState = 0;
    /**
     * Cleared in onPause and set in onResume; playRandomBugSound plays nothing while it is false.
     */
    public boolean soundEnabled = true;
    public boolean gameOver = false;

    public int bugCount = 0;
    public int playerWins = 0;
    public int opponentWins = 0;

    public final Random random = new Random();

    @Override
    public void onClick(View v) {
        // Only the restart button acts; taps on the winner popup, which also has this listener,
        // fall through.
        if (v.getId() == R.id.restart_game) {
            // The button is disabled before the animations start, so repeated taps don't start the
            // zoom-out again.
            restartButton.setEnabled(false);
            Animation anim = AnimationUtils.loadAnimation(AntSmasherDualActivity.this, R.anim.bounce_low);
            anim.setDuration(100);
            restartButton.startAnimation(anim);
            // Shrinks the popup from full size to nothing around its centre over 500 ms; its
            // listener, variant 1, receives the animation callbacks.
            ScaleAnimation zoomOut = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            zoomOut.setDuration(500);
            zoomOut.setAnimationListener(new AntSmasherDualAnimationListener(AntSmasherDualActivity.this, 1));
            winnerPopup.startAnimation(zoomOut);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Must come before setContentView, since Android accepts window features only before the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ant_smasher_dual);
        AppInitializer.initialize(this);
        database = ScreenHelper.create(this);
        if (prefs == null) prefs = new SettingsStore2("pref_name", "pref_key");
        soundPlayer = SoundPlayer.getInstance(this);
        screenWidth = ScreenUtils.getScreenWidth(this);
        // These statics are shared with AntSmasherSingleActivity, which writes other values, so
        // the screen created last decides them. Example: a 1400 px wide screen gives retryCount
        // 1000 and collapseLimit 250, and the int cast truncates any fraction.
        GameOverAnimator.dialogHeight = ScreenUtils.getScreenHeight(this) / 2;
        GameOverAnimator.retryCount = (int) (((float) screenWidth) * 0.71428573f);
        GameOverAnimator.collapseLimit = GameOverAnimator.retryCount / 4;
        handler = new Handler(Looper.getMainLooper());
        timerHandler = new Handler();
        cpuDialog = findViewById(R.id.cpu_dialog);
        playerCanvas = findViewById(R.id.canvas_parent_one);
        rightCanvas = findViewById(R.id.canvas_parent_two);
        playerText1 = findViewById(R.id.player_text_1);
        playerText2 = findViewById(R.id.player_text_2);
        ImageView player2Icon = findViewById(R.id.player_2);
        timeCounter = findViewById(R.id.time_counter);
        winnerPopup = findViewById(R.id.winner_pop_up);
        restartButton = findViewById(R.id.restart_game);
        winnerIcon = findViewById(R.id.winner_icon);
        raysImage = findViewById(R.id.rays_2);
        readyText = findViewById(R.id.ant_smasher_ready);
        closeButton = findViewById(R.id.close);
        playerAvatar = findViewById(R.id.player);
        opponentLayout = findViewById(R.id.opponent);
        robotLayout = findViewById(R.id.robo);
        player1Avatar = findViewById(R.id.player_1);
        player2Avatar = findViewById(R.id.player_2);
        leftHint = findViewById(R.id.left_as_hint);
        rightHint = findViewById(R.id.right_as_hint);
        winnerPopup.setOnClickListener(this);
        restartButton.setOnClickListener(this);
        // The left board is a GameView built with 5 and true; the single-player screen builds one
        // with 10 and false.
        leftBoard = new GameView(getApplicationContext(), 5, true);
        leftBoard.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        playerCanvas.addView(leftBoard);
        rightBoard = new AntSmasherRightBoard(getApplicationContext());
        rightBoard.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rightCanvas.addView(rightBoard);
        AppInitializer.finishSetup(this);
        // The picker is shown only after both boards are in their parents.
        showOpponentPicker();
        System.gc();

    }

    /**
     * Resets both scores to zero, refreshes their text, and zooms the picker dialog in. The two
     * options and the close button each get an AntSmasherModeClickListener, told apart by 0, 1 or
     * 2.
     */
    public final void showOpponentPicker() {
        // The AntSmasherScoreCounter is the ad's follow-up task.
        Analytics.showInterstitialAd(AntSmasherDualActivity.this, new AntSmasherScoreCounter(AntSmasherDualActivity.this));
        soundPlayer.play(R.raw.who_do_you_want_to_play_with);
        cpuDialog.startAnimation(createZoomIn(true));
        playerScore = 0;
        opponentScore = 0;
        TextView textView = playerText1;
        AnimatorFactory.setCounterText(new StringBuilder(), playerScore, "", textView);
        TextView textView2 = playerText2;
        AnimatorFactory.setCounterText(new StringBuilder(), opponentScore, "", textView2);
        // The second child of each option is hidden but keeps its layout space.
        opponentLayout.getChildAt(1).setVisibility(View.INVISIBLE);
        robotLayout.getChildAt(1).setVisibility(View.INVISIBLE);
        // Each row whose first column equals the stored profile sets the avatar from the resource
        // index in column 3. With several matches the last one wins, and with none the layout's
        // own image stays.
        Cursor cursor = database.queryPlayers();
        while (cursor.moveToNext()) {
            int num = cursor.getInt(0);
            if (num == SettingsStore2.getProfile(this)) playerAvatar.setImageResource(GameConfig2.avatarResIds[cursor.getInt(3)]);
        }
        cursor.close();
        Animation zoomInOutLow = AnimationUtils.loadAnimation(AntSmasherDualActivity.this, R.anim.zoom_in_out_low);
        // One Animation object drives both options, so they pulse in step.
        opponentLayout.startAnimation(zoomInOutLow);
        robotLayout.startAnimation(zoomInOutLow);
        opponentLayout.setOnClickListener(new AntSmasherModeClickListener(AntSmasherDualActivity.this, 0));
        robotLayout.setOnClickListener(new AntSmasherModeClickListener(AntSmasherDualActivity.this, 1));
        closeButton.setOnClickListener(new AntSmasherModeClickListener(AntSmasherDualActivity.this, 2));

    }

    /**
     * Scales from zero to full size around the view centre in 500 ms; the show flag is handed to
     * the GameAnimationListener.
     */
    public final ScaleAnimation createZoomIn(boolean show) {
        ScaleAnimation a = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(500);
        a.setAnimationListener(new GameAnimationListener(AntSmasherDualActivity.this, show, 0));
        return a;
    }

    /**
     * The reverse of createZoomIn, from full size to zero, with an AntSmasherDualAnimationListener
     * of variant 0.
     */
    public final ScaleAnimation createZoomOut() {
        ScaleAnimation a = new ScaleAnimation(1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(500);
        a.setAnimationListener(new AntSmasherDualAnimationListener(AntSmasherDualActivity.this, 0));
        return a;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // stopAll runs here and again in onDestroy; its handler and board steps are null-guarded.
        stopAll();
        Analytics.showInterstitialAd(AntSmasherDualActivity.this, new ActivityExitTask(AntSmasherDualActivity.this, 24));

    }

    /**
     * Copies the player's chosen avatar into the left badge and into the left hint's second child,
     * then picks the right-hand avatar by the flag: true gives duel_av2 and false gives duel_av1.
     * The child at index 1 of both hints must be an ImageView, or the cast fails.
     */
    public final void loadAvatars(boolean playerChosen) {
        Context context = getApplicationContext();
        Glide.with(context).load(playerAvatar.getDrawable()).into(player1Avatar);
        Glide.with(context).load(playerAvatar.getDrawable()).into((ImageView) leftHint.getChildAt(1));
        RequestManager requests;
        int avatarRes;
        if (playerChosen) {
            requests = Glide.with(context);
            avatarRes = R.drawable.duel_av2;
        } else {
            requests = Glide.with(context);
            avatarRes = R.drawable.duel_av1;
        }
        requests.load(avatarRes).into(player2Avatar);
        Glide.with(context).load(avatarRes).into((ImageView) rightHint.getChildAt(1));
    }

    /**
     * Indexes 0 and 1 hold the same image; updateTimer uses only indexes 0 and 5.
     */
    public final int[] progressDrawables = {R.drawable.pr_1, R.drawable.pr_1, R.drawable.pr_2, R.drawable.pr_3, R.drawable.pr_4, R.drawable.pr_5};

    /**
     * Exactly 12000 shows index 5 and posts ticker variant 1 after one second; any other value
     * shows index 0 and posts variant 2 after twelve seconds. Example: startGame passes 60000, so
     * the round opens on pr_1 with the next tick 12 s later.
     */
    public final void updateTimer(long timeLeft) {
        if (timeLeft == 12000) {
            timeCounter.setImageResource(progressDrawables[5]);
            Runnable tick = new AntSmasherTicker(AntSmasherDualActivity.this, 1);
            timerHandler.postDelayed(tick, 1000);
        } else {
            timeCounter.setImageResource(progressDrawables[0]);
            Runnable tick = new AntSmasherTicker(AntSmasherDualActivity.this, 2);
            timerHandler.postDelayed(tick, 12000);
        }

    }

    /**
     * The listener is attached after startAnimation but still gets its callbacks,
     * since the animation only begins on the next draw.
     */
    public static void showReady(AntSmasherDualActivity antSmasherActivity) {
        antSmasherActivity.readyText.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(antSmasherActivity, R.anim.zoom);
        anim.setDuration(1500);
        antSmasherActivity.readyText.startAnimation(anim);
        anim.setAnimationListener(new AntSmasherDualAnimationListener(antSmasherActivity, 2));
    }

    /**
     * Starts the left board and gives it a MultiTargetHandler with 22, starts the right board and
     * gives it a score counter, then opens the timer with 60000.
     */
    public final void startGame() {
        if (leftBoard != null) leftBoard.startAnimation();
        leftBoard.killListener = new MultiTargetHandler((Object) AntSmasherDualActivity.this, 22);
        if (rightBoard != null) rightBoard.startGame();
        rightBoard.listener = new AntSmasherScoreCounter(AntSmasherDualActivity.this);
        updateTimer(60000);

    }

    /**
     * Any value other than 12000 counts as a fresh round: both scores go back to 0, both boards
     * restart and the timer image resets to index 0. A value of 12000 only runs updateTimer, so
     * scores and boards carry on.
     */
    public final void resetRound(long timeValue) {
        if (timeValue != 12000) {
            playerScore = 0;
            opponentScore = 0;
            TextView textView = playerText1;
            AnimatorFactory.setCounterText(new StringBuilder(), playerScore, "", textView);
            TextView textView2 = playerText2;
            AnimatorFactory.setCounterText(new StringBuilder(), opponentScore, "", textView2);
            if (leftBoard != null) leftBoard.startAnimation();
            if (rightBoard != null) rightBoard.startGame();
            timeCounter.setImageResource(progressDrawables[0]);
        }
        updateTimer(timeValue);
    }

    @Override
    public final void onResume() {
        super.onResume();
        soundEnabled = true;
        // Applied again on every resume, not only at creation.
        ImmersiveModeHelper.apply(AntSmasherDualActivity.this);

    }

    @Override
    public final void onPause() {
        super.onPause();
        soundEnabled = false;
    }

    /**
     * Clears every pending callback on both handlers, since a null token matches all of them,
     * releases the right board's input lock, stops both boards and the sound, and ends the looping
     * animations. Any exception stops the remaining steps and is discarded.
     */
    public final void stopAll() {
        try {
            if (handler != null) handler.removeCallbacksAndMessages(null);
            if (timerHandler != null) timerHandler.removeCallbacksAndMessages(null);
            if (rightBoard != null && rightBoard.inputLocked) rightBoard.inputLocked = false;
            if (leftBoard != null) leftBoard.stopAnimation();
            if (rightBoard != null) rightBoard.stopGame();
            soundPlayer.stop();
            raysImage.clearAnimation();
            leftHint.clearAnimation();
            rightHint.clearAnimation();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        stopAll();
    }

    public final void playRandomBugSound() {
        if (soundEnabled) {
            // nextInt(4) yields 0 to 3, one value per clip, each with equal chance.
            int t = random.nextInt(4);
            if (t == 0) soundPlayer.play(R.raw.bug1);
            else if (t == 1) soundPlayer.play(R.raw.bug2);
            else if (t == 2) soundPlayer.play(R.raw.bug3);
            else if (t == 3) soundPlayer.play(R.raw.bug4);
        }
    }

}
