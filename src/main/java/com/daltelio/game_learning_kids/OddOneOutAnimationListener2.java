/*
 * Handles the translate animations of an odd-one-out round, with behaviour chosen by mode. In mode
 * 0 the start plays the UFO sound and shows selectedUfo; the end stops the sound, slides the UFO's
 * first child down, and posts follow-up work one second later. Any other mode plays a move effect
 * at the start. At its end it counts the item in spareCounter, opens eyes for the first five
 * counts, hides and re-enables the item view, then slides the UFO child up under a further
 * listener.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.puzzles.OddOneOutActivity;

public final class OddOneOutAnimationListener2 implements Animation.AnimationListener {
    public final int mode;
    public final OddOneOutActivity activity;
    public final View itemView;
    public final TranslateAnimation translateAnimation;

    public OddOneOutAnimationListener2(OddOneOutActivity OddOneOutActivity, View view, TranslateAnimation translateAnimation, int mode) {
        this.mode = mode;
        this.activity = OddOneOutActivity;
        this.itemView = view;
        this.translateAnimation = translateAnimation;
    }

    public void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                this.activity.soundManager.stop();
                this.activity.selectedUfo.getChildAt(0).startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.slide_down));
                // Handler() binds to the calling thread's looper; ActionRunnable receives this
                // listener and the code 12.
                new Handler().postDelayed(new ActionRunnable(this, 12), 1000);
                return;
            default:
                this.activity.spareCounter++;
                int i = 0;
                // Only counts 1 to 5 touch the eyes, so eyeViews needs at least five entries. At
                // count 3, for example, the sparkle plays on eyeViews[2] and eyes 0 to 2 are set
                // open; count 6 and later skip straight to hiding the item.
                if (this.activity.spareCounter <= 5) {
                    ImageView imageView = (ImageView) this.activity.eyeViews.get(this.activity.spareCounter - 1);
                    this.activity.soundManager.playRaw(R.raw.random_effect_sparkle);
                    ParticleEmitter emitter = new ParticleEmitter(this.activity, 100, R.drawable.spark, 600L);
                    emitter.addVelocityRange(0.15f, 0.35f);
                    emitter.start(imageView, 20);
                    while (i < this.activity.spareCounter) {
                        ((ImageView) this.activity.eyeViews.get(i)).setImageResource(R.drawable.alien_eye_open);
                        i++;
                    }
                }
                // INVISIBLE keeps the item's layout space; the item is also re-enabled
                // here.
                this.itemView.setVisibility(View.INVISIBLE);
                this.itemView.setEnabled(true);
                Animation loadAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.slide_up);
                this.activity.selectedUfo.getChildAt(0).startAnimation(loadAnimation);
                loadAnimation.setAnimationListener(new IndexedAnimationListener(this, 6));
                return;
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        switch (this.mode) {
            case 0:
                this.activity.soundManager.playRaw(R.raw.alien_ufo);
                this.activity.selectedUfo.setVisibility(View.VISIBLE);
                return;
            default:
                this.activity.soundManager.playRaw(R.raw.effect_move);
                return;
        }
    }
}
