/*
 * Holds a single TitledCallback for code built on OpenerBase.
 */
package com.daltelio.game_learning_kids;

public final class CallbackHolder2 extends OpenerBase {
    public final TitledCallback callback;

    public CallbackHolder2(TitledCallback callback) {
        this.callback = callback;
    }
}
