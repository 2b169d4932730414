package com.daltelio.game_learning_kids;

/**
 * One of the event store's small steps, picked by kind. Kind 6 is the answer to a database that
 * stayed locked: apply(the lock exception) throws CriticalSectionException.
 */
public final class IndexedFunction implements SqlFunction {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object arg) {
        switch (this.kind) {
            case 6:
                throw new CriticalSectionException("Timed out while trying to acquire the lock.", (Throwable) arg);
            default:
                throw new IllegalArgumentException("No event store step of kind " + this.kind);
        }
    }
}
