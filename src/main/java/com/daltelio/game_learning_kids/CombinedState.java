package com.daltelio.game_learning_kids;

/** One level of a cascading menu: the popup (first) showing the menu (second), at a position. */
public final class CombinedState {
    public final PopupHolder first;
    public final MenuBuilder second;
    public final int position;

    public CombinedState(PopupHolder first, MenuBuilder second, int position) {
        this.first = first;
        this.second = second;
        this.position = position;
    }
}
