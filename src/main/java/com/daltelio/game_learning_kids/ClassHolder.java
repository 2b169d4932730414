package com.daltelio.game_learning_kids;

/**
 * One registry entry: the model class, the data class and the factory that builds their loader.
 */
public final class ClassHolder {
    public final Class firstType;
    public final Class secondType;
    public final ResultTransformer factory;
    public final ModelLoaderSource binding;

    public ClassHolder(Class firstType, Class secondType, ResultTransformer factory) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.factory = factory;
        this.binding = registry -> (ResourceLoader) factory.transform(registry);
    }

    public final boolean handles(Class modelClass, Class dataClass) {
        return firstType.isAssignableFrom(modelClass) && secondType.isAssignableFrom(dataClass);
    }
}
