package com.daltelio.game_learning_kids;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

/**
 * Runs on any editor action for the SearchView and calls OooOOoo on it.
 */
public final class SearchSubmitListener implements TextView.OnEditorActionListener {
    public final SearchView searchView;

    public SearchSubmitListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        this.searchView.OooOOoo();
        // Returning true consumes the action, so no default editor handling follows.
        return true;
    }
}
