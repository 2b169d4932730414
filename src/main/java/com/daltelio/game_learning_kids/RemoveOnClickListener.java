/*
 * Click handler for a sticker that reports the sticker's position among its parent
 * RelativeLayout's children to the sticker's remove listener, then detaches that listener. Both
 * mode branches run the same steps, so the mode value does not change the outcome.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.RelativeLayout;

public final class RemoveOnClickListener implements View.OnClickListener {
    public final int mode;
    public final StickerView stickerView;

    public RemoveOnClickListener(StickerView stickerView, int mode) {
        this.mode = mode;
        this.stickerView = stickerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                StickerView stickerView = this.stickerView;
                // The parent is read again on every tap and stored on the sticker; a parent that
                // is not a RelativeLayout makes this cast throw ClassCastException.
                stickerView.parentLayout = (RelativeLayout) stickerView.getParent();
                if (stickerView.parentLayout == null) {
                    return;
                }
                // indexOfChild returns -1 when self is not a direct child of that parent.
                int indexOfChild = this.stickerView.parentLayout.indexOfChild(this.stickerView.self);
                StickerEventListener removeListener = this.stickerView.removeListener;
                if (removeListener != null) {
                    removeListener.onRemove(indexOfChild);
                    // Clearing the listener means it fires at most once; later taps do nothing
                    // until a new listener is set.
                    this.stickerView.removeListener = null;
                    return;
                }
                return;
            default:
                StickerView stickerView2 = this.stickerView;
                stickerView2.parentLayout = (RelativeLayout) stickerView2.getParent();
                // As in mode 0, nothing happens when the sticker has no parent.
                if (this.stickerView.parentLayout != null) {
                    int indexOfChild2 = this.stickerView.parentLayout.indexOfChild(this.stickerView.self);
                    StickerEventListener removeListener2 = this.stickerView.removeListener;
                    if (removeListener2 != null) {
                        removeListener2.onRemove(indexOfChild2);
                        this.stickerView.removeListener = null;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
