package com.daltelio.game_learning_kids;

import android.os.Bundle;

/**
 * A call to the measurement service that a ServiceClient queues on its worker: it carries the
 * request built for the call and the callback that gets the answer. This app binds no measurement
 * service, so the call has no value to hand back and the callback gets an empty answer.
 */
public class ServiceCallTask implements Runnable {
    public final ServiceClient client;
    public final ServiceRequest request;
    public final BundleCallback callback;
    public final int kind;

    public ServiceCallTask(ServiceClient client, ServiceRequest request, BundleCallback callback, int kind) {
        this.client = client;
        this.request = request;
        this.callback = callback;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.callback.onBundleReceived(new Bundle());
    }
}
