package com.daltelio.game_learning_kids;

/**
 * Type of the holder of the feature rollout flag.
 */
public interface FeatureRolloutFlagSource {
}
