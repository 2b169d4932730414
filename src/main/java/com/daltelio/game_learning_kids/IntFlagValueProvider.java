/*
 * Supplies a flag value: reads the long flag from the current AdFlagValues and narrows it to int,
 * dropping any bits beyond int range.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class IntFlagValueProvider implements Supplier {
    public static final IntFlagValueProvider INSTANCE = new IntFlagValueProvider();

    @Override
    public final Object getValue() {
        List flags = AdFlagRegistry.flags;
        return ((int) ((Long) ((AdFlagValues) AdFlagConfig.INSTANCE.getValue()).longFlag.read()).longValue());
    }
}
