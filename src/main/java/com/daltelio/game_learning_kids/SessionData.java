/*
 * Carries the application part of a crash event for the session report model. The constructor
 * stores its five arguments as given, and every field is final, so the references never change,
 * though the lists they point to still can.
 */
package com.daltelio.game_learning_kids;

/**
 * The application part of a crash event: execution, attributes, keys, state and orientation.
 */
public class SessionData extends BaseHolder {
    public final Object execution;
    public final java.util.List customAttributes;
    public final java.util.List internalKeys;
    /**
     * Boxed, so unlike uiOrientation it may be null.
     */
    public final Boolean background;
    public final int uiOrientation;

    public SessionData(Object execution, java.util.List customAttributes, java.util.List internalKeys, Boolean background, int uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        this.uiOrientation = uiOrientation;
    }
}
