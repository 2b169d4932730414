package com.daltelio.game_learning_kids;

/**
 * The message info a ComponentRegistry3 hands out under getDescriptor.
 */
public interface ComponentDescriptor extends Info {
}
