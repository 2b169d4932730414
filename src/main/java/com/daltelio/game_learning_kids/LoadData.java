package com.daltelio.game_learning_kids;

/**
 * Data that can be read again from its start: getBuffer rewinds it and hands it out, close frees
 * what it holds.
 */
public interface LoadData {
    Object getBuffer();

    void close();
}
