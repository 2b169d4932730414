/*
 * Immutable holder that keeps a card's container together with its front and back images, so one
 * object carries all three views of one card.
 */
package com.daltelio.game_learning_kids;

import android.widget.FrameLayout;
import android.widget.ImageView;

public final class CardViews {
    public final FrameLayout container;
    public final ImageView frontImage;
    public final ImageView backImage;
    public CardViews(FrameLayout container, ImageView frontImage, ImageView backImage) {
        this.container = container;
        this.frontImage = frontImage;
        this.backImage = backImage;
    }
}
