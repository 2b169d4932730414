/*
 * Connects views to window insets in three ways. It builds an insets model from the root view's
 * attach info, which it reads through reflection. It also computes the system-window insets a view
 * consumes, and installs or removes apply-insets listeners. getRootWindowInsets picks a builder by
 * API level, fills in the stable and system-window insets, then binds the model to the root view.
 * setWindowInsetsListener and dispatchInsetsAnimationCallback share the view tag that holds an
 * animation callback, and the setter falls back to that callback when given null.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper2 {
    // Reads the root view's insets from its AttachInfo through reflection.
    public static WindowInsetsModel getRootWindowInsets(final View view) {
        // Returns null if reflection is unavailable, the view is detached, the attach info is
        // missing, or either inset rectangle is null.
        if (AttachInfoReflector.available && view.isAttachedToWindow()) {
            final View rootView = view.getRootView();
            try {
                final Object obj = AttachInfoReflector.attachInfoField.get(rootView);
                if (obj != null) {
                    final Rect rect = (Rect) AttachInfoReflector.visibleInsetsField.get(obj);
                    final Rect rect2 = (Rect) AttachInfoReflector.stableInsetsField.get(obj);
                    if (rect != null && rect2 != null) {
                        // The builder is chosen by SDK level: 30 and up, then 29, then 20 to 28,
                        // otherwise the base controller. On API 29, for example, BuilderImpl29 is
                        // used.
                        final BaseController baseController = Build.VERSION.SDK_INT >= 30 ? new WindowInsetsImplApi30() : (Build.VERSION.SDK_INT >= 29 ? new BuilderImpl29() : ((Build.VERSION.SDK_INT >= 20) ? new WindowInsetsImplApi20() : new BaseController()));
                        // The stable rectangle maps directly to stable insets, and the
                        // visible-insets rectangle becomes the system-window insets.
                        baseController.setStableInsets(InsetValues.of(rect2.left, rect2.top, rect2.right, rect2.bottom));
                        baseController.setSystemWindowInsets(InsetValues.of(rect.left, rect.top, rect.right, rect.bottom));
                        final WindowInsetsModel model = baseController.getModel();
                        model.impl.attachTo(model);
                        final View currentRootView = view.getRootView();
                        model.impl.setRootView(currentRootView);
                        return model;
                    }
                }
            }
            catch (IllegalAccessException ex) {
                // A reflective access failure is logged and then falls through to the null return
                // rather than propagating.
                Log.w("WindowInsetsCompat", "Failed to get insets from AttachInfo. " + ex.getMessage(), ex);
            }
        }
        return null;
    }
    
    public static void dispatchInsetsAnimationCallback(final WindowInsets windowInsets, final View view) {
        final View.OnApplyWindowInsetsListener onApplyWindowInsetsListener = (View.OnApplyWindowInsetsListener)view.getTag(R.id.tag_window_insets_animation_callback);
        if (onApplyWindowInsetsListener != null) {
            WindowInsetsHelper.invokeApplyWindowInsets(onApplyWindowInsetsListener, view, windowInsets);
        }
    }
    
    public static WindowInsetsModel consumeSystemInsets(final View view, final WindowInsetsModel insets, final Rect rect) {
        // If no platform WindowInsets exists, rect is emptied so that nothing counts as consumed,
        // and the same insets object is returned.
        final WindowInsets windowInsets = insets.toWindowInsets();
        if (windowInsets != null) {
            return WindowInsetsModel.wrap(view, view.computeSystemWindowInsets(windowInsets, rect));
        }
        rect.setEmpty();
        return insets;
    }
    
    public static void setWindowInsetsListener(final View view, final WindowInsetsListener windowInsetsListener) {
        // Below API 30 the listener is also kept in a view tag. On 30 and above only the platform
        // listener is set.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, windowInsetsListener);
        }
        if (windowInsetsListener == null) {
            // A null listener falls back to the animation callback stored in the tag, or clears
            // the platform listener if that tag is empty as well.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener)view.getTag(R.id.tag_window_insets_animation_callback));
            return;
        }
        view.setOnApplyWindowInsetsListener(new InsetsListenerWrapper(view, windowInsetsListener));
    }
}
