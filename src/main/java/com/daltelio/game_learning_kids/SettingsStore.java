package com.daltelio.game_learning_kids;

/**
 * Adds no members to Store; it only gives it a separate type.
 */
public interface SettingsStore extends Store {}
