package com.daltelio.game_learning_kids;

import android.view.View;

import java.util.ArrayList;

/** Helpers for views that take part in transitions. */
public final class TransitionUtils {
    private TransitionUtils() {
    }

    /** Gives every view of the list the visibility. */
    public static void setViewsVisibility(ArrayList views, int visibility) {
        if (views == null) {
            return;
        }
        for (int i = views.size() - 1; i >= 0; i--) {
            ((View) views.get(i)).setVisibility(visibility);
        }
    }
}
