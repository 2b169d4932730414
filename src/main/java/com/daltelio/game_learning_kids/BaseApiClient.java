package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * A Google Play services API as the app uses it: the API, its options and the executor its results
 * are delivered on. Requests run on a client of the API; with no service connected they fail.
 */
public abstract class BaseApiClient {
    public final Context context;
    public final ValueCallback api;
    public final Object options;
    public final MainExecutor executor;
    public final ApiClient client;

    public BaseApiClient(Context context, ValueCallback api, Object options, MainExecutor executor) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
        this.executor = executor;
        this.client = new TelemetryServiceClient();
    }

    /** Runs the request on the client; the result or the failure completes the returned task. */
    public final TaskBase submitRequest(int method, ServiceRequest request) {
        TaskCompletionHelper helper = new TaskCompletionHelper();
        try {
            request.execute(this.client, helper);
        } catch (RuntimeException e) {
            helper.trySetException(e);
        }
        return helper.taskSource;
    }
}
