package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.foods.IceCreamShopActivity;

/**
 * One order of the ice cream shop's dialog: the picture the kid asks for and the tag of the menu
 * item that answers it.
 */
public final class IceCreamOrder {
    public final IceCreamShopActivity shop;
    public final int imageRes;
    public final String tag;

    public IceCreamOrder(IceCreamShopActivity shop, int imageRes, String tag) {
        this.shop = shop;
        this.imageRes = imageRes;
        this.tag = tag;
    }
}
