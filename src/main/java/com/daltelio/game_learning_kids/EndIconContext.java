package com.daltelio.game_learning_kids;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * What an end icon delegate works on: its text field layout, the layout's context
 * and the end icon view. By default the icon shows while the field holds text.
 */
public abstract class EndIconContext implements InputFocusHandler {
    public final TextInputLayout textInputLayout;
    public final Context context;
    public final CheckableImageButton endIconView;

    public EndIconContext(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        this.endIconView = textInputLayout.findViewById(R.id.text_input_end_icon);
    }

    @Override
    public void onTextPresenceChanged(boolean hasText) {
        textInputLayout.setEndIconVisible(hasText);
    }
}
