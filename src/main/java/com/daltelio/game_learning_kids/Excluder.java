/*
 * Factory that decides per type key whether to return an adapter that skips types. Non-enum
 * anonymous or local classes get a LazyTypeAdapter that skips both directions. Every other type
 * gets null after checking both strategy lists.
 */
package com.daltelio.game_learning_kids;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Excluder implements AnimationFactory, Cloneable {
    /**
     * One shared instance, for callers that need no configuration.
     */
    public static final Excluder DEFAULT = new Excluder();


    public final List serializationStrategies = Collections.emptyList();
    public final List deserializationStrategies = Collections.emptyList();


    @Override
    public final Converter create(AdapterRegistry gson, TypeKey typeToken) {
        Class<?> rawType = typeToken.rawType;
        // For example, an anonymous Runnable gives true. An enum constant with a body is also an
        // anonymous class, but it gives false because Enum is assignable from its class.
        boolean excludeClass = !Enum.class.isAssignableFrom(rawType) && (rawType.isAnonymousClass() || rawType.isLocalClass());


        boolean skipSerialize;
        if (!excludeClass) {
            checkStrategies(true);
            skipSerialize = false;
        } else {
            skipSerialize = true;
        }

        boolean skipDeserialize;
        if (!excludeClass) {
            checkStrategies(false);
            skipDeserialize = false;
        } else {
            skipDeserialize = true;
        }

        // Reached with both flags false only for types that are not excluded, so no adapter is
        // built for them.
        if (!skipSerialize && !skipDeserialize) {
            return null;
        }


        // The deserialize flag is passed before the serialize flag.
        return new LazyTypeAdapter(this, skipDeserialize, skipSerialize, gson, typeToken);
    }

    @Override
    public final Object clone() {
        try {
            return (Excluder) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because this class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public final void checkStrategies(boolean serialization) {
        Iterator iterator = (serialization ? this.serializationStrategies : this.deserializationStrategies).iterator();
        // any registered strategy ends here with an exception
        if (iterator.hasNext()) {
            ObjectHelper.consume(iterator.next());
            throw null;
        }
    }

}
