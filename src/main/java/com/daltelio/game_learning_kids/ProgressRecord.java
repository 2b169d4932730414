package com.daltelio.game_learning_kids;

/** Progress data saved for one running work item (row of WorkProgress). */
public final class ProgressRecord {
    public final String workSpecId;
    public final byte[] progress;

    public ProgressRecord(String workSpecId, byte[] progress) {
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
