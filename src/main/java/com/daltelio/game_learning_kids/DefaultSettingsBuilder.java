/*
 * Builder whose constructor hands ConfigProto's default instance to GeneratedBuilder.
 */
package com.daltelio.game_learning_kids;

/**
 * Default settings builder
 */
public final class DefaultSettingsBuilder extends GeneratedBuilder {

    public DefaultSettingsBuilder() {
        super(ConfigProto.getDefaultInstance());
    }
}
