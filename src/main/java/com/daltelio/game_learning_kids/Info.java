package com.daltelio.game_learning_kids;

/**
 * What a message type says about itself to build its schema: its default instance and syntax.
 */
public interface Info {
    Schema getSchema();

    int getSyntax();
}
