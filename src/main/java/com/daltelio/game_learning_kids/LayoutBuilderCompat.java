/*
 * Hands a text direction heuristic straight to the given StaticLayout builder, with no other state
 * or checks.
 */
package com.daltelio.game_learning_kids;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

/** StaticLayout.Builder calls that need API 23. */
public final class LayoutBuilderCompat {
    private LayoutBuilderCompat() {
    }

    public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic heuristic) {
        builder.setTextDirection(heuristic);
    }
}
