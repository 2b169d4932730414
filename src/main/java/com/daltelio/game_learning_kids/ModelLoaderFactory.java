package com.daltelio.game_learning_kids;

/**
 * Builds the model loader of one registered model and data class pair from the registry.
 * transform and build name the same step; an implementation gives one of them.
 */
public interface ModelLoaderFactory {
    default ModelLoader transform(ModelRegistry registry) {
        return build(registry);
    }

    default ModelLoader build(ModelRegistry registry) {
        return transform(registry);
    }
}
