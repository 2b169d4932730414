/*
 * Groups child transitions so they run as one. Capture calls reach only children that accept the
 * view, while pause, resume and captureValues reach every child. start either starts all children
 * at once, or starts only child 0 after giving each earlier child an AnimationStepAction holding
 * the next one. A shared counter ends the set when the last child finishes.
 */
package com.daltelio.game_learning_kids;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Transitions run as one: together (playTogether) or one after another. Captures go to every child
 * that accepts the view.
 */
public class ViewTransitionSet extends ViewTransition {
    public ArrayList transitions = new ArrayList();
    public boolean playTogether = true;

    public final void addTransition(ViewTransition transition) {
        transitions.add(transition);
        // A negative duration on the set is not pushed down, so the child keeps its own.
        if (duration >= 0) {
            transition.setDuration(duration);
        }
        if (interpolator != null) {
            transition.setInterpolator(interpolator);
        }
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        for (Object item : transitions) {
            ViewTransition child = (ViewTransition) item;
            if (child.isValidTarget(transitionValues.view)) {
                child.captureStartValues(transitionValues);
                transitionValues.targetedTransitions.add(child);
            }
        }
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        for (Object item : transitions) {
            ViewTransition child = (ViewTransition) item;
            if (child.isValidTarget(transitionValues.view)) {
                child.captureEndValues(transitionValues);
                transitionValues.targetedTransitions.add(child);
            }
        }
    }

    @Override
    public void captureValues(ViewGroup sceneRoot, boolean start) {
        for (Object item : transitions) {
            ((ViewTransition) item).captureValues(sceneRoot, start);
        }
    }

    @Override
    public void pause(ViewGroup sceneRoot) {
        super.pause(sceneRoot);
        for (Object item : transitions) {
            ((ViewTransition) item).pause(sceneRoot);
        }
    }

    @Override
    public void resume() {
        super.resume();
        for (Object item : transitions) {
            ((ViewTransition) item).resume();
        }
    }

    /** Starts the children; the set ends when the last child ended. */
    @Override
    public void start() {
        notifyStart();
        // With no children, nothing could ever bring the counter to zero, so the set notifies
        // start and then ends at once.
        if (transitions.isEmpty()) {
            end();
            return;
        }
        // A one-element array lets the anonymous listener change the count, since captured locals
        // must be effectively final. Example: with 3 children, finishes take it 3 to 2 to 1 to 0,
        // and the third finish ends the set.
        final int[] remaining = {transitions.size()};
        PuzzleCallback counter = new AbstractCallbacks() {
            @Override
            public void attach(AnimationHolder2 child) {
                // The listener detaches from the child that finished, so a later run of that child
                // cannot decrement this counter again.
                child.removeListener(this);
                if (--remaining[0] == 0) {
                    end();
                }
            }
        };
        for (int i = 0; i < transitions.size(); i++) {
            ViewTransition child = (ViewTransition) transitions.get(i);
            child.addListener(counter);
            // In sequence mode each child but the last is given an AnimationStepAction holding the
            // next child, and only child 0 is started below.
            if (!playTogether && i + 1 < transitions.size()) {
                child.addListener(new AnimationStepAction(2, this, transitions.get(i + 1)));
            }
        }
        if (playTogether) {
            for (Object item : transitions) {
                ((ViewTransition) item).start();
            }
        } else {
            ((ViewTransition) transitions.get(0)).start();
        }
    }

    @Override
    public ViewTransitionSet clone() {
        ViewTransitionSet clone = (ViewTransitionSet) super.clone();
        // A new list of cloned children is built, so changes to the clone's list or its children
        // leave this set untouched.
        clone.transitions = new ArrayList();
        for (Object item : transitions) {
            clone.transitions.add(((ViewTransition) item).clone());
        }
        return clone;
    }
}
