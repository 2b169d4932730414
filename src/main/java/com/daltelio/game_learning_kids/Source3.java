package com.daltelio.game_learning_kids;

/**
 * A source of bytes read into a Buffer2; see SourceReader.
 */
public interface Source3 extends SourceReader {
}
