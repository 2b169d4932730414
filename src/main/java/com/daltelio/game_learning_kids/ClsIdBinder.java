/*
 * Single shared ObjectEncoder. Its static block creates a FieldDescriptor named clsId when the
 * class loads, and encode checks obj with RandomUtil.verify before casting obj2.
 */
package com.daltelio.game_learning_kids;

public final class ClsIdBinder implements ObjectEncoder {
    public static final ClsIdBinder INSTANCE = new ClsIdBinder();

    static {
        FieldDescriptor.of("clsId");
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        RandomUtil.verify(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // always fails
        throw null;
    }
}
