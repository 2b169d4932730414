package com.daltelio.game_learning_kids;

/**
 * The product id a purchase matched and which id list matched it (1 primary, 2 secondary, 0 no
 * match, with an empty id).
 */
public final class ProductMatch {
    public final Object productId;
    public final int type;
    public final boolean matched;

    public ProductMatch(Object productId, int type) {
        this.productId = productId;
        this.type = type;
        this.matched = type != 0;
    }
}
