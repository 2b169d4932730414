/*
 * Interface exposing a clip's description, two URIs and content object, plus a release call.
 */
package com.daltelio.game_learning_kids;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipContent {

    ClipDescription getClipDescription();

    Uri getContentUri();

    Object getContent();

    Uri getUri();

    void release();
}
