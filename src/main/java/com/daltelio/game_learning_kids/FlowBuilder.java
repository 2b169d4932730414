package com.daltelio.game_learning_kids;

/**
 * Wraps a converter so that JSON null reads as null and a null value writes JSON null, without
 * asking the wrapped converter. kind records how it was made (2: by Converter.asAdapter).
 */
public final class FlowBuilder extends Converter {
    public final Converter delegate;
    public final int kind;

    public FlowBuilder(Converter delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public Object read(ReadRequest reader) {
        if (reader.peek() == ReadRequest.Token.NULL) {
            reader.nextNull();
            return null;
        }
        return this.delegate.read(reader);
    }

    @Override
    public void write(JsonStreamWriter writer, Object value) {
        if (value == null) {
            writer.writeNull();
            return;
        }
        this.delegate.write(writer, value);
    }
}
