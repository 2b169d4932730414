package com.daltelio.game_learning_kids;

/**
 * Type of one loaded binary image, the key its encoder is registered under.
 */
public abstract class BinaryImageModel {
}
