/*
 * Runnable that acts on one queued operation of an OperationQueue, chosen by type. Type 0 applies
 * the operation's state to its target view, but only while the operation is still in the queue's
 * pending collection. Any other type removes the operation from both the pending and running
 * collections.
 */
package com.daltelio.game_learning_kids;

public final class CallbackRunnable2 implements Runnable {
    public final int type;
    public final OperationQueue owner;
    public final QueuedOperation item;

    public CallbackRunnable2(OperationQueue queue, QueuedOperation operation, int i) {
        this.type = i;
        this.owner = queue;
        this.item = operation;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                if (this.owner.pending.contains(this.item)) {
                    AnimatorFactory.apply(this.item.state, this.item.target.view);
                    return;
                }
                return;
            default:
                this.owner.pending.remove(this.item);
                this.owner.running.remove(this.item);
                return;
        }
    }
}
