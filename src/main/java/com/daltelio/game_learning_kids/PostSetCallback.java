/*
 * After a set operation succeeds, stores the payload as the handler's cached task and returns a
 * completed result holding the same payload. The incoming Void result is ignored.
 */
package com.daltelio.game_learning_kids;

public final class PostSetCallback implements SuccessContinuation {
    public final boolean commit;
    public final ConfigPayload source;
    public final InstallationsHandler store;

    public PostSetCallback(InstallationsHandler store, ConfigPayload source) {
        this.store = store;
        this.commit = true;
        this.source = source;
    }

    @Override
    public final PendingResultSource continueWith(Object obj) {
        Void voidR = (Void) obj;
        InstallationsHandler configCacheClient = this.store;
        boolean z = this.commit;
        ConfigPayload configPayload = this.source;

        if (z) {
            // The cachedTask write happens while holding the handler's monitor, the same lock any
            // other code synchronized on the handler uses.
            synchronized (configCacheClient) {
                configCacheClient.cachedTask = TempData.forResult(configPayload);
            }
        } else {
            configCacheClient.getClass();
        }

        // Returns a fresh completed result rather than the cached one, though both wrap the same
        // payload.
        return TempData.forResult(configPayload);
    }
}
