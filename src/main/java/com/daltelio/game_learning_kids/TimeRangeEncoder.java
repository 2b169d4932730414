package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes the storage figures: the cache size in use and its limit. The encoder holds no state, so the one instance is shared.
 */
public final class TimeRangeEncoder implements ObjectEncoder {
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
    public static final FieldDescriptor CURRENTCACHESIZEBYTES_KEY = FieldDescriptor.of("currentCacheSizeBytes");
    public static final FieldDescriptor MAXCACHESIZEBYTES_KEY = FieldDescriptor.of("maxCacheSizeBytes");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        TimeRange model = (TimeRange) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(CURRENTCACHESIZEBYTES_KEY, model.start);
        objectEncoderContext.add(MAXCACHESIZEBYTES_KEY, model.end);
    }
}
