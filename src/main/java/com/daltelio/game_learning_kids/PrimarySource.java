package com.daltelio.game_learning_kids;

/**
 * The horizontal run of a widget; its nodes resolve with type 2.
 */
public abstract class PrimarySource extends ViewHolderSource {
    public PrimarySource(BaseComponent component) {
        super(component);
        this.orientation = 0;
    }
}
