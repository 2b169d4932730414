/*
 * Static helper that sets the MIME types an editor accepts for committed content.
 */
package com.daltelio.game_learning_kids;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoHelper {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] strArr) {
        editorInfo.contentMimeTypes = strArr;
    }
}
