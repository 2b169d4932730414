/*
 * A Runnable that applies one change to a view, chosen by the mode given at construction. It is
 * meant to be posted so that the change happens later, for example when an animation or a delay
 * ends.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.ViewGroup;

import com.daltelio.game_learning_kids.puzzles.WhichDoesNotBelongActivity;

public final class ViewStateRunnable implements Runnable {
    public final int mode;
    public final View view;

    public ViewStateRunnable(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    public final void run() {
        int mode = this.mode;
        View view = this.view;
        // Mode 0 makes the view fully opaque. Mode 1 shows child 1 and hides child 2 while keeping
        // its space, so the view must be a ViewGroup with at least three children. Mode 2 and
        // every other mode make the view clickable again.
        switch (mode) {
            case 0:
                view.setAlpha(1.0f);
                return;
            case 1:
                ViewGroup viewGroup = (ViewGroup) view;
                viewGroup.getChildAt(1).setVisibility(View.VISIBLE);
                viewGroup.getChildAt(2).setVisibility(View.INVISIBLE);
                return;
            case 2:
                int i3 = WhichDoesNotBelongActivity.DEFAULT_VALUE;
                view.setClickable(true);
                return;
            default:
                int i4 = WhichDoesNotBelongActivity.DEFAULT_VALUE;
                view.setClickable(true);
                return;
        }
    }
}
