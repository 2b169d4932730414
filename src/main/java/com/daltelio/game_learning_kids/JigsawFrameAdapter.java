/*
 * Feeds a RecyclerView grid of jigsaw picture cards. The screen size is read once in the
 * constructor, and every bound item is sized from it. Each card's frame drawable comes from the
 * global piece count, its picture from a global image array by position, and its lock icon from
 * the global unlock flags. The item count follows the resIds array passed in.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public final class JigsawFrameAdapter extends ItemAdapterBase {
    public final Context context;
    public final MainActivityCallback listener;

    /**
     * Only the length of this array is read, as the item count.
     */
    public final int[] resIds;
    public int screenHeight;
    public int screenWidth;

    public JigsawFrameAdapter(Context context2, int[] iArr, MainActivityCallback mainActivityCallback) {
        this.context = context2;
        this.resIds = iArr;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        this.screenHeight = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        ScreenUtils.init(context2);
        this.listener = mainActivityCallback;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        // Inflated with no parent, so the layout params are set explicitly on the next line.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.difference_game_item, null);
        inflate.setLayoutParams(new GridLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
        return new JigsawItemHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        JigsawItemHolder holder = (JigsawItemHolder) baseViewHolder;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Integer arithmetic: on a 1080-pixel-wide screen this gives 1080 / 3 - 30 = 330.
        layoutParams.width = (this.screenWidth / 3) - 30;
        int screenHeight = this.screenHeight;
        // Removes one fifth of the screen height, for example 1920 - 1920 / 5 = 1920 - 384 = 1536.
        layoutParams.height = screenHeight - (screenHeight / 5);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(15, 10, 0, 10);
        holder.itemView.setLayoutParams(layoutParams);
        int pieceCount = GameConfig2.jigsawPieceCount;
        int frameRes = R.drawable.frame_jigsaw9;
        // Piece counts 0 and 9 use the nine-piece frame, and any count other than 4, 6 or 16 keeps
        // that default too.
        if (pieceCount == 0 || pieceCount == 9) {
            frameRes = R.drawable.frame_jigsaw9;
        } else if (pieceCount == 4) {
            frameRes = R.drawable.frame_jigsaw4;
        } else if (pieceCount == 6) {
            frameRes = R.drawable.frame_jigsaw6;
        } else if (pieceCount == 16) {
            frameRes = R.drawable.frame_jigsaw16;
        }
        holder.frameImage.setImageResource(frameRes);
        try {
            // Any exception from loading is caught, including an index past the end of
            // jigsawImages, and the image view is left as it was.
            Glide.with(this.context).load(GameConfig2.jigsawImages[position]).into(holder.pictureImage);
        } catch (Exception unused) {
        }
        // Items past the first seven stay locked until the pack is unlocked
        if (position <= 6 || GameConfig2.unlockedPacks[8]) {
            holder.lockImage.setVisibility(View.GONE);
        } else {
            holder.lockImage.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new ItemClickListener2(position, 6, this));
    }

    @Override
    public final int getItemCount() {
        return this.resIds.length;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never reuses a holder from one
        // position at a different position.
        return position;
    }
}
