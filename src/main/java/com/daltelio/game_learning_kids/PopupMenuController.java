package com.daltelio.game_learning_kids;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

/**
 * Abstraction over a popup list: callers supply content through setAdapter, style it with a
 * background and prompt text, position it with horizontal and vertical offsets and a width, and
 * query or dismiss its showing state.
 */
public interface PopupMenuController {
    void dismiss();

    Drawable getBackground();

    CharSequence getHintText();

    int getHorizontalOffset();

    int getVerticalOffset();

    boolean isShowing();

    void setAdapter(ListAdapter listAdapter);

    void setBackground(Drawable drawable);

    void setHorizontalOffset(int i);

    void setOffsets(int i, int i2);

    void setPromptText(CharSequence charSequence);

    void setVerticalOffset(int i);

    void setWidth(int i);
}
