/*
 * Three quality levels with ordinals 0 to 2, in the order declared.
 */
package com.daltelio.game_learning_kids;

public enum QualityLevel {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    QualityLevel() {
    }
}
