/*
 * Runs a single-player whack-a-mole round on eight hole views, with three independent slots that
 * each raise a mole in a random hole not held by the other two slots. Timing comes from two
 * Handlers plus the animation listeners and task objects built here with kind numbers, and
 * stopGame cancels everything pending on both handlers. A tap is matched to a slot in hitMole,
 * which counts the hit and may slide in a milestone banner. A red gauge shrinks as gaugeProgress
 * climbs toward 20, and at 20 the round stops and a retry dialog shows the hit count.
 */
package com.daltelio.game_learning_kids.games.wackamole;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AnimationCallback2;
import com.daltelio.game_learning_kids.ActivityActionRunnable;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.BiasLayoutParams;
import com.daltelio.game_learning_kids.DialogCancelListener;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MainActivity;
import com.daltelio.game_learning_kids.MoleImageUpdater;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RetryClickListener;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TaskDispatcher2;
import com.daltelio.game_learning_kids.WakaMoleSingleAnimationListener;
import com.daltelio.game_learning_kids.WakaMoleTask;

import java.util.Random;

public class WakaMoleSingleActivity extends BaseActivity implements View.OnClickListener {
    public static final int INITIAL_VALUE;

    /**
     * Each slot owns one rise and fall pair. The rise starts one parent height below the hole and
     * the fall ends there; onCreate builds them all and gives each its own listener kind.
     */
    public TranslateAnimation moleRiseAnimation1;
    public TranslateAnimation moleFallAnimation1;
    public TranslateAnimation moleRiseAnimation2;
    public TranslateAnimation moleFallAnimation2;
    public TranslateAnimation moleRiseAnimation3;
    public TranslateAnimation moleFallAnimation3;

    public ImageView backButton;
    /**
     * Full pixel height of the gauge, set in onCreate to 14% of the screen height, so a 1920 px
     * screen gives 268.
     */
    public int gaugeMaxHeight = 0;
    public boolean running = false;
    public boolean firstMoleHit = false;
    public boolean secondMoleHit = false;
    public boolean soundEnabled = true;
    public boolean thirdMoleHit = false;
    /**
     * Runs from 0 to 20. updateGauge maps it to the gauge height and ends the round when it
     * reaches 20.
     */
    public int gaugeProgress = 0;
    public final Random random = new Random();
    /**
     * The three slot indices start at distinct negative values, so before any mole has risen no
     * random hole from 0 to 7 can clash with them, and they don't clash with each other.
     */
    public int activeMole1 = -1;
    public int activeMole3 = -3;
    public int activeMole2 = -2;
    public Handler retryHandler;
    public SoundPlayer soundManager;
    public ImageView[] moles;
    public TextView hitsText;
    /**
     * Hit count for the round. updateHitsBanner increments it, and updateGauge sets it back to 0
     * only after the retry dialog has read it.
     */
    public int molesHit = 0;
    public ConstraintLayout banner;
    public Dialog resultDialog;
    public ImageView redLayout;
    /**
     * Carries the post-hit follow-ups and the hit-effect frames. retryHandler carries the start
     * step and the re-pick retries, so stopGame clears both.
     */
    public Handler delayHandler;
    /** Set by the round's start step (ActivityRunnable kind 1) before the moles come up. */
    public boolean gameStarted = false;

