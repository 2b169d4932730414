/*
 * Holds a current parent, index and attached flag, plus a pending copy of each.
 */
package com.daltelio.game_learning_kids;

import android.view.ViewGroup;

public final class ViewGroupSlots {

    public ViewGroup parentGroup;

    public boolean attached;

    public int index;

    public ViewGroup pendingParentGroup;
    public int pendingIndex;
    public boolean pendingAttached;
}
