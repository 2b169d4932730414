package com.daltelio.game_learning_kids;

/**
 * The settings every kind of ad request carries.
 */
public interface AdRequestBase {
}
