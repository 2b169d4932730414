/*
 * Builds ItemMessage values, starting from its default instance.
 */
package com.daltelio.game_learning_kids;

/**
 * Builder of ItemMessage.
 */
public final class ItemBuilder extends MessageBuilder {
    public ItemBuilder() {
        super(ItemMessage.getDefaultInstance());
    }
}
