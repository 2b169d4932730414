/*
 * Holds two classes and the ModelLoaderFactory bound to them, each stored as given in a final
 * field.
 */
package com.daltelio.game_learning_kids;

public final class RegistryEntry {
    public final Class firstType;
    public final Class secondType;
    public final ModelLoaderFactory binding;

    public RegistryEntry(Class cls, Class cls2, ModelLoaderFactory modelLoaderFactory) {
        this.firstType = cls;
        this.secondType = cls2;
        this.binding = modelLoaderFactory;
    }
}
