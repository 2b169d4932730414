/*
 * A mutable per-item record holding an item's views, position, state flags, saved Bundle and
 * helper objects; only itemType is fixed at construction.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.view.View;

public final class ItemViewState {
  public final int itemType;

  public View itemView;

  public int position;

  public int viewType;

  public View headerView;

  public boolean attached;

  public boolean visible;

  public boolean selected;

  public boolean recycled;

  public Bundle savedState;

  public ItemViewHolder viewHolder;

  public boolean expanded;

  public int height;

  public ItemAnimator animator;

  public ItemOwner owner;

  public ItemMenu listener;

  /**
   * Every other field starts at its Java default of null, 0 or false, and callers fill them in
   * later.
   */
  public ItemViewState(int itemViewType) {
    this.itemType = itemViewType;
    this.attached = false;
  }
}
