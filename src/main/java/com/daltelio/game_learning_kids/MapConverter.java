/*
 * Converts a Map to and from a JSON object. read gets an empty map from the provider and fills it
 * pair by pair. Each name becomes the key, parsed by the key converter unless the key type is
 * String, and each value comes from the value converter. write emits each key as its string form,
 * so only the values pass through a converter on the way out.
 */
package com.daltelio.game_learning_kids;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Reads and writes a Map as a JSON object. Keys are written as their string form and read back
 * through the key converter; values go through the value converter.
 */
public final class MapConverter extends Converter {
    public final MapTypeAdapterFactory factory;
    public final Converter keyTypeAdapter;
    public final Converter valueTypeAdapter;
    public final ValueProvider2 constructor;
    public final Type keyType;

    public MapConverter(MapTypeAdapterFactory factory, AdapterRegistry registry, Type keyType, Converter keyTypeAdapter, Type valueType, Converter valueTypeAdapter, ValueProvider2 constructor) {
        this.factory = factory;
        this.keyType = keyType;
        // Both converters are wrapped with the registry and their declared type, and read and
        // write use only the wrapped ones.
        this.keyTypeAdapter = new ReflectiveTypeAdapter(registry, keyTypeAdapter, keyType);
        this.valueTypeAdapter = new ReflectiveTypeAdapter(registry, valueTypeAdapter, valueType);
        this.constructor = constructor;
    }

    @Override
    public Object read(ReadRequest reader) {
        // A JSON null gives a null map, not an empty one.
        if (reader.peek() == ReadRequest.Token.NULL) {
            reader.nextNull();
            return null;
        }
        Map map = (Map) this.constructor.provide();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // String keys skip the reparse in readKey and use the name as is.
            Object key = this.keyType == String.class ? name : readKey(name);
            Object value = this.valueTypeAdapter.read(reader);
            // A non-null previous value means the object named the same key twice, so the read
            // stops with an exception instead of keeping one of the two values.
            if (map.put(key, value) != null) {
                throw new IllegalStateException("duplicate key: " + key);
            }
        }
        reader.endObject();
        return map;
    }

    private Object readKey(String name) {
        // Each name gets its own reader over just that text, so the key converter sees the name
        // alone and not the enclosing object.
        ReadRequest keyReader = new ReadRequest(new StringReader(name));
        keyReader.lenient = true;
        return this.keyTypeAdapter.read(keyReader);
    }

    @Override
    public void write(JsonStreamWriter writer, Object value) {
        if (value == null) {
            writer.writeNull();
            return;
        }
        writer.beginObject();
        for (Object object : ((Map) value).entrySet()) {
            Map.Entry entry = (Map.Entry) object;
            // String.valueOf turns a null key into the text null.
            writer.name(String.valueOf(entry.getKey()));
            this.valueTypeAdapter.write(writer, entry.getValue());
        }
        writer.endObject();
    }
}
