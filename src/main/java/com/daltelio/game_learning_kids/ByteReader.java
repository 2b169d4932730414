package com.daltelio.game_learning_kids;

/** Turns bytes into the data a loader hands on, and names that data's class. */
public interface ByteReader {
    Object wrapBuffer(byte[] bytes);

    Class getDataClass();
}
