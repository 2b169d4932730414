package com.daltelio.game_learning_kids;

/**
 * The outcome of the ad service's initialization.
 */
public interface InitializationStatus {
}
