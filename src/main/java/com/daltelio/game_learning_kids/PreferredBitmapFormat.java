/*
 * Two bitmap decoding preferences: 32-bit ARGB_8888 or 16-bit RGB_565.
 */
package com.daltelio.game_learning_kids;

public enum PreferredBitmapFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565
}
