package com.daltelio.game_learning_kids;

/**
 * Contract for loaders that check whether they can handle a model and load it at a requested size.
 */
public interface ResourceLoader {
    boolean canHandle(Object model);

    ResourceHolder load(Object model, int width, int height, DecodeOptions decodeOptions);
}
