/*
 * Writes a client-details value as two named fields into a field encoder context. The keys are
 * built once in the static block and reused by the shared INSTANCE.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class ClientInfoEncoder implements FieldObjectEncoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldKey clientTypeKey;
    public static final FieldKey androidClientInfoKey;

    @Override
    public final void encode( Object obj,  Object target) throws IOException {
        // Both casts assume the concrete types; a ClientDetails that is not a ClientDetailsValue
        // fails here with ClassCastException.
        ClientDetails details = (ClientDetails)obj;
        FieldEncoderContext context = (FieldEncoderContext)target;
        ClientDetailsValue value = (ClientDetailsValue)details;
        // Fields are added in order: client type first, then the Android client info.
        context.add(clientTypeKey, value.clientType);
        context.add(androidClientInfoKey, value.androidClientInfo);
    }

    static {
        clientTypeKey = FieldKey.of("clientType");
        androidClientInfoKey = FieldKey.of("androidClientInfo");
    }
}
