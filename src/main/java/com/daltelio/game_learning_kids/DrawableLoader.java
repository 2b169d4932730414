/*
 * Turns resource ids and android.resource uris into drawables. A uri is first resolved to a
 * resource id from its path, and that id is loaded with the context's theme and wrapped as a
 * Resource.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.List;

/**
 * Loads drawables by resource id, themed by the context, and from android.resource uris
 * (android.resource://package/type/name or android.resource://package/id).
 */
public final class DrawableLoader {
    public final Context context;

    public DrawableLoader(Context context) {
        // The application context is kept rather than the one passed in.
        this.context = context.getApplicationContext();
    }

    public static Drawable getDrawableCompat(Context context, int id) {
        return context.getDrawable(id);
    }

    public static Drawable loadDrawable(Context context, int id) {
        return getDrawableCompat(context, id);
    }

    /** The resource id a uri names, or 0 when it names none. */
    public final int findResourceId(Uri uri) {
        List segments = uri.getPathSegments();
        if (segments.size() == 2) {
            return context.getResources().getIdentifier((String) segments.get(1), (String) segments.get(0), uri.getAuthority());
        }
        if (segments.size() == 1) {
            try {
                return Integer.parseInt((String) segments.get(0));
            } catch (NumberFormatException e) {
                // A single segment that is not a number gives 0.
                return 0;
            }
        }
        return 0;
    }

    public final Resource load(Uri uri) {
        int id = findResourceId(uri);
        if (id == 0) {
            // A uri naming no resource throws. A drawable that fails to load gives null instead.
            throw new IllegalArgumentException("Failed to obtain resource id for: " + uri);
        }
        Drawable drawable = loadDrawable(context, id);
        return drawable == null ? null : new DrawableHolder(drawable);
    }
}
