/*
 * Both tables are filled once in the static block, when the class is first used. A switch reads
 * table[ordinal], and any slot left unset reads as 0, which matches no case number.
 */
package com.daltelio.game_learning_kids;

/** Lookup tables mapping lifecycle event and state ordinals to switch case numbers. */
public abstract class LifecycleSwitchMaps {
    /**
     * Sized by the event count, so every event ordinal is a valid index; ON_START's slot, for
     * example, holds 3.
     */
    public static final int[] eventSwitchMap = new int[LifecycleEvent.values().length];
    public static final int[] stateSwitchMap;

    static {
        try {
            // Each assignment is wrapped, so a constant missing at run time leaves its slot at 0
            // instead of failing class loading.
            eventSwitchMap[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventSwitchMap[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eventSwitchMap[LifecycleEvent.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            eventSwitchMap[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            eventSwitchMap[LifecycleEvent.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            eventSwitchMap[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            eventSwitchMap[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Filled by the fixed ordinals 2, 3, 4, 0 and 1 rather than by constant names, so the
        // table needs at least five states and depends on their declared order. An out-of-range
        // index throws ArrayIndexOutOfBoundsException, which these catches do not handle.
        stateSwitchMap = new int[LifecycleState.values().length];
        try {
            stateSwitchMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateSwitchMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateSwitchMap[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateSwitchMap[0] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stateSwitchMap[1] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
