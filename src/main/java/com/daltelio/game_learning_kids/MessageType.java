/*
 * Message kinds, each with a fixed integer code exposed through getCode.
 */
package com.daltelio.game_learning_kids;

public enum MessageType implements CodedValue {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int code;

    MessageType(int i) {
        this.code = i;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
