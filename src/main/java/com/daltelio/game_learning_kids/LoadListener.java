package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Base of the listeners told about a load: onResult gets the loaded value or the failure, and
 * recycleBitmap is handed a bitmap that is no longer shown. A screen also uses it to show or hide
 * its subscription lock.
 */
public class LoadListener {
    public Object lastResult;

    /** Keeps the last result; subclasses act on it. */
    public void onResult(Object result) {
        this.lastResult = result;
    }

    /** Frees the pixels of a bitmap that is no longer shown. */
    public void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /** Hides the screen's lock for a subscriber or an unlocked category, else wires its buttons. */
    public void updateSubscriptionUi(Activity activity, int categoryId) {
        new AppHelper(this).updateSubscriptionUi(activity, categoryId);
    }
}
