/*
 * Client that sends telemetry data through BaseApiClient, using the API descriptor that is built
 * once when the class loads.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

public final class ClientTelemetryClient extends BaseApiClient {

    public static final ValueCallback API;
    static {
        ServiceAdapter serviceAdapter = new ServiceAdapter();
        ApiClientBuilder factory = new ApiClientBuilder(0);
        API = new ValueCallback("ClientTelemetry.API", factory, serviceAdapter);
    }

    public final TaskBase sendTelemetry(IdListParcel telemetryData) {
        ServiceRequest builder = new ServiceRequest();
        // Requires the CLIENT_TELEMETRY feature and wraps the data with tag 26 before the request
        // is passed to submitRequest with 2.
        builder.items = new VersionInfo[]{ApiFeatures.CLIENT_TELEMETRY};
        builder.enabled = false;
        builder.payload = new TaggedHolder(telemetryData, 26);
        return submitRequest(2, new ServiceRequest(builder, builder.items, builder.enabled, builder.code));
    }

    public ClientTelemetryClient(Context context) {
        super(context, API, TextValue.EMPTY, MainExecutor.INSTANCE);
    }
}
