package com.daltelio.game_learning_kids;

/**
 * The setting a bitmap transformation runs in.
 */
public interface Bitmap2 {
}
