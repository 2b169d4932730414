package com.daltelio.game_learning_kids;

/** Makes fragment views for a fragment manager's containers. */
public final class FragmentViewFactory {
    public final FragmentManager fragmentManager;

    public FragmentViewFactory(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
