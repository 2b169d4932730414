package com.daltelio.game_learning_kids;

/**
 * Told about each installation state change; returns true once it needs no more updates.
 */
public interface InstallationStateListener {
    boolean onRegistrationFailed(InstallationEntry entry);

    boolean onException(Exception exception);
}
