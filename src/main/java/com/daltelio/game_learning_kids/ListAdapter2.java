package com.daltelio.game_learning_kids;

import android.view.ViewGroup;

/**
 * Runs the enter and exit effects of the fragment views in one container.
 */
public class ListAdapter2 {
    public final ViewGroup container;

    public ListAdapter2(ViewGroup container) {
        this.container = container;
    }
}
