package com.daltelio.game_learning_kids;

import android.view.View;

/**
 * Makes a wrongly tapped option of the which-does-not-belong screen tappable again (kind 0 for the
 * third option, 1 for the fourth; ViewStateRunnable does the same for the first two).
 */
public final class ResetClickableRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ResetClickableRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
