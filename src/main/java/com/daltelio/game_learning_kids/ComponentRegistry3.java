/*
 * Each default method returns the other's result, with getDescriptor casting it to
 * ComponentDescriptor, so implementations supply one of the two.
 */
package com.daltelio.game_learning_kids;

public interface ComponentRegistry3 {
    default Info getComponent(Class telemetryRecorder) {
        return getDescriptor(telemetryRecorder);
    }

    default ComponentDescriptor getDescriptor(Class telemetryRecorder) {
        return (ComponentDescriptor) getComponent(telemetryRecorder);
    }

    boolean hasComponent(Class telemetryRecorder);
}
