/*
 * Five registration states; their declaration order fixes each constant's ordinal.
 */
package com.daltelio.game_learning_kids;

public enum RegistrationStatus
{
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR;

}