    /** Every hole is emptied before a round starts. */
    public final void hideAllMoles() {
        // Clearing the animation before hiding matters: a running rise would otherwise finish and
        // fire its listener for a hole that is meant to be empty.
        for (ImageView mole : moles) {
            mole.clearAnimation();
            mole.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the round's gauge full and lets the moles run once the round has been started;
     * every missed mole shrinks the gauge (updateGauge).
     */
    public final void startTimer() {
        gaugeProgress = 0;
        redLayout.setVisibility(View.VISIBLE);
        updateGauge();
        running = gameStarted;
    }

    /** Brings up a mole in each of the three slots, each at a random free hole. */
    public final void showRandomMole() {
        // Order: slot 1 (activeMole1), then slot 2 (activeMole2), then slot 3 (activeMole3). Each
        // later slot checks its pick against the indices the earlier slots have just taken.
        updateSecondMole();
        updateThirdMole();
        updateFirstMole();
    }

    /**
     * Despite the name, this drives slot 3: activeMole3, thirdMoleHit and moleRiseAnimation3.
     * While the round runs and the slot isn't waiting after a hit, it picks a hole; if that hole
     * is held by slot 1 or 2, it posts WakaMoleTask kind 1 to try again after 2 s instead of
     * looping.
     */
    public final void updateFirstMole() {
        if (!running) {
            moles[activeMole3].setVisibility(View.GONE);
        } else if (!thirdMoleHit) {
            // The pick is not checked against this slot's own previous hole, so the same hole can
            // come up twice in a row.
            int newMole = random.nextInt(8);
            if (newMole != activeMole1 && newMole != activeMole2) {
                activeMole3 = newMole;
                if (soundEnabled) soundManager.play(R.raw.colortouch8);
                moles[activeMole3].setVisibility(View.VISIBLE);
                moles[activeMole3].startAnimation(moleRiseAnimation3);
            } else {
                retryHandler.postDelayed(new WakaMoleTask(this, 1), 2000L);
            }
        }
    }

    /**
     * Drives slot 1 (activeMole1, firstMoleHit, moleRiseAnimation1). A clash with slot 2 or 3
     * posts WakaMoleTask kind 0 to retry after 2 s.
     */
    public final void updateSecondMole() {
        if (!running) {
            moles[activeMole1].setVisibility(View.GONE);
        } else if (!firstMoleHit) {
            int newMole = random.nextInt(8);
            if (newMole != activeMole2 && newMole != activeMole3) {
                activeMole1 = newMole;
                if (soundEnabled) soundManager.play(R.raw.colortouch8);
                moles[activeMole1].setVisibility(View.VISIBLE);
                moles[activeMole1].startAnimation(moleRiseAnimation1);
            } else {
                retryHandler.postDelayed(new WakaMoleTask(this, 0), 2000L);
            }
        }
    }

    /**
     * Checks slots 1, 2 and 3 in that order and acts only on the first unhit slot whose hole
     * matches. A tap on an empty hole, or on a slot already hit, returns before the hit counter,
     * so only real hits count.
     */
    public final void hitMole(int moleIndex) {
        if (!firstMoleHit && activeMole1 == moleIndex) {
            firstMoleHit = true;
            if (soundEnabled) soundManager.play(R.raw.random_squeaky_pop);
            // The mole is kept visible and its rise or fall is cleared, so it freezes in place for
            // the hit frames from animateHitEffect.
            moles[moleIndex].setVisibility(View.VISIBLE);
            moles[moleIndex].clearAnimation();
            animateHitEffect(moles[moleIndex]);
            // WakaMoleTask kinds 3, 4 and 5 follow up slots 1, 2 and 3 after 2.2 s. That is longer
            // than the last hit frame at 800 ms.
            delayHandler.postDelayed(new WakaMoleTask(this, 3), 2200L);
        } else if (!secondMoleHit && activeMole2 == moleIndex) {
            secondMoleHit = true;
            if (soundEnabled) soundManager.play(R.raw.random_squeaky_pop);
            moles[moleIndex].setVisibility(View.VISIBLE);
            moles[moleIndex].clearAnimation();
            animateHitEffect(moles[moleIndex]);
            delayHandler.postDelayed(new WakaMoleTask(this, 4), 2200L);
        } else {
            if (thirdMoleHit || activeMole3 != moleIndex) return;
            thirdMoleHit = true;
            if (soundEnabled) soundManager.play(R.raw.random_squeaky_pop);
            moles[moleIndex].setVisibility(View.VISIBLE);
            moles[moleIndex].clearAnimation();
            animateHitEffect(moles[moleIndex]);
            delayHandler.postDelayed(new WakaMoleTask(this, 5), 2200L);
        }
        updateHitsBanner();
    }

    /**
     * Drives slot 2 (activeMole2, secondMoleHit, moleRiseAnimation2). A clash with slot 1 or 3
     * posts WakaMoleTask kind 2 to retry after 2 s.
     */
    public final void updateThirdMole() {
        if (!running) {
            moles[activeMole2].setVisibility(View.GONE);
        } else if (!secondMoleHit) {
            int newMole = random.nextInt(8);
            if (newMole != activeMole1 && newMole != activeMole3) {
                activeMole2 = newMole;
                if (soundEnabled) soundManager.play(R.raw.colortouch8);
                moles[activeMole2].setVisibility(View.VISIBLE);
                moles[activeMole2].startAnimation(moleRiseAnimation2);
            } else {
                retryHandler.postDelayed(new WakaMoleTask(this, 2), 2000L);
            }
        }
    }

    public final void updateGauge() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) redLayout.getLayoutParams();
        // The gauge shrinks as progress goes from 0 to 20
        params.height = (int) ((20 - gaugeProgress) / 20.0F * gaugeMaxHeight);
        redLayout.setLayoutParams(params);
        if (gaugeProgress >= 20) {
            // The game is stopped before the dialog opens, so no pending mole task can act behind
            // it.
            stopGame();
            redLayout.setVisibility(View.GONE);
            gaugeProgress = 0;
            soundManager.play(R.raw.tryagain);
            showRetryDialog();
            // This reset comes after showRetryDialog because the dialog text reads molesHit.
            molesHit = 0;
        }
    }

