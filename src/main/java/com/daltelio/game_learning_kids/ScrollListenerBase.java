package com.daltelio.game_learning_kids;

import androidx.recyclerview.widget.RecyclerView;

/** Scroll listener of the app's lists; subclasses override the callbacks they need. */
public abstract class ScrollListenerBase extends RecyclerView.OnScrollListener {
}
