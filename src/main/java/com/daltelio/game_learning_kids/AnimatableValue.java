package com.daltelio.game_learning_kids;

/**
 * An animation that a shape content holds: it reports its current value, tells listeners of each
 * change and can take a value callback that overrides the keyframes.
 */
public interface AnimatableValue {
    Object getValue();

    void addListener(CompletionListener listener);

    default void addUpdateListener(CompletionListener listener) {
        addListener(listener);
    }

    void setValueCallback(ValueCallback valueCallback);

    default void setValueCallback(PropertyCallback propertyCallback) {
        setValueCallback(propertyCallback == null ? null : propertyCallback.callback);
    }

    default void setCallback(PropertyCallback propertyCallback) {
        setValueCallback(propertyCallback);
    }
}
