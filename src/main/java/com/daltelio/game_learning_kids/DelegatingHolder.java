/*
 * Binds an AppSetIdCallbackStub subclass to a TaskCompletionHelper held in a final field.
 */
package com.daltelio.game_learning_kids;

public final class DelegatingHolder extends AppSetIdCallbackStub {
    public final TaskCompletionHelper delegate;

    public DelegatingHolder(final TaskCompletionHelper delegate) {
        this.delegate = delegate;
    }
}
