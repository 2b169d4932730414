package com.daltelio.game_learning_kids;

import android.content.ClipData;
import android.view.View;

/**
 * Drag start for API 24 and later, where startDrag is deprecated.
 */
public final class ViewCompatHelper {
    private ViewCompatHelper() {
    }

    public static boolean startDragAndDrop(View view, ClipData data, View.DragShadowBuilder builder, Object localState) {
        return view.startDragAndDrop(data, builder, localState, 0);
    }
}
