package com.daltelio.game_learning_kids;

/**
 * Type of one file of a native crash, the key its encoder is registered under.
 */
public abstract class FilePayloadModel {
}
