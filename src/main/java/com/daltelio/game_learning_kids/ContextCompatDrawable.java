/*
 * Static forwards to AppCompatResources, which also inflates vector drawables and reads color
 * state lists on older platform versions; the private constructor prevents instances.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Resource lookups that also resolve vector and tinted resources, through AppCompatResources. */
public final class ContextCompatDrawable {
    private ContextCompatDrawable() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
