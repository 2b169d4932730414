package com.daltelio.game_learning_kids;

/** The byte iterator of the second byte-string family; all of its behaviour is AbstractByteIterator's. */
public abstract class ByteCursor extends AbstractByteIterator {
    public ByteCursor(int kind) {
        super(kind);
    }
}
