package com.daltelio.game_learning_kids;

import android.text.InputFilter;
import android.text.Spanned;

import com.daltelio.game_learning_kids.settings.SettingsActivity;

/**
 * Keeps the settings screen's special characters (SettingsActivity.specialChars) out of a child's
 * name: typed or pasted text loses them, and the rest is kept.
 */
public final class NameInputFilter implements InputFilter {
    public final SettingsActivity activity;

    public NameInputFilter(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (activity.specialChars.indexOf(c) >= 0) {
                changed = true;
            } else {
                kept.append(c);
            }
        }
        // null keeps the input unchanged.
        return changed ? kept.toString() : null;
    }
}
