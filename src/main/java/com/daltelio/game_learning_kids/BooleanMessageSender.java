/*
 * Forwards an enabled flag to the owner's handler as message code 1 carrying the boxed boolean, so
 * it is handled on that handler's looper thread, not the caller's.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;

public final class BooleanMessageSender implements BackgroundStateListener {
    public final MessageOwner owner;

    public BooleanMessageSender(MessageOwner m) {
        this.owner = m;
    }

    @Override
    public final void setEnabledMessage(boolean z) {
        Handler handler = this.owner.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(z)));
    }
}
