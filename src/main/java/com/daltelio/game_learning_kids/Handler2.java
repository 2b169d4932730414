/*
 * Serializes a HolderTarget into an ObjectEncoderContext by pairing each of its twelve fields with
 * a named descriptor and adding them one after another. The descriptors are built once as
 * constants and reused by every encode call.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes one messaging client event field by field. The encoder holds no state, so the one instance is shared.
 */
public class Handler2 implements ObjectEncoder {
    public static final Handler2 INSTANCE = new Handler2();
    /**
     * Each descriptor's name is the key its field is written under, so renaming one changes the
     * output key.
     */
    public static final FieldDescriptor CODE_KEY = FieldDescriptor.of("code");
    public static final FieldDescriptor EXTRA_KEY = FieldDescriptor.of("extra");
    public static final FieldDescriptor HASH_KEY = FieldDescriptor.of("hash");
    public static final FieldDescriptor COUNT_KEY = FieldDescriptor.of("count");
    public static final FieldDescriptor MESSAGETYPE_KEY = FieldDescriptor.of("messageType");
    public static final FieldDescriptor OSTYPE_KEY = FieldDescriptor.of("osType");
    public static final FieldDescriptor TITLE_KEY = FieldDescriptor.of("title");
    public static final FieldDescriptor TOKEN_KEY = FieldDescriptor.of("token");
    public static final FieldDescriptor TIMESTAMP_KEY = FieldDescriptor.of("timestamp");
    public static final FieldDescriptor URL_KEY = FieldDescriptor.of("url");
    public static final FieldDescriptor PATH_KEY = FieldDescriptor.of("path");
    public static final FieldDescriptor DESCRIPTION_KEY = FieldDescriptor.of("description");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts throw ClassCastException when given another model or context type, since
        // encode makes no type checks of its own.
        HolderTarget model = (HolderTarget) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Fields go out in a fixed order, code first and description last; an IOException from the
        // context leaves encode and skips the fields after it.
        objectEncoderContext.add(CODE_KEY, model.code);
        objectEncoderContext.add(EXTRA_KEY, model.extra);
        objectEncoderContext.add(HASH_KEY, model.hash);
        objectEncoderContext.add(COUNT_KEY, model.count);
        objectEncoderContext.add(MESSAGETYPE_KEY, model.messageType);
        objectEncoderContext.add(OSTYPE_KEY, model.osType);
        objectEncoderContext.add(TITLE_KEY, model.title);
        objectEncoderContext.add(TOKEN_KEY, model.token);
        objectEncoderContext.add(TIMESTAMP_KEY, model.timestamp);
        objectEncoderContext.add(URL_KEY, model.url);
        objectEncoderContext.add(PATH_KEY, model.path);
        objectEncoderContext.add(DESCRIPTION_KEY, model.description);
    }
}
