package com.daltelio.game_learning_kids;

/**
 * A factory registered for a model and data class pair; it builds that pair's loader from the
 * registry.
 */
public interface ResultTransformer {
    Object transform(ModelRegistry registry);
}
