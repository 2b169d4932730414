/*
 * Runnable whose kind picks its target: kind 0 collapses an AnimatedBar's value to zero, and any
 * other kind makes a StaggeredGridLayoutManager drop its span assignments.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class DelayedAction2 implements Runnable {

    public final int kind;

    public final Object target;

    public DelayedAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: 
                AnimatedBar bar = (AnimatedBar) target;
                // State 3 is set when a collapse begins, so a later run that finds state 3 does
                // nothing; state 1 first cancels the animator and then takes the state 2 path.
                switch (bar.state) {
                    case 1:
                        bar.animator.cancel();
                        // fall through

                    case 2:
                        bar.state = 3;
                        // The collapse starts from the value the animator shows now: a bar stopped
                        // at 0.7 animates from 0.7 to 0 over 500 ms.
                        bar.animator.setFloatValues(new float[]{
                                ((Float)bar.animator.getAnimatedValue()).floatValue(), 0.0F
                        });
                        bar.animator.setDuration(500);
                        bar.animator.start();
                        break;

                    case 3:
                    default:
                        return;
                }
                return;

            default:
                // checkForGaps is package-private in recyclerview 1.1.0: the nearest public call drops
                // the span assignments and lays the list out again (what a found gap leads to).
                ((StaggeredGridLayoutManager) target).invalidateSpanAssignments();
                break;
        }
    }
}
