package com.daltelio.game_learning_kids;

import java.util.Collections;

/**
 * Holds the value a callback gives for a fixed source (a color filter); it has no keyframes, so
 * every frame gets the same callback result.
 */
public final class ColorFilterCallback extends AnimationValue {
    public final Object source;

    public ColorFilterCallback(ValueCallback valueCallback, Object source) {
        super(Collections.emptyList());
        setValueCallback(valueCallback);
        this.source = source;
    }

    public ColorFilterCallback(PropertyCallback propertyCallback, Object source) {
        this(propertyCallback == null ? null : propertyCallback.callback, source);
    }

    @Override
    public final float getWeight() {
        return 1.0f;
    }

    @Override
    public final void setFraction(float fraction) {
        this.fraction = fraction;
        notifyListeners();
    }

    @Override
    public final Object load() {
        return valueCallback.getValue(source, source);
    }

    @Override
    public final Object loadScaled(Keyframe keyframe, float progress) {
        return load();
    }

    @Override
    public final Object getValue() {
        return load();
    }
}
