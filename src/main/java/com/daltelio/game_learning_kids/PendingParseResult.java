/*
 * Holds a ParseResult that may not exist yet, with EMPTY_RESULT marking none. whenAvailable passes
 * a present result to the task at once, or else links the task into the chain in task under this
 * object's lock.
 */
package com.daltelio.game_learning_kids;

public final class PendingParseResult implements ParseResult, DeferredSource {
    public static final ComponentType DEFAULT_TASK = new ComponentType(17);
    public static final ConstantSupplier EMPTY_RESULT = new ConstantSupplier(1);

    public Task task;

    public volatile ParseResult result;

    public PendingParseResult(ComponentType component, ParseResult parseResult) {
        this.task = component;
        this.result = parseResult;
    }

    public final void whenAvailable(Task task) {
        ParseResult parseResult;
        ParseResult parseResult2;
        Task task2;
        // The unlocked first read relies on result being volatile; the synchronized block re-reads
        // it, since another thread may set it between the reads.
        ParseResult parseResult3 = this.result;
        ConstantSupplier constantSupplier = EMPTY_RESULT;
        if (parseResult3 == constantSupplier) {
            synchronized (this) {
                parseResult2 = this.result;
                if (parseResult2 != constantSupplier) {
                    parseResult = parseResult2;
                } else {
                    // No result yet: chain this task behind the pending ones
                    task2 = this.task;
                    this.task = new ChainedTask(2, task2, task);
                    parseResult = null;
                }
            }
            if (parseResult != null) {
                task.onResult(parseResult2);
                return;
            }
            return;
        }
        task.onResult(parseResult3);
    }

    @Override
    public final Object get() {
        // Delegates to whatever result holds, which is the EMPTY_RESULT marker until a real result
        // is set.
        return this.result.get();
    }
}
