/*
 * Keeps one shared table of tints keyed by resource id, and tints each loaded drawable whose id is
 * in it. Registering and applying tints are synchronized on the single instance.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

/**
 * Tints drawables as they are loaded: a drawable whose resource id has a registered tint gets it.
 */
public final class DrawableManager {
    public static DrawableManager instance;
    public final SparseArray tints = new SparseArray();

    public static synchronized DrawableManager getInstance() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    public final synchronized void setTint(int resId, ColorStateList tint) {
        tints.put(resId, tint);
    }

    public final synchronized void onDrawableLoaded(Context context, int resId, Drawable drawable) {
        ColorStateList tint = (ColorStateList) tints.get(resId);
        if (tint != null) {
            // The drawable is mutated first so the tint does not reach other drawables that share
            // its state.
            drawable.mutate().setTintList(tint);
        }
    }
}
