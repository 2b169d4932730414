package com.daltelio.game_learning_kids;

import static java.net.HttpURLConnection.HTTP_BAD_METHOD;
import static java.net.HttpURLConnection.HTTP_GONE;
import static java.net.HttpURLConnection.HTTP_MOVED_PERM;
import static java.net.HttpURLConnection.HTTP_MOVED_TEMP;
import static java.net.HttpURLConnection.HTTP_MULT_CHOICE;
import static java.net.HttpURLConnection.HTTP_NOT_AUTHORITATIVE;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_NOT_IMPLEMENTED;
import static java.net.HttpURLConnection.HTTP_NO_CONTENT;
import static java.net.HttpURLConnection.HTTP_OK;
import static java.net.HttpURLConnection.HTTP_REQ_TOO_LONG;

import android.os.Handler;

import com.daltelio.game_learning_kids.games.hide_n_seek.HideandSeekActivity;

/**
 * Holds two untyped references whose meaning depends on which constructor was used.
 */
public final class CacheStrategy implements PhaseCallback {



    public final Object primary;

    public final Object secondary;

    public CacheStrategy(HttpRequest request, HttpResponse response) {
        this.primary = request;
        this.secondary = response;
    }

    /**
     * Returns true if {@code response} can be stored to later serve another request.
     */
    public static boolean isCacheable(HttpRequest request, HttpResponse response) {
        // Only some response codes can be cached.
        switch (response.code) {
            case HTTP_OK:
            case HTTP_NOT_AUTHORITATIVE:
            case HTTP_NO_CONTENT:
            case HTTP_MULT_CHOICE:
            case HTTP_MOVED_PERM:
            case HTTP_NOT_FOUND:
            case HTTP_BAD_METHOD:
            case HTTP_GONE:
            case HTTP_REQ_TOO_LONG:
            case HTTP_NOT_IMPLEMENTED:
            // Written as a number because HttpURLConnection defines no constants for 307 or 308.
            case 308:
                // These codes can be cached unless headers forbid it.
                break;
            // A temporary redirect qualifies only with explicit freshness or visibility: an
            // Expires header, a max-age (-1 means none), or private or public.
            case HTTP_MOVED_TEMP:
            case 307:
                // These codes can only be cached with the right response headers.
                if (response.header("Expires") != null
                        || response.cacheControl().maxAgeSeconds != -1
                        || response.cacheControl().isPrivate
                        || response.cacheControl().isPublic) {
                    break;
                }
                return false;
            default:
                // All other codes cannot be cached.
                return false;
        }
        // A 'no-store' directive on request or response prevents the response from being cached.
        return !response.cacheControl().noStore && !request.cacheControl().noStore;
    }

/**
 * Stores the fragment as primary and the activity as secondary, the reverse slot order of the
 * request/response constructor.
 */
public CacheStrategy(HideandSeekActivity hideandSeekActivity, IcySceneFragment icySceneFragment) {
    this.secondary = hideandSeekActivity;
    this.primary = icySceneFragment;
}


    @Override
    public void onStart() {
        // Assumes secondary holds a HideandSeekActivity, which only the second constructor stores.
        HideandSeekActivity.startCountdown((HideandSeekActivity) this.secondary);
    }

    @Override
    public void onStop() {
        // new Handler() binds to the calling thread's Looper, so this must run on a looper thread.
        // The task fires 1500 ms later.
        new Handler().postDelayed(new DelayedTask2(this, 19), 1500);
    }
}
