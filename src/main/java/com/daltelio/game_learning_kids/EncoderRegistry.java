package com.daltelio.game_learning_kids;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each model class to the encoder that writes it. Registering a class again replaces its
 * encoder.
 */
public final class EncoderRegistry implements Marker33 {
    public final Map<Class, Object> encoders = new HashMap<>();

    public final EncoderRegistry registerEncoder(Class type, Object encoder) {
        this.encoders.put(type, encoder);
        return this;
    }

    public final Object getEncoder(Class type) {
        return this.encoders.get(type);
    }
}
