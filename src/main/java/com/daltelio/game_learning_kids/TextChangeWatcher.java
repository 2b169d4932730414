package com.daltelio.game_learning_kids;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * One text watcher for several targets. kind 0 drives a SearchView, 1 an InputFocusHandler, and
 * any other value a TextInputLayout. target must be the type its kind expects, or the cast throws
 * ClassCastException.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                InputFocusHandler testInputFocusHandler = (InputFocusHandler) this.target;
                // While a suffix text is set, presence changes are not reported at all.
                if (((EndIconContext) testInputFocusHandler).textInputLayout.getSuffixText() != null) {
                    return;
                }
                // Any non-empty text counts as present, so a single character reports true.
                testInputFocusHandler.onTextPresenceChanged(editable.length() > 0);
                return;
            default:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                textInputLayout.OooOOoo(!textInputLayout.OooOOOO_2, false);
                // Each of these updates runs only when its flag is set, and both take the current
                // text length.
                if (textInputLayout.OooO0O0_8) {
                    textInputLayout.OooOOO(editable.length());
                }
                if (textInputLayout.OooO0Oo_4) {
                    textInputLayout.OooOo00(editable.length());
                    return;
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                // Only kind 0 reacts to each edit. It rereads the text from the field rather than
                // using charSequence.
                SearchView searchView = (SearchView) this.target;
                CharSequence text = searchView.OooO00o_15.getText();
                searchView.OooO0OO = text;
                boolean z = !TextUtils.isEmpty(text);
                searchView.OooOo(z);
                // 8 is View.GONE and 0 is View.VISIBLE. The view in OooO0Oo_3 is shown only when
                // the text is empty and both flags allow it, and then OooO0O0_6 is hidden.
                int visibility = 8;
                if (searchView.OooO && !searchView.OooO0o0 && !z) {
                    searchView.OooO0O0_6.setVisibility(8);
                    visibility = 0;
                }
                searchView.OooO0Oo_3.setVisibility(visibility);
                searchView.OooOo00();
                searchView.OooOo0o();
                charSequence.toString();
                searchView.getClass();
                return;
            default:
                return;
        }
    }

    public TextChangeWatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
