/*
 * Measures how long ads stay on screen and reports the times as analytics events. Start and end
 * requests for one ad unit are checked for a non-empty id, then posted to the core's executor as
 * AdExposureUpdate tasks. stopAllExposures closes the current window. It logs each tracked unit's
 * time since its entry in startTimes, then the overall time since exposureStartTime, and then
 * restarts every clock at the given time. Both log methods drop a report when there is no current
 * state or the time is under 1000 ms.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.util.ArrayMap;

/** Tracks ad exposure times and logs corresponding events. */
public final class AdExposureTracker extends AdTaskBase implements AnalyticsComponent {

    public final ArrayMap unitStartTimes = new ArrayMap();
    /**
     * Maps each ad unit id to the time its current exposure window began, on the same clock as the
     * j values passed in.
     */
    public final ArrayMap startTimes = new ArrayMap();
    /**
     * Start of the overall exposure window; it only moves while at least one unit is tracked.
     */
    public long exposureStartTime;

    public AdExposureTracker(AnalyticsCore core) {
        super(core);
    }

    public final void beginAdUnitExposure(String str, long j) {
        AnalyticsCore core = (AnalyticsCore) payload;
        if (str == null || str.length() == 0) {
            AnalyticsLogger logger = core.logger;
            AnalyticsCore.checkNotNull(logger);
            logger.errorLogger.log("Ad unit id must be a non-empty string");
            return;
        }
        ActionExecutor executor = core.executor;
        AnalyticsCore.checkNotNull(executor);
        // Kind 0 marks a start; endAdUnitExposure posts the same task with kind 1.
        executor.execute(new AdExposureUpdate(this, str, j, 0));
    }

    public final void stopAllExposures(long j){
        AnalyticsCore core = (AnalyticsCore) payload;
        TaskRunner taskRunner = core.taskRunner;
        AnalyticsCore.checkAvailable(taskRunner);
        // The state is read once, so every event from this stop carries the same state params; a
        // null state makes each log call skip.
        StateNode stateNode = taskRunner.getCurrentState(false);
        ArrayMap arrayMap = this.startTimes;
        for (String str : (Iterable<String>) arrayMap.keySet()) {
            // Example: a unit started at 5000 and stopped at 8000 logs 3000 ms; stopped at 5600
            // instead, it is dropped as under 1000 ms.
            logAdUnitExposure(str, j - ((Long) arrayMap.getOrDefault(str, null)).longValue(), stateNode);
        }
        // The overall event is only sent while some unit is tracked.
        if (!arrayMap.isEmpty()) {
            logAdExposure(j - this.exposureStartTime, stateNode);
        }
        // Restarting the clocks at j stops the next stop call from counting this window again.
        resetStartTimes(j);
    }

    public final void endAdUnitExposure(String str, long j) {
        AnalyticsCore core = (AnalyticsCore) payload;
        if (str == null || str.length() == 0) {
            AnalyticsLogger logger = core.logger;
            AnalyticsCore.checkNotNull(logger);
            logger.errorLogger.log("Ad unit id must be a non-empty string");
            return;
        }
        ActionExecutor executor = core.executor;
        AnalyticsCore.checkNotNull(executor);
        executor.execute(new AdExposureUpdate(this, str, j, 1));
    }

    public final void logAdExposure(long j, StateNode stateNode) {
        AnalyticsCore core = (AnalyticsCore) payload;
        if (stateNode == null) {
            AnalyticsLogger logger = core.logger;
            AnalyticsCore.checkNotNull(logger);
            logger.verboseLogger.log("Not logging ad exposure. No active activity");
        } else if (j < 1000) {
            AnalyticsLogger logger2 = core.logger;
            AnalyticsCore.checkNotNull(logger2);
            logger2.verboseLogger.log(Long.valueOf(j), "Not logging ad exposure. Less than 1000 ms. exposure");
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("_xt", j);
            AnalyticsUtils.attachStateParams(stateNode, bundle, true);
            AnalyticsCore2 an = core.analyticsCore2;
            AnalyticsCore.checkAvailable(an);
            // Event _xa under origin am, carrying the duration as _xt plus the state params.
            an.logEvent(bundle, "am", "_xa");
        }
    }

    public final void logAdUnitExposure(String str, long j, StateNode stateNode) {
        AnalyticsCore core = (AnalyticsCore) payload;
        if (stateNode == null) {
            AnalyticsLogger logger = core.logger;
            AnalyticsCore.checkNotNull(logger);
            logger.verboseLogger.log("Not logging ad unit exposure. No active activity");
        } else if (j < 1000) {
            AnalyticsLogger logger2 = core.logger;
            AnalyticsCore.checkNotNull(logger2);
            logger2.verboseLogger.log(Long.valueOf(j), "Not logging ad unit exposure. Less than 1000 ms. exposure");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("_ai", str);
            bundle.putLong("_xt", j);
            AnalyticsUtils.attachStateParams(stateNode, bundle, true);
            AnalyticsCore2 an = core.analyticsCore2;
            AnalyticsCore.checkAvailable(an);
            // The per-unit event _xu adds the unit id as _ai to the same _xt and state params.
            an.logEvent(bundle, "am", "_xu");
        }
    }

    public final void resetStartTimes(long j){
        ArrayMap arrayMap = this.startTimes;
        for (String str : (Iterable<String>) arrayMap.keySet()) {
            arrayMap.put(str, Long.valueOf(j));
        }
        // With no units tracked, the overall start is left as it was.
        if (!arrayMap.isEmpty()) {
            this.exposureStartTime = j;
        }
    }
}
