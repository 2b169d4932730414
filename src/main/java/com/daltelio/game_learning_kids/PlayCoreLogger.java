package com.daltelio.game_learning_kids;

/**
 * Merged holder; the constructor picks the role:
 * <ul>
 * <li>(): the parameters of acknowledging a purchase (token);</li>
 * <li>(Logger2): the parameters of a purchases query, whose product type is the type set on the
 * given builder (productType);</li>
 * <li>(String): a Play-core log channel under a tag (tag).</li>
 * </ul>
 */
public final class PlayCoreLogger {
    public String token;
    public final String productType;
    public final String tag;

    public PlayCoreLogger() {
        this.productType = null;
        this.tag = null;
    }

    public PlayCoreLogger(Logger2 builder) {
        this.productType = builder.skuType;
        this.tag = null;
    }

    public PlayCoreLogger(String tag) {
        this.productType = null;
        this.tag = tag;
    }
}
