package com.daltelio.game_learning_kids;

import android.net.Uri;

/** A provider's font file with its status; 0 means the file can be used. */
public final class FontSpec extends FontFileInfo {
    public final int status;

    public FontSpec(Uri uri, int ttcIndex, int weight, boolean italic, int status) {
        super(uri, ttcIndex, weight, italic);
        this.status = status;
    }
}
