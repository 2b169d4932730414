package com.daltelio.game_learning_kids;

/**
 * The kind of client a log request comes from, with its wire value.
 */
public enum ClientType implements CodedValue {
    UNKNOWN(0),
    ANDROID_FIREBASE(23);

    public final int value;

    ClientType(int value) {
        this.value = value;
    }

    @Override
    public int getCode() {
        return this.value;
    }
}
