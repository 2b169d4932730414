/*
 * Encoder for a single clientMetrics field: encode rejects a null value and casts its second
 * argument to an ObjectEncoderContext.
 */
package com.daltelio.game_learning_kids;

public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    static {
        // The descriptor is built when the class loads and is not stored anywhere.
        FieldDescriptor.of("clientMetrics");
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        RandomUtil.checkNotNull(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
