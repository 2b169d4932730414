/*
 * Abstract subclass of BaseScene that adds no members or behaviour.
 */
package com.daltelio.game_learning_kids;

public abstract class BaseLeafFragment extends BaseScene {
}
