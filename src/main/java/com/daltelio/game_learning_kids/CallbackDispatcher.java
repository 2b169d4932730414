package com.daltelio.game_learning_kids;

/**
 * One callback object for several owners; kind tells them apart. Kind 25 is the billing
 * connection of a billing manager (owner): when run, it runs the queued task (payload). Fragment kinds
 * hand a fragment whose exit ended to the owner (a FragmentCompletionCallback) with the signal
 * in payload. Result kinds pass an activity result to the owner (a ResultReceiver-like Runnable
 * target stored in payload).
 */
public final class CallbackDispatcher implements Runnable {
    public final Object owner;
    public final Object payload;
    public final int kind;
    public Object lastResult;

    public CallbackDispatcher(Object owner, Object payload, int kind) {
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 25) {
            ((Runnable) payload).run();
        }
    }

    /** A fragment's exit ended. */
    public final void dispatch(BaseFragment fragment, EventArgs args) {
        if (owner instanceof FragmentCompletionCallback) {
            ((FragmentCompletionCallback) owner).run(fragment, payload instanceof CancelSignal ? (CancelSignal) payload : new CancelSignal());
        }
    }

    /** A fragment's removal animation ended; the same as dispatch. */
    public final void completeRemoval(BaseFragment fragment, EventArgs args) {
        dispatch(fragment, args);
    }

    /** An activity result arrived; it is kept and the payload step runs. */
    public final void onResult(Object result) {
        lastResult = result;
        if (payload instanceof Runnable) {
            ((Runnable) payload).run();
        }
    }
}
