/*
 * Feeds a RecyclerView with story title cards: each row inflates music_story_container, and
 * binding sizes the row square to itemSize, alternates two card backgrounds and sets the label
 * from the items list. Text size and padding both come from itemSize, so the cards scale together.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class StoryAdapter extends ItemAdapterBase {
    public final int itemSize;
    public final Context context;
    public final LayoutInflater inflater;
    public final java.util.ArrayList items;
    public Marker3 dialog;
    public final SoundPlayer settings;

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        return new MusicViewHolder(this,
                inflater.inflate(R.layout.music_story_container, parent, false));
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseHolder, int position) {
        MusicViewHolder holder = (MusicViewHolder) baseHolder;

        int base = itemSize;
        // Example: itemSize 200 gives padding 10 and a left margin of 33 by integer division, and
        // a text size of 10/2 + 20 = 25 px.
        int padding = base / 20;
        int leftMargin = base / 6;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = Math.round((float) base);
        params.width = Math.round((float) base);
        params.setMargins(leftMargin, 0, 0, 0);

        RelativeLayout container = holder.titleContainer;
        container.setLayoutParams(params);
        container.setGravity(Gravity.CENTER);

        // Even positions use card_5 and odd ones card_6, so neighbouring rows alternate.
        int drawable = (position % 2 == 0) ? R.drawable.card_5 : R.drawable.card_6;
        holder.musicImageView.setImageResource(drawable);

        // Each item must be a CharSequence; any other type throws ClassCastException here.
        CharSequence label = (CharSequence) items.get(position);
        TextView txt = holder.titleView;
        txt.setText(label);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, padding / 2 + padding * 2);
        txt.setPadding(padding, padding, padding, padding);
    }

    public StoryAdapter(Context ctx, ArrayList items, int itemSize) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(ctx);
        this.items = items;
        this.itemSize = itemSize;
        // The SoundPlayer comes from its shared getInstance, and dialog stays null after
        // construction.
        this.settings = SoundPlayer.getInstance(ctx);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
