package com.daltelio.game_learning_kids;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** A tint to apply to a drawable: the list and the mode, each with whether it is set. */
public final class ImageTintState {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;

    /** flags bit 1 marks the list as set and bit 2 the mode (0 starts unset). */
    public ImageTintState(int flags) {
        this.hasTintList = (flags & 1) != 0;
        this.hasTintMode = (flags & 2) != 0;
    }
}
