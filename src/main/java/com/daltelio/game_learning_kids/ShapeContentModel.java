package com.daltelio.game_learning_kids;

/**
 * A parsed shape that builds its content for a drawable; it may return null when the drawable has
 * the feature turned off.
 */
public interface ShapeContentModel {
    DataMapper createContent(ActionTarget drawable, BaseLayer layer);
}
