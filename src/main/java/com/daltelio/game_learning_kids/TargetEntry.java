package com.daltelio.game_learning_kids;

import com.google.android.material.textfield.TextInputLayout;

/** A listener entry registered with a text field's end icon (addOnEndIconChangedListener). */
public interface TargetEntry extends TextInputLayout.OnEndIconChangedListener {
}
