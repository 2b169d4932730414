/*
 * Builder for SettingsMessage2 that starts from its default instance.
 */
package com.daltelio.game_learning_kids;

public final class DefaultSettingsClient extends LiteMessageBuilder {
    public DefaultSettingsClient() {
        super(SettingsMessage2.getDefaultInstance());
    }
}
