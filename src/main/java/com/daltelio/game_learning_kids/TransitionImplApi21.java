/*
 * Implements the transition operations with the platform's Transition and TransitionSet, casting
 * every Object argument to Transition. Targets are added and replaced by recursing through sets
 * down to the leaf transitions. A leaf that already names targets by id or by view is never given
 * more targets by addTargets. mergeTransitionsInSequence plays exit and then enter, alongside any
 * shared-element transition. scheduleHideView and scheduleRemoveTargets attach listeners that
 * change views or targets when the transition starts or ends.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Fragment transitions over the platform's android.transition classes. */
public class TransitionImplApi21 extends TransitionImpl {
    @Override
    public boolean canHandle(Object transition) {
        return transition instanceof Transition;
    }

    @Override
    public Object cloneTransition(Object transition) {
        // A null transition comes back as null instead of being cloned.
        return transition != null ? ((Transition) transition).clone() : null;
    }

    @Override
    public Object wrapTransitionInSet(Object transition) {
        // Wrapping in a set lets setSharedElementTargets cast the result to TransitionSet and edit
        // the set's own target list.
        if (transition == null) {
            return null;
        }
        TransitionSet set = new TransitionSet();
        set.addTransition((Transition) transition);
        return set;
    }

    @Override
    public void setSharedElementTargets(Object transitionObj, View nonExistentView, ArrayList sharedViews) {
        TransitionSet set = (TransitionSet) transitionObj;
        // This list is cleared and filled in place, which rewrites the set's own targets.
        List<View> views = set.getTargets();
        views.clear();
        for (Object item : sharedViews) {
            addViewAndChildren((ArrayList) views, (View) item);
        }
        // The placeholder view is added both to the set and to the shared list, so the set and its
        // untargeted children always have at least one target. A transition with no targets would
        // act on every view in the scene.
        views.add(nonExistentView);
        sharedViews.add(nonExistentView);
        // Each leaf without targets of its own gets the shared views plus the placeholder.
        addTargets(set, sharedViews);
    }

    @Override
    public void setEpicenter(View view, Object transitionObj) {
        // With a null view the epicenter is left unset.
        if (view != null) {
            final Rect epicenter = new Rect();
            getBoundsOnScreen(epicenter, view);
            setEpicenterBounds(transitionObj, epicenter);
        }
    }

