package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameters of a product details query: the product type ("subs" or "inapp") and the product ids.
 */
public final class SkuInstanceCreator {
    public final String productType;
    public final ArrayList productIds;

    public SkuInstanceCreator(String productType, List productIds) {
        this.productType = productType;
        this.productIds = new ArrayList(productIds);
    }
}
