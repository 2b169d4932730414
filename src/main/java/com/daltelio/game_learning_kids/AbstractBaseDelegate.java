/*
 * Declares an empty abstract subclass of ThemeBaseWrapper that adds no members.
 */
package com.daltelio.game_learning_kids;

public abstract class AbstractBaseDelegate extends ThemeBaseWrapper {
}
