package com.daltelio.game_learning_kids;

/**
 * Constants of the remote-config code.
 */
public final class ConfigConstants {
    /** The value a config counter starts from. */
    public static final int INITIAL_VALUE = 0;

    private ConfigConstants() {
    }
}
