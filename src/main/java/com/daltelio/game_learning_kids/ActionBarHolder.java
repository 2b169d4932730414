package com.daltelio.game_learning_kids;

import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;

/**
 * The screen's action bar: its container, the content below it, the overlay layout that holds
 * both and the toolbar wrapper. While the bar hides, currentAnimation is the running animation and
 * an action mode waiting to be destroyed sits in pendingActionMode and pendingModeCallback.
 */
public final class ActionBarHolder {
    public final ActionBarContainer containerView;
    public final View contentView;
    public final ActionBarOverlayLayout overlayLayout;
    public final Object toolbarWrapper;
    public boolean animateContent = true;
    public Object currentAnimation;
    public ActionModeBase pendingActionMode;
    public ActionModeCallback pendingModeCallback;

    public ActionBarHolder(ActionBarOverlayLayout overlayLayout, ActionBarContainer containerView, View contentView, Object toolbarWrapper) {
        this.overlayLayout = overlayLayout;
        this.containerView = containerView;
        this.contentView = contentView;
        this.toolbarWrapper = toolbarWrapper;
    }

}
