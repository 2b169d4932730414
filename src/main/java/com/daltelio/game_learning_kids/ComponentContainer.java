package com.daltelio.game_learning_kids;

import java.util.HashMap;
import java.util.Map;

/**
 * The components of a Firebase app by type: a type is registered with the instance it stands for
 * or with the factory that builds it the first time it is asked for; later requests get the same
 * instance. A type not registered gives null.
 */
public final class ComponentContainer {
    public final Map<Class, Object> instances = new HashMap<>();
    public final Map<Class, Transformer2> factories = new HashMap<>();

    public final synchronized void registerInstance(Class type, Object instance) {
        this.instances.put(type, instance);
    }

    public final synchronized void register(Class type, Transformer2 factory) {
        this.factories.put(type, factory);
    }

    public final synchronized Object get(Class type) {
        Object instance = this.instances.get(type);
        if (instance == null) {
            Transformer2 factory = this.factories.get(type);
            if (factory != null) {
                instance = factory.transform(this);
                this.instances.put(type, instance);
            }
        }
        return instance;
    }

    /** Builds every registered component that was not asked for yet. */
    public final synchronized void initializeAll() {
        for (Class type : new java.util.ArrayList<>(this.factories.keySet())) {
            get(type);
        }
    }
}
