/*
 * Sets up a two-player fireworks duel screen. onCreate builds a full-screen layout, finds the
 * current profile's avatar and shows it for player one and on the hand image, then starts the hint
 * fade with a FireWorksAnimationListener attached. The static showReadyText and showWinner act on
 * a given activity's public fields. showWinner writes both scores, and once one of them is exactly
 * 30 it stops the FireworksView timers and pops up the winner panel. The paused flag is set by
 * onPause and onBackPressed and cleared by onResume, and the clap sound checks it. Going back
 * stops sound and timers, then starts MainActivity from the interstitial callback.
 */
package com.daltelio.game_learning_kids.games.duel_fireworks;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ClickRouter2;
import com.daltelio.game_learning_kids.FireWorksAnimationListener;
import com.daltelio.game_learning_kids.FireworksView;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MainActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;

public class FireWorksDualActivity extends BaseActivity {
    public static final int ZERO = 0;
    public TextView scoreP1Text, scoreP2Text, maxP1Text, maxP2Text, readyText, restartButton;
    public ImageView avatarP1, handImage, raysImage;
    public ImageView winnerIcon;
    /**
     * Stays 0 if no profile row matches in onCreate, and showWinner reuses it when player one
     * wins.
     */
    public int avatarResId;
    public int player1Score, player2Score;
    public SettingsStore2 prefsManager;
    public ScreenHelper database;
    public ConstraintLayout leftHint, rightHint, winnerPopUp;
    /**
     * Holds the left panel at index 0 and the right panel at index 1, and hintIndex picks one of
     * them.
     */
    public ConstraintLayout[] hints;
    public RelativeLayout rocketContainer1, rocketContainer2;
    public boolean paused;
    public SoundPlayer soundPlayer;
    /**
     * Must stay 0 or 1, or the array access in animateHint throws.
     */
    public int hintIndex;

    /**
     * Either timer may be null, and every stop call here checks for that first.
     */
    public FireworksView p1Timer, p2Timer;

    public FireWorksDualActivity() {
        new Handler();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, because the window cannot be
        // changed once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_fire_works_dual);

        // A new store is made only when none is set, so an existing one is kept.
        if (prefsManager == null) {
            prefsManager = new SettingsStore2("pref_name", "pref_key");
        }
        database = ScreenHelper.getInstance(this);
        soundPlayer = new SoundPlayer(this);
        rocketContainer1 = findViewById(R.id.rocketContainer1);
        rocketContainer2 = findViewById(R.id.rocketContainer2);
        leftHint = findViewById(R.id.left_hint);
        rightHint = findViewById(R.id.right_hint);
        readyText = findViewById(R.id.txt_ready);
        maxP1Text = findViewById(R.id.max_p1);
        maxP2Text = findViewById(R.id.max_p2);
        handImage = findViewById(R.id.h_payer);
        scoreP1Text = findViewById(R.id.score_p1);
        scoreP2Text = findViewById(R.id.score_p2);
        avatarP1 = findViewById(R.id.img_p1);
        ImageView avatarP2 = findViewById(R.id.img_p2);
        winnerPopUp = findViewById(R.id.winner_pop_up);
        winnerIcon = findViewById(R.id.winner_icon);
        raysImage = findViewById(R.id.rays);
        restartButton = findViewById(R.id.restart);

        // Built after both findViewById calls, so the array holds the found views and not nulls.
        hints = new ConstraintLayout[]{leftHint, rightHint};

        // 30 is the same target that showWinner checks.
        maxP1Text.setText("/30");
        maxP2Text.setText("/30");


        // Column 0 is compared with the stored profile id, and column 3 indexes
        // GameConfig2.avatarResIds. If several rows match, the last one wins, and if none match,
        // avatarResId stays 0.
        Cursor cursor = database.queryProfiles();
        while (cursor.moveToNext()) {
            int cellId = cursor.getInt(0);
            if (cellId == prefsManager.getProfile(this)) {
                int avatarIndex = cursor.getInt(3);
                avatarResId = GameConfig2.avatarResIds[avatarIndex];
            }
        }
        cursor.close();

        avatarP1.setImageResource(avatarResId);
        handImage.setImageResource(avatarResId);

        // Start the hint animation
        animateHint();

        AppUtils.loadInterstitial(this);

        AppHelper helper = new AppHelper();
        helper.updateSubscriptionUi(this, 17);

    }

