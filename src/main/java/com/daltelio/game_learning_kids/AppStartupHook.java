/*
 * Implements VoidCallback with an execute method that only reads MyApplication.DEFAULT_VALUE into
 * a local variable.
 */
package com.daltelio.game_learning_kids;

public final class AppStartupHook implements VoidCallback {
    @Override
    public final void execute() {
        int value = MyApplication.DEFAULT_VALUE;
    }
}
