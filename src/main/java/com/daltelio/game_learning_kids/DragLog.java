package com.daltelio.game_learning_kids;

import android.util.Log;
import android.view.DragEvent;
import android.view.View;

/**
 * Debug logging of drags: each line names the dragged view and the target view.
 */
public abstract class DragLog {
    /** Hides the dragged view (as a drag starts) and returns a new builder for the log line. */
    public static StringBuilder hideDragged(View dragged, int visibility) {
        if (dragged != null) {
            dragged.setVisibility(visibility);
        }
        return new StringBuilder();
    }

    /** Logs "dragged : target" under tag. */
    public static void logPair(View dragged, StringBuilder builder, String separator, View target, String tag) {
        builder.append(dragged);
        builder.append(separator);
        builder.append(target);
        Log.d(tag, builder.toString());
    }

    /** Logs the pair with the event's action and returns that action. */
    public static int logAction(View dragged, StringBuilder builder, String separator, View target, String tag, DragEvent event) {
        int action = event.getAction();
        builder.append(action);
        builder.append(separator);
        logPair(dragged, builder, separator, target, tag);
        return action;
    }
}
