package com.daltelio.game_learning_kids;

import android.content.res.ColorStateList;
import android.widget.ImageView;

/**
 * Sets (or with null clears) the tint of an image.
 */
public abstract class ImageResetHelper {
    public static void resetImage(ImageView imageView, ColorStateList tint) {
        imageView.setImageTintList(tint);
    }
}
