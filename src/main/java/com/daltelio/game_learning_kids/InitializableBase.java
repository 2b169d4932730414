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
            ++this.owner.initializedCount;
            this.initialized = true;
        }
    }


    public InitializableBase(ComponentFactory c) {

        super(c);
        ++this.owner.registeredCount;
    }
}
