/*
 * Declares a read of a long at an offset, plus offset-free short and int reads.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public interface BinaryReader {
    long readLongFrom(long offset) throws IOException;
    short readShort() throws IOException;
    int readInt() throws IOException;
}
