/*
 * Turns one stack frame into named fields of an encoder context. encode casts the frame and its
 * context, then adds pc, symbol, file, offset and importance under the five keys in that order.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes one stack frame. The encoder holds no state, so the one instance is shared.
 */
public final class FrameEncoder implements ObjectEncoder {
    public static final FrameEncoder INSTANCE = new FrameEncoder();
    /**
     * Each key's name is the field name that the frame's value is written under.
     */
    public static final FieldDescriptor PC_KEY = FieldDescriptor.of("pc");
    public static final FieldDescriptor SYMBOL_KEY = FieldDescriptor.of("symbol");
    public static final FieldDescriptor FILE_KEY = FieldDescriptor.of("file");
    public static final FieldDescriptor OFFSET_KEY = FieldDescriptor.of("offset");
    public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.of("importance");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Anything other than a FrameModelImpl fails here with ClassCastException.
        FrameModelImpl model = (FrameModelImpl) ((FrameModel) value);
        // A context of any other type fails here with ClassCastException, before any field is
        // written.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(PC_KEY, model.pc);
        objectEncoderContext.add(SYMBOL_KEY, model.symbol);
        objectEncoderContext.add(FILE_KEY, model.file);
        objectEncoderContext.add(OFFSET_KEY, model.offset);
        objectEncoderContext.add(IMPORTANCE_KEY, model.importance);
    }
}
