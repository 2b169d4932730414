package com.daltelio.game_learning_kids;

/**
 * A value callback handed to a content for one animated property.
 */
public final class PropertyCallback {
    public final ValueCallback callback;

    public PropertyCallback(ValueCallback callback) {
        this.callback = callback;
    }
}
