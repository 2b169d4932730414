package com.daltelio.game_learning_kids;

import android.content.ClipData;
import android.view.View;

/**
 * Small view helpers of the instrument screens: a drag start and a debug log line.
 */
public final class UiUtils {

    private UiUtils() {
    }

    /** Appends value to message and logs it under tag. */
    public static void appendAndLog(StringBuilder message, int value, String tag) {
        LogHelper.appendAndLog(message, value, tag);
    }

    /** Starts dragging view; localState is what the drop targets read back as the dragged view. */
    public static void startDrag(View view, ClipData data, Object localState, int flags) {
        AnimationHelper2.startDrag(view, data, localState, flags);
    }
}
