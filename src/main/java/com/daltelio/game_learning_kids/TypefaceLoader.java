/*
 * Resolves a font request to a Typeface. It checks a 16-entry cache keyed by the callbackHandler
 * string, then fetches through the provider and builds the typeface from the returned fonts. Only
 * successful builds are cached, so any failure is fetched again on the next call. The static
 * executor, lock and pending-request map are not used by loadFont itself.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads fonts via the downloadable-fonts provider and caches the resulting typefaces.
 */
public abstract class TypefaceLoader {
    public static final LruCache2 CACHE = new LruCache2(16);
    /**
     * Runs at most one worker thread, which ends after 10000 ms without work.
     */
    public static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), new NamedThreadFactory());
    public static final Object LOCK = new Object();
    public static final IntListMap PENDING_REQUESTS = new IntListMap();

    static {
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    /**
     * Returns the cached or freshly built typeface, or a holder with a status code:
     * -1 provider not found, -2 fetch status 1, -3 failure, otherwise the first non-zero font status.
     */
    public static TypefaceHolder loadFont(final String callbackHandler, final Context context, final FontRequest request, final int style) {
        FontFamilyResult fetchFontFamily;
        int fontResultStatus;

        // A cache hit returns at once without querying the provider.
        Typeface typeface = (Typeface) CACHE.get(callbackHandler);
        if (typeface != null) {
            return new TypefaceHolder(typeface);
        }

        try {
            fetchFontFamily = ImmersiveModeHelper.fetchFontFamily(context, request);
        } catch (PackageManager.NameNotFoundException e) {
            return new TypefaceHolder(-1);
        }

        int resultCode = fetchFontFamily.resultCode;
        Object obj = fetchFontFamily.fonts;
        // A fetch result of 1 maps to -2; any other non-zero result maps to -3.
        if (resultCode != 0) {
            if (resultCode == 1) {
                fontResultStatus = -2;
            } else {
                fontResultStatus = -3;
            }
        } else {
            FontSpec[] fonts = (FontSpec[]) obj;
            fontResultStatus = 1;
            // A null or empty font array leaves status 1, so the call returns a holder with 1
            // rather than building a typeface.
            if (fonts != null && fonts.length != 0) {
                int length = fonts.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        fontResultStatus = 0;
                        break;
                    }
                    int status = fonts[i].status;
                    if (status != 0) {
                        // Example: statuses {0, 3} give 3, {0, -5} give -3, and all zeros end the
                        // loop with status 0.
                        if (status < 0) {
                            fontResultStatus = -3;
                        } else {
                            fontResultStatus = status;
                        }
                        break;
                    }
                    i = i + 1;
                }
            }
        }
        if (fontResultStatus != 0) {
            return new TypefaceHolder(fontResultStatus);
        }
        final Typeface createFromFonts = TypefaceBuilder.INSTANCE.createFromFonts(context, (FontSpec[]) obj, style);
        if (createFromFonts != null) {
            CACHE.put(callbackHandler, createFromFonts);
            return new TypefaceHolder(createFromFonts);
        }
        return new TypefaceHolder(-3);
    }
}
