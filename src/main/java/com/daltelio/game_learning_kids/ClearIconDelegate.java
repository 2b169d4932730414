package com.daltelio.game_learning_kids;

import com.google.android.material.textfield.TextInputLayout;

/** An end icon delegate whose icon can fade and scale in and out (see AlphaScaleListener). */
public abstract class ClearIconDelegate extends EndIconContext {
    public ClearIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }
}
