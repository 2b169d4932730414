/*
 * Builder subclass constructed from the default GameConfig instance.
 */
package com.daltelio.game_learning_kids;

public final class DefaultCardAdapter extends GeneratedBuilder {
    public DefaultCardAdapter() {
        super(GameConfig.getDefaultInstance());
    }
}
