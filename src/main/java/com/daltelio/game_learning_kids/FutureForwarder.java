package com.daltelio.game_learning_kids;

/**
 * Stands as the value of owner while owner follows future (setFuture); run, as future's listener,
 * moves future's result into owner.
 */
public final class FutureForwarder implements Runnable {
    public final AbstractFuture owner;
    public final ExtendedFuture future;

    public FutureForwarder(AbstractFuture owner, ExtendedFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        if (this.owner.value != this) {
            return;
        }
        Object valueToSet = AbstractFuture.getFutureValue(this.future);
        if (AbstractFuture.helper.casValue(this.owner, this, valueToSet)) {
            AbstractFuture.postComplete(this.owner);
        }
    }
}
