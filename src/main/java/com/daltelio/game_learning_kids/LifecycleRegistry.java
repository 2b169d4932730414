/*
 * Tracks an owner's lifecycle state and moves each registered observer through the events between
 * its own state and that state. writeTo adds and raises an observer, readFrom removes one, and
 * setCurrentState triggers sync, which lowers and raises observers until all match. The handling
 * flags and parentStates let callbacks that add observers or change state during dispatch be
 * capped or restart sync instead of nesting it.
 */
package com.daltelio.game_learning_kids;

import androidx.lifecycle.ObserverWithState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

public final class LifecycleRegistry extends AbstractValueHolder {
    public final boolean enforceMainThread;
    public final ObserverMap observerMap = new ObserverMap();
    public LifecycleState state;
    /**
     * Count of writeTo calls in progress; nonzero means an add is nested inside another add.
     */
    public int handlingDepth = 0;
    public boolean handlingEvent = false;
    /**
     * Set when the state changes during dispatch; tells the sync loops to stop and restart with
     * the new state.
     */
    public boolean newEventOccurred = false;
    /**
     * Stack of states capping observers added during a callback, so a nested observer never gets
     * ahead of the one whose callback is running.
     */
    public final ArrayList parentStates = new ArrayList();
    public final WeakReference lifecycleOwner;

    @Override
    public final void writeTo(GameMarker lifecycleObserver) {
        enforceMainThreadIfNeeded("addObserver");
        LifecycleState currentState = this.state;
        LifecycleState destroyed = LifecycleState.DESTROYED;
        // A new observer starts at DESTROYED if the registry already is, otherwise at INITIALIZED,
        // and is then raised.
        LifecycleState initialState = currentState == destroyed ? destroyed : LifecycleState.INITIALIZED;

        ObserverWithState observer = new ObserverWithState(lifecycleObserver, initialState);
        // A non-null result means this observer is already registered, so the call does nothing
        // more.
        ObserverWithState immediateDescendant = (ObserverWithState) this.observerMap.putIfAbsent(lifecycleObserver, observer);
        if (immediateDescendant != null) {
            return;
        }

        ProviderHolder owner = (ProviderHolder) this.lifecycleOwner.get();
        // If the owner has been collected, the observer stays registered but receives no events.
        if (owner == null) {
            return;
        }

        // Read before handlingDepth is raised: only the outermost call made outside event handling
        // runs sync afterwards.
        boolean isReentrancy = (this.handlingDepth != 0 || this.handlingEvent) ? true : false;
        LifecycleState targetState = calculateTargetState(lifecycleObserver);
        this.handlingDepth++;

        // Raises the observer one event at a time, stopping if a callback removed it; the target
        // is recomputed after each event because callbacks may change state or add observers.
        while (observer.state.compareTo(targetState) < 0 && this.observerMap.entries.containsKey(lifecycleObserver)) {
            LifecycleState state = observer.state;
            ArrayList arrayList = this.parentStates;
            // Pushes the observer's current state so observers added from its callback are capped
            // at it.
            arrayList.add(state);

            LifecycleEvent event = null;
            // Ordinals 1, 2 and 3 map to ON_CREATE, ON_START and ON_RESUME; any other ordinal has
            // no upward event and throws.
            switch (observer.state.ordinal()) {
                case 1:
                    event = LifecycleEvent.ON_CREATE;
                    break;
                case 2:
                    event = LifecycleEvent.ON_START;
                    break;
                case 3:
                    event = LifecycleEvent.ON_RESUME;
                    break;

            }

            if (event == null) {
                throw new IllegalStateException("no event up from " + observer.state);
            }

            observer.dispatchEvent(owner, event);
            arrayList.remove(arrayList.size() - 1);
            targetState = calculateTargetState(lifecycleObserver);
        }

        if (!isReentrancy) {
            sync();
        }
        this.handlingDepth--;
    }

    /**
     * Returns the lowest of the registry state, the state of the observer registered just before
     * this one, and the top of parentStates; with registry at ordinal 4, predecessor at 3 and
     * parent at 2, the result is the ordinal-2 state. Capping at the predecessor keeps earlier
     * observers at or above later ones.
     */
    public final LifecycleState calculateTargetState(GameMarker lifecycleObserver) {
        ObserverMap observerMap = this.observerMap;
        CallbackResult previousEntry = observerMap.entries.containsKey(lifecycleObserver) ? ((CallbackResult) observerMap.entries.get(lifecycleObserver)).previous : null;
        LifecycleState siblingState = previousEntry != null ? ((ObserverWithState) previousEntry.value).state : null;
        ArrayList arrayList = this.parentStates;
        LifecycleState parentState = !arrayList.isEmpty() ? (LifecycleState) arrayList.get(arrayList.size() - 1) : null;
        LifecycleState currentState = this.state;
        if (siblingState == null || siblingState.compareTo(currentState) >= 0) {
            siblingState = currentState;
        }
        return parentState == null || parentState.compareTo(siblingState) >= 0 ? siblingState : parentState;
    }

    public final void enforceMainThreadIfNeeded(String methodName) {
        // Throws when enforcement is on and the executor's isBusy returns false; the constructor
        // always turns enforcement on.
        if (this.enforceMainThread && !BackgroundTaskExecutor.getInstance().isBusy()) {
            throw new IllegalStateException(DebugLog.format("Method ", methodName, " must be called on the main thread"));
        }
    }

