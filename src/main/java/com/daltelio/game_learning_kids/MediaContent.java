package com.daltelio.game_learning_kids;

/**
 * Marks the media content a MediaFrameLayout can be given.
 */
public interface MediaContent {
}
