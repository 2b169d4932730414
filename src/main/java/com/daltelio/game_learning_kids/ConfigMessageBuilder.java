/*
 * Builds ConfigMessage values by seeding the MessageBuilder base with ConfigMessage's default
 * instance.
 */
package com.daltelio.game_learning_kids;

/**
 * Builder of ConfigMessage.
 */
public final class ConfigMessageBuilder extends MessageBuilder {
    public ConfigMessageBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }
}
