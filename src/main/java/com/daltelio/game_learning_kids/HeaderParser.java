package com.daltelio.game_learning_kids;

/** A reusable image header parser: the bytes it reads and the header it found. */
public final class HeaderParser {
    public byte[] data;
    public Object header;
}
