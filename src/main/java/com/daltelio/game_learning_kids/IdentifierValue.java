package com.daltelio.game_learning_kids;

/**
 * The installation identifier of a crash session.
 */
public class IdentifierValue extends BaseEntry implements Identifier {
    public final String identifier;

    public IdentifierValue(String identifier) {
        this.identifier = identifier;
    }
}
