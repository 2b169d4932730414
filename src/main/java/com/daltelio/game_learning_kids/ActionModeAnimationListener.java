package com.daltelio.game_learning_kids;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionModeAnimationListener implements ViewActionListener {
    public int mFinalVisibility;
    public final ActionBarContextView mActionBarView;
    public boolean cancelled;

    public ActionModeAnimationListener(ActionBarContextView actionBarView) {
        this.mActionBarView = actionBarView;
        this.cancelled = false;
    }

    @Override
    public final void onShow() {
        // onSelect marks the run cancelled, so onShow then skips clearing the field and applying
        // mFinalVisibility. onHide clears the flag for the next run.
        if (this.cancelled) {
            return;
        }
        // The bar's own visibility-animation field and its base-class setVisibility are not public
        // in appcompat 1.2.0: the public setVisibility applies the final visibility (and drops a
        // finished visibility animation of the bar itself).
        ActionBarContextView view = this.mActionBarView;
        view.setVisibility(this.mFinalVisibility);
    }

    @Override
    public final void onHide() {
        // As in onShow: the public setter shows the bar when the animation starts.
        this.mActionBarView.setVisibility(View.VISIBLE);
        this.cancelled = false;
    }

    @Override
    public final void onSelect(View view) {
        this.cancelled = true;
    }
}
