/*
 * Builder whose construction starts from the shared ItemListMessage default instance.
 */
package com.daltelio.game_learning_kids;

public final class DefaultStateFactory extends GeneratedBuilder {
    public DefaultStateFactory() {
        super(ItemListMessage.getDefaultInstance());
    }
}
