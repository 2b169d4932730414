/*
 * Base for ad tasks that keep an AnalyticsCore as their payload; resetting a request cancels that
 * core's executor.
 */
package com.daltelio.game_learning_kids;

public abstract class AdTaskBase extends AbstractValueHolder {

    @Override
    public final void resetRequest() {
        AnalyticsCore core = (AnalyticsCore) payload;
        ActionExecutor executor = core.executor;
        AnalyticsCore.checkNotNull(executor);
        executor.cancel();
    }

    public AdTaskBase(AnalyticsCore core) {
        super(core);
    }
}
