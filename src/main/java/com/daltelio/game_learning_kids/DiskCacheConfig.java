package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.File;

/**
 * Two jobs under one name. Built on a context and a folder name, it names the disk cache
 * directory of the image loader (kind 8: in the app's internal cache folder, any other kind in
 * the external one when there is one). Built on a card view, it is the card's delegate: the
 * card's background drawable and the shadow padding the card applies.
 */
public final class DiskCacheConfig {
    public final int kind;
    public final Context context;
    public final String directoryName;
    public final View cardView;
    public Drawable backgroundDrawable;
    public final Rect shadowPadding = new Rect();

    public DiskCacheConfig(int kind, Context context, String directoryName) {
        this.kind = kind;
        this.context = context;
        this.directoryName = directoryName;
        this.cardView = null;
    }

    public DiskCacheConfig(View cardView, Drawable backgroundDrawable) {
        this.kind = 0;
        this.context = cardView.getContext();
        this.directoryName = null;
        this.cardView = cardView;
        this.backgroundDrawable = backgroundDrawable;
    }

    /** Null when the cache folder cannot be had. */
    public final File getCacheDirectory() {
        File base = this.kind == 8 ? this.context.getCacheDir() : this.context.getExternalCacheDir();
        if (base == null) {
            base = this.context.getCacheDir();
        }
        if (base == null) {
            return null;
        }
        return this.directoryName != null ? new File(base, this.directoryName) : base;
    }

    /** The card keeps room for its shadow: the padding of the card view is the shadow padding. */
    public final void setShadowPadding(int left, int top, int right, int bottom) {
        this.shadowPadding.set(left, top, right, bottom);
        this.cardView.setPadding(left, top, right, bottom);
    }
}
