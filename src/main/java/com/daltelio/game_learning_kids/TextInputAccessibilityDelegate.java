/*
 * Fills the accessibility node of a TextInputLayout so screen readers get its text, hint,
 * placeholder, length limit and error. The platform delegate fills the node first. The field's
 * state is then read from the layout and its EditText and written into the node through the
 * LayoutBoundsProvider wrapper, with separate paths below API 21 and below API 26.
 */
package com.daltelio.game_learning_kids;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout layout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, LayoutBoundsProvider laypro) {
        int textLength;
        boolean error;
        // The platform defaults go in first, so the values set below override them.
        super.platformDelegate.onInitializeAccessibilityNodeInfo(view, laypro.info);
        TextInputLayout layout2 = this.layout;
        EditText editText = layout2.getEditText();
        CharSequence charSequence = null;
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = layout2.getHint();
        CharSequence error2 = layout2.getError();
        CharSequence placeholderText = layout2.getPlaceholderText();
        int counterMaxLength = layout2.getCounterMaxLength();
        // getCounterOverflowDescription is package-private in material 1.2.1: while the text is over
        // the limit, the layout's counter view carries the overflow description as its content
        // description.
        View counterView = layout2.findViewById(R.id.textinput_counter);
        // For example, with the counter on, a limit of 10 and 12 characters typed, the counter
        // view's content description is used as the overflow text; at 10 characters or fewer it
        // stays null.
        CharSequence counterOverflowDescription = counterView != null && layout2.isCounterEnabled() && text != null && text.length() > counterMaxLength ? counterView.getContentDescription() : null;
        boolean showingText = !TextUtils.isEmpty(text);
        boolean hasHint = !TextUtils.isEmpty(hint);
        // The placeholder is joined to the hint only while the hint is not expanded (hintExpanded is
        // private in material 1.2.1): the hint collapses while the field has text or focus.
        boolean showPlaceholder = showingText || (editText != null && editText.hasFocus());
        boolean hasError = !TextUtils.isEmpty(error2);
        boolean hasErrorOrOverflow = hasError || !TextUtils.isEmpty(counterOverflowDescription);
        String charSequence2 = hasHint ? hint.toString() : "";
        // Typed text is spoken alone. Otherwise the hint is used, joined as "hint, placeholder"
        // while the field is focused. The placeholder is used alone when there is no hint.
        if (showingText) {
            laypro.setText(text);
        } else if (!TextUtils.isEmpty(charSequence2)) {
            laypro.setText(charSequence2);
            if (showPlaceholder && placeholderText != null) {
                laypro.setText(charSequence2 + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            laypro.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(charSequence2)) {
            // From API 26 the hint goes in its own node field, and showingHintText marks that no
            // text is typed. Older versions fold the hint into the text as "text, hint" and set
            // boolean property 4 instead.
            if (Build.VERSION.SDK_INT >= 26) {
                AccessibilityNodeInfo accessibilityNodeInfo = laypro.info;
                laypro.setHintText(charSequence2);
                error = !showingText;
                accessibilityNodeInfo.setShowingHintText(error);
            } else {
                if (showingText) {
                    charSequence2 = text + ", " + charSequence2;
                }
                laypro.setText(charSequence2);
                error = !showingText;
                laypro.setBooleanProperty(4, error);
            }
        }
        // The max length is reported only when the text length equals the limit exactly. With a
        // limit of 10, the node gets 10 at exactly 10 characters and -1, meaning no limit, at 9 or
        // 11.
        if (text == null || text.length() != counterMaxLength) {
            textLength = -1;
        } else {
            textLength = counterMaxLength;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            laypro.info.setMaxTextLength(textLength);
        }
        // The error message takes priority over the counter overflow description; below API 21
        // neither is set.
        if (hasErrorOrOverflow) {
            if (hasError) {
                charSequence = error2;
            } else {
                charSequence = counterOverflowDescription;
            }
            if (Build.VERSION.SDK_INT >= 21) {
                laypro.info.setError(charSequence);
            }
        }
        if (editText != null) {
            // Marks the EditText as the label for the view with the helper text id.
            editText.setLabelFor(R.id.textinput_helper_text);
        }
    }
}
