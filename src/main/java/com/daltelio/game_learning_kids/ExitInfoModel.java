package com.daltelio.game_learning_kids;

/**
 * Type of the exit information of a crashed process, the key its encoder is registered under.
 */
public abstract class ExitInfoModel {
}
