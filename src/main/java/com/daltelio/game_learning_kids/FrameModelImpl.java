/*
 * Holds one crash stack frame's values as final fields, set once in the constructor and read by
 * FrameEncoder.
 */
package com.daltelio.game_learning_kids;

/**
 * One stack frame: program counter, symbol, file, offset and importance.
 */
public final class FrameModelImpl extends FrameModel {
    public final long pc;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    public FrameModelImpl(long pc, String symbol, String file, long offset, int importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
