/*
 * An abstract subclass of GameBaseActivity that adds no members of its own.
 */
package com.daltelio.game_learning_kids;

public abstract class BaseScene extends GameBaseActivity {
}
