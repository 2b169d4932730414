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
        ActionBarContextView view = this.mActionBarView;
        view.OooO00o_7 = null;
        ActionBarContextView.OooO0O0(view, this.mFinalVisibility);
    }

    @Override
    public final void onHide() {
        ActionBarContextView.OooO00o(this.mActionBarView);
        this.cancelled = false;
    }

    @Override
    public final void onSelect(View view) {
        this.cancelled = true;
    }
}
