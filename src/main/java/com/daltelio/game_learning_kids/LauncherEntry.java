package com.daltelio.game_learning_kids;

/** A registered result launcher: the callback its results go to (null while none is set). */
public final class LauncherEntry {
    public Object callback;

    public LauncherEntry(Object callback) {
        this.callback = callback;
    }
}
