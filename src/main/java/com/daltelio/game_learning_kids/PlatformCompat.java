/*
 * Static helpers for platform types: ErrnoException checks, casts and errno reads, dropped-frame
 * counts and an action string from PersistableBundles, and WebView mixed-content setup.
 */
package com.daltelio.game_learning_kids;

import android.os.PersistableBundle;
import android.system.ErrnoException;
import android.webkit.WebSettings;

public abstract class PlatformCompat {
    public static boolean isErrnoException(Object obj) {
        return obj instanceof ErrnoException;
    }

    public static int getDroppedFrames(PersistableBundle persistableBundle) {
        // getInt gives 0 when the key is absent.
        return persistableBundle.getInt("android.media.mediaplayer.dropped");
    }

    public static ErrnoException castToErrnoException(Object obj) {
        return (ErrnoException) obj;
    }

    public static String getAction(PersistableBundle persistableBundle) {
        return persistableBundle.getString("action");
    }

    public static int getErrno(ErrnoException errnoException) {
        return errnoException.errno;
    }

    public static void setMixedContentAllowed(WebSettings webSettings) {
        // Mode 2 is WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE.
        webSettings.setMixedContentMode(2);
    }
}
