package com.daltelio.game_learning_kids;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content a keyboard inserts (before platform support): its uri, description and optional link;
 * flags and the requested permission are kept with it.
 */
public final class ContentInfoWrapper {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int flags;
    public final int permission;

    public ContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri, int flags, int permission) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.flags = flags;
        this.permission = permission;
    }
}
