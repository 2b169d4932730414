package com.daltelio.game_learning_kids;

/**
 * The identifier model the crash encoders register.
 */
public final class IdentifierModelImpl extends IdentifierValue {
    public IdentifierModelImpl(String identifier) {
        super(identifier);
    }
}
