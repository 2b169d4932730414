package com.daltelio.game_learning_kids;

/**
 * One cupcake of the cupcake game: the drawables of its base, left and right decorations and
 * topping.
 */
public final class CupCakeItem {
    public final int baseImage;
    public final int decorImageLeft;
    public final int decorImageRight;
    public final int toppingImage;

    public CupCakeItem(int baseImage, int decorImageLeft, int decorImageRight, int toppingImage) {
        this.baseImage = baseImage;
        this.decorImageLeft = decorImageLeft;
        this.decorImageRight = decorImageRight;
        this.toppingImage = toppingImage;
    }
}
