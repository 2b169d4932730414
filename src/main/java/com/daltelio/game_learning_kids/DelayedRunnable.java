package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.puzzles.MySantaActivity;

/**
 * A delayed step: kind picks it. With a target it is ActionRunnable's step of that kind (the
 * room-cleaning prompt, kind 9, is DispatchRunnable's); without one it resets a shared flag once
 * its wait is over.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DelayedRunnable(int kind) {
        this(null, kind);
    }

    @Override
    public final void run() {
        if (target == null) {
            switch (kind) {
                case 1:
                    // The interstitial cooldown is over: ads may be shown again.
                    Analytics.adsEnabled = true;
                    return;
                case 2:
                    // The menu page change has settled: the menu takes taps again.
                    MenuAdapter.menuVisible = true;
                    return;
                default:
                    // The drawing screen has laid out its large bitmaps: free what they left.
                    System.gc();
                    return;
            }
        }
        switch (kind) {
            case 8: {
                // The kid has reached the toy maker: the speech bubble shows and the layer over
                // the toys is lifted.
                MySantaActivity activity = ((SantaAnimationListener) target).activity;
                activity.bg_bubble.setVisibility(View.VISIBLE);
                activity.layerShadow.setVisibility(View.GONE);
                return;
            }
            case 9:
                new DispatchRunnable(target, 9).run();
                return;
            default:
                new ActionRunnable(target, kind).run();
        }
    }
}
