package com.daltelio.game_learning_kids;

public interface ModelLoaderFactory {
    ModelLoader transform(ModelRegistry registry);
}
