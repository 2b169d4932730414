/*
 * Identifies a view's window by its WindowId, so tokens made from two views in the same window are
 * equal.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.WindowId;

public final class WindowToken implements WindowTokenProvider {
    public final WindowId windowId;

    public WindowToken(View view) {
        this.windowId = view.getWindowId();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WindowToken) && ((WindowToken) obj).windowId.equals(this.windowId);
    }

    @Override
    public final int hashCode() {
        // Hashing the same WindowId keeps hashCode consistent with equals.
        return this.windowId.hashCode();
    }
}
