/*
 * Builds a lookup table that turns a LifecycleEvent ordinal into a fixed case number from 1 to 7,
 * so a switch keeps working even if the enum's constants are reordered. The static initializer
 * fills the table once, and any slot it does not set stays 0.
 */
package com.daltelio.game_learning_kids;

/** Maps lifecycle event ordinals to switch case indices. */
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$com$daltelio$game_learning_kids$LifecycleEvent = new int[LifecycleEvent.values().length];

    static {
        // Each assignment sits in its own try, so a NoSuchFieldError for one missing constant
        // skips only that entry and the others are still filled.
        try {
            $SwitchMap$com$daltelio$game_learning_kids$LifecycleEvent[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$daltelio$game_learning_kids$LifecycleEvent[LifecycleEvent.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$daltelio$game_learning_kids$LifecycleEvent[LifecycleEvent.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$daltelio$game_learning_kids$LifecycleEvent[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$daltelio$game_learning_kids$LifecycleEvent[LifecycleEvent.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$daltelio$game_learning_kids$LifecycleEvent[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$daltelio$game_learning_kids$LifecycleEvent[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
