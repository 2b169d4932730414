package com.daltelio.game_learning_kids;

/**
 * Class-keyed component lookup, with a separate presence check.
 */
public interface ComponentRegistry3 {
    Info getComponent(Class telemetryRecorder);

    boolean hasComponent(Class telemetryRecorder);
}
