/*
 * Writes an identifier value as a single named field into a field encoder context.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class IdentifierEncoder implements FieldObjectEncoder {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldKey identifierKey;

    @Override
    public final void encode( Object obj,  Object target) throws IOException {
        Identifier id = (Identifier)obj;
        FieldEncoderContext context = (FieldEncoderContext)target;
        // The cast assumes the IdentifierValue implementation; any other Identifier fails with
        // ClassCastException before anything is written.
        String identifier = ((IdentifierValue)id).identifier;
        context.add(identifierKey, identifier);
    }

    static {
        // The key is created once and shared by all encode calls through INSTANCE.
        identifierKey = FieldKey.of("identifier");
    }
}
