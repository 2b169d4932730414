package com.daltelio.game_learning_kids;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Contract for image views that support an image tint list and tint mode.
 */
public interface TintableImageSourceView {
    void setSupportImageTintList(ColorStateList tint);

    ColorStateList getSupportImageTintList();

    void setSupportImageTintMode(PorterDuff.Mode tintMode);

    PorterDuff.Mode getSupportImageTintMode();
}
