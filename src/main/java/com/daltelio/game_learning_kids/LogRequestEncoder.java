/*
 * Encodes a log request by writing its logRequests list under the single field logRequest. The
 * shared INSTANCE holds no state and casts its arguments, so other types raise ClassCastException.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.util.List;

public final class LogRequestEncoder implements ObjectEncoder {
    public static final FieldDescriptor LOG_REQUEST_DESCRIPTOR = FieldDescriptor.of("logRequest");
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

    @Override
    public final void encode(Object event, Object encoder) throws IOException {
        LogRequest request  = (LogRequest) event;
        ObjectEncoderContext context = (ObjectEncoderContext) encoder;
        LogEventBatch evs = (LogEventBatch) request;
        List es = evs.logRequests;
        context.add(LOG_REQUEST_DESCRIPTOR, es);
    }
}
