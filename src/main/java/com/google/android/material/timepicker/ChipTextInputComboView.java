package com.google.android.material.timepicker;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * A time field shown as a chip that mirrors what is typed in its edit text, formatted
 * as two digits.
 */
public class ChipTextInputComboView extends FrameLayout {
    public final TextView chip;
    public final EditText editText;

    public ChipTextInputComboView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.chip = new TextView(context);
        this.editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.addTextChangedListener(new TextFormatter(this));
        addView(chip);
        addView(editText);
    }

    /** The value as two digits ("7" gives "07"); text that is no number is shown as it is. */
    public static String formatText(ChipTextInputComboView view, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            Locale locale = view.getResources().getConfiguration().getLocales().get(0);
            return String.format(locale, "%02d", Integer.parseInt(text.toString()));
        } catch (NumberFormatException e) {
            return text.toString();
        }
    }
}
