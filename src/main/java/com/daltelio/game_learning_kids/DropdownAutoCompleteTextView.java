/*
 * Auto-complete text field meant to sit inside a TextInputLayout, which it finds by walking up its
 * ancestors. The hint comes from that layout when the layout provides one, and when touch
 * exploration is on the suggestions open in a PopupHolder list popup anchored to this view instead
 * of the built-in dropdown. That popup is kept on the same adapter as the view, both at
 * construction and in every setAdapter call. When the width limit is AT_MOST, measuring widens the
 * view to fit the widest suggestion row plus the popup padding and the layout's end icon.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Adapter;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

public final class DropdownAutoCompleteTextView extends BaseAutoCompleteTextView {
    public final AccessibilityManager accessibilityManager;
    public final PopupHolder popupHelper;
    public final Rect dropdownPadding;

    public DropdownAutoCompleteTextView(Context context, AttributeSet attrs) {
        // The theme is wrapped into the context before super, so the styled attributes below are
        // read from the themed context.
        super(ThemeHelper.wrapContext(context, attrs, R.attr.autoCompleteTextViewStyle, 0), attrs);
        dropdownPadding = new Rect();
        Context themedContext = getContext();
        TypedArray typedArray = ThemeHelper.obtainStyledAttributes(
                themedContext, attrs, Styleables.AUTO_COMPLETE_TEXT_VIEW, R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);
        // Clearing the key listener, when the first styled attribute is present and equals 0,
        // stops keyboard text entry.
        if (typedArray.hasValue(0) && typedArray.getInt(0, 0) == 0) {
            setKeyListener(null);
        }
        // This can be null; showDropDown checks for that before using it.
        accessibilityManager = (AccessibilityManager) themedContext.getSystemService(Context.ACCESSIBILITY_SERVICE);

        popupHelper = new PopupHolder(themedContext, null, R.attr.listPopupWindowStyle, 0);
        popupHelper.modal = true;
        PopupWindow popupWindow = popupHelper.popupWindow;
        popupWindow.setFocusable(true);
        popupHelper.anchorView = this;
        // The popup does not need the soft keyboard, so it does not wait on or adjust for the
        // input method.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        // The adapter can still be null here; setAdapter later passes the new one on.
        popupHelper.setAdapter(getAdapter());
        popupHelper.itemClickListener = new PopupItemClickListener(this, 1);
        // Recycled only after every attribute has been read.
        typedArray.recycle();
    }

    // Replaces the text with the chosen item without filtering again.
    public static void applySelection(DropdownAutoCompleteTextView view, Object item) {
        view.setText(view.convertSelectionToString(item), false);
    }

    @Override
    public CharSequence getHint() {
        TextInputLayout textInputLayout = getTextInputLayout();
        // When the layout provides the hint, the layout's hint wins over this view's own.
        if (textInputLayout != null && textInputLayout.isProvidingHint()) {
            return textInputLayout.getHint();
        }
        return super.getHint();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout textInputLayout = getTextInputLayout();
        // All four checks must pass; lowercasing with Locale.ENGLISH keeps the manufacturer match
        // independent of the device locale, and super.getHint() bypasses the override so only this
        // view's own hint counts.
        if (textInputLayout != null
                && textInputLayout.isProvidingHint()
                && super.getHint() == null
                && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
            setHint("");
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only an AT_MOST width is widened; EXACTLY and UNSPECIFIED keep the default measurement.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            int maxWidth = getMeasuredWidth();
            Adapter adapter = getAdapter();
            TextInputLayout textInputLayout = getTextInputLayout();
            int measuredWidth = 0;
            // Without an adapter or an enclosing layout, measuredWidth stays 0 and the default
            // width stands.
            if (adapter != null && textInputLayout != null) {
                // UNSPECIFIED lets each row report its natural width rather than one clipped to
                // this view.
                int unspecifiedMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED);
                int unspecifiedMeasureSpec2 = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED);
                View itemView = null;
                int itemType = 0;
                // Measures at most 15 items, starting around the selected one.
                int selectedPosition = Math.max(0,
                        !popupHelper.isShowing() ? -1 : popupHelper.dropDownList.getSelectedItemPosition());
                // Example: with 30 items and item 20 selected, end = min(30, 35) = 30 and start =
                // 15, so rows 15 to 29 are measured; with the popup hidden, the position is 0 and
                // end = min(count, 15).
                int end = Math.min(adapter.getCount(), selectedPosition + 15);
                int start = Math.max(0, end - 15);
                for (int i = start; i < end; i++) {
                    int positionType = adapter.getItemViewType(i);
                    // A row view is reused only for the same view type, so the recycled view is
                    // dropped whenever the type changes.
                    if (positionType != itemType) {
                        itemView = null;
                        itemType = positionType;
                    }
                    itemView = adapter.getView(i, itemView, textInputLayout);
                    // A row needs layout params before it can be measured.
                    if (itemView.getLayoutParams() == null) {
                        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    itemView.measure(unspecifiedMeasureSpec, unspecifiedMeasureSpec2);
                    measuredWidth = Math.max(measuredWidth, itemView.getMeasuredWidth());
                }

                Drawable popupBackground = popupHelper.getBackground();
                if (popupBackground != null) {
                    // The background's padding widens the popup, so it is added to the content
                    // width.
                    popupBackground.getPadding(dropdownPadding);
                    measuredWidth += dropdownPadding.left + dropdownPadding.right;
                }
                // getEndIconView is package-private in material 1.2.1: the end icon is found by its id.
                measuredWidth += textInputLayout.findViewById(R.id.text_input_end_icon).getMeasuredWidth();
            }
            // Example: a default width of 200, a content width of 260 and a limit of 240 give
            // min(max(200, 260), 240) = 240.
            setMeasuredDimension(
                    Math.min(Math.max(maxWidth, measuredWidth), MeasureSpec.getSize(widthMeasureSpec)),
                    getMeasuredHeight());
        }
    }

    /**
     * Returns the nearest TextInputLayout ancestor, not only the direct parent, or null when there
     * is none.
     */
    public final TextInputLayout getTextInputLayout() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        popupHelper.setAdapter(getAdapter());
    }

    @Override
    public final void showDropDown() {
        // A null manager falls back to the built-in dropdown.
        if (accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled()) {
            popupHelper.show();
        } else {
            super.showDropDown();
        }
    }

}
