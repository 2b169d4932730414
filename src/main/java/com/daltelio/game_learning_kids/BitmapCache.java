package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps bitmaps that are no longer shown so a later decode of the same size and config can reuse
 * their memory, up to maxSize bytes in all.
 */
public final class BitmapCache implements BitmapPool {
    public final long maxSize;
    public long currentSize;
    public final HashMap groups = new HashMap();

    public BitmapCache(long maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public final synchronized void put(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable() || getSizeOf(bitmap) > maxSize) {
            if (bitmap != null) {
                bitmap.recycle();
            }
            return;
        }
        String key = getKey(bitmap);
        ArrayList group = (ArrayList) groups.get(key);
        if (group == null) {
            group = new ArrayList();
            groups.put(key, group);
        }
        group.add(bitmap);
        currentSize += getSizeOf(bitmap);
        while (currentSize > maxSize && removeOne()) {
            // Drops pooled bitmaps until the pool fits again.
        }
    }

    private boolean removeOne() {
        for (Object value : groups.values()) {
            ArrayList group = (ArrayList) value;
            if (!group.isEmpty()) {
                Bitmap removed = (Bitmap) group.remove(group.size() - 1);
                currentSize -= getSizeOf(removed);
                removed.recycle();
                return true;
            }
        }
        return false;
    }

    /** A pooled bitmap of that size and config, erased, or a new one when none is pooled. */
    @Override
    public final synchronized Bitmap getOrCreate(int width, int height, Bitmap.Config config) {
        ArrayList group = (ArrayList) groups.get(keyFor(width, height, config));
        if (group != null && !group.isEmpty()) {
            Bitmap bitmap = (Bitmap) group.remove(group.size() - 1);
            currentSize -= getSizeOf(bitmap);
            bitmap.eraseColor(0);
            return bitmap;
        }
        return Bitmap.createBitmap(width, height, config != null ? config : Bitmap.Config.ARGB_8888);
    }

    /** Any pooled bitmap as it is, or null when the pool is empty. */
    @Override
    public final synchronized Bitmap getDirty() {
        for (Object value : groups.values()) {
            ArrayList group = (ArrayList) value;
            if (!group.isEmpty()) {
                Bitmap bitmap = (Bitmap) group.remove(group.size() - 1);
                currentSize -= getSizeOf(bitmap);
                return bitmap;
            }
        }
        return null;
    }

    @Override
    public final String getKey(Bitmap bitmap) {
        return keyFor(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public final String keyFor(int width, int height, Bitmap.Config config) {
        return BitmapFormatter.describe(width, height, config);
    }

    @Override
    public final int getSizeOf(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
