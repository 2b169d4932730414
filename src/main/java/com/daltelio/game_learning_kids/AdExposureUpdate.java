package com.daltelio.game_learning_kids;

/**
 * Runs one exposure change of an AdExposureTracker on the analytics executor: action 0 opens an
 * ad unit's exposure at time, any other action closes it and logs how long it lasted.
 * unitStartTimes counts the open exposures of each unit, startTimes holds when each unit's
 * exposure began; at most 100 units are tracked at once.
 */
public final class AdExposureUpdate implements Runnable {
    public final AdExposureTracker tracker;
    public final String adUnitId;
    public final long time;
    public final int action;

    public AdExposureUpdate(AdExposureTracker tracker, String adUnitId, long time, int action) {
        this.tracker = tracker;
        this.adUnitId = adUnitId;
        this.time = time;
        this.action = action;
    }

    @Override
    public final void run() {
        AdExposureTracker tracker = this.tracker;
        AnalyticsCore core = (AnalyticsCore) tracker.payload;
        Integer count = (Integer) tracker.unitStartTimes.get(adUnitId);
        if (action == 0) {
            // The overall exposure starts with the first open unit.
            if (tracker.startTimes.isEmpty()) {
                tracker.exposureStartTime = time;
            }
            if (count != null) {
                tracker.unitStartTimes.put(adUnitId, Integer.valueOf(count.intValue() + 1));
            } else if (tracker.unitStartTimes.size() >= 100) {
                AnalyticsLogger logger = core.logger;
                AnalyticsCore.checkNotNull(logger);
                logger.errorLogger.log("Too many ads visible");
            } else {
                tracker.unitStartTimes.put(adUnitId, Integer.valueOf(1));
                tracker.startTimes.put(adUnitId, Long.valueOf(time));
            }
            return;
        }
        if (count == null) {
            AnalyticsLogger logger = core.logger;
            AnalyticsCore.checkNotNull(logger);
            logger.errorLogger.log(adUnitId, "Call to endAdUnitExposure for unknown ad unit id");
            return;
        }
        if (count.intValue() > 1) {
            tracker.unitStartTimes.put(adUnitId, Integer.valueOf(count.intValue() - 1));
            return;
        }
        // The last open exposure of this unit closes: its time is logged, and when no unit is
        // left open, the overall exposure too.
        tracker.unitStartTimes.remove(adUnitId);
        TaskRunner taskRunner = core.taskRunner;
        AnalyticsCore.checkAvailable(taskRunner);
        StateNode stateNode = taskRunner.getCurrentState(false);
        Long start = (Long) tracker.startTimes.remove(adUnitId);
        if (start != null) {
            tracker.logAdUnitExposure(adUnitId, time - start.longValue(), stateNode);
        }
        if (tracker.unitStartTimes.isEmpty() && tracker.exposureStartTime != 0) {
            tracker.logAdExposure(time - tracker.exposureStartTime, stateNode);
            tracker.exposureStartTime = 0;
        }
    }
}
