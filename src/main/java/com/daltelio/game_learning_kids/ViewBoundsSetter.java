/*
 * Sets a view's four edges in one call. After the first NoSuchMethodError it stops trying for all
 * instances, leaving later calls as no-ops.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

public class ViewBoundsSetter
        extends MatrixTransformCompat {

    public static boolean useDirect = true;

    @Override
    public void setBounds(View view, int l, int t, int r, int b) {
        if (useDirect) {
            try {
                view.setLeftTopRightBottom(l, t, r, b);
            } catch (NoSuchMethodError e) {
                useDirect = false;
            }
        }
    }
}
