package com.daltelio.game_learning_kids;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomappbar.BottomAppBar$Behavior;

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
                SearchView searchView = (SearchView) target;
                View view2 = searchView.OooO0Oo_4;
                // A width of 1 or less skips the update, and the dropdown is left as it was until
                // a later layout.
                if (view2.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int i = searchView.OooO0O0_5.getPaddingLeft();
                    Rect rect = new Rect();
                    boolean z = RtlHelper.isLayoutRtl(searchView);
                    int dimensionPixelSize = 0;
                    // When OooO0Oo is true, the extra width is the icon width plus the text left
                    // padding. Otherwise it stays 0.
                    if (searchView.OooO0Oo) {
                        int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width);
                        dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left) + dimensionPixelSize2;
                    }
                    AutoCompleteTextView autoCompleteTextView = searchView.OooO00o_15;
                    // The background padding is added back so the visible dropdown lines up with
                    // view2 despite the drawable's insets.
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    // RTL only cancels the left padding. LTR uses paddingLeft − (rect.left +
                    // extra), e.g. 16 − (8 + 0) = 8.
                    autoCompleteTextView.setDropDownHorizontalOffset(z ? -rect.left : i - (rect.left + dimensionPixelSize));
                    // The width is view2 width + both paddings + extra − paddingLeft, e.g. 300 + 8
                    // + 8 + 0 − 16 = 300.
                    autoCompleteTextView.setDropDownWidth((view2.getWidth() + rect.left) + rect.right + dimensionPixelSize - i);
                    return;
                }
                return;
            default:
                ((BottomAppBar$Behavior) target).getClass();
                throw null;
        }
    }
}
