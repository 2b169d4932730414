/*
 * Abstract subclass of ActivityUtils that declares no members of its own.
 */
package com.daltelio.game_learning_kids;

public abstract class GameBaseActivity extends ActivityUtils {
}
