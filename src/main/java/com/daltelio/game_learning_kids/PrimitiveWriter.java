/*
 * Value encoder whose write is chosen by the type fixed at construction: type 0 writes the value
 * as a name string, and every other type writes it as a boolean.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class PrimitiveWriter implements ValueEncoder {
    public final int type;

    public PrimitiveWriter(int type) {
        this.type = type;
    }

    @Override
    public final void write(Object value, Object writer) throws IOException {
        switch (this.type) {
            case 0:
                ((ValueWriter) writer).writeName((String) value);
                break;
            default:
                ((ValueWriter) writer).writeBoolean((Boolean) value);
                break;
        }
    }
}
