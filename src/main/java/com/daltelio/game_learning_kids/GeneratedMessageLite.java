package com.daltelio.game_learning_kids;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite generated messages. Each message class registers its default instance, which
 * is frozen; builders work on mutable copies made from it.
 *
 * <p>dynamicMethod answers the generated code's requests by number: 1 the memoized
 * "is initialized" byte, 2 store that byte, 3 the message info, 4 a new mutable instance, 5 a new
 * builder, 6 the default instance. Generated classes override it, or its other name
 * (dispatchNewInstance), which it falls through to.
 */
public abstract class GeneratedMessageLite extends AbstractProtoMessage {
    public static final ConcurrentHashMap defaultInstanceMap = new ConcurrentHashMap();

    public UnknownFieldSetLite unknownFields = UnknownFieldSetLite.DEFAULT_INSTANCE;
    public boolean mutable = true;
    public int memoizedHashCode;

    public Object dynamicMethod(int method) {
        return dispatchNewInstance(method);
    }

    public Object dispatchNewInstance(int method) {
        throw new UnsupportedOperationException(getClass().getName() + " answers no method " + method);
    }

    public static void registerDefaultInstance(Class cls, GeneratedMessageLite defaultInstance) {
        defaultInstance.markImmutable();
        defaultInstanceMap.put(cls, defaultInstance);
    }

    /**
     * The registered default instance of cls, loading the class first if it has not run its
     * static initializer yet.
     */
    public static GeneratedMessageLite getDefaultInstance(Class cls) {
        GeneratedMessageLite result = (GeneratedMessageLite) defaultInstanceMap.get(cls);
        if (result == null) {
            try {
                Class.forName(cls.getName(), true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            result = (GeneratedMessageLite) defaultInstanceMap.get(cls);
        }
        if (result == null) {
            throw new IllegalStateException("No default instance registered for " + cls.getName());
        }
        return result;
    }

    public final boolean isMutable() {
        return this.mutable;
    }

    public final void markImmutable() {
        this.mutable = false;
    }

    public final GeneratedBuilder createBuilder() {
        return (GeneratedBuilder) dynamicMethod(5);
    }

    public final GeneratedBuilder newBuilderForType() {
        return createBuilder();
    }

    @Override
    public final boolean isInitialized() {
        byte memoized = ((Byte) dynamicMethod(1)).byteValue();
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        boolean initialized = SchemaRegistry.INSTANCE.schemaFor(getClass()).isInitialized(this);
        dynamicMethod(2);
        return initialized;
    }

    @Override
    public int getSerializedSize() {
        ProtoSchema schema = SchemaRegistry.INSTANCE.schemaFor(getClass());
        if (this.mutable) {
            return schema.getSerializedSize(this);
        }
        return getSerializedSize(schema);
    }

    /**
     * A list that can take elements: the same elements, with room for twice as many.
     */
    public static ProtoList mutableCopy(ProtoList list) {
        int size = list.size();
        return (ProtoList) list.copyAt(size == 0 ? 10 : size * 2);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        return SchemaRegistry.INSTANCE.schemaFor(getClass()).isEqual(this, other);
    }

    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0 && !this.mutable) {
            return this.memoizedHashCode;
        }
        int hash = SchemaRegistry.INSTANCE.schemaFor(getClass()).computeHash(this);
        if (!this.mutable) {
            this.memoizedHashCode = hash;
        }
        return hash;
    }

    @Override
    public String toString() {
        return SchemaRegistry.INSTANCE.schemaFor(getClass()).toString(this);
    }
}
