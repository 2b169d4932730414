/*
 * Converts objects to and from JSON objects by reflection. The nested Factory walks a class and
 * its superclasses, binds each instance field to a converter from the registry, and gives the
 * adapter that name-keyed map plus an instance provider. read creates a blank instance and sets
 * matching fields as names arrive; write emits each serialized field under its name.
 */
package com.daltelio.game_learning_kids;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes an object as a JSON object of its fields, by name. Unknown names are skipped
 * when reading; a JSON null never overwrites a primitive field.
 */
public final class FieldReflectionAdapter extends Converter {
    public final ValueProvider2 constructor;
    public final Map boundFields;

    public FieldReflectionAdapter(ValueProvider2 constructor, Map boundFields) {
        this.constructor = constructor;
        this.boundFields = boundFields;
    }

    @Override
    public Object read(ReadRequest reader) {
        if (reader.peek() == ReadRequest.Token.NULL) {
            reader.nextNull();
            return null;
        }
        // The instance is made before any name is read, so an empty JSON object still yields a new
        // object from the provider.
        Object instance = this.constructor.provide();
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                BoundFieldInfo field = (BoundFieldInfo) this.boundFields.get(reader.nextName());
                // A field that is not written is skipped like an unknown name, so the new instance
                // keeps its own value there.
                if (field == null || !field.isWritten) {
                    reader.skipValue();
                    continue;
                }
                Object value = field.adapter.read(reader);
                // A null is dropped only when isExplicit is set; otherwise it is stored, which can
                // clear a reference field to null.
                if (value != null || !field.isExplicit) {
                    field.field.set(instance, value);
                }
            }
        } catch (IllegalAccessException e) {
            // The Factory makes every bound field accessible, so an access failure is treated as a
            // broken invariant rather than a recoverable error.
            throw new AssertionError(e);
        }
        reader.endObject();
        return instance;
    }

    @Override
    public void write(JsonStreamWriter writer, Object value) {
        if (value == null) {
            writer.writeNull();
            return;
        }
        writer.beginObject();
        try {
            // When the Factory builds the map it is a LinkedHashMap filled subclass first, so
            // subclass fields are written before inherited ones.
            for (Object object : this.boundFields.values()) {
                BoundFieldInfo field = (BoundFieldInfo) object;
                if (!field.isSerialized) {
                    continue;
                }
                Object fieldValue = field.field.get(value);
                // A field holding the object itself would recurse forever.
                if (fieldValue == value) {
                    continue;
                }
                writer.name(field.name);
                // When isReadable is false, a ReflectiveTypeAdapter is built on each write from
                // the registry, the field's converter and its declared type.
                Converter adapter = field.isReadable ? field.adapter
                        : new ReflectiveTypeAdapter(field.registry, field.adapter, field.typeToken.type);
                adapter.write(writer, fieldValue);
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        writer.endObject();
    }

    /**
     * Makes the field-by-field converter of any class the registry has no other converter for.
     */
    public static final class Factory implements AnimationFactory {
        public final ActionListener2 constructorConstructor;

        public Factory(ActionListener2 constructorConstructor) {
            this.constructorConstructor = constructorConstructor;
        }

        @Override
        public Converter create(AdapterRegistry registry, TypeKey typeKey) {
            Class rawType = typeKey.rawType;
            // This is false for primitive types such as int, so they get no converter from this
            // factory.
            if (!Object.class.isAssignableFrom(rawType)) {
                return null;
            }
            ValueProvider2 constructor = this.constructorConstructor.resolveProvider(typeKey);
            return new FieldReflectionAdapter(constructor, boundFields(registry, typeKey, rawType));
        }

        /**
         * The fields of raw and its superclasses, minus static, transient and synthetic ones.
         */
        private Map boundFields(AdapterRegistry registry, TypeKey type, Class raw) {
            Map result = new LinkedHashMap();
            // Interfaces declare no instance fields, so they bind to an empty map.
            if (raw.isInterface()) {
                return result;
            }
            Type declaredType = type.type;
            while (raw != Object.class) {
                for (Field field : raw.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // A transient field, such as a cache, is neither read nor written.
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    Type fieldType = TypeUtils.resolve(type.type, raw, field.getGenericType());
                    TypeToken fieldToken = new TypeToken(fieldType);
                    Converter adapter = registry.getAdapter(fieldToken);
                    BoundFieldInfo bound = new BoundFieldInfo(field.getName(), true, true, field, false, adapter, registry, fieldToken, field.getType().isPrimitive());
                    // A superclass field sharing a subclass field's name makes put return the
                    // earlier entry, so shadowed names fail here instead of one silently replacing
                    // the other.
                    if (result.put(bound.name, bound) != null) {
                        throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + bound.name);
                    }
                }
                // Moves up one class using its generic superclass, so inherited field types are
                // resolved against the type being bound; the walk ends at Object, and a raw Object
                // binds no fields.
                type = new TypeKey(TypeUtils.resolve(type.type, raw, raw.getGenericSuperclass()));
                raw = type.rawType;
            }
            return result;
        }
    }
}
