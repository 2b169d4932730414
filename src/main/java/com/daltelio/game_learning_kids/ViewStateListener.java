package com.daltelio.game_learning_kids;

import android.view.View;

/**
 * Told by DragTouchListener3 (mode 13) what happens to a touched piece: detached when its drag
 * starts, updated while the finger moves, attached again when the finger lifts.
 */
public interface ViewStateListener {
    void onViewAttached(View view);

    void onViewUpdated(View view);

    void onViewDetached(View view);
}
