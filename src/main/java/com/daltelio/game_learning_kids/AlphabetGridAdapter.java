/*
 * Feeds a RecyclerView grid with one tile per entry of GameConfig2.imageResIds, sizing each tile
 * from the screen metrics and giving it a click handler for its position. Binding shows a lock
 * icon on tiles past position 10 when the user is not subscribed, unless the adapter was built to
 * hide such icons. An OutOfMemoryError while binding closes the hosting tracing activity.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.alphabets.tracing.ListAlphabetTracing2Activity;

public final class AlphabetGridAdapter extends ItemAdapterBase {
    public final Context context;
    public final boolean hideImageViews;
    public SettingsStore2 subscriptionState;

    public AlphabetGridAdapter(Context context, boolean hideImageViews) {
        // Called only for its side effect of getting the shared sound player created; the returned
        // instance is not kept.
        SoundPlayer.getInstance(context);
        this.context = context;
        this.hideImageViews = hideImageViews;
        if (subscriptionState == null) {
            subscriptionState = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns the position itself, so each item has its own view type.
        return position;
    }

    @Override
    public final int getItemCount() {
        return GameConfig2.imageResIds.length;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // Tile width is a third of the screen plus 70 px, and height is five eighths of the screen
        // with the division done first: on 1080x1920 that gives 360+70=430 wide by 240*5=1200
        // high.
        int width = displayMetrics.widthPixels / 3;
        width += 70;
        height = (height / 8) * 5;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        LayoutInflater inflater2 = inflater;
        View view = inflater2.inflate(R.layout.grid_layout_view, null);
        GridLayoutParams layoutParam = new GridLayoutParams(
                GridLayoutParams.MATCH_PARENT,
                GridLayoutParams.WRAP_CONTENT);
        layoutParam.height = height;
        layoutParam.width = width;
        layoutParam.setMargins(10, 20, 10, 0);
        view.setLayoutParams(layoutParam);
        return new ItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, final int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // A failed image load ends the screen instead of crashing the app; the cast in the handler
        // requires the context to be a ListAlphabetTracing2Activity.
        try {
            viewHolder.insideImage.setImageResource(GameConfig2.imageResIds[position]);
            ImageView lockIcon;
            if (!SettingsStore2.isSubscribed(context)) {
                lockIcon = viewHolder.lockIcon;
                // Visibility is changed only for non-subscribers: the icon is hidden when
                // hideImageViews is set and shown from position 11 on otherwise; in every other
                // case it stays as the layout left it.
                if (hideImageViews) {
                    lockIcon.setVisibility(View.GONE);
                } else if (position > 10) {
                    lockIcon.setVisibility(View.VISIBLE);
                }
            }
            viewHolder.container.setOnClickListener(new ItemClickListener2(position, 10, this));
        } catch (OutOfMemoryError err) {
            ((ListAlphabetTracing2Activity) context).finish();
        }
    }
}
