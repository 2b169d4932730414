package com.daltelio.game_learning_kids;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Content handed to a view (pasted, dropped or committed by a keyboard): the clip, where it came
 * from (source: 0 app, 1 clipboard, 2 keyboard, 3 drag and drop, 4 autofill), flags (1: as plain
 * text), and optionally a link and extras.
 */
public final class ContentPayload {
    public final ClipData clip;
    public final int source;
    public final int flags;
    public final Uri linkUri;
    public final Bundle extras;

    public ContentPayload(ClipData clip, int source, int flags, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.flags = flags;
        this.linkUri = linkUri;
        this.extras = extras;
    }

    @Override
    public final String toString() {
        return "ContentInfoCompat{clip=" + clip.getDescription() + ", source=" + source + ", flags=" + flags
                + (linkUri == null ? "" : ", hasLinkUri(" + linkUri.toString().length() + ")")
                + (extras == null ? "" : ", hasExtras") + '}';
    }
}
