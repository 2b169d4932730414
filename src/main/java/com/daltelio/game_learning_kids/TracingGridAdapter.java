/*
 * A RecyclerView adapter with one grid cell per entry of GameConfig2.imageResIds. Each cell is
 * sized from the screen when it is created, then bound to its image, a lock mark and an
 * ItemClickListener2 of kind 9 that carries its position. For non-subscribers, cells past position
 * 10 show the lock unless hideImages is set, in which case the lock is hidden; for subscribers the
 * lock's visibility is left untouched. getItemViewType returns the position, so each cell has its
 * own view type.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.alphabets.tracing.ListAlphabetsTracingActivity;

public final class TracingGridAdapter extends ItemAdapterBase {

    public final Context context;
    public final boolean hideImages;
    public final SoundPlayer soundPlayer;
    public SettingsStore2 subscriptionHelper;

    public TracingGridAdapter(Context context, boolean hideImages) {
        this.context = context;
        this.hideImages = hideImages;
        soundPlayer = SoundPlayer.getInstance(context);

        // The field has no initializer, so this check always passes in the constructor.
        if (this.subscriptionHelper == null) {
            this.subscriptionHelper = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
    }

    @Override
    public final int getItemCount() {
        return GameConfig2.imageResIds.length;
    }

    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        DisplayMetrics metrics = new DisplayMetrics();
        Context ctx = this.context;
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        final int screenHeight = metrics.heightPixels;
        final int screenWidth = metrics.widthPixels;

        // Sizes in pixels, using integer division: a 1080 by 1920 screen gives a width of 360 + 70
        // = 430 and a height of 240 * 5 = 1200.
        final int gridItemWidth = (screenWidth / 3) + 70;
        final int gridItemHeight = (screenHeight / 8) * 5;

        // The view is inflated without a parent, so the params set below are the only ones it
        // gets.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.grid_layout_view, null);

        GridLayoutParams params = new GridLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = gridItemHeight;
        params.width = gridItemWidth;
        // Margins are in pixels: 10 left, 20 top, 10 right and 0 bottom.
        params.setMargins(10, 20, 10, 0);

        itemView.setLayoutParams(params);
        return new ImageGridViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        ImageGridViewHolder gridHolder = (ImageGridViewHolder) holder;
        final Context ctx = this.context;
        try {
            gridHolder.insideImage.setImageResource(GameConfig2.imageResIds[position]);

            if (!SettingsStore2.isSubscribed(ctx)) {
                if (this.hideImages) {
                    gridHolder.lockImage.setVisibility(View.GONE);
                } else if (position > 10) {
                    gridHolder.lockImage.setVisibility(View.VISIBLE);
                }
            }
            gridHolder.imageFrame.setOnClickListener(new ItemClickListener2(position, 9, this));
        } catch (OutOfMemoryError e) {
            ((ListAlphabetsTracingActivity) ctx).finish();
        }
    }
}
