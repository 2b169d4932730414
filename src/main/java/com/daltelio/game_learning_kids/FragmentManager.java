/*
 * Keeps the added fragments of one activity in order and moves each through created, started and
 * resumed toward hostLifecycle, the state the activity last dispatched. Commits go into the
 * pending queue, which one posted runnable drains on the main thread; executePendingTransactions
 * drains it at once, and dispatchStart and dispatchResume drain it before moving fragments up.
 * saveAllState sets stateSaved so enqueue refuses commits that would lose state, and
 * dispatchDestroy drops the queue and tears every added fragment down. attachHost must come first,
 * since moveToState creates nothing while activity is null.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Adds, replaces and removes the fragments of one BaseActivity and moves each of them through its
 * lifecycle as far as the activity itself has come (created, started, resumed and back down).
 * Transactions are committed into a queue that runs on the main thread, or at once through
 * executePendingTransactions.
 */
public class FragmentManager extends FragmentManagerCompat {
    /** The host's state: its context. Null until the manager is attached to an activity. */
    public FragmentHostState hostState;
    /**
     * Null until attachHost; until then fragments stay uncreated and createView does nothing.
     */
    public Activity activity;
    /** Listeners that a screen registers to hear of back stack changes. */
    public ArrayList backStackChangeListeners;
    /** The added fragments, in the order they were added. */
    public final ArrayList<BaseFragment> added = new ArrayList<>();
    /**
     * Committed transactions not yet run. It is also the lock for the queue together with the
     * posted runnable.
     */
    public final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    /**
     * Transactions marked addToBackStack, appended in the order they run.
     */
    public final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    /** How far the host has come: fragments are moved up to this state. */
    public LifecycleState hostLifecycle = LifecycleState.INITIALIZED;
    /**
     * Set by saveAllState and cleared by dispatchCreate, dispatchStart and dispatchResume; while
     * it is set, enqueue throws unless state loss is allowed.
     */
    public boolean stateSaved;
    public boolean destroyed;
    /**
     * Stops executePendingTransactions from being re-entered by a fragment callback during a
     * batch.
     */
    public boolean executing;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One runnable shared by every post, so removeCallbacks can cancel an earlier post.
     */
    public final Runnable executeRunnable = new Runnable() {
        @Override
        public void run() {
            executePendingTransactions();
        }
    };

    public FragmentManager() {
    }

    /** Hosts the fragments in activity. */
    public final void attachHost(Activity activity) {
        this.activity = activity;
        this.hostState = new FragmentHostState(activity);
    }

    public final FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public final boolean isStateSaved() {
        return stateSaved;
    }

    public final boolean isDestroyed() {
        return destroyed;
    }

    public final ArrayList<BaseFragment> getFragments() {
        // A copy, so callers can iterate it while fragments are added or removed.
        return new ArrayList<>(added);
    }

