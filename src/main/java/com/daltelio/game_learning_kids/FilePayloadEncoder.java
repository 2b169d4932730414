package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes one file of a native crash. The encoder holds no state, so the one instance is shared.
 */
public final class FilePayloadEncoder implements ObjectEncoder {
    public static final FilePayloadEncoder INSTANCE = new FilePayloadEncoder();
    public static final FieldDescriptor FILENAME_KEY = FieldDescriptor.of("filename");
    public static final FieldDescriptor CONTENTS_KEY = FieldDescriptor.of("contents");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Anything other than a FilePayloadModelImpl fails here with ClassCastException.
        FilePayloadModelImpl model = (FilePayloadModelImpl) ((FilePayloadModel) value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(FILENAME_KEY, model.filename);
        objectEncoderContext.add(CONTENTS_KEY, model.contents);
    }
}
