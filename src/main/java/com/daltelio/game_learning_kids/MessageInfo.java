package com.daltelio.game_learning_kids;

public final class MessageInfo implements Info {
    public final Schema schema;
    public final String infoString;
    public final Object[] objects;
    public final int flags;

    public final Schema getSchema() {
        return this.schema;
    }

    public final int getSyntax() {
        // When bit 0 of flags is set, syntax is 1; otherwise it is 2.
        return (this.flags & 1) != 0 ? 1 : 2;
    }

    public final String getInfoString() {
        return this.infoString;
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    /**
     * info must be non-empty, and its flag chars must end with one below 55296, or charAt throws.
     */
    public MessageInfo(Message2 message, String info, Object[] objects) {
        this.schema = message;
        this.infoString = info;
        this.objects = objects;
        // Flags are packed into the leading chars, 13 bits per char below the surrogate range
        char firstChar = info.charAt(0);
        if (firstChar < 55296) {
            this.flags = firstChar;
            return;
        }
        // A continuation char contributes its low 13 bits. For example, 0xD801 then 0x0002 gives
        // 0x1801 | (2 << 13) = 22529.
        int value = firstChar & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int nextIndex = index + 1;
            char nextChar = info.charAt(index);
            if (nextChar < 55296) {
                this.flags = value | (nextChar << shift);
                return;
            } else {
                value |= (nextChar & 8191) << shift;
                shift += 13;
                index = nextIndex;
            }
        }
    }
}
