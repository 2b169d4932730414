/*
 * When a result arrives, removes cacheKey from the shared TaskRegistry.pendingTasks map and
 * ignores the result object. Both mode branches do the same removal.
 */
package com.daltelio.game_learning_kids;

public final class RemoveOnResultCallback implements ResultCallback10 {
    public final int mode;
    public final String cacheKey;

    public RemoveOnResultCallback(String str, int i) {
        this.mode = i;
        this.cacheKey = str;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.mode) {
            case 0:
                TaskRegistry.pendingTasks.remove(this.cacheKey);
                return;
            default:
                TaskRegistry.pendingTasks.remove(this.cacheKey);
                return;
        }
    }
}
