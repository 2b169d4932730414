package com.daltelio.game_learning_kids;

import android.view.View;

import java.util.ArrayList;

/**
 * When the transition ends, the fragment view is hidden and the views that left with it are
 * shown again.
 */
public final class HideViewListener extends AbstractCallbacks {
    public final View view;
    public final ArrayList exitingViews;

    public HideViewListener(View view, ArrayList exitingViews) {
        this.view = view;
        this.exitingViews = exitingViews;
    }

    @Override
    public void attach(AnimationHolder2 transition) {
        transition.removeListener(this);
        view.setVisibility(View.GONE);
        for (Object item : exitingViews) {
            ((View) item).setVisibility(View.VISIBLE);
        }
    }
}
