/*
 * Component of an AnalyticsCore whose isInitSkipped check always answers false.
 */
package com.daltelio.game_learning_kids;

public final class DisabledFeature extends InitializableComponent2 {
    public DisabledFeature(AnalyticsCore core) {
        super(core);
    }

    @Override
    public final boolean isInitSkipped() {
        return false;
    }
}
