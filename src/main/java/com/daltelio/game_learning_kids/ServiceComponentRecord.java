/*
 * Pairs a service ComponentName with the client connection for it. The MainThreadHelper argument
 * is stored under its ServiceClient type.
 */
package com.daltelio.game_learning_kids;

import android.content.ComponentName;

public final class ServiceComponentRecord {
    public final ServiceClient connection;
    public final ComponentName componentName;

    public ServiceComponentRecord(MainThreadHelper mainThreadHelper, ComponentName componentName) {
        this.connection = mainThreadHelper;
        this.componentName = componentName;
    }
}
