/*
 * Converter that finds its real converter on first use and then forwards to it. Unless its flag
 * short-circuits, read or write walks the registry's factory list, skips everything up to and
 * including a marker entry, and asks each later factory for a converter for typeToken. The first
 * non-null result is cached in delegate. Both methods share that cache, so whichever runs first
 * fixes the converter for both.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class LazyTypeAdapter extends Converter {
    /**
     * When serialized is true, read skips the incoming value and returns null. When deserialized
     * is true, write emits a JSON null, and neither path looks up a delegate.
     */
    public final boolean serialized;
    public final boolean deserialized;
    public final AdapterRegistry gson;
    public final TypeKey typeToken;
    public final Excluder boundField;
    public Converter delegate;

    public LazyTypeAdapter(Excluder boundField, boolean serialized, boolean deserialized, AdapterRegistry gson, TypeKey typeToken) {
        this.boundField = boundField;
        this.serialized = serialized;
        this.deserialized = deserialized;
        this.gson = gson;
        this.typeToken = typeToken;
    }

    @Override
    public final Object read(ReadRequest reader) {
        if (serialized) {
            reader.skipValue();
            return null;
        }
        Converter delegate = this.delegate;
        if (delegate == null) {
            AdapterRegistry gson = this.gson;
            List<AnimationFactory> factories = gson.factories;
            Object skipPast = this.boundField;
            // The marker is boundField if the list holds it, otherwise jsonAdapterFactory. For
            // example, with factories [A, B, C] and boundField B, only C is asked. If neither
            // candidate is in the list, no factory is asked and the exception below is thrown.
            boolean skipPastFound = !factories.contains(skipPast);
            if (skipPastFound) {
                skipPast = gson.jsonAdapterFactory;
            }
            // only factories registered after skipPast are asked for a delegate
            boolean skipAbove = false;
            for (final AnimationFactory factory : factories) {
                if (!skipAbove) {
                    // The marker itself is never asked, because continue runs on the same pass
                    // where skipAbove turns true.
                    skipAbove = factory == skipPast;
                    continue;
                }
                TypeKey typeToken = this.typeToken;
                delegate = factory.create(gson, typeToken);
                if (delegate != null) {
                    // Caching means later calls skip the search entirely.
                    this.delegate = delegate;
                    break;
                }
            }
            if (delegate == null) {
                throw new IllegalArgumentException("GSON cannot serialize " + this.typeToken);
            }
        }
        return delegate.read(reader);
    }

    @Override
    public final void write(JsonStreamWriter writer, Object value) {
        // Mirrors read: the same flag check, the same marker search, the same caching and the same
        // exception when no factory answers.
        if (deserialized) {
            writer.writeNull();
            return;
        }
        Converter delegate = this.delegate;
        if (delegate == null) {
            AdapterRegistry gson = this.gson;
            List<AnimationFactory> factories = gson.factories;
            Object skipPast = this.boundField;
            boolean skipPastFound = !factories.contains(skipPast);
            if (skipPastFound) {
                skipPast = gson.jsonAdapterFactory;
            }
            boolean skipAbove = false;
            for (final AnimationFactory factory : factories) {
                if (!skipAbove) {
                    skipAbove = factory == skipPast;
                    continue;
                }
                TypeKey typeToken = this.typeToken;
                delegate = factory.create(gson, typeToken);
                if (delegate != null) {
                    this.delegate = delegate;
                    break;
                }
            }
            if (delegate == null) {
                throw new IllegalArgumentException("GSON cannot serialize " + this.typeToken);
            }
        }
        delegate.write(writer, value);
    }

}
