package com.daltelio.game_learning_kids;

/**
 * Uploads the events stored for a backend.
 */
public interface EventUploader {
}
