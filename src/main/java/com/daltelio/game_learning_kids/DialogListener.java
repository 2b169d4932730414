package com.daltelio.game_learning_kids;

import android.database.Cursor;

/**
 * Merged callback; kind picks the role:
 * <ul>
 * <li>0: the listener of an interstitial after which the screen carries on by itself (the
 * arrow-balloon opponent dialog is shown right after the call), so leaving the ad needs no
 * action;</li>
 * <li>9: the event store's existence query: true when the cursor has a row;</li>
 * <li>27: after a message was sent through a bound connection, the delivery answers 403
 * (delivered by binding).</li>
 * </ul>
 */
public final class DialogListener implements ExitListener, Continuation, SqlFunction {
    public final int kind;

    public DialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onExit() {
        // Kind 0: the caller shows its next step itself; nothing waits for the ad to close.
    }

    @Override
    public final Object then(TaskBase task) {
        return Integer.valueOf(403);
    }

    @Override
    public final Object apply(Object arg) {
        return Boolean.valueOf(((Cursor) arg).moveToNext());
    }
}