    @Override
    public void addTargets(Object transitionObj, ArrayList views) {
        Transition transition = (Transition) transitionObj;
        if (transition == null) {
            return;
        }
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            for (int i = 0; i < set.getTransitionCount(); i++) {
                addTargets(set.getTransitionAt(i), views);
            }
        } else if (isNullOrEmpty(transition.getTargetIds()) && isNullOrEmpty(transition.getTargets())) {
            for (Object item : views) {
                transition.addTarget((View) item);
            }
        }
    }

    @Override
    public Object mergeTransitionsTogether(Object transition1, Object transition2, Object transition3) {
        // Null arguments are skipped, so three nulls give an empty set. The children of a new set
        // play together.
        TransitionSet set = new TransitionSet();
        if (transition1 != null) {
            set.addTransition((Transition) transition1);
        }
        if (transition2 != null) {
            set.addTransition((Transition) transition2);
        }
        if (transition3 != null) {
            set.addTransition((Transition) transition3);
        }
        return set;
    }

    @Override
    public void scheduleHideView(Object exitTransitionObj, final View fragmentView, final ArrayList exitingViews) {
        ((Transition) exitTransitionObj).addListener(new Transition.TransitionListener() {
            @Override public void onTransitionStart(Transition transition) { }
            @Override public void onTransitionEnd(Transition transition) {
                // The listener removes itself, so the hiding runs only for the first end.
                transition.removeListener(this);
                // When the exit ends, the whole fragment view is hidden, and each exiting view
                // inside it is set visible again. Only the root's visibility stays changed.
                fragmentView.setVisibility(View.GONE);
                for (Object item : exitingViews) {
                    ((View) item).setVisibility(View.VISIBLE);
                }
            }
            @Override public void onTransitionCancel(Transition transition) { }
            @Override public void onTransitionPause(Transition transition) { }
            @Override public void onTransitionResume(Transition transition) { }
        });
    }

    @Override
    public Object mergeTransitionsInSequence(Object exitTransitionObj, Object enterTransitionObj, Object sharedElementTransitionObj) {
        // Exit and enter both present: they run one after the other. Only one present: it is used
        // as is. Neither present: staggered stays null.
        Transition staggered = null;
        Transition exit = (Transition) exitTransitionObj;
        Transition enter = (Transition) enterTransitionObj;
        if (exit != null && enter != null) {
            staggered = new TransitionSet().addTransition(exit).addTransition(enter).setOrdering(TransitionSet.ORDERING_SEQUENTIAL);
        } else if (exit != null) {
            staggered = exit;
        } else if (enter != null) {
            staggered = enter;
        }
        if (sharedElementTransitionObj == null) {
            // Without a shared-element transition the result may be null.
            return staggered;
        }
        // The shared-element transition runs alongside the staggered pair. With exit, enter and
        // shared each lasting 300 ms, exit plays from 0 to 300, enter from 300 to 600, and shared
        // from 0 to 300.
        TransitionSet together = new TransitionSet();
        if (staggered != null) {
            together.addTransition(staggered);
        }
        together.addTransition((Transition) sharedElementTransitionObj);
        return together;
    }

    @Override
    public void beginDelayedTransition(ViewGroup sceneRoot, Object transition) {
        // The scene root's current state is captured now, and the view changes made afterwards are
        // animated with this transition.
        TransitionManager.beginDelayedTransition(sceneRoot, (Transition) transition);
    }

    @Override
    public void scheduleRemoveTargets(Object overallTransitionObj, final Object enterTransition, final ArrayList enteringViews,
            final Object exitTransition, final ArrayList exitingViews, final Object sharedElementTransition,
            final ArrayList sharedElementsIn) {
        ((Transition) overallTransitionObj).addListener(new Transition.TransitionListener() {
            // With null as the new targets, replaceTargets only removes: each leaf whose targets
            // match the given list exactly loses all of them.
            @Override public void onTransitionStart(Transition transition) {
                if (enterTransition != null) {
                    replaceTargets(enterTransition, enteringViews, null);
                }
                if (exitTransition != null) {
                    replaceTargets(exitTransition, exitingViews, null);
                }
                if (sharedElementTransition != null) {
                    replaceTargets(sharedElementTransition, sharedElementsIn, null);
                }
            }
            @Override public void onTransitionEnd(Transition transition) {
                // Only the end removes the listener; a cancel leaves it attached.
                transition.removeListener(this);
            }
            @Override public void onTransitionCancel(Transition transition) { }
            @Override public void onTransitionPause(Transition transition) { }
            @Override public void onTransitionResume(Transition transition) { }
        });
    }

    @Override
    public void swapSharedElementTargets(Object sharedElementTransitionObj, ArrayList sharedElementsOut, ArrayList sharedElementsIn) {
        TransitionSet set = (TransitionSet) sharedElementTransitionObj;
        // A null set is ignored.
        if (set != null) {
            // The set's own targets become the incoming views. Then every leaf whose targets were
            // exactly the outgoing views is moved over to the incoming ones.
            set.getTargets().clear();
            set.getTargets().addAll(sharedElementsIn);
            replaceTargets(set, sharedElementsOut, sharedElementsIn);
        }
    }

    /** A leaf whose targets are exactly the old views gets the new ones instead. */
    public void replaceTargets(Object transitionObj, ArrayList oldTargets, ArrayList newTargets) {
        Transition transition = (Transition) transitionObj;
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            for (int i = 0; i < set.getTransitionCount(); i++) {
                replaceTargets(set.getTransitionAt(i), oldTargets, newTargets);
            }
        } else if (isNullOrEmpty(transition.getTargetIds())) {
            List<View> targets = transition.getTargets();
            // The match ignores order but needs the same size: targets [A, B] match old [B, A],
            // while [A, B, C] do not match [A, B].
            if (targets != null && targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
                // The new targets are added before the old ones are removed.
                if (newTargets != null) {
                    for (Object item : newTargets) {
                        transition.addTarget((View) item);
                    }
                }
                for (int i = oldTargets.size() - 1; i >= 0; i--) {
                    transition.removeTarget((View) oldTargets.get(i));
                }
            }
        }
    }

    @Override
    public void addTarget(View view, Object transitionObj) {
        // A null transition is ignored.
        if (transitionObj != null) {
            ((Transition) transitionObj).addTarget(view);
        }
    }

    @Override
    public void setEpicenterBounds(Object transitionObj, final Rect epicenter) {
        if (transitionObj != null) {
            ((Transition) transitionObj).setEpicenterCallback(new Transition.EpicenterCallback() {
                @Override
                public Rect onGetEpicenter(Transition transition) {
                    // The rect is read each time the callback runs. A null or empty rect gives no
                    // epicenter.
                    return epicenter == null || epicenter.isEmpty() ? null : epicenter;
                }
            });
        }
    }
}
