/*
 * BaseEntity subclass that adds nothing and uses the superclass's no-argument constructor.
 */
package com.daltelio.game_learning_kids;

public final class PlaceholderBase extends BaseEntity {
    public PlaceholderBase() {
        super();
    }
}
