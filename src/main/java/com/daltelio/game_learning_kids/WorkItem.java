package com.daltelio.game_learning_kids;

/**
 * The token a started unit of work is known by.
 */
public final class WorkItem {
    public final String workSpecId;

    public WorkItem(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
