/*
 * Runnable that holds one target object and, when run, acts according to its kind. Kind 0 sends an
 * Account2 built from 4 to the target client's callbacks, and kind 1 starts the target request.
 * Any other kind makes the delegate's connection manager disconnect with a signed-out message.
 */
package com.daltelio.game_learning_kids;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The target must match the cast for its kind, or run throws ClassCastException.
        switch (this.kind) {
            case 0:
                GoogleApiAvailabilityCache googleApiAvailabilityCache = ((ApiConnectionClient) this.target).callbacks;
                Account2 account2 = new Account2(4);
                googleApiAvailabilityCache.onConnectionResult(account2);
                return;
            case 1:
                ((ApiRequest) this.target).start();
                return;
            default:
                ConnectionManager connectionManager = ((DelegatingWrapper) this.target).delegate.callbackFactory;
                // The message starts with the manager's runtime class name.
                connectionManager.disconnect(connectionManager.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
        }
    }
}
