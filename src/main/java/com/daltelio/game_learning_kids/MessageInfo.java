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
     * str must be non-empty, and its flag chars must end with one below 55296, or charAt throws.
     */
    public MessageInfo(Message2 message, String str, Object[] objArr) {
        this.schema = message;
        this.infoString = str;
        this.objects = objArr;
        // Flags are packed into the leading chars, 13 bits per char below the surrogate range
        char charAt = str.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // A continuation char contributes its low 13 bits. For example, 0xD801 then 0x0002 gives
        // 0x1801 | (2 << 13) = 22529.
        int i = charAt & 8191;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char charAt2 = str.charAt(i3);
            if (charAt2 < 55296) {
                this.flags = i | (charAt2 << i2);
                return;
            } else {
                i |= (charAt2 & 8191) << i2;
                i2 += 13;
                i3 = i4;
            }
        }
    }
}
