/*
 * Immutable pairing of a View with an int index, both set once at construction.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

public final class ViewIndexPair {
    public final View view;
    public final int index;

    public ViewIndexPair(View view, int index) {
        this.view = view;
        this.index = index;
    }
}