    public final void updateHitsBanner() {
        molesHit++;
        // Only every tenth hit (10, 20, 30, …) updates the banner text. When the banner is already
        // showing, the text changes but no new slide starts.
        if (molesHit % 10 == 0) {
            hitsText.setText(molesHit + "");
            if (banner.getVisibility() == View.GONE) {
                banner.setVisibility(View.VISIBLE);
                // Slides down from one banner height above its place to its place over 1 s. The
                // slide-out below reverses that; the slide-in's listener is handed slideOut, and
                // the slide-out's listener is kind 6.
                TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
                slideIn.setDuration(1000L);
                TranslateAnimation slideOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F);
                slideOut.setDuration(1000L);
                slideIn.setAnimationListener(new AnimationCallback2(12, this, slideOut));
                slideOut.setAnimationListener(new WakaMoleSingleAnimationListener(this, 6));
                banner.startAnimation(slideIn);
            }
        }
    }

    public final void stopGame() {
        running = false;
        // Passing a null token removes every pending Runnable and message on the handler,
        // including retries, post-hit follow-ups and hit frames.
        if (retryHandler != null) retryHandler.removeCallbacksAndMessages(null);
        if (delayHandler != null) delayHandler.removeCallbacksAndMessages(null);
        for (ImageView mole : moles) {
            mole.setVisibility(View.GONE);
            mole.clearAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.wam_back) {
            // The back button gets a short bounce and a click sound before leaving through
            // onBackPressed.
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
            anim.setDuration(100L);
            v.startAnimation(anim);
            if (soundEnabled) soundManager.play(R.raw.button_click);
            onBackPressed();
        } else {
            int moleIndex = -1;
            // Maps the eight hole view ids to array indices in the same order onCreate fills
            // moles. Any other id leaves -1 and is ignored.
            switch (id) {
                case R.id.ham_1:
                    moleIndex = 0;
                    break;
                case R.id.ham_2:
                    moleIndex = 1;
                    break;
                case R.id.ham_3:
                    moleIndex = 2;
                    break;
                case R.id.ham_4:
                    moleIndex = 3;
                    break;
                case R.id.ham_5:
                    moleIndex = 4;
                    break;
                case R.id.ham_6:
                    moleIndex = 5;
                    break;
                case R.id.ham_7:
                    moleIndex = 6;
                    break;
                case R.id.ham_8:
                    moleIndex = 7;
                    break;
            }
            if (moleIndex != -1) hitMole(moleIndex);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_waka_mole_single);
        AppUtils.loadInterstitial(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        // Both handlers are created on the main thread here, so they post to the UI looper that
        // the view updates need.
        gaugeMaxHeight = (int) (displayMetrics.heightPixels * 0.14F);
        soundManager = SoundPlayer.getInstance(this);
        moles = new ImageView[8];
        retryHandler = new Handler();
        delayHandler = new Handler();
        backButton = findViewById(R.id.wam_back);
        moles[0] = findViewById(R.id.ham_1);
        moles[1] = findViewById(R.id.ham_2);
        moles[2] = findViewById(R.id.ham_3);
        moles[3] = findViewById(R.id.ham_4);
        moles[4] = findViewById(R.id.ham_5);
        moles[5] = findViewById(R.id.ham_6);
        moles[6] = findViewById(R.id.ham_7);
        moles[7] = findViewById(R.id.ham_8);
        redLayout = findViewById(R.id.wam_red_layout);
        hitsText = findViewById(R.id.wam_hits_single);
        banner = findViewById(R.id.wam_banner);
        backButton.setOnClickListener(this);
        for (ImageView mole : moles) mole.setOnClickListener(this);

        // The three rise animations differ only in start offset (100, 200, 300 ms), which staggers
        // moles that come up together. The listener kinds run 0–5 across the rise and fall pairs.
        moleRiseAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
        moleRiseAnimation1.setDuration(800L);
        moleRiseAnimation1.setStartOffset(100L);
        moleFallAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F);
        moleFallAnimation1.setDuration(800L);
        moleRiseAnimation1.setAnimationListener(new WakaMoleSingleAnimationListener(this, 0));
        moleFallAnimation1.setAnimationListener(new WakaMoleSingleAnimationListener(this, 1));

        moleRiseAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
        moleRiseAnimation2.setDuration(800L);
        moleRiseAnimation2.setStartOffset(200L);
        moleFallAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F);
        moleFallAnimation2.setDuration(800L);
        moleRiseAnimation2.setAnimationListener(new WakaMoleSingleAnimationListener(this, 2));
        moleFallAnimation2.setAnimationListener(new WakaMoleSingleAnimationListener(this, 3));

        moleRiseAnimation3 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
        moleRiseAnimation3.setDuration(800L);
        moleRiseAnimation3.setStartOffset(300L);
        moleFallAnimation3 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F);
        moleFallAnimation3.setDuration(800L);
        moleRiseAnimation3.setAnimationListener(new WakaMoleSingleAnimationListener(this, 4));
        moleFallAnimation3.setAnimationListener(new WakaMoleSingleAnimationListener(this, 5));

        // The round's start step, ActivityActionRunnable kind 1, runs 500 ms after creation.
        // Because it is on retryHandler, leaving early cancels it.
        retryHandler.postDelayed(new ActivityActionRunnable(this, 1), 500L);
        System.gc();
        new DiskCacheEditor(this);
    }

    private void showRetryDialog() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;
        // The card takes 6/7 of the screen height and 4/5 of the width. On a 1920×1080 screen that
        // is 1646×864 px.
        int cardHeight = screenHeight - screenHeight / 7;
        int cardWidth = screenWidth - screenWidth / 5;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.height = cardHeight;
        params.width = cardWidth;
        params.gravity = Gravity.CENTER;
        try {
            resultDialog = new Dialog(this, R.style.AlertDialogCustom);
            // The window is made non-focusable before show and focusable again right after, so it
            // can take input once it is on screen.
            resultDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            resultDialog.getWindow().getDecorView().setSystemUiVisibility(5894);
            resultDialog.setContentView(R.layout.retry_dialog);

            FrameLayout dialogCard = resultDialog.findViewById(R.id.bg_dialog);
            ImageView tryButton = resultDialog.findViewById(R.id.try_button);
            TextView scoreText = resultDialog.findViewById(R.id.total_bugs);
            TextView titleText = resultDialog.findViewById(R.id.try_again_text);
            TextView closeText = resultDialog.findViewById(R.id.uramazing);
            // Text sizes are raw pixels scaled to the card, using integer division: 1646/18 = 91
            // px for the labels and 1646/12 = 137 px for the score.
            closeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cardHeight / 18);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cardHeight / 18);
            scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cardHeight / 12);
            scoreText.setText("Moles: " + molesHit);
            dialogCard.setLayoutParams(params);

            // The close view and the try button share one listener class, told apart by kinds 0
            // and 1. Cancelling the dialog goes to DialogCancelListener kind 4.
            resultDialog.findViewById(R.id.close).setOnClickListener(new RetryClickListener(this, 0));
            tryButton.setOnClickListener(new RetryClickListener(this, 1));
            resultDialog.show();
            resultDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            resultDialog.setOnCancelListener(new DialogCancelListener(this, 4));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Four image steps, 0–3, run at 100, 200, 500 and 800 ms on delayHandler, so stopGame cancels
     * any frames still pending.
     */
    public final void animateHitEffect(ImageView moleView) {
        delayHandler.postDelayed(new MoleImageUpdater(moleView, 0), 100L);
        delayHandler.postDelayed(new MoleImageUpdater(moleView, 1), 200L);
        delayHandler.postDelayed(new MoleImageUpdater(moleView, 2), 500L);
        delayHandler.postDelayed(new MoleImageUpdater(moleView, 3), 800L);
    }

    @Override
    public final void onBackPressed() {
        // The game stops before the interstitial is shown, so no mole activity or sounds run
        // behind the ad. The MainActivity intent, with CLEAR_TOP, is handed to TaskDispatcher2
        // kind 16.
        stopGame();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppUtils.showInterstitialAd(this, new TaskDispatcher2(16, this, intent));
    }

    @Override
    public final void onDestroy() {
        stopGame();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Turns off the sound calls gated by soundEnabled while the screen is not in front.
        // onResume turns them back on and reapplies the immersive mode helper.
        soundEnabled = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        soundEnabled = true;
        ImmersiveModeHelper.apply(this);
    }

    static {
        INITIAL_VALUE = 0;
    }
}
