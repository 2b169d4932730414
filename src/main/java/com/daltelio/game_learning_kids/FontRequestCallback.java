package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Typeface;
import android.os.UserManager;

/**
 * Told how a font request ended. onFontRetrieved/onTypefaceRetrieved and
 * onFontRetrievalFailed/onTypefaceRequestFailed/onRequestFailed/onResult are the same two events
 * under several names; a subclass overrides the names it uses. Also holds two static helpers the
 * loaders use.
 */
public abstract class FontRequestCallback {
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        onTypefaceRetrieved(typeface, fontResolvedSynchronously);
    }

    public void onTypefaceRetrieved(Typeface typeface, boolean fromProvider) {
    }

    public void onFontRetrievalFailed(int reason) {
        onTypefaceRequestFailed(reason);
    }

    public void onTypefaceRequestFailed(int reason) {
    }

    public void onRequestFailed(int reason) {
        onFontRetrievalFailed(reason);
    }

    /** A failure reason delivered on the caller's thread. */
    public void onResult(int reason) {
        onFontRetrievalFailed(reason);
    }

    /** Whether the user's storage is unlocked (always, before file-based encryption). */
    public static boolean isUserUnlocked(Context context) {
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return userManager == null || userManager.isUserUnlocked();
    }

    /** The value the fraction of the way from start to end. */
    public static int lerp(float fraction, int start, int end) {
        return (int) (start + fraction * (end - start));
    }
}
