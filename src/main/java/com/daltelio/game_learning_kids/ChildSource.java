package com.daltelio.game_learning_kids;

/**
 * Something that supplies children to a parent component.
 */
public interface ChildSource {
}
