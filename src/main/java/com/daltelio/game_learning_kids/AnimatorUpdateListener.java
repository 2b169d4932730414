package com.daltelio.game_learning_kids;

import android.view.View;

/**
 * Joins the callbacks of every view animation in a batch into one for the batch's listener:
 * onHide (the start) is passed on once for the first animation that starts, onShow (the end) once
 * the last one has ended, after which the batch counts as stopped.
 */
public final class AnimatorUpdateListener implements ViewActionListener {
    public final ViewAnimationBatch batch;
    public boolean started;
    public int endedCount;

    public AnimatorUpdateListener(ViewAnimationBatch batch) {
        this.batch = batch;
    }

    @Override
    public final void onHide() {
        if (started) {
            return;
        }
        started = true;
        if (batch.listener != null) {
            batch.listener.onHide();
        }
    }

    @Override
    public final void onShow() {
        if (++endedCount != batch.animators.size()) {
            return;
        }
        if (batch.listener != null) {
            batch.listener.onShow();
        }
        endedCount = 0;
        started = false;
        batch.running = false;
    }

    @Override
    public final void onSelect(View view) {
        // A cancelled animation still ends, and its end is counted in onShow.
    }
}
