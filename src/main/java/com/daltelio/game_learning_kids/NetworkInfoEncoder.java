/*
 * A stateless encoder shared through INSTANCE; its two keys are built once, and each call adds
 * both int fields to the context it is given.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes a NetworkConnectionInfo as networkType and mobileSubtype.
 */
public final class NetworkInfoEncoder implements FieldObjectEncoder {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldKey networkTypeKey = FieldKey.of("networkType");
    public static final FieldKey mobileSubtypeKey = FieldKey.of("mobileSubtype");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // These casts throw ClassCastException when the encoder is called with another value or
        // context type.
        NetworkConnectionInfo info = (NetworkConnectionInfo) value;
        FieldEncoderContext encoderContext = (FieldEncoderContext) context;
        encoderContext.add(networkTypeKey, info.networkType);
        encoderContext.add(mobileSubtypeKey, info.mobileSubtype);
    }
}
