/*
 * Plain mutable holder pairing a RecyclerView with position, offset, pending-scroll flag and last
 * position.
 */
package com.daltelio.game_learning_kids;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutAnchor {
    public RecyclerView recyclerView;
    public int position;
    public int offset;
    public boolean pendingScroll;
    public int lastPosition;
}
