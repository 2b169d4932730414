/*
 * Copies the text typed into a ChipTextInputComboView onto its chip after each edit, formatted
 * through ChipTextInputComboView.formatText. Empty input shows the formatted "00".
 */
package com.google.android.material.timepicker;

import android.text.Editable;
import android.text.TextUtils;

import com.daltelio.game_learning_kids.TextWatcherAdapter;

public final class TextFormatter extends TextWatcherAdapter {
    public final ChipTextInputComboView comboView;

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean empty = TextUtils.isEmpty(editable);
        ChipTextInputComboView view = comboView;
        if (empty) {
            view.chip.setText(ChipTextInputComboView.formatText(view, "00"));
            return;
        }
        view.chip.setText(ChipTextInputComboView.formatText(view, editable));
    }

    public TextFormatter(ChipTextInputComboView view) {
        super();
        comboView = view;
    }
}
