package com.daltelio.game_learning_kids;

/**
 * Where an app installation stands with the registration backend.
 */
public enum RegistrationState {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
