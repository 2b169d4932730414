/*
 * Converts between Java arrays of any component type, primitives included, and JSON arrays. Each
 * element is read and written by the wrapped component converter.
 */
package com.daltelio.game_learning_kids;

import java.lang.reflect.Array;
import java.util.ArrayList;

/**
 * Reads and writes Java arrays as JSON arrays, each element through the component converter.
 */
public final class ArrayTypeAdapter extends Converter {
    public final Class componentType;
    public final Converter componentTypeAdapter;

    public ArrayTypeAdapter(AdapterRegistry registry, Converter componentTypeAdapter, Class componentType) {
        // Elements go through a ReflectiveTypeAdapter built from the registry, the given converter
        // and the component type, not through the given converter directly.
        this.componentTypeAdapter = new ReflectiveTypeAdapter(registry, componentTypeAdapter, componentType);
        this.componentType = componentType;
    }

    @Override
    public Object read(ReadRequest reader) {
        if (reader.peek() == ReadRequest.Token.NULL) {
            reader.nextNull();
            return null;
        }
        // The element count is only known once the array ends, so elements are buffered in a list
        // and copied afterwards.
        ArrayList list = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(this.componentTypeAdapter.read(reader));
        }
        reader.endArray();
        int size = list.size();
        // Array.newInstance also builds primitive arrays, and Array.set then unboxes each element;
        // for an int component type, a null element makes Array.set throw
        // IllegalArgumentException.
        Object array = Array.newInstance(this.componentType, size);
        for (int i = 0; i < size; i++) {
            Array.set(array, i, list.get(i));
        }
        return array;
    }

    @Override
    public void write(JsonStreamWriter writer, Object array) {
        // A null array is written as JSON null, which read turns back into null.
        if (array == null) {
            writer.writeNull();
            return;
        }
        writer.beginArray();
        for (int i = 0, length = Array.getLength(array); i < length; i++) {
            this.componentTypeAdapter.write(writer, Array.get(array, i));
        }
        writer.endArray();
    }
}
