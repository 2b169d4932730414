package com.daltelio.game_learning_kids;

import android.os.Handler;

/** Owns the handler that state messages are posted to. */
public final class MessageOwner {
    public final Handler handler;

    public MessageOwner(Handler handler) {
        this.handler = handler;
    }
}
