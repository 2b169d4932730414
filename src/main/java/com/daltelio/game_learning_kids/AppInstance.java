package com.daltelio.game_learning_kids;

import java.util.Map;

/**
 * An app instance of the process (a FirebaseApp): instances holds them by name, guarded by lock;
 * release finishes an instance's start once the user has unlocked the device.
 */
public interface AppInstance {
    Object lock = FirebaseApp.instancesLock;
    Map<String, ? extends AppInstance> instances = FirebaseApp.instances;

    void release();
}
