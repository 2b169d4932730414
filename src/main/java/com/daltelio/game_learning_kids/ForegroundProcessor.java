package com.daltelio.game_learning_kids;

/**
 * The work manager's foreground processor: it records which work items were moved into the
 * foreground and with which notification.
 */
public interface ForegroundProcessor {
    void track(String workSpecId, Object foregroundInfo);
}
