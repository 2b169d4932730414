package com.daltelio.game_learning_kids;

/**
 * The update step of the action bar's show and hide animations: it holds the bar whose container
 * is redrawn on every frame (PathAnimatorUpdateListener kind 0).
 */
public final class ActionBarUpdateListener {
    public final Object actionBar;

    public ActionBarUpdateListener(ActionBarHolder actionBar) {
        this.actionBar = actionBar;
    }
}
