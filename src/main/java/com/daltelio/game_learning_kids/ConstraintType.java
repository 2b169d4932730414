/*
 * Lists three device conditions: unmetered network, idle device, charging device.
 */
package com.daltelio.game_learning_kids;

public enum ConstraintType {
    NETWORK_UNMETERED,

    DEVICE_IDLE,

    DEVICE_CHARGING
}
