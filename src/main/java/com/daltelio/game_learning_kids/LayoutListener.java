package com.daltelio.game_learning_kids;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Waits for the ad container's first layout, when its width is known, then asks the editor's ad
 * loader for a banner. It runs once: it removes itself first.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DiskCacheEditor editor;
    public boolean done;

    public LayoutListener(DiskCacheEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onGlobalLayout() {
        if (this.done) {
            return;
        }
        this.done = true;
        FrameLayout container = (FrameLayout) this.editor.value;
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ((AdLoader) this.editor.target).loadBanner(container);
    }
}
