/*
 * Gives DispatcherHolder the shared DefaultDispatcher instance.
 */
package com.daltelio.game_learning_kids;

public final class DefaultDispatcherHolder extends DispatcherHolder {

    public DefaultDispatcherHolder() {
        super(DefaultDispatcher.getSharedInstance());
    }
}
