/*
 * Listens to an animator and redraws its view while the animated value is at most 10.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Redraws a view on animation frames while the animated value is at most 10. Modes 0 and 1 expect
 * a BalloonView; any other mode redraws the view it is given (TimerController's celebration).
 */
public final class InvalidateOnUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final int type;
    public final View view;

    public InvalidateOnUpdateListener(View view, int mode)
    {
        this.type = mode;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator)
    {
        // The animated value is cast to Integer, so the animator must produce ints; any other
        // value type throws ClassCastException.
        switch(this.type)
        {
            // Modes 0 and 1 behave the same; both cast the view to BalloonView, so a view of
            // another type throws.
            case 0:
            {
                View view = this.view;
                // A frame with the value 11 or more causes no redraw, so the picture from the last
                // frame with a value of 10 or less stays on screen.
                if(((Integer)animator.getAnimatedValue()).intValue() <= 10)
                {
                    ((BalloonView)view).invalidate();
                }

                return;
            }
            
            case 1:
            {
                View view = this.view;
                if(((Integer)animator.getAnimatedValue()).intValue() <= 10)
                {
                    ((BalloonView)view).invalidate();
                }

                return;
            }
            
            default:
            {
                View view1 = this.view;
                int particleCount = BalloonCelebrationView.particleCount;
                if(((Integer)animator.getAnimatedValue()).intValue() <= 10)
                {
                    view1.invalidate();
                }

                return;
            }
        }
    }
}
