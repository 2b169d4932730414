package com.daltelio.game_learning_kids;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

/**
 * Runs on any editor action for the SearchView and submits its query.
 */
public final class SearchSubmitListener implements TextView.OnEditorActionListener {
    public final SearchView searchView;

    public SearchSubmitListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The SearchView's own submit step is private in appcompat 1.2.0: setting the query again with
        // submit true runs it (for a non-empty query).
        this.searchView.setQuery(this.searchView.getQuery(), true);
        // Returning true consumes the action, so no default editor handling follows.
        return true;
    }
}
