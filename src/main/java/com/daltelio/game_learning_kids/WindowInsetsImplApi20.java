/*
 * Turns the builder's system window insets into a WindowInsetsCompat by building a platform
 * WindowInsets from a Rect through a constructor found by reflection, and passes stable insets on
 * when they were set. The constructor lookup runs once and is kept in the two static fields. When
 * the constructor is missing or fails, the platform insets are null, and the result then reports
 * itself as consumed.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.lang.reflect.Constructor;

/**
 * Insets builder for API 20 to 28, which have no public way to create WindowInsets: the hidden
 * WindowInsets(Rect) constructor is used when it can be found, with the system window insets set.
 */
public class WindowInsetsImplApi20 extends BaseController {
    public static Constructor rectConstructor;
    public static boolean rectConstructorFetched;

    public WindowInsetsImplApi20() {
        super();
    }

    public WindowInsetsImplApi20(WindowInsetsCompat compat) {
        super(compat);
    }

    @Override
    public WindowInsetsCompat getModel() {
        onInit();
        // Unset system window insets fall back to InsetValues.EMPTY, so a Rect can always be
        // built.
        InsetValues insets = systemWindowInsets != null ? systemWindowInsets : InsetValues.EMPTY;
        WindowInsets platform = createWindowInsets(new Rect(insets.left, insets.top, insets.right, insets.bottom));
        WindowInsetsCompat model = WindowInsetsCompat.create(null, platform);
        if (stableInsets != null) {
            model.setStableInsets(stableInsets);
        }
        return model;
    }

    public static WindowInsets createWindowInsets(Rect rect) {
        // rectConstructorFetched turns true even when the lookup fails, so a missing constructor
        // is not searched for again and each later call returns null.
        if (!rectConstructorFetched) {
            try {
                rectConstructor = WindowInsets.class.getConstructor(Rect.class);
            } catch (ReflectiveOperationException e) {
                rectConstructor = null;
            }
            rectConstructorFetched = true;
        }
        if (rectConstructor != null) {
            try {
                return (WindowInsets) rectConstructor.newInstance(rect);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return null;
    }
}
