package com.daltelio.game_learning_kids;

/**
 * Builds the client of an API; kind 0 builds the client-telemetry service client.
 */
public final class ApiClientBuilder {
    public final int kind;

    public ApiClientBuilder(int kind) {
        this.kind = kind;
    }

    public final ApiClient build() {
        return new TelemetryServiceClient();
    }
}
