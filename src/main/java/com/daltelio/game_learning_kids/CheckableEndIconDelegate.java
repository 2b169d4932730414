package com.daltelio.game_learning_kids;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Password-toggle end icon: the icon (checkable) is checked while the password is shown, and
 * textWatcher keeps it in step with the field.
 */
public final class CheckableEndIconDelegate extends EndIconDelegate {
    public final CheckableImageButton checkable;
    public final EndIconTextWatcher textWatcher = new EndIconTextWatcher(this, 1);

    public CheckableEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
        this.checkable = endIconView;
    }

    /** Whether the field currently hides its text behind a password transformation. */
    public static boolean hasPasswordTransformation(CheckableEndIconDelegate delegate) {
        EditText editText = delegate.textInputLayout.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    /** The password is hidden exactly when the transformation is set. */
    public static boolean isChecked(CheckableEndIconDelegate delegate) {
        return hasPasswordTransformation(delegate);
    }
}
