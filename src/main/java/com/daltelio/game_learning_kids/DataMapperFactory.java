package com.daltelio.game_learning_kids;

/**
 * A parsed shape that creates its content for a drawable and layer.
 */
public interface DataMapperFactory {
    DataMapper create(Drawable2 drawable, BaseLayer layer);
}
