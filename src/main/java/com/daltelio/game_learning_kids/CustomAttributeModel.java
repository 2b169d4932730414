package com.daltelio.game_learning_kids;

/**
 * Type of one custom key of a crash, the key its encoder is registered under.
 */
public abstract class CustomAttributeModel {
}