    /**
     * Makes the chosen panel visible, then fades its first child from 30% to full opacity over
     * 2000 ms, once. The listener gets code 0, and it is attached after the start call because the
     * animation's callbacks only come on later frames.
     */
    public final void animateHint() {
        Animation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setRepeatCount(0);
        hints[hintIndex].setVisibility(View.VISIBLE);
        hints[hintIndex].getChildAt(0).startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new FireWorksAnimationListener(this, 0));
    }

@Override
public final void onBackPressed() {
    // paused is set before anything else, so a showWinner call that runs afterwards plays no clap.
    paused = true;
    soundPlayer.stop();

    if (p1Timer != null) p1Timer.stop();
    if (p2Timer != null) p2Timer.stop();

    Intent intent = new Intent(FireWorksDualActivity.this, MainActivity.class);
    // CLEAR_TOP reuses an existing MainActivity and finishes the activities above it, this one
    // included.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    // The navigation only happens inside the callback passed to the ad helper.
    AppUtils.showInterstitialAd(this, () -> startActivity(intent));
}

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.applyImmersive(this);
        paused = false;
    }

    /**
     * Shows the ready text and plays the zoom animation on it, with a listener given code 1.
     */
    public static void showReadyText(FireWorksDualActivity activity) {
        activity.readyText.setVisibility(View.VISIBLE);
        Animation zoomAnimation = AnimationUtils.loadAnimation(activity, R.anim.zoom);
        activity.readyText.startAnimation(zoomAnimation);
        zoomAnimation.setAnimationListener(new FireWorksAnimationListener(activity, 1));
    }

    public static void showWinner(FireWorksDualActivity activity) {
        activity.scoreP1Text.setText(String.valueOf(activity.player1Score));
        activity.scoreP2Text.setText(String.valueOf(activity.player2Score));

        // Both timers stop only when a score is exactly 30. A score that passes 30 without
        // equalling it leaves the timers running and shows no winner.
        if (activity.player1Score == 30 || activity.player2Score == 30) {
            if (activity.p1Timer != null) activity.p1Timer.stop();
            if (activity.p2Timer != null) activity.p2Timer.stop();
        }


        // Player one is checked first, so when both scores are 30 player one wins. For example, 30
        // and 12 set this to true, while 29 and 29 return early with only the score texts updated.
        boolean isPlayer1Winner;
        if (activity.player1Score == 30) {
            isPlayer1Winner = true;
        } else if (activity.player2Score == 30) {
            isPlayer1Winner = false;
        } else {
            return;
        }
        activity.winnerPopUp.setVisibility(View.VISIBLE);

        // Any running rays animation is cleared before the rotate animation starts again.
        activity.raysImage.clearAnimation();
        activity.raysImage.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate));

        // The popup grows from zero to full size around its own centre (pivot 0.5, 0.5) in 500 ms,
        // with a listener given code 2.
        ScaleAnimation popAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        popAnimation.setDuration(500);
        popAnimation.setAnimationListener(new FireWorksAnimationListener(activity, 2));
        activity.winnerPopUp.startAnimation(popAnimation);
        if (!activity.paused) {
            activity.soundPlayer.playSound(R.raw.clap);
        }

        if (isPlayer1Winner) {
            activity.winnerIcon.setImageResource(activity.avatarResId);
        } else {
            // A player-two win shows a fixed drawable, because only player one's avatar comes from
            // the profile.
            activity.winnerIcon.setImageResource(R.drawable.avatar_10);
        }

        // The restart tap is handed to ClickRouter2 with code 16.
        activity.restartButton.setOnClickListener(new ClickRouter2(activity, 16));
    }

}
