/*
 * Drives a view's ViewPropertyAnimator through a weak reference, so the wrapper never keeps the
 * view alive and each call does nothing once the view has been collected.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {
    public final WeakReference viewRef;

    public ViewAnimatorWrapper(View v) {
        viewRef = new WeakReference(v);
    }

    public final void cancelAnimation() {
        View v = (View) viewRef.get();
        if (v != null) {
            v.animate().cancel();
        }
    }
    public final void setDuration2(long duration) {
        View v = (View) viewRef.get();
        if (v != null) {
            v.animate().setDuration(duration);
        }
    }
    public final void setTranslationY(float f) {
        View v = (View) viewRef.get();
        if (v != null){
            v.animate().translationY(f);
        }
    }
    public final void setAlpha(float f) {
        View v = (View) viewRef.get();
        if (v != null) {
            v.animate().alpha(f);
        }
    }
    /**
     * A null listener clears the animator's listener; otherwise AnimatorListenerBridge relays
     * events along with this wrapper and the view.
     */
    public final void setAnimationListener(ViewActionListener actionListener){
        View v = (View) viewRef.get();
        if (v != null) {
            if (actionListener != null) {
                v.animate().setListener(new AnimatorListenerBridge(this, actionListener, v));
            } else {
                v.animate().setListener(null);
            }
        }
    }
}
