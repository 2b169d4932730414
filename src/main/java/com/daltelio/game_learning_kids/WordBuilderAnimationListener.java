/*
 * Chains animations on the word builder's picture. When the watched animation ends, the stored
 * follow-up animation starts on the picture, and the kind decides what happens first.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.alphabets.AlphabetsWordBuilder;

public final class WordBuilderAnimationListener implements Animation.AnimationListener {
    public final Animation animation;
    /**
     * Kind 0 plays the move effect at start and raises the picture above its siblings at end; any
     * other value hides the box lid at end and plays no sound.
     */
    public final int kind;
    public final AlphabetsWordBuilder self;

    @Override
    public final void onAnimationStart(Animation animation) {
        if(kind==0)
            self.soundPlayer.play(R.raw.effect_move);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
       //  ignore
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        final AlphabetsWordBuilder act_0 = self;
        final int kind_14=kind;
        switch (kind_14) {

            case 0:
                act_0.picture.bringToFront();
                // Starts the stored follow-up, not the animation that just ended, which arrives as
                // the parameter.
                act_0.picture.startAnimation(this.animation);
                break;
            default:
                act_0.boxLid.setVisibility(View.GONE);
                act_0.picture.startAnimation(this.animation);
                break;
        }
    }

    public WordBuilderAnimationListener(AlphabetsWordBuilder self,Animation animation,int animation_kind) {
        this.self=self;
        this.animation=animation;
        this.kind=animation_kind;
    }
}
