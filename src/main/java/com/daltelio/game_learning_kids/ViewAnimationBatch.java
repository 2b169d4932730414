/*
 * Groups wrapped view animators so they start and cancel together, applying a shared duration,
 * interpolator and listener to each one at start. The running flag guards both calls: start3 does
 * nothing while the batch is running, and cancel does nothing unless it is.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class ViewAnimationBatch {
    public final ArrayList animators;
    public Interpolator interpolator;
    public ViewActionListener listener;
    /**
     * A negative value, including the initial -1, leaves each wrapper unchanged. Zero or more is
     * passed to setDuration2 for every wrapper at start.
     */
    public long startDelay;
    public boolean running;
    public final AnimatorUpdateListener updateListener;

    public ViewAnimationBatch() {
        this.startDelay = -1L;
        this.updateListener = new AnimatorUpdateListener(this);
        this.animators = new ArrayList();
    }

    public final void start3() {
        if (this.running) {
            return;
        }
        ArrayList list = this.animators;
        for (int i = 0; i < list.size(); ++i) {
            final ViewAnimatorWrapper viewAnimatorWrapper = (ViewAnimatorWrapper)list.get(i);
            final long startDelay = this.startDelay;
            if (startDelay >= 0L) {
                viewAnimatorWrapper.setDuration2(startDelay);
            }
            final Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // viewRef can yield null. In that case the interpolator step, and later the start
                // step, are skipped for that wrapper.
                final View view = (View)viewAnimatorWrapper.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            // The shared updateListener is installed on a wrapper only when a listener has been
            // set.
            if (this.listener != null) {
                viewAnimatorWrapper.setAnimationListener(this.updateListener);
            }
            final View targetView = (View)viewAnimatorWrapper.viewRef.get();
            if (targetView != null) {
                targetView.animate().start();
            }
        }
        this.running = true;
    }

    public final void cancel() {
        if (!this.running) {
            return;
        }
        final ArrayList animators = this.animators;
        // Each wrapper is cancelled in list order, and running is cleared afterwards so start3 can
        // run again.
        for (int i = 0; i < animators.size(); ++i) {
            ((ViewAnimatorWrapper)animators.get(i)).cancelAnimation();
        }
        this.running = false;
    }
}
