/*
 * Hosts a single view inside a FrameLayout and forwards playback changes to it, expanding the view
 * when playback starts and collapsing it when playback stops.
 */
package com.daltelio.game_learning_kids;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionViewWrapper extends FrameLayout implements PlaybackListener {
    public final CollapsibleActionView actionView;

    public CollapsibleActionViewWrapper(View view) {
        super(view.getContext());
        // The cast throws ClassCastException for a view that does not implement
        // CollapsibleActionView, before that view is added.
        this.actionView = (CollapsibleActionView) view;
        addView(view);
    }

    @Override // com.daltelio.game_learning_kids.PlaybackListener
    public final void onPlaybackStarted() {
        this.actionView.onActionViewExpanded();
    }

    @Override // com.daltelio.game_learning_kids.PlaybackListener
    public final void onPlaybackStopped() {
        this.actionView.onActionViewCollapsed();
    }
}
