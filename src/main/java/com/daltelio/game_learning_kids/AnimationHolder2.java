/*
 * Captures values of each target view before and after a scene change and turns every start/end
 * pair into an animator. A caller records start values with captureValues(root, true);
 * playTransition then captures end values, pairs them per view, lets createAnimators ask
 * createAnimator for each pair, and calls start. runningAnimators is shared by createAnimators,
 * start, cancel, pause and resume, and pendingAnimators counts down so end() tells listeners once
 * the last animator finishes. Listeners are always told through a copied list.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A transition: it captures values of its target views before and after a scene change and builds
 * animators that move from one to the other. Listeners (PuzzleCallback) hear its start, end,
 * cancel, pause and resume. A negative duration or start delay means "not set".
 */
public abstract class AnimationHolder2 implements Visitor, Cloneable {
    /**
     * The value -1 means unset: start only applies duration and delay when they are zero or more,
     * and toStringIndented prints them only when they differ from -1.
     */
    public long duration = -1;
    public long startDelay = -1;
    public TimeInterpolator interpolator;
    public TransitionSetGroup parent;
    /**
     * Stays null until the first addListener and returns to null when the last listener is
     * removed; listenerSnapshot treats null as an empty list.
     */
    public ArrayList listeners;
    /**
     * Filled by createAnimators; start's end listener removes each animator as it finishes.
     */
    public ArrayList runningAnimators = new ArrayList();
    public ArrayList targets = new ArrayList();
    public ArrayList targetIds = new ArrayList();
    public ArrayList excludedTargets = new ArrayList();
    public TypeUtils epicenterCallback;
    public LayoutHelper pathMotion;
    /**
     * Animators of the current start still running; end() runs when this drops to zero.
     */
    public int pendingAnimators;
    public boolean paused;
    /**
     * Keyed by view in capture order, and playTransition pairs views in this order.
     */
    public LinkedHashMap<View, TransitionValues> startValuesMap = new LinkedHashMap<View, TransitionValues>();
    public LinkedHashMap<View, TransitionValues> endValuesMap = new LinkedHashMap<View, TransitionValues>();

    public abstract void captureStartValues(TransitionValues transitionValues);

    public abstract void captureEndValues(TransitionValues transitionValues);

    /** Values a transition needs of every view before start and end; none by default. */
    public void captureTargetValues(TransitionValues transitionValues) {
    }

