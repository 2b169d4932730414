package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

/**
 * Runs a delayed transition of a scene root (key) on its next draw: the end values are captured
 * and the transition plays. If the root leaves the window first, the transition is dropped.
 */
public final class ViewTransitionListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    public final ViewGroup key;
    public final ViewTransition transition;

    public ViewTransitionListener(ViewGroup sceneRoot, ViewTransition transition) {
        this.key = sceneRoot;
        this.transition = transition;
    }

    public final void removeListeners() {
        key.getViewTreeObserver().removeOnPreDrawListener(this);
        key.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        removeListeners();
        if (!ThreadLocalPool.sharedList.remove(key)) {
            return true;
        }
        ArrayMap running = ThreadLocalPool.getThreadInstance();
        ArrayList transitions = (ArrayList) running.get(key);
        if (transitions == null) {
            transitions = new ArrayList();
            running.put(key, transitions);
        }
        transitions.add(transition);
        // Once it ends, the transition leaves the running list of its root.
        transition.addListener(new AnimationStepAction(1, this, running));
        transition.playTransition(key);
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        removeListeners();
        ThreadLocalPool.sharedList.remove(key);
        ArrayList transitions = (ArrayList) ThreadLocalPool.getThreadInstance().get(key);
        if (transitions != null) {
            for (Object item : transitions) {
                ((ViewTransition) item).resume();
            }
        }
    }
}
