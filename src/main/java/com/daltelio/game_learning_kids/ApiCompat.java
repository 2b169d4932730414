/*
 * Static pass-through helpers that each make one platform call on a MenuItem, a JobInfo.Builder or
 * a Context, so callers reach these setters and the flagged receiver registration through one
 * place. The class is abstract and holds no state, and nothing here checks the device API level.
 */
package com.daltelio.game_learning_kids;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;

public abstract class ApiCompat {
    /**
     * Both receiver helpers hand the same flags value 2 to the three-argument registerReceiver;
     * they differ only in the receiver type they accept.
     */
    public static void registerReceiverFor(Context context, GenericReceiver genericReceiver, IntentFilter intentFilter) {
        context.registerReceiver(genericReceiver, intentFilter, 2);
    }

    public static void registerReceiverForAlt(Context context, SimpleReceiver simpleReceiver, IntentFilter intentFilter) {
        context.registerReceiver(simpleReceiver, intentFilter, 2);
    }

    /**
     * c is the shortcut character and n the modifier mask, both passed on unchanged;
     * setNumericShortcut works the same way.
     */
    public static void setAlphabeticShortcut(MenuItem menuItem, char c, int n) {
        menuItem.setAlphabeticShortcut(c, n);
    }

    /**
     * The builder is changed in place and nothing is returned, so the caller keeps using its own
     * builder reference.
     */
    public static void setBatteryNotLow(JobInfo.Builder builder, boolean bl) {
        builder.setRequiresBatteryNotLow(bl);
    }

    public static void setContentDescription(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setContentDescription(charSequence);
    }

    public static void setIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
        menuItem.setIconTintList(colorStateList);
    }

    public static void setIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
        menuItem.setIconTintMode(mode);
    }

    public static void setNumericShortcut(MenuItem menuItem, char c, int n) {
        menuItem.setNumericShortcut(c, n);
    }

    public static void setStorageNotLow(JobInfo.Builder builder, boolean bl) {
        builder.setRequiresStorageNotLow(bl);
    }

    public static void setTooltipText(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setTooltipText(charSequence);
    }
}
