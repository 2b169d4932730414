/*
 * Chainable writer: each call writes one item and returns a writer.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeName(String name)
            throws IOException;

    ValueWriter writeBoolean(boolean value)
            throws IOException;
}
