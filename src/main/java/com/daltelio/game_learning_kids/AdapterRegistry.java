/*
 * Finds a converter for a type by asking each factory in list order and caching the first non-null
 * result; toJson and fromJson both go through getAdapter. A per-thread map of PendingConverter
 * placeholders stops endless recursion when a type's converter asks for its own type while it is
 * still being built. Factory order decides which one wins: the object and exclusion factories come
 * first, then the primitive and string ones, collections and maps, and the field-reflection
 * factory last.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Converts objects to JSON text and back. The converter for a type comes from the first factory
 * in factories that makes one; converters are cached per type. Null object members are left out
 * when writing.
 */
public final class AdapterRegistry {
    /**
     * Holds one map per thread from type to placeholder; the outermost getAdapter call on a thread
     * creates the map and removes it again.
     */
    public final ThreadLocal calls = new ThreadLocal();
    /**
     * The finished converters, shared by all threads; only complete converters are put here, never
     * placeholders.
     */
    public final ConcurrentHashMap typeTokenCache = new ConcurrentHashMap();
    public final ActionListener2 constructorConstructor = new ActionListener2(Collections.emptyMap());
    public final Excluder excluder = Excluder.DEFAULT;
    /** The factory that comes right before the enum and field-by-field ones. */
    public final AnimationFactory jsonAdapterFactory;
    public final List factories;
    /**
     * Fixed to false, so toJson always leaves null members out.
     */
    public final boolean serializeNulls = false;

    public AdapterRegistry() {
        // The order matters, because getAdapter takes the first factory that returns a converter.
        List list = new ArrayList();
        list.add(ObjectTypeAdapter.FACTORY);
        list.add(this.excluder);
        list.add(TypeAdapters.STRING_FACTORY);
        list.add(TypeAdapters.INTEGER_FACTORY);
        list.add(TypeAdapters.BOOLEAN_FACTORY);
        list.add(TypeAdapters.BYTE_FACTORY);
        list.add(TypeAdapters.SHORT_FACTORY);
        list.add(TypeAdapters.LONG_FACTORY);
        list.add(TypeAdapters.DOUBLE_FACTORY);
        list.add(TypeAdapters.FLOAT_FACTORY);
        list.add(TypeAdapters.NUMBER_FACTORY);
        list.add(TypeAdapters.CHARACTER_FACTORY);
        list.add(new GsonAdapterFactory(1));
        list.add(new GsonAdapterFactory(3));
        list.add(new GsonAdapterFactory(4));
        list.add(new GsonAdapterFactory(5));
        list.add(new GsonAdapterFactory(0));
        list.add(TypeAdapters.COLLECTION_FACTORY);
        list.add(new MapTypeAdapterFactory(this.constructorConstructor));
        // This factory is kept in a field as well as being placed in the list, just ahead of the
        // field-reflection factory.
        this.jsonAdapterFactory = new GsonAdapterFactory(6);
        list.add(this.jsonAdapterFactory);
        list.add(new FieldReflectionAdapter.Factory(this.constructorConstructor));
        this.factories = Collections.unmodifiableList(list);
    }

    public Converter getAdapter(Class type) {
        return getAdapter(new TypeKey(type));
    }

    /**
     * The converter for type. A type that refers to itself gets a placeholder while its converter
     * is being made, which forwards to it once it exists.
     */
    public Converter getAdapter(TypeKey type) {
        // On a cache hit, the thread-local is not touched at all.
        Converter cached = (Converter) this.typeTokenCache.get(type);
        if (cached != null) {
            return cached;
        }
        Map threadCalls = (Map) this.calls.get();
        // Only the call that created the map clears it, so nested calls leave their caller's map
        // in place.
        boolean requiresThreadLocalCleanup = false;
        if (threadCalls == null) {
            threadCalls = new HashMap();
            this.calls.set(threadCalls);
            requiresThreadLocalCleanup = true;
        }
        // A placeholder for this type means the same thread is already building it higher up the
        // stack, so the placeholder is returned rather than starting again.
        PendingConverter ongoingCall = (PendingConverter) threadCalls.get(type);
        if (ongoingCall != null) {
            return ongoingCall;
        }
        try {
            PendingConverter call = new PendingConverter();
            // The placeholder is registered before the factories run, so that nested requests for
            // the same type find it.
            threadCalls.put(type, call);
            for (Object factory : this.factories) {
                Converter candidate = ((AnimationFactory) factory).create(this, type);
                if (candidate != null) {
                    // Setting delegate makes any placeholder handed out during construction
                    // usable. For example, a type A with a field of type A gets placeholder P on
                    // the inner call, and P forwards to the new converter.
                    call.delegate = candidate;
                    this.typeTokenCache.put(type, candidate);
                    return candidate;
                }
            }
            // No factory produced a converter for this type.
            throw new IllegalArgumentException("GSON cannot handle " + type);
        } finally {
            // This runs on success and on failure alike. After a failure, a placeholder that was
            // handed out keeps a null delegate.
            threadCalls.remove(type);
            if (requiresThreadLocalCleanup) {
                this.calls.remove();
            }
        }
    }

    public String toJson(Object src) {
        // A null object is written as the literal null without looking up any converter.
        if (src == null) {
            return "null";
        }
        StringWriter out = new StringWriter();
        JsonStreamWriter writer = new JsonStreamWriter(out);
        writer.serializeNulls = this.serializeNulls;
        // The runtime class chooses the converter, so a subclass is written with its own
        // converter, not the declared type's.
        getAdapter(src.getClass()).write(writer, src);
        try {
            writer.close();
        } catch (IOException e) {
            // A failure while closing is rethrown unchecked, so toJson declares no IOException.
            throw new IllegalStateException(e);
        }
        return out.toString();
    }

    /**
     * The object of type classOfT that json describes; null for null or empty text.
     */
    public Object fromJson(Class classOfT, String json) {
        // Null text and text that holds no JSON value both yield null without any converter being
        // looked up.
        if (json == null) {
            return null;
        }
        ReadRequest reader = new ReadRequest(new StringReader(json));
        // Lenient reading accepts JSON that is not strictly well formed.
        reader.lenient = true;
        if (reader.peek() == ReadRequest.Token.END_DOCUMENT) {
            return null;
        }
        return getAdapter(classOfT).read(reader);
    }

    @Override
    public String toString() {
        return "{serializeNulls:" + this.serializeNulls + ",factories:" + this.factories + "}";
    }

    /**
     * Stands for a converter that is still being made.
     */
    public static final class PendingConverter extends Converter {
        public Converter delegate;

        @Override
        public Object read(ReadRequest reader) {
            // Reached when the placeholder is used before its converter exists, or after building
            // it failed.
            if (this.delegate == null) {
                throw new IllegalStateException();
            }
            return this.delegate.read(reader);
        }

        @Override
        public void write(JsonStreamWriter writer, Object value) {
            if (this.delegate == null) {
                throw new IllegalStateException();
            }
            this.delegate.write(writer, value);
        }
    }
}
