package com.daltelio.game_learning_kids;

/**
 * Type of the device part of a crash session, the key its encoder is registered under.
 */
public interface DataModel {
}
