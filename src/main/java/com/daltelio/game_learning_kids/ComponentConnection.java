/*
 * Pairs a component name with a service interface; both are final and are set once by the
 * constructor.
 */
package com.daltelio.game_learning_kids;

import android.content.ComponentName;

public abstract class ComponentConnection {
    public final ComponentName componentName;
    public final ServiceInterface connection;

    public ComponentConnection(ServiceInterface connection, ComponentName componentName) {
        this.connection = connection;
        this.componentName = componentName;
    }
}
