/*
 * Listens to a view transition. When it ends, the listener hides one target view and makes every
 * view in a list visible. The start, cancel, pause and resume callbacks do nothing.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import java.util.ArrayList;

public final class ViewGroupRevealTransitionListener implements PuzzleCallback {
    public final View target;
    public final ArrayList viewsToChange;

    public ViewGroupRevealTransitionListener(View view, ArrayList arrayList) {
        this.target = view;
        this.viewsToChange = arrayList;
    }

    @Override
    public final void onTransitionStart() {
    }

    @Override
    public final void onTransitionCancel() {
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionEnd(ViewTransition transition) {
        // The listener removes itself first, so this handling runs once per transition. An empty
        // list just hides the target.
        transition.removeListener(this);
        this.target.setVisibility(View.GONE);
        ArrayList arrayList = this.viewsToChange;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((View) arrayList.get(i)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onTransitionResume() {
    }
}
