/*
 * Declares a buffered readable byte channel. Callers can reach its Buffer2, check or demand byte
 * counts, skip bytes, select among options and read typed numbers, lines, strings and byte
 * strings.
 */
package com.daltelio.game_learning_kids;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;

public interface Source extends ReadableByteChannel, Source3 {

    Buffer2 buffer();

    void require(long j) throws EOFException;

    int select(SelectOptions options);

    void skip(long j);
    boolean request(long j);
    ByteString3 readByteString(long j);
    boolean exhausted();
    String readUtf8Line();
    long readDecimalLong();
    String readUtf8(long j);
    long indexOf(ByteString3 byteString3);
    byte readByte();
    int readInt();
    short readShort();
}
