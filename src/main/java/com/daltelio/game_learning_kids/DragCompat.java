package com.daltelio.game_learning_kids;

import android.content.ClipData;
import android.view.View;

/**
 * Starts a drag of a view with the clip data, shadow and local state given, on API 24 and above.
 */
public abstract class DragCompat {
    public static boolean startDragAndDrop(View view, ClipData data, View.DragShadowBuilder shadowBuilder, Object localState) {
        return view.startDragAndDrop(data, shadowBuilder, localState, 0);
    }

    public static boolean startDrag(View view, ClipData data, View.DragShadowBuilder shadowBuilder, Object localState) {
        return startDragAndDrop(view, data, shadowBuilder, localState);
    }
}
