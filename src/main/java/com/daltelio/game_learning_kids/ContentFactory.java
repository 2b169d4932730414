package com.daltelio.game_learning_kids;

/**
 * A parsed shape part that builds its content for a drawable and layer.
 */
public interface ContentFactory {
    DataMapper createContent(Drawable2 drawable, BaseLayer layer);
}
