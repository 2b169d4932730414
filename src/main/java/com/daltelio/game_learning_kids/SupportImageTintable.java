package com.daltelio.game_learning_kids;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** An image view that keeps its own image tint on platforms without one. */
public interface SupportImageTintable {
    ColorStateList getSupportImageTintList();

    PorterDuff.Mode getSupportImageTintMode();

    void setSupportImageTintMode(PorterDuff.Mode mode);
}
