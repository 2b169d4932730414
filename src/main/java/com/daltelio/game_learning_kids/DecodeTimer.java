package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;

/**
 * Told by the downsampler when it has read an image's size and when it has decoded the bitmap.
 */
public interface DecodeTimer {
    void onObtainBounds();

    void onDecodeComplete(Bitmap bitmap) throws java.io.IOException;
}
