package com.daltelio.game_learning_kids;

import java.util.Map;

/**
 * Two jobs under one name. Built on encoder maps, it encodes an object with the encoder
 * registered for its class (object encoders first, then value encoders), else with the fallback.
 * Built empty, it is the builder of an installation token result: the token's expiration time.
 */
public final class HandlerMap {
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object fallbackEncoder;
    public long expiration;

    public HandlerMap() {
        this.objectEncoders = null;
        this.valueEncoders = null;
        this.fallbackEncoder = null;
    }

    public HandlerMap(Map objectEncoders, Map valueEncoders, Object fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /** The encoder for the value's class, or the fallback when none is registered. */
    public final Object encoderFor(Object value) {
        Object encoder = this.objectEncoders.get(value.getClass());
        if (encoder == null) {
            encoder = this.valueEncoders.get(value.getClass());
        }
        return encoder != null ? encoder : this.fallbackEncoder;
    }
}
