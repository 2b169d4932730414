package com.daltelio.game_learning_kids;

/**
 * The client of the client-telemetry service.
 */
public final class TelemetryServiceClient extends ApiClient {
}
