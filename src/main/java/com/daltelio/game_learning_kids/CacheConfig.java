package com.daltelio.game_learning_kids;

/**
 * Video options of native ads: start muted, custom controls, click to expand.
 */
public final class CacheConfig {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public CacheConfig(boolean startMuted, boolean customControls, boolean clickToExpand) {
        this.firstFlag = startMuted;
        this.secondFlag = customControls;
        this.thirdFlag = clickToExpand;
    }
}
