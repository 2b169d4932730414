/*
 * Abstract base that keeps a ConsentManager and its config core, and passes that same core to the
 * AbstractValueHolder superclass.
 */
package com.daltelio.game_learning_kids;

public abstract class BaseSettingsHolder extends AbstractValueHolder {
    public final ConsentManager settings;
    /** The core the manager belongs to. */
    public final AnalyticsCore analytics;

    public BaseSettingsHolder(ConsentManager consentManager) {
        super(consentManager.config);
        this.settings = consentManager;
        this.analytics = consentManager.config;
    }
}
