/*
 * Builds a ConfigValue from one of the two values of a ConfigSource, chosen by type when call
 * runs.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.Callable;

// يُغلِّف إحدى قيمتي المصدر في ConfigValue بحسب النوع
public final class ConfigValueCallable implements Callable {

    public final int type;
    public final ConfigSource source;

    public ConfigValueCallable(ConfigSource source, int i) {
        this.type   = i;
        this.source = source;
    }

    @Override
    public final Object call() {
        // Type 0 takes the primary value and any other type takes the secondary one, so only 0 is
        // special.
        return this.type == 0
                ? new ConfigValue(this.source.primaryValue)
                : new ConfigValue(this.source.secondaryValue);
    }
}
