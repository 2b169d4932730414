package com.daltelio.game_learning_kids;

/**
 * Type of one stack frame of a crash, the key its encoder is registered under.
 */
public abstract class FrameModel {
}
