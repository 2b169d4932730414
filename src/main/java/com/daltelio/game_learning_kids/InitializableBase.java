/*
 * Base class that allows initialization only once. initialize runs the subclass hook onInitialize,
 * bumps a settings counter and sets the flag, and checkInitialized throws until that has happened.
 */
package com.daltelio.game_learning_kids;

public abstract class InitializableBase extends BaseSettingsHolder {
   public boolean initialized;

    public abstract void onInitialize();

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else {
            this.onInitialize();
            ++this.settings.initCountA;
            // The flag is set only after onInitialize returns, so if that hook throws, the object
            // stays uninitialized and initCountA is unchanged.
            this.initialized = true;
        }
    }


    public InitializableBase(ConsentManager c) {

        super(c);
        ++this.settings.initCountB;
    }
}
