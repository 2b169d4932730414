package com.daltelio.game_learning_kids;

/**
 * A pending change of one fragment's view: the visibility state to give the view once the change
 * runs, and the state to restore when the view leaves the overlay.
 */
public final class ListItem {
    public final BaseFragment host;
    public final int state;
    public final int overlay;

    public ListItem(BaseFragment host, int state, int overlay) {
        this.host = host;
        this.state = state;
        this.overlay = overlay;
    }
}
