/*
 * Encodes a thread record as three named fields: name, importance and frames. The shared INSTANCE
 * casts its inputs, then adds each value to the encoder context under its FieldDescriptor key.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class ThreadInfoEncoder implements ObjectEncoder {
    public static final ThreadInfoEncoder INSTANCE = new ThreadInfoEncoder();
    public static final FieldDescriptor NAME_KEY = FieldDescriptor.of("name");
    public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.of("importance");
    public static final FieldDescriptor FRAMES_KEY = FieldDescriptor.of("frames");

    @Override
    public final void encode(Object object, Object encoderContext) throws IOException {
        // Any object that is not a ThreadInfo fails at the cast below with a ClassCastException
        // before anything is written.
        AbstractBase3 thread = (AbstractBase3) object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        ThreadInfo threadInfo = (ThreadInfo) thread;
        String name = threadInfo.name;
        objectEncoderContext.add(NAME_KEY, name);
        int importance = threadInfo.importance;
        objectEncoderContext.add(IMPORTANCE_KEY, importance);
        objectEncoderContext.add(FRAMES_KEY, threadInfo.frames);
    }
}
