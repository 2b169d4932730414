/*
 * Stand-in for androidx.lifecycle's observer-with-state holder, which the served lifecycle-runtime
 * keeps as a package-private nested class of its LifecycleRegistry (so no served package has it
 * under this name). It holds one observer of the app's LifecycleRegistry and the state that
 * observer has reached; an observer that is LifecycleAware is told of start, stop and destroy.
 */
package androidx.lifecycle;

import com.daltelio.game_learning_kids.GameMarker;
import com.daltelio.game_learning_kids.LifecycleAware;
import com.daltelio.game_learning_kids.LifecycleEvent;
import com.daltelio.game_learning_kids.LifecycleState;
import com.daltelio.game_learning_kids.ProviderHolder;

public class ObserverWithState {
    public final GameMarker observer;
    public LifecycleState state;

    public ObserverWithState(GameMarker observer, LifecycleState initialState) {
        this.observer = observer;
        this.state = initialState;
    }

    /** Moves the observer to the event's target state and tells it of the event. */
    public void dispatchEvent(ProviderHolder owner, LifecycleEvent event) {
        LifecycleState newState = event.getTargetState();
        if (observer instanceof LifecycleAware) {
            LifecycleAware aware = (LifecycleAware) observer;
            if (event == LifecycleEvent.ON_START) {
                aware.onStart();
            } else if (event == LifecycleEvent.ON_STOP) {
                aware.onStop();
            } else if (event == LifecycleEvent.ON_DESTROY) {
                aware.onDestroy();
            }
        }
        state = newState;
    }
}