    public final BaseFragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        // Searches newest first, so when two fragments share a tag the one added later wins.
        for (int i = added.size() - 1; i >= 0; i--) {
            BaseFragment fragment = added.get(i);
            if (tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public final BaseFragment findFragmentById(int id) {
        // Newest first as well: of two fragments in one container, the later added is returned.
        for (int i = added.size() - 1; i >= 0; i--) {
            BaseFragment fragment = added.get(i);
            if (fragment.containerId == id) {
                return fragment;
            }
        }
        return null;
    }

    // ---- transactions ----

    /** Queues a committed transaction; it runs on the main thread after the current message. */
    public final void enqueue(FragmentTransaction transaction, boolean allowStateLoss) {
        // Saved state throws before destruction is checked. After destroy, a commit that allows
        // state loss is dropped silently.
        if (!allowStateLoss && stateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        if (destroyed) {
            if (allowStateLoss) {
                return;
            }
            throw new IllegalStateException("Activity has been destroyed");
        }
        synchronized (pending) {
            pending.add(transaction);
            // Only the first transaction into an empty queue posts the runnable. Example: three
            // commits within one message make one post that runs all three.
            if (pending.size() == 1) {
                handler.removeCallbacks(executeRunnable);
                handler.post(executeRunnable);
            }
        }
    }

    /** Runs every queued transaction now. Returns whether any ran. */
    public final boolean executePendingTransactions() {
        // A commit made from inside a callback lands in pending and is picked up by the next pass
        // of the loop, but calling this method from one throws.
        if (executing) {
            throw new IllegalStateException("FragmentManager is already executing transactions");
        }
        boolean didSomething = false;
        // Loops because running transactions can commit more. Each pass copies and clears the
        // queue under the lock, then runs the copy outside it.
        while (true) {
            ArrayList<FragmentTransaction> batch;
            synchronized (pending) {
                if (pending.isEmpty()) {
                    break;
                }
                batch = new ArrayList<>(pending);
                pending.clear();
                // The queue is being drained now, so a run still posted would find nothing to do.
                handler.removeCallbacks(executeRunnable);
            }
            executing = true;
            try {
                for (FragmentTransaction transaction : batch) {
                    execute(transaction);
                }
            } finally {
                // Reset in finally so a throwing transaction does not leave every later call
                // refused.
                executing = false;
            }
            didSomething = true;
        }
        return didSomething;
    }

    /** Runs the transaction's operations in order. */
    public final void execute(FragmentTransaction transaction) {
        for (FragmentOp op : transaction.ops) {
            BaseFragment fragment = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    addFragment(fragment);
                    break;
                case FragmentTransaction.OP_REPLACE:
                    // Removes every other fragment in the same container, walking a copy because
                    // removeFragment changes added. A fragment already added is kept rather than
                    // added twice.
                    for (BaseFragment old : new ArrayList<>(added)) {
                        if (old != fragment && old.containerId == fragment.containerId) {
                            removeFragment(old);
                        }
                    }
                    if (!added.contains(fragment)) {
                        addFragment(fragment);
                    }
                    break;
                case FragmentTransaction.OP_REMOVE:
                    removeFragment(fragment);
                    break;
                case FragmentTransaction.OP_HIDE:
                    fragment.hidden = true;
                    if (fragment.view != null) {
                        fragment.view.setVisibility(View.GONE);
                    }
                    break;
                case FragmentTransaction.OP_SHOW:
                    fragment.hidden = false;
                    if (fragment.view != null) {
                        fragment.view.setVisibility(View.VISIBLE);
                    }
                    break;
                case FragmentTransaction.OP_DETACH:
                    fragment.detached = true;
                    // Only an added fragment is brought down to CREATED and loses its view;
                    // detaching one that is not added only sets the flag.
                    if (added.remove(fragment)) {
                        moveToState(fragment, LifecycleState.CREATED);
                        // moveToState stops at CREATED with the view still in place, so it is
                        // dropped here. A fragment that never got to CREATED has no view.
                        if (fragment.state == LifecycleState.CREATED) {
                            destroyView(fragment);
                        }
                    }
                    break;
                case FragmentTransaction.OP_ATTACH:
                    fragment.detached = false;
                    // Re-added only when absent, then brought up to the host's state, which
                    // rebuilds the view on the way to STARTED.
                    if (!added.contains(fragment)) {
                        added.add(fragment);
                        moveToState(fragment, hostLifecycle);
                    }
                    break;
                default:
                    break;
            }
        }
        // Recorded after all its operations have run.
        if (transaction.addToBackStack) {
            backStack.add(transaction);
        }
    }

    public final void addFragment(BaseFragment fragment) {
        // Adding the same fragment twice throws; OP_REPLACE checks first, so it never gets here.
        if (added.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        added.add(fragment);
        fragment.added = true;
        fragment.removing = false;
        moveToState(fragment, hostLifecycle);
    }

    public final void removeFragment(BaseFragment fragment) {
        // Removing a fragment that is not added does nothing.
        if (!added.remove(fragment)) {
            return;
        }
        fragment.added = false;
        fragment.removing = true;
        // The downward walk runs onPause and onStop, then drops the view and calls onDestroy and
        // onDetach, leaving the fragment INITIALIZED and unhooked.
        moveToState(fragment, LifecycleState.DESTROYED);
    }

    /** Removes every fragment shown in the container with id containerId. */
    public final void clearContainer(int containerId) {
        for (BaseFragment fragment : new ArrayList<>(added)) {
            if (fragment.containerId == containerId) {
                removeFragment(fragment);
            }
        }
    }

    // ---- lifecycle ----

    /** Moves the fragment step by step up or down to target. */
    public final void moveToState(BaseFragment fragment, LifecycleState target) {
        // Steps up one state per pass, so each callback between the current state and the target
        // runs in order. Example: INITIALIZED to RESUMED runs onAttach, onCreate, view creation,
        // onStart and onResume.
        while (fragment.state.compareTo(target) < 0) {
            switch (fragment.state) {
                case DESTROYED:
                case INITIALIZED:
                    // Without a host the fragment stays as it is until a later moveToState after
                    // attachHost.
                    if (activity == null) {
                        return;
                    }
                    fragment.fragmentManager = this;
                    fragment.hostActivity = activity;
                    fragment.resetCalled();
                    fragment.onAttach(activity);
                    fragment.resetCalled();
                    fragment.onCreate(fragment.savedState);
                    fragment.state = LifecycleState.CREATED;
                    createView(fragment);
                    break;
                case CREATED:
                    // A fragment coming back from detach has no view, so it is rebuilt before
                    // onStart.
                    if (fragment.view == null) {
                        createView(fragment);
                    }
                    fragment.resetCalled();
                    fragment.onStart();
                    fragment.state = LifecycleState.STARTED;
                    break;
                case STARTED:
                    fragment.resetCalled();
                    fragment.onResume();
                    fragment.state = LifecycleState.RESUMED;
                    break;
                default:
                    return;
            }
        }
        // Steps down one state per pass; the CREATED case ends the walk.
        while (fragment.state.compareTo(target) > 0) {
            switch (fragment.state) {
                case RESUMED:
                    fragment.resetCalled();
                    fragment.onPause();
                    fragment.state = LifecycleState.STARTED;
                    break;
                case STARTED:
                    fragment.resetCalled();
                    fragment.onStop();
                    fragment.state = LifecycleState.CREATED;
                    break;
                case CREATED:
                    if (target == LifecycleState.CREATED) {
                        // Detached: the view goes, the fragment stays created.
                        destroyView(fragment);
                        return;
                    }
                    destroyView(fragment);
                    fragment.resetCalled();
                    fragment.onDestroy();
                    fragment.resetCalled();
                    fragment.onDetach();
                    // Unhooks the activity and the manager, so a removed fragment holds no
                    // reference to them. Adding it again attaches it anew from INITIALIZED.
                    fragment.hostActivity = null;
                    fragment.fragmentManager = null;
                    fragment.state = LifecycleState.INITIALIZED;
                    return;
                default:
                    return;
            }
        }
    }

    /** Builds the fragment's view and adds it to its container. */
    public final void createView(BaseFragment fragment) {
        // A fragment with no container id gets no view; neither does any fragment before
        // attachHost.
        if (fragment.containerId == 0 || activity == null) {
            return;
        }
        ViewGroup container = activity.findViewById(fragment.containerId);
        if (container == null) {
            // A container id missing from the activity's layout throws, giving the id in hex.
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(fragment.containerId)
                    + " for fragment " + fragment);
        }
        fragment.container = container;
        View view = fragment.onCreateView(LayoutInflater.from(activity), container);
        fragment.view = view;
        fragment.rootView = view;
        if (view != null) {
            // A view that already has a parent is not added a second time.
            if (view.getParent() == null) {
                container.addView(view);
            }
            // Keeps a hidden fragment hidden when its view is rebuilt.
            if (fragment.hidden) {
                view.setVisibility(View.GONE);
            }
            fragment.onViewCreated(view, fragment.savedState);
        }
    }

    public final void destroyView(BaseFragment fragment) {
        // onDestroyView runs while the view is still in its container, so the fragment can still
        // reach its views.
        fragment.resetCalled();
        fragment.onDestroyView();
        View view = fragment.view;
        if (view != null && fragment.container != null) {
            fragment.container.removeView(view);
        }
        fragment.view = null;
        fragment.rootView = null;
        fragment.container = null;
    }

    /** The host reached state: every added fragment follows it. */
    public final void dispatchState(LifecycleState state) {
        hostLifecycle = state;
        // Walks a copy, because lifecycle callbacks may add or remove fragments.
        for (BaseFragment fragment : new ArrayList<>(added)) {
            moveToState(fragment, state);
        }
    }

    public final void dispatchCreate() {
        stateSaved = false;
        dispatchState(LifecycleState.CREATED);
    }

    public final void dispatchStart() {
        stateSaved = false;
        // Queued commits run first, so fragments they add are started along with the rest.
        executePendingTransactions();
        dispatchState(LifecycleState.STARTED);
    }

    public final void dispatchResume() {
        stateSaved = false;
        executePendingTransactions();
        dispatchState(LifecycleState.RESUMED);
    }

    public final void dispatchPause() {
        dispatchState(LifecycleState.STARTED);
    }

    public final void dispatchStop() {
        dispatchState(LifecycleState.CREATED);
    }

    public final void dispatchDestroy() {
        destroyed = true;
        // Drops queued commits and cancels the posted run; from now on enqueue throws, or ignores
        // the commit when state loss is allowed.
        synchronized (pending) {
            pending.clear();
            handler.removeCallbacks(executeRunnable);
        }
        for (BaseFragment fragment : new ArrayList<>(added)) {
            moveToState(fragment, LifecycleState.DESTROYED);
        }
        hostLifecycle = LifecycleState.DESTROYED;
    }

    /** Saves the added fragments' own state and stops further committing without state loss. */
    public final void saveAllState(Bundle outState) {
        stateSaved = true;
        for (BaseFragment fragment : added) {
            // Only tagged fragments are saved, each under its tag; untagged ones lose their state.
            // When two share a tag, the later in added overwrites the earlier.
            if (fragment.tag != null) {
                Bundle state = new Bundle();
                fragment.onSaveInstanceState(state);
                outState.putBundle(fragment.tag, state);
            }
        }
    }

    public final void dispatchActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // Every added fragment receives every result, so each must check the request code itself.
        for (BaseFragment fragment : new ArrayList<>(added)) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
