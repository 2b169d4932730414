/*
 * Shows search suggestions as plain one-line text rows: getView reuses a given TextView or
 * inflates the platform's simple list item, then fills it from the base class's cursor moved to
 * that row.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Suggestions of the search field, each shown as the text of the cursor's first column. */
public final class SearchListenerImpl extends SearchListener {
    public final Context context;

    public SearchListenerImpl(Context context) {
        this.context = context;
        this.requeryOnChange = true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        Cursor row = (Cursor) getItem(position);
        // getItem gives null when there is no cursor or the move to the row fails, and a cursor
        // with no columns also leaves the text empty.
        view.setText(row != null && row.getColumnCount() > 0 ? row.getString(0) : "");
        return view;
    }
}
