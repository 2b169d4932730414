/*
 * Captures an owner, key path, value and callback so that run() later forwards the last three to
 * owner.apply, deferring the call until the action runs.
 */
package com.daltelio.game_learning_kids;

public final class DeferredRunnable implements VoidAction {
    public final Drawable2 owner;
    public final Object payload;
    public final KeyPath request;
    public final ValueCallback callback;

    public DeferredRunnable(Drawable2 drawable2, KeyPath keyPath, Object obj, ValueCallback valueCallback) {
        this.owner = drawable2;
        this.request = keyPath;
        this.payload = obj;
        this.callback = valueCallback;
    }

    @Override
    public final void run() {
        this.owner.apply(this.request, this.payload, this.callback);
    }
}
