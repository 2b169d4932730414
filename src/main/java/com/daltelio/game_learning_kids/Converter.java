/*
 * Base for converters that read an object from a ReadRequest and write one to a JsonStreamWriter;
 * asAdapter wraps this converter in a FlowBuilder.
 */
package com.daltelio.game_learning_kids;

public abstract class Converter {
    public abstract Object read(ReadRequest jsonSerializationContext);

    public abstract void write(JsonStreamWriter jsonWriter, Object obj);

    public final FlowBuilder asAdapter() {
        return new FlowBuilder(this, 2);
    }
}
