/*
 * Immutable holder of one HolderTarget, which its encoder writes as messagingClientEvent.
 */
package com.daltelio.game_learning_kids;

public final class MessagingClientEventExtension {
    public final HolderTarget value;
    public MessagingClientEventExtension(HolderTarget value) {
        super();
        this.value = value;
        return;
    }
}
