package com.daltelio.game_learning_kids;

/**
 * Small fixed behaviours picked by id. Ids 12 to 15 choose which app value a library-version
 * component reads (12 target SDK, 13 minimum SDK, 14 device type, any other the installer).
 * Id 17 is the task of a parse result that nothing waits on: running it has no effect.
 * Id 29 ends the splash's remote config fetch chain: it drops the fetch response.
 */
public final class ComponentType implements ValueExtractor, Task, SuccessContinuation {
    public final int id;

    public ComponentType(int id) {
        this.id = id;
    }

    @Override
    public final void execute() {
        // Nothing waits on a parse result built with this task.
    }

    /** The fetch response is not needed further on: the chain goes on with a null result. */
    @Override
    public final PendingResultSource continueWith(Object result) {
        return TempData.forResult(null);
    }
}
