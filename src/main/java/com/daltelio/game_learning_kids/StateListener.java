package com.daltelio.game_learning_kids;

/**
 * Listens for a state on behalf of callback: lastState is the last state it was given, and update
 * passes a state on to the callback when the callback takes results (a ResultListener). As the
 * listener of a value that becomes available later (LazyValue), the value is its state.
 */
public final class StateListener implements ResultListener {
    public final Object callback;
    public volatile Object lastState;

    public StateListener(Object callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Provider5 provider) {
        Object state = provider.get();
        this.lastState = state;
        update(this.callback, state);
    }

    public final void update(Object callback, final Object state) {
        if (callback instanceof ResultListener) {
            ((ResultListener) callback).onResult(new Provider5() {
                @Override
                public Object get() {
                    return state;
                }
            });
        }
    }
}
