/*
 * Builder that starts from SetupMessage's default instance.
 */
package com.daltelio.game_learning_kids;

public final class DefaultSetup
        extends GeneratedBuilder {
    public DefaultSetup() {
        super(SetupMessage.defaultInstance());
    }
}
