/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package com.daltelio.game_learning_kids;

public interface FeatureMarker {}