    public final void sync() {
        ProviderHolder owner = (ProviderHolder) this.lifecycleOwner.get();
        if (owner == null) {
            throw new IllegalStateException("LifecycleOwner of this LifecycleRegistry is already"
                    + "garbage collected. It is too late to change lifecycle state.");
        }

        // Repeats passes until synced; a pass cut short by newEventOccurred loops back with the
        // updated state.
        while (true) {
            ObserverMap observerMap = this.observerMap;
            boolean synced;
            if (observerMap.size == 0) {
                synced = true;
            } else {
                LifecycleState eldestState = ((ObserverWithState) ((EldestTrackingMap) observerMap).eldest.value).state;
                LifecycleState newestState = ((ObserverWithState) observerMap.newest.value).state;
                // Only eldest and newest are compared, relying on the ordering kept by
                // calculateTargetState: if both ends match the registry state, the observers
                // between them do too.
                synced = eldestState == newestState && this.state == newestState;
            }

            // Cleared before each pass so only state changes made during this pass stop it.
            this.newEventOccurred = false;
            if (synced) {
                return;
            }
            // Downward pass, run when the registry is below the eldest observer; iterates from
            // newest toward eldest so later observers are lowered first.
            if (this.state.compareTo(((ObserverWithState) ((EldestTrackingMap) observerMap).eldest.value).state) < 0) {
                IndexedPair descendingIterator = new IndexedPair(observerMap.newest, ((EldestTrackingMap) observerMap).eldest, 1);
                observerMap.iterators.put(descendingIterator, Boolean.FALSE);
                while (descendingIterator.hasNext() && !this.newEventOccurred) {
                    Map.Entry entry = (Map.Entry) descendingIterator.next();
                    ObserverWithState observer = (ObserverWithState) entry.getValue();

                    while (observer.state.compareTo(this.state) > 0 && !this.newEventOccurred && observerMap.entries.containsKey(entry.getKey())) {
                        LifecycleEvent event = null;
                        // Ordinals 2, 3 and 4 map to ON_DESTROY, ON_STOP and ON_PAUSE; other
                        // ordinals throw.
                        switch (observer.state.ordinal()) {
                            case 2:
                                event = LifecycleEvent.ON_DESTROY;
                                break;
                            case 3:
                                event = LifecycleEvent.ON_STOP;
                                break;
                            case 4:
                                event = LifecycleEvent.ON_PAUSE;
                                break;

                        }
                        if (event == null) {
                            throw new IllegalStateException("no event down from " + observer.state);
                        }
                        
                        ArrayList arrayList = this.parentStates;
                        // Pushes the state the event leads to, so observers added during this
                        // callback are capped there.
                        arrayList.add(event.getTargetState());
                        observer.dispatchEvent(owner, event);
                        arrayList.remove(arrayList.size() - 1);
                    }
                }
            }
            CallbackResult newest = observerMap.newest;
            // Upward pass, run when the registry is above the newest observer and no new state
            // arrived during the downward pass.
            if (!this.newEventOccurred && newest != null && this.state.compareTo(((ObserverWithState) newest.value).state) > 0) {
                LinkedNodeIterator ascendingIterator = new LinkedNodeIterator(observerMap);
                observerMap.iterators.put(ascendingIterator, Boolean.FALSE);
                while (ascendingIterator.hasNext() && !this.newEventOccurred) {
                    Map.Entry entry = (Map.Entry) ascendingIterator.next();
                    ObserverWithState observer = (ObserverWithState) entry.getValue();
                    while (observer.state.compareTo(this.state) < 0 && !this.newEventOccurred && observerMap.entries.containsKey(entry.getKey())) {
                        ArrayList arrayList = this.parentStates;
                        arrayList.add(observer.state);
                        LifecycleEvent event = null;
                        switch (observer.state.ordinal()) {
                            case 1:
                                event = LifecycleEvent.ON_CREATE;
                                break;
                            case 2:
                                event = LifecycleEvent.ON_START;
                                break;
                            case 3:
                                event = LifecycleEvent.ON_RESUME;
                                break;

                        }
                        if (event == null) {
                            throw new IllegalStateException("no event up from " + observer.state);
                        }
                        observer.dispatchEvent(owner, event);
                        arrayList.remove(arrayList.size() - 1);
                    }
                }
            }
        }
    }

    public LifecycleRegistry(ProviderHolder lifecycleOwner) {
        super(1);
        // Held weakly so the registry does not keep its owner alive; writeTo and sync check for a
        // collected owner.
        this.lifecycleOwner = new WeakReference(lifecycleOwner);
        this.state = LifecycleState.INITIALIZED;
        this.enforceMainThread = true;
    }

    @Override
    public final void readFrom(GameMarker lifecycleObserver) {
        enforceMainThreadIfNeeded("removeObserver");
        // Removal during dispatch is tolerated because the raising and lowering loops check
        // containsKey before each event.
        this.observerMap.remove(lifecycleObserver);
    }

    public final void handleLifecycleEvent(LifecycleEvent event) {
        enforceMainThreadIfNeeded("handleLifecycleEvent");
        setCurrentState(event.getTargetState());
    }

    public final void handleEvent(LifecycleEvent event) {
        handleLifecycleEvent(event);
    }

    public final void setCurrentState(LifecycleState state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        // Setting an unchanged state is a no-op; during a sync or writeTo the change is only
        // flagged, and the running loop picks it up instead of starting a nested sync.
        if (this.handlingEvent || this.handlingDepth != 0) {
            this.newEventOccurred = true;
            return;
        }
        // Marks this sync as in progress, so state changes from its callbacks take the branch
        // above.
        this.handlingEvent = true;
        sync();
        this.handlingEvent = false;
    }
}
