/*
 * Implements the transition-support operations on ViewTransition and ViewTransitionSet, taking
 * every transition as Object and casting it inside. Merge methods build new sets, either
 * sequential or combined. The target methods walk nested sets recursively and change only leaf
 * transitions that have no target ids. beginDelayedTransition marks the root in a shared pending
 * list, pauses transitions already running there, captures start values on a clone and hooks a
 * listener to the root. Hide, target-removal and epicenter requests are attached to the transition
 * as listeners or callbacks.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public class TransitionCompatImpl extends TransitionImpl {
    @Override
    public final Object mergeTransitionsInSequence(Object firstObj, Object secondObj, Object lastObj) {
        ViewTransition first = (ViewTransition) firstObj;
        ViewTransition second = (ViewTransition) secondObj;
        ViewTransition last = (ViewTransition) lastObj;
        // With both present they become a set with playTogether false. For example A, B, C gives
        // {{A then B}, C}, while A, null, C gives {A, C}.
        if (first != null && second != null) {
            ViewTransitionSet sequence = new ViewTransitionSet();
            sequence.addTransition(first);
            sequence.addTransition(second);
            sequence.playTogether = false;
            first = sequence;
        } else if (first == null) {
            // With first missing, second stands alone; with second missing, first is kept as is.
            first = second != null ? second : null;
        }
        // Without a last transition the result may be null, a single transition or the sequence.
        if (last == null) {
            return first;
        }
        ViewTransitionSet combined = new ViewTransitionSet();
        if (first != null) {
            combined.addTransition(first);
        }
        combined.addTransition(last);
        return combined;
    }

    @Override
    public final void addTargets(Object transitionObj, ArrayList views) {
        ViewTransition transition = (ViewTransition) transitionObj;
        if (transition == null) {
            return;
        }
        int i = 0;
        if (transition instanceof ViewTransitionSet) {
            ViewTransitionSet transitionSet = (ViewTransitionSet) transition;
            int size = transitionSet.transitions.size();
            while (i < size) {
                ViewTransition child
                        = (i >= 0 && i < transitionSet.transitions.size()) ? (ViewTransition) transitionSet.transitions.get(i) : null;
                addTargets(child, views);
                i++;
            }
            return;
        }
        // Only a transition without targets of its own receives the views
        boolean noTargetIds = TransitionImpl.isNullOrEmpty(transition.targetIds) && TransitionImpl.isNullOrEmpty(null)
                && TransitionImpl.isNullOrEmpty(null);
        // A leaf that already lists target views is also left unchanged.
        if (!noTargetIds || !TransitionImpl.isNullOrEmpty(transition.targets)) {
            return;
        }
        // Each view is appended in list order through addTarget.
        int size2 = views.size();
        while (i < size2) {
            transition.addTarget((View) views.get(i));
            i++;
        }
    }

    @Override
    public final void beginDelayedTransition(ViewGroup viewGroup, Object obj) {
        ViewTransition transition = (ViewTransition) obj;
        ArrayList pendingRoots = ThreadLocalPool.sharedList;
        // A root already pending is skipped, so one root never gets two delayed transitions at
        // once.
        if (pendingRoots.contains(viewGroup)) {
            return;
        }
        WeakHashMap weakHashMap = ViewStateCache.viewMap;
        // A root that has not been laid out returns before being added to the pending list.
        if (!viewGroup.isLaidOut()) {
            return;
        }
        pendingRoots.add(viewGroup);
        if (transition == null) {
            // A null transition falls back to the shared default instance held in ThreadLocalPool.
            transition = ThreadLocalPool.sharedLock;
        }
        // Work is done on a clone, so captured values and listeners never land on the caller's
        // object.
        ViewTransition transitionClone = transition.clone();
        // Transitions already running on this root, looked up in the per-thread map, are paused
        // before new start values are captured.
        ArrayList runningTransitions = (ArrayList) ThreadLocalPool.getThreadInstance().getOrDefault(viewGroup, null);
        if (runningTransitions != null && runningTransitions.size() > 0) {
            Iterator it = runningTransitions.iterator();
            while (it.hasNext()) {
                ((ViewTransition) it.next()).pause(viewGroup);
            }
        }
        if (transitionClone != null) {
            transitionClone.captureValues(viewGroup, true);
        }
        // The current scene tag is handed to handleSceneTag and then cleared from the root.
        RandomUtil.handleSceneTag(viewGroup.getTag(R.id.transition_current_scene));
        viewGroup.setTag(R.id.transition_current_scene, null);
        if (transitionClone == null) {
            return;
        }
        // One listener is registered both for attach-state changes and for the root's next
        // pre-draw.
        ViewTransitionListener viewTransitionListener = new ViewTransitionListener(viewGroup, transitionClone);
        viewGroup.addOnAttachStateChangeListener(viewTransitionListener);
        viewGroup.getViewTreeObserver().addOnPreDrawListener(viewTransitionListener);
    }

    @Override
    public final void setSharedElementTargets(Object transitionObj, View view, ArrayList views) {
        ViewTransitionSet transitionSet = (ViewTransitionSet) transitionObj;
        // The set's own target list is rebuilt from scratch. Each shared view is passed to
        // addViewAndChildren, and the extra view is added last.
        ArrayList targets = transitionSet.targets;
        targets.clear();
        int size = views.size();
        for (int i = 0; i < size; i++) {
            TransitionImpl.addViewAndChildren(targets, (View) views.get(i));
        }
        targets.add(view);
        // The caller's list is changed too: the extra view is appended to it before it is pushed
        // into the child transitions.
        views.add(view);
        // On a set, addTargets only recurses into its children, so the set's own target list
        // filled above is not touched again.
        addTargets(transitionSet, views);
    }

    @Override
    public final void swapSharedElementTargets(Object transitionObj, ArrayList exit, ArrayList enter) {
        ViewTransitionSet viewTransitionSet = (ViewTransitionSet) transitionObj;
        if (viewTransitionSet != null) {
            // The set's own targets become exactly the enter views, and then each child leaf is
            // swapped from exit to enter. A null set does nothing.
            ArrayList enterExternalTransitionViews = viewTransitionSet.targets;
            enterExternalTransitionViews.clear();
            enterExternalTransitionViews.addAll(enter);
            applyTargetsRecursive(viewTransitionSet, exit, enter);
        }
    }

    public final void applyTargetsRecursive(
            Object transitionObj, ArrayList exit, ArrayList enter) {
        ViewTransition transitionInterface = (ViewTransition) transitionObj;
        int size = 0;
        if (transitionInterface instanceof ViewTransitionSet) {
            ViewTransitionSet transitionSet = (ViewTransitionSet) transitionInterface;
            int size2 = transitionSet.transitions.size();
            for (int i = 0; i < size2; i++) {
                Object child
                        = (i >= 0 && i < transitionSet.transitions.size()) ? (ViewTransition)
                                transitionSet.transitions.get(i) : null;
                applyTargetsRecursive(child, exit, enter);
            }
        } else {
            boolean noTargetIds = TransitionImpl.isNullOrEmpty(transitionInterface.targetIds)
                    && TransitionImpl.isNullOrEmpty(null) && TransitionImpl.isNullOrEmpty(null);
            // Leaves that address views by id are left alone.
            if (!noTargetIds) {
                return;
            }
            ArrayList targets = transitionInterface.targets;
            // The swap happens only when the leaf's targets match the exit views in size and
            // membership. For example, targets [a, b], exit [b, a] and enter [c] leave the leaf
            // with [c].
            if (targets.size() == exit.size() && targets.containsAll(exit)) {
                int size3;
                // A null enter list counts as empty, so a matching leaf just loses its exit
                // targets.
                ArrayList enterViews = enter == null ? new ArrayList() : enter;
                while (size < enterViews.size()) {
                    transitionInterface.addTarget((View) enterViews.get(size));
                    size++;
                }
                // Exit views are removed from last to first after all enter views are added.
                for (size3 = exit.size() - 1; size3 >= 0; size3--) {
                    transitionInterface.removeTarget((View) exit.get(size3));
                }
            }
        }
    }

    @Override
    public final void addTarget(View view, Object transitionObj) {
        // A null transition is ignored.
        if (transitionObj != null) {
            ((ViewTransition) transitionObj).addTarget(view);
        }
    }

    @Override
    public final Object cloneTransition(Object transitionObj) {
        // A null transition clones to null.
        if (transitionObj != null) {
            return ((ViewTransition) transitionObj).clone();
        }
        return null;
    }

    @Override
    public final boolean canHandle(Object transitionObj) {
        return transitionObj instanceof ViewTransition;
    }

    @Override
    public final Object mergeTransitionsTogether(Object firstObj, Object secondObj, Object thirdObj) {
        // Always returns a new set, which is empty when all three arguments are null; each
        // non-null argument is added in order.
        ViewTransitionSet transitionSet = new ViewTransitionSet();
        if (firstObj != null) {
            transitionSet.addTransition((ViewTransition) firstObj);
        }
        if (secondObj != null) {
            transitionSet.addTransition((ViewTransition) secondObj);
        }
        if (thirdObj != null) {
            transitionSet.addTransition((ViewTransition) thirdObj);
        }
        return transitionSet;
    }

    @Override
    public final void scheduleHideView(Object transitionObj, View view, ArrayList views) {
        ((ViewTransition) transitionObj).addListener(new HideViewListener(view, views));
    }

    @Override
    public final void setEpicenter(View view, Object transitionObj) {
        // A null view leaves the transition unchanged.
        if (view != null) {
            ViewTransition transition = (ViewTransition) transitionObj;
            Rect rect = new Rect();
            TransitionImpl.getBoundsOnScreen(rect, view);
            transition.setEpicenterCallback(new FixedEpicenterCallback());
        }
    }

    @Override
    public final void scheduleRemoveTargets(
            Object transitionObj,
            Object enterTransition,
            ArrayList enterViews,
            Object exitTransition,
            ArrayList exitViews,
            Object sharedTransition,
            ArrayList sharedViews) {
        ((ViewTransition) transitionObj).addListener(new RemoveTargetsListener(this, enterTransition, enterViews, exitTransition, exitViews, sharedTransition, sharedViews));
    }

    @Override
    public final void setEpicenterBounds(Object transitionObj, Rect rect) {
        // A null transition is ignored.
        if (transitionObj != null) {
            ((ViewTransition) transitionObj).setEpicenterCallback(new FixedEpicenterCallback());
        }
    }

    @Override
    public final Object wrapTransitionInSet(Object transitionObj) {
        // A null transition stays null; otherwise it becomes the only child of a new set.
        if (transitionObj == null) {
            return null;
        }
        ViewTransitionSet transitionSet = new ViewTransitionSet();
        transitionSet.addTransition((ViewTransition) transitionObj);
        return transitionSet;
    }
}
