/*
 * Shows a selection dialog that scales in from its center, with two pulsing choice buttons, a
 * close button and a back button. Each click goes to a SelButtonClickListener whose code picks the
 * action: 0 for the opponent button, 1 for the robo button, 2 for close and 3 for back.
 */
package com.daltelio.game_learning_kids.mathmatic.MathMole;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.ListenerAdapter;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SelButtonClickListener;
import com.daltelio.game_learning_kids.SoundPlayer;

public class SelActivity extends BaseActivity {
    public FrameLayout opponentButton;
    public FrameLayout roboButton;
    public ImageView closeButton;
    public ConstraintLayout cpuDialog;
    public SoundPlayer soundManager;
    public Handler mainHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);
        AppInitializer.initialize(this);

        // Initialize SoundManager
        soundManager = SoundPlayer.getInstance(this);

        // Initialize handler
        mainHandler = new Handler(Looper.getMainLooper());

        cpuDialog = findViewById(R.id.ab_cpu_dialog);
        opponentButton = findViewById(R.id.ab_opponent);
        roboButton = findViewById(R.id.ab_robo);
        closeButton = findViewById(R.id.ab_close);
        ImageView imageView = findViewById(R.id.back);
        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new SelButtonClickListener(this,3));
        // Start scale in animation for the dialog
        ConstraintLayout target1 = cpuDialog;
        // Grows the dialog from zero to full size on both axes around its own center (0.5, 0.5)
        // over 500 ms.
        Animation scaleA = new ScaleAnimation(
                0.0f, 1.0f,
                0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleA.setDuration(500);
        // Listener code 25 picks what runs on this scale animation's events.
        scaleA.setAnimationListener(new ListenerAdapter(this,25));
        target1.startAnimation(scaleA);
        // The second child of each button starts invisible but keeps its place in the layout.
        opponentButton.getChildAt(1).setVisibility(View.INVISIBLE);
        roboButton.getChildAt(1).setVisibility(View.INVISIBLE);
        // Set background resource
        cpuDialog.setBackgroundResource(R.drawable.ch_game_bg);
        // Load zoom animation for buttons
        Animation zoomInOutLow = AnimationUtils.loadAnimation(this, R.anim.zoom_in_out_low);
        opponentButton.startAnimation(zoomInOutLow);
        roboButton.startAnimation(zoomInOutLow);
        opponentButton.setOnClickListener(null);
        roboButton.setOnClickListener(null);
        opponentButton.setOnClickListener(new SelButtonClickListener(this, 0));
        roboButton.setOnClickListener(new SelButtonClickListener(this, 1));
        closeButton.setOnClickListener(new SelButtonClickListener(this, 2));
    }
    public void animateClick(View v) {
        Animation clickAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        clickAnim.setDuration(100);
        v.startAnimation(clickAnim);
    }
    /**
     * The screen closes first, then the interstitial is shown with CaseRunner code 5 as its
     * callback.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Analytics.showInterstitialAd(this, new CaseRunner(this,5));
    }
    @Override
    public final void onPause() {
        super.onPause();
    }
    /**
     * Immersive mode is reapplied on every resume, so the bars hidden before leaving stay hidden
     * on return.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ActivityUtils.applyImmersiveMode(this);
    }
}
