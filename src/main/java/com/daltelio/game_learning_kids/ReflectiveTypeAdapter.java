/*
 * A Converter that reads through its delegate but may write with a converter chosen for the
 * value's runtime class. This happens only for a non-null value whose declared type is Object, a
 * type variable or a Class; the runtime class is then looked up in the AdapterRegistry.
 */
package com.daltelio.game_learning_kids;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class ReflectiveTypeAdapter extends Converter {
    public final Converter delegate;
    public final Type declaredType;
    public final AdapterRegistry factory;

    @Override
    public final void write(JsonStreamWriter jsonStreamWriter, Object obj) {
        Converter converter = this.delegate;

        Type type = this.declaredType;

        // A null value keeps the declared type and so goes to the delegate. For example, a
        // declared Object.class with a String value gives String.class here.
        if (obj != null && (type == Object.class || (type instanceof TypeVariable) || (type instanceof Class))) {
            type = obj.getClass();
        }

        // This is a reference comparison: when the value's class is the declared Class itself, no
        // registry lookup is made.
        if (type != this.declaredType) {
            TypeKey typeKey = new TypeKey(type);
            Converter runtimeConverter = this.factory.getAdapter(typeKey);

            // The runtime type's converter wins unless it is only the reflective fallback
            // while the declared one is not.
            if (!(runtimeConverter instanceof FieldReflectionAdapter) || converter instanceof FieldReflectionAdapter) {
                converter = runtimeConverter;
            }
        }

        converter.write(jsonStreamWriter, obj);
    }

    public ReflectiveTypeAdapter(AdapterRegistry adapterRegistry, Converter converter, Type type) {
        this.factory = adapterRegistry;
        this.delegate = converter;
        this.declaredType = type;
    }

    @Override
    public final Object read(ReadRequest readRequest) {
        // Reading never switches converters, since there is no value yet whose runtime class could
        // choose one.
        return this.delegate.read(readRequest);
    }
}
