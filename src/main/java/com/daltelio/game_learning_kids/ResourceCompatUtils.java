/*
 * Gives single calls for color state lists, colors, drawables and permission requests or checks
 * that branch on Build.VERSION.SDK_INT and use the framework method where the running platform
 * offers it. Below API 23, color state lists go through ColorStateListCache, keyed by resources
 * and theme and guarded by its cacheLock, and are inflated from XML with ColorStateListXmlParser
 * on a miss. Below API 23, permission requests are posted to the main looper as a
 * DispatchRunnable2, but only for activities that implement PermissionFallbackHost. All methods
 * are static and the class is never instantiated.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Arrays;

public abstract class ResourceCompatUtils {
    public static final Object sTypedValueLock = new Object();

    public static final Object sPermissionLock = new Object();

    /**
     * Returns the list for id, themed by the context's current theme where possible, and falls
     * back to the unthemed framework lookup when inflation is not possible.
     */
    public static ColorStateList getColorStateListCompat(Context context, int id) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ColorStateList colorStateList;
        if (Build.VERSION.SDK_INT >= 23) {
            colorStateList = resources.getColorStateList(id, theme);
        } else {
            // Below API 23 the themed list is looked up in the cache first, then inflated from XML.
            ColorStateListCacheKey cacheKey = new ColorStateListCacheKey(resources, theme);
            colorStateList = null;
            synchronized (ColorStateListCache.cacheLock) {
                SparseArray array = (SparseArray) ColorStateListCache.caches.get(cacheKey);
                // The cache lookup happens under cacheLock, so a concurrent addToCache cannot
                // change the SparseArray while it is being read.
                if (array != null && array.size() > 0) {
                    ColorStateListCacheEntry entry = (ColorStateListCacheEntry) array.get(id);
                    if (entry != null) {
                        // A cached list is only reused if the configuration it was built under
                        // equals the current one; a stale entry is removed so the next lookup
                        // inflates it again.
                        if (entry.configuration.equals(resources.getConfiguration())) {
                            colorStateList = entry.value;
                        } else {
                            array.remove(id);
                        }
                    }
                }
            }
            if (colorStateList == null) {
                // The TypedValue is kept per thread and reused across calls, so it needs no lock
                // and is not allocated again on every miss.
                ThreadLocal typedValueHolder = ColorStateListCache.tempTypedValue;
                TypedValue value = (TypedValue) typedValueHolder.get();
                if (value == null) {
                    value = new TypedValue();
                    typedValueHolder.set(value);
                }
                resources.getValue(id, value, true);
                int type = value.type;
                // A resource whose value is a plain color int has no XML to inflate, so it skips
                // the parser and goes to the framework fallback.
                if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
                    XmlResourceParser xml = resources.getXml(id);
                    try {
                        colorStateList = ColorStateListXmlParser.inflate(resources, xml, theme);
                    } catch (Exception e) {
                        // A parse failure is logged and not rethrown; the caller still gets the
                        // framework's unthemed result.
                        Log.e("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                        colorStateList = null;
                    }
                } else {
                    colorStateList = null;
                }
                // Only lists inflated here are cached, so fallback results are looked up again
                // through the framework each time.
                if (colorStateList != null) {
                    ColorStateListCache.addToCache(cacheKey, id, colorStateList);
                } else {
                    colorStateList = resources.getColorStateList(id);
                }
            }
        }
        return colorStateList;
    }

    /**
     * Requests the given permissions; every entry must be non-empty.
     * Below API 23 the request is dispatched on the main looper for hosts that handle it themselves.
     */
    public static void requestPermissionsCompat(final Activity activity,
                                                final String[] permissions, final int requestCode) {


        // Every entry is checked before anything is dispatched, so one empty value rejects the
        // whole request without asking for any permission.
        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for permissions "
                        + Arrays.toString(permissions) + " must not contain null or empty values");
            }
        }
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
        } else if (activity instanceof PermissionFallbackHost) {
            new Handler(Looper.getMainLooper()).post(
                    new DispatchRunnable2(permissions, activity, requestCode, 3));
        }


    }

    /**
     * Checks whether the calling process has been granted the given permission.
     */
    public static int checkSelfPermissionCompat(final Context context,
                                                final String permission) {
        if (permission == null) {
            throw new IllegalArgumentException("permission is null");
        }

        // Checks against this process's own pid and uid, and returns the granted or denied result
        // code from Context.checkPermission.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /**
     * Below API 23 the theme-unaware Resources.getColor is used, so theme attributes are not
     * applied there.
     */
    public static int getColorCompat(Context context, int id) {
        if (Build.VERSION.SDK_INT >= 23) {
            return ContextColorCompat.getColor(context, id);
        }
        return context.getResources().getColor(id);
    }

    /**
     * Returns the drawable for the given resource id.
     */
    public static Drawable getDrawableCompat(Context context, int id) {
        // Below API 21 the drawable comes from Resources.getDrawable without the context's theme.
        if (Build.VERSION.SDK_INT >= 21) {
            return ContextDrawableCompat.getDrawable(context, id);
        }
        return context.getResources().getDrawable(id);
    }

}
