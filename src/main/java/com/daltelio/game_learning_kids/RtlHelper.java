/*
 * Tells whether a view lays out right to left, judged by its resolved layout direction.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

/** Layout direction checks. */
public final class RtlHelper {
    private RtlHelper() {
    }

    public static boolean isLayoutRtl(View view) {
        // Left to right gives false.
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
