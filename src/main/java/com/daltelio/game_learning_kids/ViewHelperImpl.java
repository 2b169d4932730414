package com.daltelio.game_learning_kids;

import android.view.View;

/** View calls that transitions need. */
public class ViewHelperImpl {
    /** The alpha a transition applies, kept apart from the view's own alpha. */
    public void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
