package com.daltelio.game_learning_kids;

/** One stack frame of a crash report: address, symbol, file, offset and importance. */
public final class StackFrame {
    public final Long pc;
    public final String symbol;
    public final String file;
    public final Long offset;
    public final Integer importance;

    public StackFrame(Long pc, String symbol, String file, Long offset, Integer importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
