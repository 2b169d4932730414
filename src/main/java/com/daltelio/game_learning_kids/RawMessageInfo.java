package com.daltelio.game_learning_kids;

/**
 * A message type's info as its generated code hands it over: the default instance, the encoded
 * info string and the objects it refers to. The flags in the string's leading chars are read only
 * when asked for, so an empty string is accepted.
 */
public class RawMessageInfo implements ComponentDescriptor {
    public final GeneratedMessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }

    @Override
    public final Schema getSchema() {
        return this.defaultInstance;
    }

    /**
     * 1 when bit 0 of the flags is set, else 2. The flags are packed 13 bits a char into the
     * leading chars, every char but the last at or above 0xD800.
     */
    @Override
    public final int getSyntax() {
        return (getFlags() & 1) != 0 ? 1 : 2;
    }

    public final int getFlags() {
        String str = this.info;
        if (str.isEmpty()) {
            return 0;
        }
        int flags = 0;
        int shift = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < 0xD800) {
                return flags | (c << shift);
            }
            flags |= (c & 0x1FFF) << shift;
            shift += 13;
        }
        return flags;
    }

    public final Object[] getObjects() {
        return this.objects;
    }
}
