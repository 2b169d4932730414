package com.daltelio.game_learning_kids;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One page of the main menu: its menu icon, the adapter of its cards, how many distinct cards it
 * holds (the card lists repeat them), its background colour and its page index.
 */
public final class LevelItem {
    public int drawableId;
    public int imageRes;
    public RecyclerView.Adapter adapter;
    public ArrayList items;
    public int itemCount;
    public int spanCount;
    public int columns;
    public int colorRes;
    public int position;

    /**
     * A page with no adapter, as createPage returns for an index it does not know.
     */
    public LevelItem() {
    }

    /**
     * A page of game cards: the count is the number of cards in the list.
     */
    public LevelItem(int drawableId, RecyclerView.Adapter adapter, ArrayList items, int colorRes, int position) {
        this(drawableId, adapter, items.size(), colorRes, position);
        this.items = items;
    }

    /**
     * A page whose adapter holds count items (pixel art, colouring pages, jigsaw, scenes).
     */
    public LevelItem(int drawableId, RecyclerView.Adapter adapter, int count, int colorRes, int position) {
        this.drawableId = drawableId;
        this.imageRes = drawableId;
        this.adapter = adapter;
        this.itemCount = count;
        this.spanCount = count;
        this.columns = count;
        this.colorRes = colorRes;
        this.position = position;
    }
}
