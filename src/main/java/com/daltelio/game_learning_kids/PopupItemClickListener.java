package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click in the suggestion popup of a DropdownAutoCompleteTextView (kind 1): the chosen item
 * replaces the text and the popup closes.
 */
public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final DropdownAutoCompleteTextView view;
    public final int kind;

    public PopupItemClickListener(DropdownAutoCompleteTextView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView parent, View itemView, int position, long id) {
        Object item = parent.getAdapter().getItem(position);
        DropdownAutoCompleteTextView.applySelection(view, item);
        view.popupHelper.dismiss();
    }
}
