/*
 * Looks up View.mAttachInfo and the inset rects of View$AttachInfo once, when the class loads, and
 * makes them accessible. Callers must check available before using the fields.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Reflective access to View.mAttachInfo and its mVisibleInsets and mStableInsets rects. available
 * is false when any of them cannot be reached.
 */
public final class AttachInfoReflector {
    public static Field attachInfoField;
    public static Field visibleInsetsField;
    public static Field stableInsetsField;
    public static boolean available;

    static {
        try {
            attachInfoField = View.class.getDeclaredField("mAttachInfo");
            attachInfoField.setAccessible(true);
            // AttachInfo is a nested class, so it is loaded by its binary name with a "$".
            Class attachInfo = Class.forName("android.view.View$AttachInfo");
            stableInsetsField = attachInfo.getDeclaredField("mStableInsets");
            stableInsetsField.setAccessible(true);
            visibleInsetsField = attachInfo.getDeclaredField("mVisibleInsets");
            visibleInsetsField.setAccessible(true);
            // This is reached only when all three lookups succeed, so available stays false if any
            // of them fails.
            available = true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            // A failed lookup is logged and not rethrown; fields found before the failure may
            // still be set, so available is the flag to go by.
            Log.w("WindowInsetsCompat", "Failed to get visible insets from AttachInfo " + e.getMessage(), e);
        }
    }

    private AttachInfoReflector() {
    }
}
