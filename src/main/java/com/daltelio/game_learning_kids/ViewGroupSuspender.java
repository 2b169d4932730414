/*
 * Switches layout suppression on sceneRoot through SparseArrayUtils: release turns it on, finish
 * and prepare turn it off, and prepare also sets wasCanceled. onEnd lifts suppression only if
 * prepare never ran, then removes this listener from the holder.
 */
package com.daltelio.game_learning_kids;

import android.view.ViewGroup;

public final class ViewGroupSuspender extends AbstractCallbacks {
    public final ViewGroup sceneRoot;
    public boolean wasCanceled = false;

    public ViewGroupSuspender(ViewGroup viewGroup) {
        this.sceneRoot = viewGroup;
    }

    @Override
    public final void onEnd(AnimationHolder2 animationHolder) {
        if (!this.wasCanceled) {
            SparseArrayUtils.setLayoutSuppressed(this.sceneRoot, false);
        }
        animationHolder.removeListener(this);
    }

    @Override
    public final void finish() {
        SparseArrayUtils.setLayoutSuppressed(this.sceneRoot, false);
    }

    @Override
    public final void prepare() {
        SparseArrayUtils.setLayoutSuppressed(this.sceneRoot, false);
        this.wasCanceled = true;
    }

    @Override
    public final void release() {
        SparseArrayUtils.setLayoutSuppressed(this.sceneRoot, true);
    }
}
