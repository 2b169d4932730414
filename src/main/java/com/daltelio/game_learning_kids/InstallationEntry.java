package com.daltelio.game_learning_kids;

/**
 * An app installation as stored: its id, registration state, auth and refresh tokens, token
 * lifetime and creation time in seconds, and the last backend error. The id and the state are
 * also readable under their other names (installationId, id; status, registrationState).
 */
public final class InstallationEntry {
    public final String context;
    public final RegistrationState registrationStatus;
    public final String message;
    public final String params;
    public final Long bounds;
    public final Long location;
    public final String anchor;

    public final String id;
    public final String installationId;
    public final RegistrationState registrationState;
    public final RegistrationStatus status;

    public InstallationEntry(String installationId, RegistrationState registrationStatus, String authToken, String refreshToken, Long expiresInSecs, Long tokenCreationEpochInSecs, String fisError) {
        this.context = installationId;
        this.registrationStatus = registrationStatus;
        this.message = authToken;
        this.params = refreshToken;
        this.bounds = expiresInSecs;
        this.location = tokenCreationEpochInSecs;
        this.anchor = fisError;
        this.id = installationId;
        this.installationId = installationId;
        this.registrationState = registrationStatus;
        this.status = registrationStatus == null ? null : RegistrationStatus.valueOf(registrationStatus.name());
    }
}
