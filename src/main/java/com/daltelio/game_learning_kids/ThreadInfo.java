package com.daltelio.game_learning_kids;

/**
 * One thread of a crash: its name, importance and stack frames.
 */
public class ThreadInfo extends AbstractBase3 {
    public final String name;
    public final int importance;
    public final java.util.List frames;

    public ThreadInfo(String name, int importance, java.util.List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
