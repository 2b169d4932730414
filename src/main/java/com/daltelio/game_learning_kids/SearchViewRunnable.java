package com.daltelio.game_learning_kids;

import androidx.appcompat.widget.SearchView;

/**
 * Action 0 calls OooOo0 on the search view. Any other action passes null to onSearchChanged, and
 * only when the listener is a SearchListenerImpl.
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
                searchView.OooOo0();
                return;
            default:
                SearchListener searchListener = searchView.OooO00o_10;
                if (searchListener instanceof SearchListenerImpl) {
                    searchListener.onSearchChanged(null);
                }
                return;
        }
    }
}
