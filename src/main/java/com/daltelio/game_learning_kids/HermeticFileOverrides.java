package com.daltelio.game_learning_kids;

import java.util.Map;

/**
 * Flag values that replace the stored ones: for each config package, its flag names and values.
 * Two overrides are equal when they hold the same values.
 */
public final class HermeticFileOverrides {
    public final Map overrides;

    public HermeticFileOverrides(Map overrides) {
        this.overrides = overrides;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof HermeticFileOverrides && this.overrides.equals(((HermeticFileOverrides) obj).overrides);
    }

    @Override
    public final int hashCode() {
        return this.overrides.hashCode();
    }

    @Override
    public final String toString() {
        return "HermeticFileOverrides{" + this.overrides + "}";
    }
}
