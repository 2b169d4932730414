/*
 * Recycles the Resource in a message whose what is 1; other messages return false, unhandled.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != 1) {
            return false;
        }
        ((Resource) message.obj).recycle();
        return true;
    }
}
