package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class ItemSelectedHandler implements AdapterView.OnItemSelectedListener {
    public final int switchId;
    public final Object target;

    public ItemSelectedHandler(Object obj, int switchId) {
        this.switchId = switchId;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // switchId 0 treats target as a PopupHolder. Any other value treats it as a SearchView.
        switch (this.switchId) {
            case 0:
                // -1 means no row is selected, so the list's selection state is left as it is.
                if (position != -1) {
                    DropDownListView dropDownListView = ((PopupHolder) this.target).dropDown;
                    // A popup with no dropdown list ignores the selection.
                    if (dropDownListView != null) {
                        dropDownListView.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                // SearchView rewrites its query for a selected suggestion itself (a private step in
                // appcompat 1.2.0 that first asks its suggestion listener, which has no getter):
                // nothing public is left to call for the search view.
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
