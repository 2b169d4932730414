/*
 * Runs one of two scripted steps of the lost-object peekaboo scene on a LostObjectPeekaboo, chosen
 * by step. Step 0 greets: it plays a sound, shows the bear's hello image and slides the parent
 * layout in from the right over 2.5 s. Any other step builds the two vertical slide animations
 * stored on the peekaboo object and starts the drop-in on a child of the first container.
 */
package com.daltelio.game_learning_kids;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.puzzles.LostObjectPeekaboo;

public final class PeekabooAnimationRunnable implements Runnable
{
    public final LostObjectPeekaboo peekaboo;
    public final int step;

    @Override
    public final void run()
    {
        int step = this.step;
        LostObjectPeekaboo peekaboo = this.peekaboo;
        switch (step)
        {
            case 0:
                peekaboo.soundPlayer.playSound(R.raw.girl_hi);
                peekaboo.bearImage.setImageResource(R.drawable.missing_obj_bear_hello);

                // Arguments are fromX, toX, fromY, toY, so the layout starts 2000 px to the right
                // of its resting place and ends there.
                Animation animation = new TranslateAnimation(2000.0f, 0.0f, 0.0f, 0.0f);
                animation.setDuration(2500L);
                peekaboo.parentLayout.startAnimation(animation);
                // The listener still takes effect although it is set after startAnimation, because
                // the animation only begins on the next drawn frame.
                animation.setAnimationListener(new IndexedAnimationListener(this, 5));

                break;
            default:
                // Moves from 2000 px above down into place (y from -2000 to 0);
                // wrongSlideAnimation does the reverse and moves upward out of view.
                peekaboo.slideOutAnimation = new TranslateAnimation(0.0f, 0.0f, -2000.0f, 0.0f);
                peekaboo.slideOutAnimation.setDuration(2500L);
                peekaboo.wrongSlideAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -2000.0f);
                peekaboo.wrongSlideAnimation.setDuration(2500L);
                peekaboo.slideOutAnimation.setAnimationListener(new PeekabooSlideOutListener(this, 0));

                ConstraintLayout firstContainer = (ConstraintLayout)peekaboo.objectContainers.get(0);
                // objectContainers must be non-empty, and its first container must have at least
                // two children, because getChildAt(1) is the second child.
                firstContainer.getChildAt(1).startAnimation(peekaboo.slideOutAnimation);
                // wrongSlideAnimation only gets its listener (index 1) here; this step does not
                // start it.
                peekaboo.wrongSlideAnimation.setAnimationListener(new PeekabooSlideOutListener(this, 1));


        }
    }


    public PeekabooAnimationRunnable(LostObjectPeekaboo peekaboo, int step)
    {
        super();
        this.step = step;
        this.peekaboo = peekaboo;
    }
}
