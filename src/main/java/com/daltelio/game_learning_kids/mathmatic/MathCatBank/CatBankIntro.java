/*
 * Shows the intro for the cat bank counting game. On create it plays the pig animation and the
 * chimes and lets_count sounds, then attaches a MathFootballHolderB listener to a 2000 ms int
 * animator. Back press stops sound and finishes the activity.
 */
package com.daltelio.game_learning_kids.mathmatic.MathCatBank;

import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.daltelio.game_learning_kids.AnimatorFactory;
import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MathFootballHolderB;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SoundPlayer;

public class CatBankIntro extends BaseActivity {
    public SoundPlayer soundPlayer;
    public LottieAnimationView pigAnim;
    @Override public final void onCreate(Bundle bundle) {
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        requestWindowFeature(1); super.onCreate(bundle); setContentView(R.layout.activity_piggy_bank_intro);
        AppInitializer.setupIntroWindow(this); this.pigAnim = findViewById(R.id.lottie_pig);
        this.soundPlayer = SoundPlayer.getInstance(this); this.pigAnim.playAnimation();
        this.soundPlayer.play(R.raw.chimes); this.soundPlayer.play(R.raw.lets_count);
        AnimatorFactory.createIntAnimator(new int[]{0, 5}, 2000L).addListener(new MathFootballHolderB(this,10));
    }
    @Override public final void onBackPressed() { super.onBackPressed(); soundPlayer.stop(); finish(); }
    @Override public final void onPause() { super.onPause(); }
    /**
     * Immersive mode is reapplied on every resume, because system bars can reappear while the
     * activity is away.
     */
    @Override public final void onResume() { super.onResume(); ImmersiveModeHelper.hideSystemUi(this); }
}
