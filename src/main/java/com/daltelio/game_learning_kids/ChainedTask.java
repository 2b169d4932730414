package com.daltelio.game_learning_kids;

/**
 * Two handlers run one after the other: first, then second. kind records where it was made
 * (2: by PendingParseResult, to queue a handler behind the earlier ones).
 */
public final class ChainedTask implements Task {
    public final int kind;
    public final Task first;
    public final Task second;

    public ChainedTask(int kind, Task first, Task second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void execute() {
        this.first.execute();
        this.second.execute();
    }

    @Override
    public void onResult(ParseResult result) {
        this.first.onResult(result);
        this.second.onResult(result);
    }
}
