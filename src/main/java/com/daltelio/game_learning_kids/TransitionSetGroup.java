/*
 * Composite of AnimationHolder2 children that forwards most calls to each child and starts them
 * together or one after another. Settings applied to the group are recorded as bits in flags (1
 * interpolator, 2 resume, 4 path motion, 8 epicenter callback), so addTransition can copy them
 * onto children added later. start attaches one CounterStateCallback to every child and stores the
 * child count in transitionCount. When playTogether is false, start also links each child to the
 * next. The start and end capture methods pass values only to children that accept the view and
 * record those children in targetedTransitions.
 */
package com.daltelio.game_learning_kids;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public class TransitionSetGroup extends AnimationHolder2 {
    /**
     * Children are kept in the order they were added. That order decides the sequence in chained
     * playback and which child counts as first in createAnimators.
     */
    public ArrayList transitions = new ArrayList();
    /**
     * True starts every child at once; false makes start chain them so each begins after the
     * previous one.
     */
    public boolean playTogether = true;
    public boolean started = false;
    public int transitionCount;
    /**
     * Bits are only ever set in this class, never cleared, so a setting once applied keeps being
     * copied onto new children.
     */
    public int flags = 0;

    public TransitionSetGroup() {
    }

    @Override
    public final void addListener(PuzzleCallback listener) {
        super.addListener(listener);
    }

    /**
     * The view is added to each child as well as to the group's own targets list, so group and
     * children stay in step.
     */
    @Override
    public final void addTarget(View targetView) {
        for (int i = 0; i < transitions.size(); i++) {
            ((AnimationHolder2) transitions.get(i)).addTarget(targetView);
        }

        targets.add(targetView);
    }

    @Override
    public final void removeTarget(View targetView) {
        for (int i = 0; i < transitions.size(); i++) {
            ((AnimationHolder2) transitions.get(i)).removeTarget(targetView);
        }

        targets.remove(targetView);
    }

    @Override
    public final AnimationHolder2 clone() {
        // The copied list reference is replaced so the clone and the original do not share a
        // children list. Each child is then cloned and its parent pointed at the new group.
        TransitionSetGroup clone = (TransitionSetGroup) super.clone();
        clone.transitions = new ArrayList();
        int count = transitions.size();

        for (int i = 0; i < count; ++i) {
            AnimationHolder2 clonedChild = ((AnimationHolder2) transitions.get(i)).clone();
            clone.transitions.add(clonedChild);
            clonedChild.parent = clone;
        }
        return clone;
    }

    @Override
    public final void createAnimators(ViewGroup sceneRoot, SettingsStore2 startValues, SettingsStore2 endValues, ArrayList startValuesList, ArrayList endValuesList) {
        int count = transitions.size();
        long duration = this.duration;

        for (int i = 0; i < count; ++i) {
            AnimationHolder2 tran = (AnimationHolder2) transitions.get(i);
            // Example: a group duration of 300 with a child duration of 200 sets the child to 500,
            // and a child at 0 gets 300. In chained mode only child 0 is adjusted. A group
            // duration of 0 or less leaves every child alone.
            if (duration > 0L && (playTogether || i == 0)) {
                long perTransDuration = tran.duration;
                if (perTransDuration > 0L) {
                    tran.setDuration(duration + perTransDuration);
                } else {
                    tran.setDuration(duration);
                }
            }

            tran.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }

    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        // The group must accept the view before any child is asked. Only children that also accept
        // it capture values and are listed in targetedTransitions.
        View baseView = transitionValues.view;
        if (this.isValidTarget(baseView)) {
            Iterator baseView1Iterator = ((ArrayList) this.transitions).iterator();

            while (baseView1Iterator.hasNext()) {
                AnimationHolder2 Vslider = (AnimationHolder2) baseView1Iterator.next();
                if (Vslider.isValidTarget(baseView)) {
                    Vslider.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(Vslider);
                }
            }
        }

    }

    @Override
    public final void captureTargetValues(TransitionValues transitionValues) {
        // Unlike the start and end captures, every child is called here with no target check.
        int size = this.transitions.size();
        for (int i = 0; i < size; ++i) {
            ((AnimationHolder2) this.transitions.get(i)).captureTargetValues(transitionValues);
        }

    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        View baseView = transitionValues.view;
        if (this.isValidTarget(baseView)) {

            for (AnimationHolder2 animationHolder2 : (ArrayList<AnimationHolder2>) transitions) {
                if (animationHolder2.isValidTarget(baseView)) {
                    AnimationHolder2 animator = animationHolder2;
                    animator.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(animator);

                }
            }
        }

    }

    @Override
    public final void pause(ViewGroup sceneRoot) {
        // Pauses the group's own state first, then each child.
        super.pause(sceneRoot);
        int transitionCount = transitions.size();

        for (int i = 0; i < transitionCount; ++i) {
            ((AnimationHolder2) transitions.get(i)).pause(sceneRoot);
        }

    }

    @Override
    public final void excludeTarget(View target) {
        super.excludeTarget(target);
        int count = transitions.size();

        for (int i = 0; i < count; ++i) {
            ((AnimationHolder2) this.transitions.get(i)).excludeTarget(target);
        }

    }

    @Override
    public final void removeListener(PuzzleCallback listener) {

        super.removeListener(listener);
    }

    @Override
    public final void setPathMotion(LayoutHelper pathMotion) {
        super.setPathMotion(pathMotion);
        // Bit 4 lets addTransition hand this path motion to children added later.
        flags |= 4;
        if (transitions != null) {
            for (int i = 0; i < transitions.size(); ++i) {
                ((AnimationHolder2) transitions.get(i)).setPathMotion(pathMotion);
            }
        }


    }

    @Override
    public final void resume() {
        // Bit 2 makes addTransition call resume on children added after this point.
        flags |= 2;
        int transitionCount = transitions.size();

        for (int i = 0; i < transitionCount; ++i) {
            ((AnimationHolder2) transitions.get(i)).resume();
        }

    }

    @Override
    public final void setDuration(long duration) {
        // Only the group's own duration changes here. Children receive it later in
        // createAnimators.
        this.duration = duration;
    }

    @Override
    public final void setEpicenterCallback(TypeUtils epicenterCallback) {
        this.epicenterCallback = epicenterCallback;
        this.flags |= 8;
        int transitionCount = this.transitions.size();

        for (int i = 0; i < transitionCount; ++i) {
            ((AnimationHolder2) this.transitions.get(i)).setEpicenterCallback(epicenterCallback);
        }


    }

    @Override
    public final void setInterpolator(TimeInterpolator interpolator) {
        flags |= 1;
        if (transitions != null) {
            int size = this.transitions.size();
            for (int i = 0; i < size; ++i) {
                ((AnimationHolder2) this.transitions.get(i)).setInterpolator(interpolator);
            }
        }

        // Stored after the children are updated. addTransition reads this field whenever bit 1 is
        // set.
        this.interpolator = interpolator;
    }

    @Override
    public final void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        // A negative delay is stored but not pushed to children. addTransition applies the same
        // rule.
        if (startDelay >= 0L && transitions != null) {
            int transitionCount = transitions.size();

            for (int i = 0; i < transitionCount; ++i) {
                ((AnimationHolder2) transitions.get(i)).setStartDelay(startDelay);
            }
        }


    }

    @Override
    public final void start() {
        // With no children, start and end are notified at once, so listeners still see a complete
        // run.
        if (transitions.isEmpty()) {
            notifyStart();
            notifyEnd();
        } else {
            // A single callback instance, built with this group, is shared by every child.
            // transitionCount is set to the child count before any child starts.
            CounterStateCallback countListener = new CounterStateCallback(this);
            Iterator listenerIterator = transitions.iterator();

            while (listenerIterator.hasNext()) {
                AnimationHolder2 nextListener = (AnimationHolder2) listenerIterator.next();
                nextListener.addListener(countListener);
            }

            this.transitionCount = transitions.size();
            if (!playTogether) {
                // chain each child to start when the previous one ends
                for (int i = 1; i < this.transitions.size(); ++i) {
                    AnimationHolder2 animator1 = (AnimationHolder2) transitions.get(i - 1);
                    AnimationHolder2 animator21 = (AnimationHolder2) transitions.get(i);
                    // Example with children A, B, C: A gets a step action pointing at B, and B
                    // gets one pointing at C. Only A is started below, and the rest follow through
                    // these actions.
                    animator1.addListener(new AnimationStepAction(2, this, animator21));
                }

                AnimationHolder2 first = (AnimationHolder2) transitions.get(0);
                if (first != null) {
                    first.start();
                }
            } else {
                Iterator startIterator = transitions.iterator();

                while (startIterator.hasNext()) {
                    AnimationHolder2 animator = (AnimationHolder2) startIterator.next();
                    animator.start();
                }
            }

        }
    }

    @Override
    public final String toStringIndented(String indent) {
        String result = super.toStringIndented(indent);
        for (int i = 0; i < transitions.size(); i++) {
            // Each child's text is indented two spaces more than its parent, so nested groups step
            // in by two spaces per level.
            result = result + "\n" + ((AnimationHolder2) transitions.get(i)).toStringIndented(indent + "  ");
        }
        return result;
    }

    /**
     * Adds the child and sets this group as its parent, then replays the recorded settings. The
     * start delay is copied only when it is zero or more. For example, after setInterpolator and
     * resume, flags is 3, so a new child gets the interpolator and a resume call but not the path
     * motion or the epicenter callback.
     */
    public final void addTransition(AnimationHolder2 transition) {
        transitions.add(transition);
        transition.parent = this;
        long delay = this.startDelay;
        if (delay >= 0L) {
            transition.setStartDelay(delay);
        }

        if ((flags & 1) != 0) {
            transition.setInterpolator(this.interpolator);
        }

        if ((flags & 2) != 0) {
            transition.resume();
        }

        if ((flags & 4) != 0) {
            transition.setPathMotion(this.pathMotion);
        }

        if ((flags & 8) != 0) {
            transition.setEpicenterCallback(this.epicenterCallback);
        }
    }

}
