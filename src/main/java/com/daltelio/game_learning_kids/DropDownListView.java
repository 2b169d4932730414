package com.daltelio.game_learning_kids;

import android.content.Context;
import android.widget.ListView;

/**
 * List of a drop-down popup. While the selection is hidden (the user is touching the list rather
 * than using keys), the selected row is not highlighted.
 */
public class DropDownListView extends ListView {
    public boolean listSelectionHidden;

    public DropDownListView(Context context) {
        super(context, null, android.R.attr.dropDownListViewStyle);
        setCacheColorHint(0);
    }

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }

    @Override
    public boolean isInTouchMode() {
        // A hidden selection draws as in touch mode, so no row shows selected.
        return listSelectionHidden || super.isInTouchMode();
    }
}
