/*
 * Settings holder built from a consent manager that adds nothing to its base class.
 */
package com.daltelio.game_learning_kids;

public final class BaseTracker extends BaseSettingsHolder {

    public BaseTracker(ConsentManager manager) {
        super(manager);
    }
}
