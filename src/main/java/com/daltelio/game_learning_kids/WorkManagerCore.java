package com.daltelio.game_learning_kids;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The work manager's record of the work it has started, by token, with the extras it started
 * with. The core loads its work itself, so workLoader is the core.
 */
public final class WorkManagerCore {
    public final WorkManagerCore workLoader = this;
    public final Map<WorkItem, EvaluationState> started = new LinkedHashMap<>();

    public final synchronized void add(WorkItem item, EvaluationState extras) {
        this.started.put(item, extras);
    }
}
