package com.daltelio.game_learning_kids;

/**
 * A task a thread runs: run calls execute.
 */
public abstract class AbstractTask implements Runnable {

    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
