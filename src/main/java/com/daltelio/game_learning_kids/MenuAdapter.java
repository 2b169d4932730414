/*
 * Shows LevelItem icons in a RecyclerView grid. Cell size comes from the display: one eighth of
 * the height and one sixth of the width. The item list is shown five times over, and each position
 * wraps back onto a real item with a modulo. Each bound cell gets a ClickActionListener that sends
 * its item to the MainActivityCallback. Building the adapter also sets the static menuVisible
 * flag.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class MenuAdapter extends ItemAdapterBase {
  public static boolean menuVisible = false;
  public static int lastPosition = 0;
  public final int maxCount = 1000;

  public final Activity activity;
  public final ArrayList items;
  public final MainActivityCallback listener;
  public int itemHeight;
  public int itemWidth;
  public int currentIndex;

  public MenuAdapter(Activity activity, ArrayList items, MainActivityCallback listener) {
    this.currentIndex = 1;

    this.activity = activity;
    this.items = items;
    DisplayMetrics displayMetrics = new DisplayMetrics();
    ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
      .getMetrics(displayMetrics);
    int screenHeight = displayMetrics.heightPixels;
    int screenWidth = displayMetrics.widthPixels;
    // On a 1080×1920 display a cell is round(1920/8) = 240 px high and round(1080/6) = 180 px
    // wide.
    itemHeight = Math.round(screenHeight / 8.0f);
    itemWidth = Math.round(screenWidth / 6.0f);
    menuVisible = true;
    this.listener = listener;
  }

  @Override
  public BaseViewHolder onCreateViewHolder(RecyclerView parent) {
    // The view is inflated with no parent, so it gets no layout params from the parent and they
    // are set here by hand.
    View v = LayoutInflater.from(activity).inflate(R.layout.menu_item, null);
    GridLayoutParams lp = new GridLayoutParams(GridLayoutParams.MATCH_PARENT, GridLayoutParams.MATCH_PARENT);
    lp.height = itemHeight;
    lp.width = itemWidth;
    v.setLayoutParams(lp);

    return new IconViewHolder(v);
  }

  @Override
  public void onBindViewHolder(BaseViewHolder h, int position) {
    IconViewHolder holder = (IconViewHolder) h;
    int size = items.size();
    // Repeated positions map back to real items. With 3 items, position 7 gives index 1.
    // currentIndex only keeps the index that was bound last.
    currentIndex = position % size;
    LevelItem current = (LevelItem) items.get(currentIndex);
    int resId = current.drawableId;
    holder.icon.setImageResource(resId);

    LevelItem item = (LevelItem) items.get(currentIndex);
    ClickActionListener listener = new ClickActionListener(0, item, this.listener);

    holder.itemView.setOnClickListener(listener);
  }

  @Override
  public int getItemCount() {
    // Five copies of the list. An empty list gives 0, so onBindViewHolder is never called and the
    // modulo never divides by zero.
    return items.size() * 5;
  }
}
