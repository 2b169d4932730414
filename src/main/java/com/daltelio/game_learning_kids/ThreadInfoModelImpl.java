package com.daltelio.game_learning_kids;

/**
 * The thread model the crash encoders register.
 */
public final class ThreadInfoModelImpl extends ThreadInfo {
    public ThreadInfoModelImpl(String name, int importance, java.util.List frames) {
        super(name, importance, frames);
    }
}
