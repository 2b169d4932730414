package com.daltelio.game_learning_kids;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Mode 0 resizes and positions the SearchView suggestion dropdown on every layout change.
 */
public final class SearchViewLayoutListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final Object target;

    public SearchViewLayoutListener(Object searchViewLayout, int mode) {
        this.mode = mode;
        this.target = searchViewLayout;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                // The SearchView's dropdown anchor, search plate and query field are private fields in
                // appcompat 1.2.0: the same views are found by their ids.
                SearchView searchView = (SearchView) target;
                AutoCompleteTextView autoCompleteTextView = searchView.findViewById(R.id.search_src_text);
                View dropDownAnchor = searchView.findViewById(autoCompleteTextView.getDropDownAnchor());
                // A width of 1 or less skips the update, and the dropdown is left as it was until
                // a later layout.
                if (dropDownAnchor.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int plateLeftPadding = searchView.findViewById(R.id.search_plate).getPaddingLeft();
                    Rect rect = new Rect();
                    boolean isRtl = RtlHelper.isLayoutRtl(searchView);
                    int dimensionPixelSize = 0;
                    // When the view is iconified by default, the extra width is the icon width plus
                    // the text left padding. Otherwise it stays 0.
                    if (searchView.isIconfiedByDefault()) {
                        int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width);
                        dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left) + dimensionPixelSize2;
                    }
                    // The background padding is added back so the visible dropdown lines up with
                    // dropDownAnchor despite the drawable's insets.
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    // RTL only cancels the left padding. LTR uses paddingLeft − (rect.left +
                    // extra), e.g. 16 − (8 + 0) = 8.
                    autoCompleteTextView.setDropDownHorizontalOffset(isRtl ? -rect.left : plateLeftPadding - (rect.left + dimensionPixelSize));
                    // The width is dropDownAnchor width + both paddings + extra − paddingLeft, e.g. 300 + 8
                    // + 8 + 0 − 16 = 300.
                    autoCompleteTextView.setDropDownWidth((dropDownAnchor.getWidth() + rect.left) + rect.right + dimensionPixelSize - plateLeftPadding);
                    return;
                }
                return;
            default:
                ((BottomAppBar.Behavior) target).getClass();
                throw null;
        }
    }
}
