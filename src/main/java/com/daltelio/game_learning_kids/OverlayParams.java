package com.daltelio.game_learning_kids;

import android.content.Intent;

/**
 * What an ad asks to open: a ready intent, or a URL with its MIME type, package, component and
 * flags. resolve asks for the URL to be resolved rather than started.
 */
public final class OverlayParams {
    public final String url;
    public final String mimeType;
    public final String packageName;
    public final String component;
    public final String flags;
    public final Intent intent;
    public final boolean resolve;
    /** Open from the hosting activity rather than the application context when there is one. */
    public boolean useActivityContext;
    /** Told whether the intent could be started. */
    public ValueListener listener;

    public OverlayParams(String url, String mimeType, String packageName, String component, String flags, Intent intent, boolean resolve) {
        this.url = url;
        this.mimeType = mimeType;
        this.packageName = packageName;
        this.component = component;
        this.flags = flags;
        this.intent = intent;
        this.resolve = resolve;
    }
}
