/*
 * Wraps a platform InputContentInfo and passes each call straight through to it.
 */
package com.daltelio.game_learning_kids;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Content a keyboard commits (an image or a gif): its uri, description and link, backed by the
 * platform InputContentInfo.
 */
public final class InputContentInfoAdapter {
    public final InputContentInfo info;

    public InputContentInfoAdapter(InputContentInfo info) {
        this.info = info;
    }

    /**
     * Builds the platform object directly, so this constructor needs an API level where
     * InputContentInfo exists.
     */
    public InputContentInfoAdapter(Uri contentUri, ClipDescription description, Uri linkUri) {
        this(new InputContentInfo(contentUri, description, linkUri));
    }

    public final Uri getContentUri() {
        return info.getContentUri();
    }

    public final ClipDescription getDescription() {
        return info.getDescription();
    }

    public final Uri getLinkUri() {
        return info.getLinkUri();
    }

    /**
     * Asks for temporary read access to the content uri; releasePermission gives that access up,
     * so pair each request with a release.
     */
    public final void requestPermission() {
        info.requestPermission();
    }

    public final void releasePermission() {
        info.releasePermission();
    }
}
