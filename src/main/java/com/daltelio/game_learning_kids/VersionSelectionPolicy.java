package com.daltelio.game_learning_kids;

/**
 * Marks a provider that may be chosen by the running SDK version.
 */
public interface VersionSelectionPolicy {
}
