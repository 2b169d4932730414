/*
 * Key identifying a bitmap by width, height and config, used for equality and hashing; release
 * returns it to the factory that created it.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;

public final class BitmapKey implements Releasable {
    public final ChildContentFactory pool;
    public Bitmap.Config config;
    public int height;
    public int width;


    public BitmapKey(ChildContentFactory factory) {
        this.pool = factory;
    }


    @Override
    public final void release() {
        this.pool.recycleItem(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitmapKey)) {
            return false;
        }
        BitmapKey other = (BitmapKey) obj;
        return this.width == other.width && this.height == other.height && this.config == other.config;
    }

    @Override
    public final int hashCode() {
        // For example, width 2 and height 3 give (2*31+3)*31 = 2015, plus the config's hash, or 0
        // when config is null.
        int i = ((this.width * 31) + this.height) * 31;
        Bitmap.Config config = this.config;
        return i + (config != null ? config.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return BitmapFormatter.describe(this.width, this.height, this.config);
    }
}
