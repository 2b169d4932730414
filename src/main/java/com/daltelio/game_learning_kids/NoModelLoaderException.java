package com.daltelio.game_learning_kids;

/**
 * Thrown when no loader is registered for a model class and data class.
 */
public final class NoModelLoaderException extends RuntimeException {
    public NoModelLoaderException(Class modelClass, Class dataClass) {
        super("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
    }
}
