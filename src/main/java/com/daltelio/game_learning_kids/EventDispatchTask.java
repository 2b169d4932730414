package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.util.Log;

import com.daltelio.game_learning_kids.alphabets.MainAlphaBetActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Kind 7: the card tap of the alphabet menu (owner MainAlphaBetActivity, items its cards, extra the
 * list's CenterZoomLayoutManager): the tapped card's game opens with the click sound. The list
 * repeats its cards, so the position is taken modulo their count.
 * Kind 8: the download of one promotion picture (owner AdImagePreloader, items the file name, extra
 * the AdItem): the picture arrives in onResponse and is stored in the "server_ad" directory under
 * that file name, where AdImagePreloader looks for it.
 */
public final class EventDispatchTask implements ItemClickListener {
    public final Object owner;
    public final Object items;
    public final Object extra;
    public final int kind;

    public EventDispatchTask(Object owner, Object items, Object extra, int kind) {
        this.owner = owner;
        this.items = items;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(int position) {
        MainAlphaBetActivity activity = (MainAlphaBetActivity) owner;
        ArrayList cards = (ArrayList) items;
        if (cards.isEmpty()) {
            return;
        }
        GameCardItem card = (GameCardItem) cards.get(position % cards.size());
        activity.soundPlayer.play(R.raw.click);
        activity.startActivity(card.data);
    }

    /** The downloaded picture of kind 8. */
    public final void onResponse(Bitmap bitmap) {
        AdImagePreloader preloader = (AdImagePreloader) owner;
        Context context = (Context) preloader.host;
        File dir = new ContextWrapper(context).getDir("server_ad", 0);
        File file = new File(dir, (String) items);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("AdImagePreloader", "Cannot store " + file, e);
        }
    }
}
