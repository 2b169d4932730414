/*
 * Writes a LogRequestRecord into an EncodingContext as seven named fields. The shared INSTANCE
 * carries no state, and the FieldKey constants give the name each field is written under.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class LogRequestEncoder2 implements ValueEncoder {
    public static final LogRequestEncoder2 INSTANCE = new LogRequestEncoder2();
    public static final FieldKey requestTimeKey = FieldKey.of("requestTimeMs");
    public static final FieldKey requestUptimeKey = FieldKey.of("requestUptimeMs");
    public static final FieldKey clientInfoKey = FieldKey.of("clientInfo");
    public static final FieldKey logSourceKey = FieldKey.of("logSource");
    public static final FieldKey logSourceNameKey = FieldKey.of("logSourceName");
    public static final FieldKey logEventKey = FieldKey.of("logEvent");
    public static final FieldKey qosTierKey = FieldKey.of("qosTier");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The input must be a LogRequestRecord reached through EmptyBase2, and the context must be
        // an EncodingContext; any other type throws ClassCastException before anything is written.
        LogRequestRecord logRequest = (LogRequestRecord) ((EmptyBase2) obj);
        EncodingContext context = (EncodingContext) obj2;
        // The two timestamps go through putLong, while the other five fields go through the
        // generic put, in the order the keys are declared.
        context.putLong(requestTimeKey, logRequest.requestTimeMs);
        context.putLong(requestUptimeKey, logRequest.requestUptimeMs);
        context.put(clientInfoKey, logRequest.clientInfo);
        context.put(logSourceKey, logRequest.logSource);
        context.put(logSourceNameKey, logRequest.logSourceName);
        context.put(logEventKey, logRequest.logEvent);
        context.put(qosTierKey, logRequest.qosTier);
    }
}
