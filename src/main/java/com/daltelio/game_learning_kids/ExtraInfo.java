package com.daltelio.game_learning_kids;

/**
 * What happened to a message, as a messaging analytics event reports it.
 */
public enum ExtraInfo implements CodedValue {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int code;

    ExtraInfo(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return this.code;
    }
}
