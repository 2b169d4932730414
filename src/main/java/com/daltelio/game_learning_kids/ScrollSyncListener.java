/*
 * On every list scroll, passes the list and the two stored views to
 * ScrollSyncUtil.updateScrollIndicators. Changes in scroll state do nothing.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.AbsListView;

public final class ScrollSyncListener implements AbsListView.OnScrollListener {
    /**
     * Both views are fixed at construction and passed unchanged to each update.
     */
    public final View stickyView, contentView;

    public ScrollSyncListener(View stickyView, View contentView) {
        this.stickyView = stickyView;
        this.contentView = contentView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ScrollSyncUtil.updateScrollIndicators(view, stickyView, contentView);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
