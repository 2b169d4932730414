package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes the build id of a native library for one architecture. The encoder holds no state, so the one instance is shared.
 */
public final class ArchMappingEncoder implements ObjectEncoder {
    public static final ArchMappingEncoder INSTANCE = new ArchMappingEncoder();
    public static final FieldDescriptor ARCH_KEY = FieldDescriptor.of("arch");
    public static final FieldDescriptor LIBRARYNAME_KEY = FieldDescriptor.of("libraryName");
    public static final FieldDescriptor BUILDID_KEY = FieldDescriptor.of("buildId");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Anything other than a ArchMappingModelImpl fails here with ClassCastException.
        ArchMappingModelImpl model = (ArchMappingModelImpl) ((BaseMarker5) value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(ARCH_KEY, model.arch);
        objectEncoderContext.add(LIBRARYNAME_KEY, model.libraryName);
        objectEncoderContext.add(BUILDID_KEY, model.buildId);
    }
}
