package com.daltelio.game_learning_kids;

/** Gives the view holder for an adapter position, reused or newly bound, before a deadline (ns). */
public interface ViewRecycler {
    ViewHolderBase getHolderForPosition(long deadlineNs, int position);
}
