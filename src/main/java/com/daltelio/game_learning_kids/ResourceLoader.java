package com.daltelio.game_learning_kids;

public interface ResourceLoader {
    boolean canHandle(Object obj);

    ResourceHolder load(Object obj, int width, int height, DecodeOptions decodeOptions);
}
