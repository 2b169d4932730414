package com.daltelio.game_learning_kids;

/**
 * The signal that ended a native crash: name, code and fault address.
 */
public final class SignalModelImpl extends AbstractMarker {
    public final String name;
    public final String code;
    public final long address;

    public SignalModelImpl(String name, String code, long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }
}