    /** The animator from start to end values of one view, or null when nothing changes. */
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        return null;
    }

    /**
     * Builds the animators for the captured views; the lists pair start and end values by index.
     * The value maps are not needed by this transition.
     */
    public void createAnimators(ViewGroup sceneRoot, SettingsStore2 startValues, SettingsStore2 endValues,
            ArrayList startValuesList, ArrayList endValuesList) {
        // Pairs by index; entries beyond the shorter list are ignored.
        int count = Math.min(startValuesList.size(), endValuesList.size());
        for (int i = 0; i < count; i++) {
            TransitionValues start = (TransitionValues) startValuesList.get(i);
            TransitionValues end = (TransitionValues) endValuesList.get(i);
            // A value claimed only by other transitions is dropped. For example, values whose
            // targetedTransitions holds only some other transition become null here, while values
            // captured by captureValues always list this one and are kept.
            if (start != null && !start.targetedTransitions.isEmpty() && !start.targetedTransitions.contains(this)) {
                start = null;
            }
            if (end != null && !end.targetedTransitions.isEmpty() && !end.targetedTransitions.contains(this)) {
                end = null;
            }
            // Neither side belongs to this transition, so no animator is asked for.
            if (start == null && end == null) {
                continue;
            }
            Animator animator = createAnimator(sceneRoot, start, end);
            if (animator != null) {
                runningAnimators.add(animator);
            }
        }
    }

    /** Captures start (true) or end values of the targets, or of every child of the root. */
    public void captureValues(ViewGroup sceneRoot, boolean start) {
        ArrayList views = new ArrayList();
        // With no targets or ids, only direct children of the root are captured, not deeper
        // descendants.
        if (targets.isEmpty() && targetIds.isEmpty()) {
            for (int i = 0; i < sceneRoot.getChildCount(); i++) {
                views.add(sceneRoot.getChildAt(i));
            }
        } else {
            views.addAll(targets);
            for (Object id : targetIds) {
                // findViewById searches the whole subtree; ids not found are skipped and views
                // already listed are not added twice.
                View view = sceneRoot.findViewById((Integer) id);
                if (view != null && !views.contains(view)) {
                    views.add(view);
                }
            }
        }
        for (Object item : views) {
            View view = (View) item;
            // Excluded views are skipped even when they were added as targets.
            if (!isValidTarget(view)) {
                continue;
            }
            TransitionValues values = new TransitionValues(view);
            if (start) {
                captureStartValues(values);
                startValuesMap.put(view, values);
            } else {
                captureEndValues(values);
                endValuesMap.put(view, values);
            }
            // Marking the values with this transition is what lets createAnimators keep them.
            values.targetedTransitions.add(this);
            captureTargetValues(values);
        }
    }

    /**
     * Captures the end values, pairs them with the start values view by view, builds the
     * animators and starts them.
     */
    public void playTransition(ViewGroup sceneRoot) {
        captureValues(sceneRoot, false);
        ArrayList startList = new ArrayList();
        ArrayList endList = new ArrayList();
        // A copy, so removing matched views below leaves endValuesMap intact.
        LinkedHashMap<View, TransitionValues> ends = new LinkedHashMap<View, TransitionValues>(endValuesMap);
        for (View view : startValuesMap.keySet()) {
            startList.add(startValuesMap.get(view));
            // Views with only start values get a null end. For example, start {A, B} and end {B,
            // C} give (A, null) and (B, B) here, then (null, C) below.
            endList.add(ends.remove(view));
        }
        // Whatever is left was captured only at the end, so it pairs with a null start.
        for (View view : ends.keySet()) {
            startList.add(null);
            endList.add(ends.get(view));
        }
        // The value maps are passed as null because createAnimators reads only the two lists.
        createAnimators(sceneRoot, null, null, startList, endList);
        start();
    }

    public boolean isValidTarget(View target) {
        if (excludedTargets.contains(target)) {
            return false;
        }
        if (targets.isEmpty() && targetIds.isEmpty()) {
            return true;
        }
        // getId() is boxed to an Integer, so it matches ids stored as Integer.
        return targets.contains(target) || targetIds.contains(target.getId());
    }

    public void addTarget(View target) {
        targets.add(target);
    }

    public void removeTarget(View target) {
        targets.remove(target);
    }

    public void excludeTarget(View target) {
        if (!excludedTargets.contains(target)) {
            excludedTargets.add(target);
        }
    }

    public void addListener(PuzzleCallback listener) {
        if (listeners == null) {
            listeners = new ArrayList();
        }
        listeners.add(listener);
    }

    @Override
    public void removeListener(PuzzleCallback listener) {
        if (listeners != null) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                listeners = null;
            }
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setPathMotion(LayoutHelper pathMotion) {
        this.pathMotion = pathMotion;
    }

    public void setEpicenterCallback(TypeUtils epicenterCallback) {
        this.epicenterCallback = epicenterCallback;
    }

    /** Listeners snapshot, so a listener may remove itself while being told. */
    public final ArrayList listenerSnapshot() {
        // A copy of the list, not of the listeners themselves.
        return listeners == null ? new ArrayList() : (ArrayList) listeners.clone();
    }

    public final void notifyStart() {
        for (Object listener : listenerSnapshot()) {
            ((PuzzleCallback) listener).begin();
        }
    }

    public final void notifyEnd() {
        for (Object listener : listenerSnapshot()) {
            ((PuzzleCallback) listener).attach(this);
        }
    }

    /** Runs the built animators; the transition ends when the last one ends. */
    @Override
    public void start() {
        notifyStart();
        // Looping over a copy keeps the loop steady when an end callback removes an animator from
        // runningAnimators.
        ArrayList animators = new ArrayList(runningAnimators);
        pendingAnimators = animators.size();
        // With nothing to run, end() is called at once so listeners still hear the end.
        if (pendingAnimators == 0) {
            end();
            return;
        }
        for (Object item : animators) {
            Animator animator = (Animator) item;
            if (duration >= 0) {
                animator.setDuration(duration);
            }
            if (startDelay >= 0) {
                // The transition's delay is added to the animator's own; 100 plus an existing 50
                // gives 150.
                animator.setStartDelay(startDelay + animator.getStartDelay());
            }
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator finished) {
                    runningAnimators.remove(finished);
                    // Each finished animator counts down once; the last one ends the transition.
                    if (--pendingAnimators == 0) {
                        end();
                    }
                }
            });
            animator.start();
        }
    }

    public void end() {
        notifyEnd();
    }

    public void cancel() {
        // Walks backwards so an entry removed during the loop does not shift those still to visit.
        for (int i = runningAnimators.size() - 1; i >= 0; i--) {
            ((Animator) runningAnimators.get(i)).cancel();
        }
        for (Object listener : listenerSnapshot()) {
            ((PuzzleCallback) listener).prepare();
        }
    }

    public void pause(ViewGroup sceneRoot) {
        // Repeated calls neither pause again nor notify twice; resume clears the flag.
        if (paused) {
            return;
        }
        for (int i = runningAnimators.size() - 1; i >= 0; i--) {
            ((Animator) runningAnimators.get(i)).pause();
        }
        for (Object listener : listenerSnapshot()) {
            ((PuzzleCallback) listener).release();
        }
        paused = true;
    }

    public void resume() {
        if (!paused) {
            return;
        }
        for (int i = runningAnimators.size() - 1; i >= 0; i--) {
            ((Animator) runningAnimators.get(i)).resume();
        }
        for (Object listener : listenerSnapshot()) {
            ((PuzzleCallback) listener).finish();
        }
        paused = false;
    }

    @Override
    public AnimationHolder2 clone() {
        try {
            // super.clone copies fields shallowly; the lines below give the clone its own lists
            // and maps, while interpolator, pathMotion, epicenterCallback and parent stay shared.
            AnimationHolder2 clone = (AnimationHolder2) super.clone();
            clone.runningAnimators = new ArrayList();
            // The clone gets its own list, holding the same listener objects.
            clone.listeners = listeners == null ? null : (ArrayList) listeners.clone();
            clone.targets = new ArrayList(targets);
            clone.targetIds = new ArrayList(targetIds);
            clone.excludedTargets = new ArrayList(excludedTargets);
            // Per-run state starts empty, so a clone can be captured and started on its own.
            clone.pendingAnimators = 0;
            clone.startValuesMap = new LinkedHashMap<View, TransitionValues>();
            clone.endValuesMap = new LinkedHashMap<View, TransitionValues>();
            clone.paused = false;
            return clone;
        } catch (CloneNotSupportedException e) {
            // Cannot be thrown, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public String toStringIndented(String indent) {
        // For example, a duration of 300 with no delay, interpolator or targets ends in ":
        // dur(300) ".
        StringBuilder result = new StringBuilder(indent).append(getClass().getSimpleName()).append("@")
                .append(Integer.toHexString(hashCode())).append(": ");
        if (duration != -1) {
            result.append("dur(").append(duration).append(") ");
        }
        if (startDelay != -1) {
            result.append("dly(").append(startDelay).append(") ");
        }
        if (interpolator != null) {
            result.append("interp(").append(interpolator).append(") ");
        }
        if (!targets.isEmpty() || !targetIds.isEmpty()) {
            result.append("tgts(").append(targetIds).append(targets).append(")");
        }
        return result.toString();
    }

    @Override
    public String toString() {
        return toStringIndented("");
    }
}
