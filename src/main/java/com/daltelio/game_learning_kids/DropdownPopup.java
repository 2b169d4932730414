package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The drop-down list of a spinner; it stays as wide as its anchor (updateContentWidth) and follows
 * the text direction and alignment of the spinner.
 */
public class DropdownPopup extends PopupHolder implements SpinnerPopupApi {
    public final Rect visibleRect = new Rect();

    public DropdownPopup(Context context, AttributeSet attrs, int defStyleAttr, View anchor) {
        super(context, attrs, defStyleAttr, 0);
        this.anchorView = anchor;
        this.modal = true;
    }

    /** Sizes the list to the anchor's width less its horizontal padding. */
    public void updateContentWidth() {
        if (anchorView != null) {
            width = Math.max(0, anchorView.getWidth() - anchorView.getPaddingLeft() - anchorView.getPaddingRight());
        }
    }

    @Override
    public void show(int textDirection, int textAlignment) {
        updateContentWidth();
        show();
        if (listView != null) {
            listView.setTextDirection(textDirection);
            listView.setTextAlignment(textAlignment);
        }
    }
}
