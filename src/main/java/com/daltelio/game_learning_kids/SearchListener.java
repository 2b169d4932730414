package com.daltelio.game_learning_kids;

import android.database.Cursor;
import android.widget.BaseAdapter;

/**
 * Suggestions of a search field read from a cursor. When requeryOnChange is set, a change to the
 * cursor's data requeries it (requeried tells whether that worked).
 */
public abstract class SearchListener extends BaseAdapter {
    public Cursor cursor;
    public boolean requeryOnChange;
    public boolean requeried;

    /** Takes the new cursor (null for none), closes the old one and refreshes the list. */
    public void onSearchChanged(Cursor newCursor) {
        if (newCursor == cursor) {
            return;
        }
        Cursor old = cursor;
        cursor = newCursor;
        if (old != null) {
            old.close();
        }
        if (newCursor != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetInvalidated();
        }
    }

    @Override
    public int getCount() {
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }

    @Override
    public Object getItem(int position) {
        if (cursor == null || !cursor.moveToPosition(position)) {
            return null;
        }
        return cursor;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
