/*
 * Names two color spaces, sRGB and Display P3, as separate constants.
 */
package com.daltelio.game_learning_kids;

public enum ColorSpaceType {
    SRGB,
    DISPLAY_P3;
}
