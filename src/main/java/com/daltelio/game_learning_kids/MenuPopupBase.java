/*
 * Base for popups that show a menu in a list: subclasses supply the placement and display setters,
 * and the shared code turns list clicks into menu actions with this popup as presenter. Static
 * helpers size item views against a width cap and check a menu for visible icons.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

/** Base class for menu popups backed by a {@link MenuItemsAdapter}. */
public abstract class MenuPopupBase
    implements JSONObjectApiCallback, MenuPresenter, AdapterView.OnItemClickListener {
  public Rect bounds;

  public abstract void setGravity(int gravity);

  public abstract void setHorizontalOffset(int x);

  public abstract void setVerticalOffset(int y);

  public abstract void setShowTitle(boolean showTitle);

  /**
   * Action views are not expanded or collapsed here; both calls report false.
   */
  @Override
  public final boolean expandItemActionView(MenuItemData item) {
    return false;
  }

  @Override
  public final boolean collapseItemActionView(MenuItemData item) {
    return false;
  }

  @Override
  public final void initForMenu(Context context, MenuBuilder menu) {}

  public abstract void setForceShowIcon(boolean forceShow);

  public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

  public abstract void setAnchorView(View anchor);

  public abstract void setMenu(MenuBuilder menu);

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    // The item is read from the adapter as attached, which may be a header wrapper, while the menu
    // comes from the wrapped MenuItemsAdapter.
    Adapter adapter = (ListAdapter) parent.getAdapter();
    MenuItemsAdapter adapter2;
    if (adapter instanceof HeaderViewListAdapter) {
      adapter2 = (MenuItemsAdapter)
          ((HeaderViewListAdapter) adapter).getWrappedAdapter();
    } else {
      adapter2 = (MenuItemsAdapter) adapter;
    }
    MenuItem item = (MenuItem) adapter.getItem(position);
    int i = 0;
    // Subclasses that are ChipLayoutListenerHolder pass 4 as the action flags; all others pass 0.
    if (this instanceof ChipLayoutListenerHolder) {
      i = 4;
    }
    adapter2.menu.performItemAction(item, this, i);
  }

  public static int measureContentWidth(
      MenuItemsAdapter adapter, Context context, int width) {
    View itemView = null;
    int itemType = 0;
    int maxWidth = 0;
    FrameLayout parent = null;

    // Each item view is measured unconstrained. The loop keeps one convertView per run of equal
    // view types and drops it when the type changes, so getView is never handed a view of another
    // type. With width 250 and item widths 120 then 300, the call returns 250 at the second item;
    // with width 400 it returns 300; an empty adapter returns 0.
    int widthMeasureSpec =
        View.MeasureSpec.makeMeasureSpec(
            0, View.MeasureSpec.UNSPECIFIED );
    int heightMeasureSpec =
        View.MeasureSpec.makeMeasureSpec(
            0, View.MeasureSpec.UNSPECIFIED );
    int count = adapter.getCount();

    for (int i = 0; i < count; i++) {
      int positionType = adapter.getItemViewType(i);
      if (positionType != itemType) {
        itemType = positionType;
        itemView = null;
      }
      if (parent == null) {
        parent = new FrameLayout(context);
      }
      itemView = adapter.getView(i, itemView, parent);
      itemView.measure(widthMeasureSpec, heightMeasureSpec);
      int itemWidth = itemView.getMeasuredWidth();
      if (itemWidth >= width) {
        return width;
      } else if (itemWidth > maxWidth) {
        maxWidth = itemWidth;
      }
    }

    return maxWidth;
  }

  public static boolean hasVisibleIcons(MenuBuilder menu) {
    int count = menu.size();
    for (int i = 0; i < count; i++) {
      MenuItem item = menu.getItem(i);
      if (item.isVisible() && item.getIcon() != null) {
        return true;
      }
    }
    return false;
  }
}
