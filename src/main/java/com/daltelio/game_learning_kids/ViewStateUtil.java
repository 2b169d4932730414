package com.daltelio.game_learning_kids;

import android.view.View;

public final class ViewStateUtil {
    private ViewStateUtil() {
    }

    /**
     * Gives a fragment's view its final state, numbered from 1: removed from its parent, visible,
     * gone, invisible.
     */
    public static void apply(int state, View view) {
        AnimatorFactory.apply(state, view);
    }
}
