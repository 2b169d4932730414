/*
 * Final subclass of StringConstants that adds no members of its own.
 */
package com.daltelio.game_learning_kids;

public final class DrawableStateImpl extends StringConstants {
}
