/*
 * Works on transitions passed as plain Objects, so each subclass casts them to its own library's
 * type, and canHandle tells whether an object is one it can take. The abstract methods clone,
 * wrap, merge, target and start those transitions. The static helpers measure a view's screen
 * bounds and gather the leaf views a transition should target.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment transitions over one transition library (the platform's or the app's own): merging,
 * targeting and starting the transitions of a fragment change.
 */
public abstract class TransitionImpl {
    public abstract boolean canHandle(Object transition);

    public abstract Object cloneTransition(Object transition);

    public abstract Object wrapTransitionInSet(Object transition);

    public abstract void setSharedElementTargets(Object transitionObj, View nonExistentView, ArrayList sharedViews);

    public abstract void setEpicenter(View view, Object transitionObj);

    public abstract void addTargets(Object transitionObj, ArrayList views);

    public abstract Object mergeTransitionsTogether(Object transition1, Object transition2, Object transition3);

    public abstract void scheduleHideView(Object exitTransitionObj, View fragmentView, ArrayList exitingViews);

    public abstract Object mergeTransitionsInSequence(Object exitTransitionObj, Object enterTransitionObj, Object sharedElementTransitionObj);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    public abstract void scheduleRemoveTargets(Object overallTransitionObj, Object enterTransition, ArrayList enteringViews,
            Object exitTransition, ArrayList exitingViews, Object sharedElementTransition, ArrayList sharedElementsIn);

    public abstract void swapSharedElementTargets(Object sharedElementTransitionObj, ArrayList sharedElementsOut, ArrayList sharedElementsIn);

    public abstract void addTarget(View view, Object transitionObj);

    public abstract void setEpicenterBounds(Object transitionObj, Rect epicenter);

    /** The view's bounds in screen coordinates. */
    public static void getBoundsOnScreen(Rect outRect, View view) {
        // getLocationOnScreen fills the array with the x and y of the view's top-left corner.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Right and bottom are that corner plus the view's size: a view at (10, 20) that is 100 by
        // 50 gives the rect (10, 20, 110, 70).
        outRect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /** Adds the view, or, for a plain group, its descendants that are visible, to the list. */
    public static void addViewAndChildren(ArrayList views, View view) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A group marked as a transition group is added as one view instead of being walked into.
        if (view instanceof ViewGroup && !((ViewGroup) view).isTransitionGroup()) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                addViewAndChildren(views, group.getChildAt(i));
            }
        } else if (!views.contains(view)) {
            views.add(view);
        }
    }

    /**
     * A null list and an empty list are treated alike.
     */
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
