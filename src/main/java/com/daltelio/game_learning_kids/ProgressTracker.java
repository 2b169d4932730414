package com.daltelio.game_learning_kids;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Two jobs under one name.
 * <p>
 * Built on a Context, it records a finished or left game in the progress report of the current
 * profile: for each skill category that the game catalogue (NotificationHelper) lists for the
 * game's title, the completed count is added to that category's row, or a row is inserted. The
 * settings screen reads these rows. The many method names of the games all land in saveProgress.
 * <p>
 * Built on a parent scope and an evaluator, it is a scope of the script runtime: names defined
 * here, children that look names up through it, and evaluation of values in it.
 */
public final class ProgressTracker implements ScriptContext {
    public final Context context;
    public final ProgressTracker parent;
    public final MusicPlayer evaluator;
    public final HashMap<String, Object> values = new HashMap<>();

    public ProgressTracker(Context context) {
        this.context = context;
        this.parent = null;
        this.evaluator = null;
    }

    public ProgressTracker(ProgressTracker parent, MusicPlayer evaluator) {
        this.context = null;
        this.parent = parent;
        this.evaluator = evaluator;
    }

    // Section: game progress

    /**
     * Adds completed to every skill category of the game titled gameTitle. tracked marks rows of
     * the games whose report counts completions (tracing, phonics, ...). played is the number of
     * tries of the session; the report keeps completions only.
     */
    public final void saveProgress(int completed, int played, String gameTitle, boolean tracked) {
        ArrayList catalogue = (ArrayList) NotificationHelper.getInstance().payload;
        int profile = ItemMapper.getProfile(context);
        ScreenHelper database = ScreenHelper.getInstance(context);
        for (int i = 0; i < catalogue.size(); i++) {
            RectBounds game = (RectBounds) catalogue.get(i);
            if (game.right == 0 || !context.getString(game.left).equals(gameTitle)) {
                continue;
            }
            String category = context.getString(game.right);
            ReportItem reportItem = null;
            Cursor cursor = database.queryRows(profile);
            while (cursor.moveToNext()) {
                if (cursor.getString(1).equals(category)) {
                    reportItem = new ReportItem(cursor.getInt(2), cursor.getInt(3));
                    break;
                }
            }
            cursor.close();
            if (reportItem == null) {
                database.insertRow(category, 1, completed, profile, tracked);
                continue;
            }
            // Same update as the opposites game: a negative sum is stored as 0, and the row id is
            // passed plus one.
            int amount = completed + reportItem.amount;
            if (amount < 0) {
                amount = 0;
            }
            ScreenHelper.updateRow(reportItem.id + 1, amount, category, profile);
        }
    }

    public final void addResult(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void announce(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void logResult(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void record(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void recordProgress(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void recordResult(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void recordScore(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void recordSession(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void report(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void reportGame(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void reportProgress(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void reportResult(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void reportScore(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void saveGameResult(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void saveResult(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void saveScore(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void show(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void showCompletion(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void showExitDialog(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void showMessage(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void showProgress(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void showResult(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    public final void updateProgress(int completed, int played, String gameTitle, boolean tracked) {
        saveProgress(completed, played, gameTitle, tracked);
    }

    // Section: script scope

    public final ProgressTracker createChild() {
        return new ProgressTracker(this, evaluator);
    }

    /**
     * Binds name in this scope, hiding a binding of the same name in a parent.
     */
    public final void define(String name, Object value) {
        values.put(name, value);
    }

    /**
     * The value bound to name here or in the nearest parent that has it, else null.
     */
    public final Object get(String name) {
        for (ProgressTracker scope = this; scope != null; scope = scope.parent) {
            if (scope.values.containsKey(name)) {
                return scope.values.get(name);
            }
        }
        return null;
    }

    public final ScriptValue evaluate(ScriptValue value) {
        return evaluator.evaluate(this, value);
    }

    public final ScriptValue resolve(ScriptValue value) {
        return evaluate(value);
    }

    /**
     * Runs each statement of the array in this scope, in order; the first control result ends the
     * run and is returned, else undefined.
     */
    public final ScriptValue apply(ScriptArray statements) {
        for (ScriptValue statement : statements.toList()) {
            ScriptValue result = evaluate(statement);
            if (result instanceof ControlValue || result instanceof ControlSignal) {
                return result;
            }
        }
        return ScriptValue.undefined;
    }
}
