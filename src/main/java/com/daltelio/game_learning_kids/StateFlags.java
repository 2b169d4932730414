/*
 * Three public flags; ready when primary is set together with either enabled or secondary.
 */
package com.daltelio.game_learning_kids;

public final class StateFlags {
    public boolean primary;
    public boolean secondary;
    public boolean enabled;

    public final boolean isReady() {
        return (this.enabled || this.secondary) && this.primary;
    }
}
