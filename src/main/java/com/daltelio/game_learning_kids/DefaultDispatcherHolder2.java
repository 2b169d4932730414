/*
 * Builds a DispatcherHolder on a shared dispatcher: the no-argument constructor uses
 * MainDispatcher, and the int constructor uses SharedDispatcher and ignores its argument.
 */
package com.daltelio.game_learning_kids;

public final class DefaultDispatcherHolder2 extends DispatcherHolder {

    public DefaultDispatcherHolder2() {
        super(MainDispatcher.getSharedInstance());
    }

    public DefaultDispatcherHolder2(int i) {
        super(SharedDispatcher.getSharedInstance());
    }
}
