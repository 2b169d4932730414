/*
 * Runs the single-player ant smasher on one full-size GameView and starts it straight away in
 * onCreate. onCreate also writes its own sizes into the static GameOverAnimator fields and
 * registers an AntSmasherSingleRef in the shared pendingCollapses list. onDestroy removes that
 * entry, frees the particle bitmaps and stops the view, and leaving the screen goes through an
 * interstitial ad.
 */
package com.daltelio.game_learning_kids.games.ant_smasher;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.AntSmasherSingleRef;
import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.Explosion;
import com.daltelio.game_learning_kids.AntBugSprite;
import com.daltelio.game_learning_kids.GameOverAnimator;
import com.daltelio.game_learning_kids.GameView;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MultiTargetHandler;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenUtils;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.Random;

public class AntSmasherSingleActivity extends BaseActivity implements View.OnClickListener {

    public ConstraintLayout bugBanner;
    public RelativeLayout canvasParent;
    public TextView bugCountText;
    public ImageView backButton;
    public ImageView redOverlay;

    public Dialog dialog;
    public GameView gameCanvas;
    public AntSmasherSingleRef screenListener;
    public SoundPlayer soundPlayer;

    public int bugCounter = 0;

    public boolean resumed = true;
    public int bannerHeight = 0;
    public static final int initialState = 0;

    public final Random random = new Random();

    @Override
    public void onClick(View v) {
        // The on-screen back button takes the same path as the system back key.
        if (v.getId() == R.id.back_btn) onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ant_smasher_single);
        AppInitializer.initialize(this);
        soundPlayer = SoundPlayer.getInstance(this);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        // Example: a width of 1080 gives retryCount 1080, collapseLimit 180 and bannerHeight 129,
        // because the int cast truncates 129.6. These statics are shared with the duel screen,
        // which writes other values.
        GameOverAnimator.dialogHeight = ScreenUtils.getScreenHeight(this) / 2;
        GameOverAnimator.retryCount = screenWidth;
        bannerHeight = (int) (((float) screenWidth) * 0.12f);
        GameOverAnimator.collapseLimit = screenWidth / 6;
        canvasParent = findViewById(R.id.canvas_parent);
        redOverlay = findViewById(R.id.red_layout);
        backButton = findViewById(R.id.back_btn);
        bugCountText = findViewById(R.id.bug_count_dual);
        bugBanner = findViewById(R.id.bug_banner);
        backButton.setOnClickListener(this);
        screenListener = new AntSmasherSingleRef(AntSmasherSingleActivity.this);
        gameCanvas = new GameView(getApplicationContext(), 10, false);
        gameCanvas.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        canvasParent.addView(gameCanvas);
        // MultiTargetHandler variant 23, where the duel's left board uses 22.
        gameCanvas.killListener = new MultiTargetHandler((Object) AntSmasherSingleActivity.this, 23);
        // The list is static, so this entry must be removed in onDestroy, or the list keeps
        // reaching this activity through the listener built with it.
        GameOverAnimator.pendingCollapses.add(screenListener);
        if (gameCanvas != null) gameCanvas.startAnimation();
        System.gc();
        Analytics.loadInterstitial(AntSmasherSingleActivity.this);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removal is tried only when the list is non-empty; an absent entry leaves the list
        // unchanged.
        if (screenListener != null && (GameOverAnimator.pendingCollapses != null && GameOverAnimator.pendingCollapses.size() > 0))
            GameOverAnimator.pendingCollapses.remove(screenListener);
        // Exceptions during cleanup are discarded, so a failure leaves the later steps undone.
        try {
            if (gameCanvas != null) {
                Explosion explosionPool = gameCanvas.spriteSet;
                if (explosionPool != null) {
                    // Releases each particle's bitmaps from the last slot to the first. Null slots
                    // are skipped, and the set is marked stopped (state 1) afterwards.
                    for (int i = explosionPool.particles.length - 1; i >= 0; i--) {
                        AntBugSprite particle = explosionPool.particles[i];
                        if (particle != null) particle.recycleBitmaps();
                    }
                    explosionPool.state = 1;
                }
                // The view is stopped only after its sprites' bitmaps are released.
                gameCanvas.stopAnimation();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so a back press alone does not close the screen; the
        // ActivityExitTask passed with the ad is the follow-up.
        Analytics.showInterstitialAd(AntSmasherSingleActivity.this, new ActivityExitTask(AntSmasherSingleActivity.this, 25));

    }

    @Override
    public final void onResume() {
        super.onResume();
        // resumed is true from onResume until onPause.
        resumed = true;
        ImmersiveModeHelper.apply(AntSmasherSingleActivity.this);

    }

    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
    }
}
