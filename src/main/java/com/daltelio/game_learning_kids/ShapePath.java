package com.daltelio.game_learning_kids;

/**
 * A curved step of a shape outline, such as a corner arc.
 */
public abstract class ShapePath extends PathCommand {
}
