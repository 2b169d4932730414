/*
 * LoadListener whose bitmap recycling does nothing and leaves any bitmap passed to it untouched.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;

public final class EmptyBitmapCallback extends LoadListener {
    @Override
    public final void recycleBitmap(Bitmap bitmap) {
    }
}
