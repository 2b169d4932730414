/*
 * One listener class plays three roles, chosen by index. For index 0 or 1 it removes a stored
 * global layout listener from a holder or popup when the view detaches. For any other index it
 * treats param as an AlphaFragment and sets its two images when the view attaches. The type of
 * param must match the index, because each branch casts it.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.ViewTreeObserver;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Branch selector: param must be a ChipLayoutListenerHolder for 0, an AnchorPopup for 1, and
     * an AlphaFragment otherwise.
     */
    public final int index;
    public final Object param;

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (index) {
            case 0:
            case 1:
                break;
            default:
                AlphaFragment fragment = (AlphaFragment) this.param;

                // pos 1 shows imageResourceId in imageView; any other pos swaps the two resources
                // between the views.
                if (fragment.pos == 1) {
                    fragment.imageView.setImageResource(fragment.imageResourceId);
                    fragment.alphaImageView.setImageResource(fragment.imageResourceForId);
                } else {
                    fragment.imageView.setImageResource(fragment.imageResourceForId);
                    fragment.alphaImageView.setImageResource(fragment.imageResourceId);
                }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (index) {
            case 0: {
                ChipLayoutListenerHolder holder = (ChipLayoutListenerHolder) param;
                ViewTreeObserver vto = holder.observer;
                if (vto != null) {
                    // A dead observer cannot remove listeners, so the view's current observer
                    // replaces it in the stored field before removal.
                    if (!vto.isAlive()) {
                        holder.observer = view.getViewTreeObserver();
                    }
                    holder.observer.removeGlobalOnLayoutListener(holder.listener);
                }
                // Unregistering itself makes this cleanup run once per registration.
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 1: {
                AnchorPopup popup = (AnchorPopup) param;
                ViewTreeObserver vto = popup.observer;
                if (vto != null) {
                    if (!vto.isAlive()) {
                        popup.observer = view.getViewTreeObserver();
                    }
                    popup.observer.removeGlobalOnLayoutListener(popup.listener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            default:
                System.out.println("MyCustomView.onViewDetachedFromWindow");
        }
    }

    public AttachStateListener(Object param, int resId) {
        this.index = resId;
        this.param = param;
    }
}
