/*
 * Abstract subclass of ScreenUtils that declares no members of its own.
 */
package com.daltelio.game_learning_kids;

public abstract class AbstractDelegate extends ScreenUtils {
}
