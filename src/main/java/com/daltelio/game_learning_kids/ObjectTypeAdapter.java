/*
 * Converts values whose declared type is Object to and from JSON. Writing looks up the adapter for
 * the value's runtime class in the shared AdapterRegistry and delegates to it. Reading peeks at
 * the next token and builds lists, StringKeyMap objects, strings, numbers, booleans or null,
 * recursing through nested containers.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;

public final class ObjectTypeAdapter extends Converter {
    public static final GsonAdapterFactory FACTORY = new GsonAdapterFactory(2);
    public final AdapterRegistry adapterRegistry;

    @Override
    public final void write(JsonStreamWriter writer, Object value) {
        if (value == null) {
            writer.writeNull();
            return;
        }
        Class clazz = value.getClass();
        AdapterRegistry registry = this.adapterRegistry;
        TypeKey typeKey = new TypeKey(clazz);
        // The lookup uses the runtime class, not the declared type, so a String or List held as
        // Object is written by its own adapter.
        Converter adapter = registry.getAdapter(typeKey);
        // A plain Object has no fields, so it is written as an empty object
        if (adapter instanceof ObjectTypeAdapter) {
            writer.beginObject();
            writer.endObject();
            return;
        }
        adapter.write(writer, value);
    }

    public ObjectTypeAdapter(AdapterRegistry adapterRegistry) {
        this.adapterRegistry = adapterRegistry;
    }

    @Override
    public final Object read(ReadRequest reader) {
        // Dispatch on the ordinal of the next token
        int ordinal = RandomUtil.tokenOrdinal(reader.peek());
        if (ordinal == 0) {
            ArrayList list = new ArrayList<>();
            reader.beginArray();
            while (reader.hasNext()) {
                // Each element is read by recursing into this method, so arrays nest to any depth,
                // e.g. [1,[2]] yields a list holding a number and a one-element list.
                list.add(read(reader));
            }
            reader.endArray();
            return list;
        }
        if (ordinal == 2) {
            StringKeyMap map = new StringKeyMap();
            reader.beginObject();
            while (reader.hasNext()) {
                map.put(reader.nextName(), read(reader));
            }
            reader.endObject();
            return map;
        }
        if (ordinal == 5) {
            return reader.nextString();
        }
        if (ordinal == 6) {
            return reader.nextNumber();
        }
        if (ordinal == 7) {
            return reader.nextBoolean();
        }
        if (ordinal == 8) {
            reader.nextNull();
            return null;
        }
        // Any other token ordinal is not one this adapter can start a value on, so it throws.
        throw new IllegalStateException();
    }
}
