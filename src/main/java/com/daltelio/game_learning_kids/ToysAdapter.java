/*
 * Recycler adapter for toy screens, with the mode fixed at construction. With viewType 0, each
 * item is a list of drawable ids shown on a page of nine image slots sized from the screen.
 * Otherwise each item is a StateTriple shown as one image with a label. Clicks go through
 * ClickDispatcher or ImageClickListener2, both given this adapter, and done triples get no
 * listener.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

// viewType 0 shows collected toy pages of up to nine images, any other value shows single toys.
public final class ToysAdapter extends ItemAdapterBase {
    /**
     * Used for inflating layouts, reading display metrics and resolving colours.
     */
    public final Context context;
    /**
     * The element type depends on viewType: a List of Integer resource ids for mode 0, and
     * StateTriple otherwise. A mismatch causes a ClassCastException in onBindViewHolder.
     */
    public final ArrayList items;
    public final ClickHandler clickHandler;
    public final int viewType;

    @Override
    public final int getItemCount() {
      // Both branches return the item count, and an empty list gives 0 either way.
      switch (this.viewType) {
        default:
          if (this.items.size() > 0) {
            return this.items.size();
          }
          return 0;

        case 0:
          return this.items.size();
       }
    }

    @Override
    public final int getItemViewType(int position) {
      // Mode 1 gives each position its own view type; every other mode, including 0, reports 0.
      switch (this.viewType) {
        case 0:
        default:
          return 0;

        case 1:
          return position;
      }
    }

    @Override
    public final com.daltelio.game_learning_kids.BaseViewHolder onCreateViewHolder(RecyclerView viewGroup) {
      switch (this.viewType) {
          default:
            // The layout is inflated without a parent, so the layout params on its root element
            // are not applied.
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.toys_view_layout, null);
            return new ItemHolder(inflate);

          case 0:
            inflate = LayoutInflater.from(this.context).inflate(R.layout.collectedtoys_view_layout, null);
            DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                        // Each page is two thirds of the screen width and the height divided by
                        // 1.1. For example, a 1080x1920 screen gives 720x1745.
                        inflate.setLayoutParams(new GridLayoutParams(new ViewGroup.LayoutParams(Math.round(((float) displayMetrics.widthPixels) / 1.5f), Math.round(((float) displayMetrics.heightPixels) / 1.1f))));
                        return new NineImageViewHolder(inflate);
      }
    }

    @Override
    public final void onBindViewHolder(com.daltelio.game_learning_kids.BaseViewHolder baseViewHolder, int position) {
      switch (this.viewType) {
        default:
            ItemHolder itemHolder = (ItemHolder) baseViewHolder;
            StateTriple stateTriple = (StateTriple) this.items.get(position);
            // second is used as an image resource id, and third becomes the label text by
            // appending it to an empty string.
            itemHolder.image.setImageResource(stateTriple.second);
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(stateTriple.third);
            itemHolder.label.setText(sb.toString());
            // Done items hide the label's container, get tinted black, and lose their click
            // listener.
            if (stateTriple.done) {
                  ((ConstraintLayout) itemHolder.label.getParent()).setVisibility(View.GONE);
                  itemHolder.image.setColorFilter(this.context.getResources().getColor(R.color.black));
                  itemHolder.image.setOnClickListener(null);
                  return;
              }
              ((ConstraintLayout) itemHolder.label.getParent()).setVisibility(View.VISIBLE);
              // Clears any black tint left by a done item that was bound earlier to this recycled
              // holder.
              itemHolder.image.setColorFilter(0);
              // The trailing 4 is passed to ClickDispatcher unchanged, along with the position,
              // item and holder.
              itemHolder.image.setOnClickListener(new ClickDispatcher(this, position, stateTriple, itemHolder,4));
              return;

            case 0:
              NineImageViewHolder nineImageViewHolder = (NineImageViewHolder) baseViewHolder;
              List list = (List) this.items.get(position);
              Log.wtf("CollectedToysAdapter", "imglist" + list.size());
              // Slots are gathered in order, so slot i shows list element i.
              ArrayList arrayList2 = new ArrayList();
              arrayList2.clear();
              arrayList2.add(nineImageViewHolder.image1);
              arrayList2.add(nineImageViewHolder.image2);
              arrayList2.add(nineImageViewHolder.image3);
              arrayList2.add(nineImageViewHolder.image4);
              arrayList2.add(nineImageViewHolder.image5);
              arrayList2.add(nineImageViewHolder.image6);
              arrayList2.add(nineImageViewHolder.image7);
              arrayList2.add(nineImageViewHolder.image8);
              arrayList2.add(nineImageViewHolder.image9);
              for (int i = 0; i < list.size(); i++) {
                  // The whole list size is compared with nine. A page of ten or more images sets
                  // nothing. A shorter page has its remaining slots cleared below.
                  if (list.size() <= arrayList2.size()) {
                      ((ImageView) arrayList2.get(i)).setImageResource(((Integer) list.get(i)));
                      // Each bind attaches a new listener carrying this id and the adapter, which
                      // replaces the slot's previous listener.
                      int intValue = ((Integer) list.get(i)).intValue();
                      ((ImageView) arrayList2.get(i)).setOnClickListener(new ImageClickListener2(intValue,1,this));
                  }
              }
              // For example, a page of five ids clears slots 5 to 8, so a recycled holder keeps no
              // images or clicks from an earlier page.
              for (int i = list.size(); i < arrayList2.size(); i++) {
                  ((ImageView) arrayList2.get(i)).setImageDrawable(null);
                  ((ImageView) arrayList2.get(i)).setOnClickListener(null);
              }
              return;
      }
    }

    /**
     * viewType stays fixed for the adapter's lifetime and decides both the holder type and the
     * item type.
     */
    public ToysAdapter(Context context, ArrayList arrayList, ClickHandler clickHandler, int viewType) {
            this.viewType = viewType;
            this.context = context;
            this.items = arrayList;
            this.clickHandler = clickHandler;
    }
}
