/*
 * Adapts a KeyEventProcessor to the KeyEventHandler interface by passing each key event straight
 * to it and returning its boolean result unchanged.
 */
package com.daltelio.game_learning_kids;

import android.view.KeyEvent;

public final class KeyEventForwarder implements KeyEventHandler {
    public final KeyEventProcessor delegate;

    public KeyEventForwarder(KeyEventProcessor keyEventProcessor) {
        this.delegate = keyEventProcessor;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent keyEvent) {
        return this.delegate.processKeyEvent(keyEvent);
    }
}
