package com.daltelio.game_learning_kids;

/**
 * A parsed shape that builds its drawing content for a drawable and layer.
 */
public interface ShapeModel {
    Content toContent(Drawable2 drawable, BaseLayer layer);
}
