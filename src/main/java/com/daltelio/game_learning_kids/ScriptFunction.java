/*
 * Records each round through a new ProgressTracker built on the stored context. Every other
 * four-argument method forwards its arguments unchanged to saveProgress, so they differ only in
 * name. Script function values are built with the protected constructor, which leaves context
 * null, and they get their behaviour by overriding call. Here call always throws.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

import java.util.List;

/**
 * A game screen's progress reporter: every (completed, played, title, tracked) call records the
 * round the way ProgressTracker.saveProgress does. It is also the base of the script runtime's
 * function values (NativeFunction): only those can be called.
 */
public class ScriptFunction {
    /**
     * Null for instances made by the protected constructor.
     */
    public final Context context;

    public ScriptFunction(Context context) {
        this.context = context;
    }

    /** For function values of the script runtime, which have no screen. */
    protected ScriptFunction() {
        this.context = null;
    }

    /** Calls this function value with the arguments; a reporter is no function. */
    public ScriptValue call(ScriptContext scriptContext, List arguments) {
        // ScriptObject.callMethod reaches this for a property that is a ScriptFunction subclass
        // without its own call override.
        throw new IllegalArgumentException("Callback should be a method");
    }

    public void saveProgress(int completed, int played, String gameTitle, boolean tracked) {
        // A fresh tracker is built on every call, so this object keeps no progress state between
        // rounds.
        new ProgressTracker(context).saveProgress(completed, played, gameTitle, tracked);
    }

    /**
     * This method and each one below only delegate to saveProgress, so overriding saveProgress in
     * a subclass changes all of them at once.
     */
    public void addResult(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public void recordProgress(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public void recordResult(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public void recordScore(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public void report(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public void reportProgress(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public void reportScore(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public void saveResult(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public void saveScore(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    /**
     * Despite their names, show and the display methods after it only record progress. Nothing is
     * drawn or popped up here.
     */
    public void show(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public void showMessage(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public void showPopup(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public void showProgress(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public void showResult(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    /**
     * The update methods also go through ProgressTracker.saveProgress with the same four values,
     * exactly like the methods above.
     */
    public void updateProgress(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public void updateScore(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }
}
