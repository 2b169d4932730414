package com.daltelio.game_learning_kids;

import androidx.appcompat.widget.SearchView;

/**
 * Action 0 updates the focused state of the search view's plates. Any other action releases the
 * cursor of the search view's suggestions adapter.
 */
public final class SearchViewRunnable implements Runnable {
    public final int action;
    public final SearchView view;

    public SearchViewRunnable(SearchView searchView, int i) {
        this.action = i;
        this.view = searchView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        SearchView searchView = this.view;
        switch (i) {
            case 0:
                // updateFocusedState is private in appcompat 1.2.0: the same focused (or empty) state
                // is set on the search plate's and submit area's backgrounds, found by their ids.
                int[] stateSet = searchView.findViewById(R.id.search_src_text).hasFocus() ? new int[]{android.R.attr.state_focused} : new int[0];
                for (int id : new int[]{R.id.search_plate, R.id.submit_area}) {
                    android.graphics.drawable.Drawable background = searchView.findViewById(id).getBackground();
                    if (background != null) {
                        background.setState(stateSet);
                    }
                }
                searchView.invalidate();
                return;
            default:
                // The suggestions adapter is read through its public getter (the field is private).
                androidx.cursoradapter.widget.CursorAdapter suggestionsAdapter = searchView.getSuggestionsAdapter();
                if (suggestionsAdapter != null) {
                    suggestionsAdapter.changeCursor(null);
                }
                return;
        }
    }
}
