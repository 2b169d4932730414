/*
 * Holds, in final fields, an item list with the config source, data store and content resolver a
 * session works with.
 */
package com.daltelio.game_learning_kids;

import android.content.ContentResolver;

import java.util.List;

public final class ContentSession {

    public final ConfigSource config;
    public final DataStore store;
    public final ContentResolver resolver;
    public final List items;

    static {
        // Runs once at class initialization, and the pool built here is not kept in any field.
        new IntPool(20);
    }

    public ContentSession(List items, ConfigSource config, DataStore store, ContentResolver resolver) {
        this.config = config;
        this.store = store;
        this.resolver = resolver;
        this.items = items;
    }
}
