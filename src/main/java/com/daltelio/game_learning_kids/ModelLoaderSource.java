package com.daltelio.game_learning_kids;

/**
 * Builds the model loader of one registered model and data class pair.
 */
public interface ModelLoaderSource {
    ResourceLoader transform(ModelRegistry registry);
}
