/*
 * Reveals and resets the hidden object through the peekaboo screen that its owner runnable holds.
 * All shared state (containers, sound player, animations, pause and tap flags) lives on that
 * screen. Type 0 reveals the hidden child and chains into the wrong-guess slide. Every other type
 * closes the reveal, rebuilds the slide-ins and unlocks taps.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.puzzles.LostObjectPeekaboo;

/**
 * Listener for the peekaboo animations. Type 0 shows the hidden child and plays the peekaboo sound
 * on start, then starts wrongSlideAnimation on end. Any other type resets the first object
 * container and prepares the next slide-ins.
 */
public final class PeekabooSlideOutListener implements Animation.AnimationListener
{
    public final PeekabooAnimationRunnable owner;
    public final int type;
    
    @Override
    public final void onAnimationEnd(final Animation animation) {
        // Only 0 has its own case, so every other type value, not just 1, runs the default branch.
        switch (this.type) {
            default: {
                ((ConstraintLayout) this.owner.peekaboo.objectContainers.get(0)).getChildAt(1).setVisibility(View.INVISIBLE);
                this.owner.peekaboo.soundPlayer.play(R.raw.random_squeaky_pop);
                ((ImageView)((ConstraintLayout) this.owner.peekaboo.objectContainers.get(0)).getChildAt(0)).setImageResource(R.drawable.questionmark);
                ((ConstraintLayout) this.owner.peekaboo.objectContainers.get(0)).startAnimation(this.owner.peekaboo.zoomAnimation);
                (this.owner.peekaboo.fadeSlideAnimation = new TranslateAnimation(2000.0f, 0.0f, 0.0f, 0.0f)).setDuration(1800L);
                (this.owner.peekaboo.exitAnimation = new TranslateAnimation(2000.0f, 0.0f, 0.0f, 0.0f)).setDuration(2000L);
                (this.owner.peekaboo.bounceAnimation = new TranslateAnimation(2000.0f, 0.0f, 0.0f, 0.0f)).setDuration(2000L);
                // Listener types 1, 2 and 3 tie bounce, exit and fade-slide to their own end steps
                // in PeekabooAnimationListener.
                this.owner.peekaboo.bounceAnimation.setAnimationListener((Animation.AnimationListener)new PeekabooAnimationListener(this.owner.peekaboo, 1));
                this.owner.peekaboo.exitAnimation.setAnimationListener((Animation.AnimationListener)new PeekabooAnimationListener(this.owner.peekaboo, 2));
                this.owner.peekaboo.fadeSlideAnimation.setAnimationListener((Animation.AnimationListener)new PeekabooAnimationListener(this.owner.peekaboo, 3));
                // While paused the slide-in is skipped, but tapLocked is still cleared.
                if (!this.owner.peekaboo.isPaused) {
                    // Only the first top container is started here; the other two animations are
                    // left for their listeners' chain.
                    this.owner.peekaboo.firstTopContainer.startAnimation(this.owner.peekaboo.fadeSlideAnimation);
                }
                this.owner.peekaboo.tapLocked = false;
                return;
            }
            case 0: {
                ((ConstraintLayout) this.owner.peekaboo.objectContainers.get(0)).startAnimation(this.owner.peekaboo.wrongSlideAnimation);
                return;
            }
        }
    }
    
    public PeekabooSlideOutListener(final PeekabooAnimationRunnable owner, final int type) {
        this.type = type;
        this.owner = owner;
    }
    
    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }
    
    @Override
    public final void onAnimationStart(final Animation animation) {
        switch (this.type) {
            default: {
                // For types other than 0, the boing sound marks the start of the closing
                // animation.
                this.owner.peekaboo.soundPlayer.play(R.raw.random_anim_boing);
                return;
            }
            case 0: {
                final int initialIndex = LostObjectPeekaboo.INITIAL_INDEX;
                // Input is turned off before the child is shown, so taps cannot land while the
                // peekaboo animation plays.
                this.owner.peekaboo.disableInput();
                ((ConstraintLayout) this.owner.peekaboo.objectContainers.get(0)).getChildAt(1).setVisibility(View.VISIBLE);
                this.owner.peekaboo.soundPlayer.play(R.raw.monkey_peekaboo);
                return;
            }
        }
    }
}
