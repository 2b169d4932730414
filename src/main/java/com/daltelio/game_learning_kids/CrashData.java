package com.daltelio.game_learning_kids;

/**
 * The crash reporter's settings for a crash: whether crash reports are collected at all.
 */
public final class CrashData {
    public final boolean collectReports;

    public CrashData(boolean collectReports) {
        this.collectReports = collectReports;
    }
}
