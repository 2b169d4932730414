/*
 * Adjusts accessibility output for a text field used as a dropdown. When the field has no key
 * listener, so it cannot be typed into, the node is announced as a Spinner and any hint text
 * flagged as showing is removed. On a click event while touch exploration is on, the dropdown is
 * toggled through the owning end-icon delegate. The field's EditText must be an
 * AutoCompleteTextView.
 */
package com.daltelio.game_learning_kids;

import android.os.Build;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;

public final class ExposedDropdownAccessibilityDelegate extends TextInputAccessibilityDelegate {
    public final ExposedDropdownEndIconDelegate owner;

    public ExposedDropdownAccessibilityDelegate(ExposedDropdownEndIconDelegate endIconDelegate, TextInputLayout textInputLayout) {
        super(textInputLayout);
        this.owner = endIconDelegate;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, LayoutBoundsProvider info) {
        boolean showingHintText;
        super.onInitializeAccessibilityNodeInfo(host, info);
        KeyListener keyListener0 = ((EndIconDelegate)this.owner).textInputLayout.getEditText().getKeyListener();
        // A null key listener is the test for a non-editable field, both here and in
        // onPopulateAccessibilityEvent.
        if(keyListener0 == null) {
            info.setClassName(Spinner.class.getName());
        }
        int v = Build.VERSION.SDK_INT;
        AccessibilityNodeInfo accessibilityNodeInfo0 = info.info;
        // isShowingHintText exists from API 26. On older versions the same flag is read from the
        // compat boolean-property extra, and a missing bundle or an unset mask 4 counts as false.
        if(v >= 26) {
            showingHintText = accessibilityNodeInfo0.isShowingHintText();
        }
        else {
            Bundle bundle0 = accessibilityNodeInfo0.getExtras();
            showingHintText = bundle0 != null && (bundle0.getInt("androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY", 0) & 4) == 4;
        }
        if(showingHintText) {
            info.setHintText(null);
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(host, event);
        ExposedDropdownEndIconDelegate exposedDropdownEndIconDelegate0 = this.owner;
        EditText editText0 = ((EndIconDelegate)exposedDropdownEndIconDelegate0).textInputLayout.getEditText();
        // This check runs on every event, so a layout without an AutoCompleteTextView fails at the
        // first accessibility event.
        if(!(editText0 instanceof AutoCompleteTextView)) {
            throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        }
        AutoCompleteTextView autoCompleteTextView0 = (AutoCompleteTextView)editText0;
        // Event type 1 is TYPE_VIEW_CLICKED. Only clicks made with touch exploration enabled
        // toggle the dropdown, and only for non-editable fields.
        if(event.getEventType() == 1 && exposedDropdownEndIconDelegate0.accessibilityManager.isTouchExplorationEnabled()) {
            boolean hasEnabledSuggestionsDropdown = ((EndIconDelegate)exposedDropdownEndIconDelegate0).textInputLayout.getEditText().getKeyListener() != null;
            if(!hasEnabledSuggestionsDropdown) {
                ExposedDropdownEndIconDelegate.showHideDropdown(exposedDropdownEndIconDelegate0, autoCompleteTextView0);
            }
        }
    }
}
