package com.daltelio.game_learning_kids;

import android.net.Uri;

/** One font file a provider offers: its content uri, collection index, weight and slant. */
public class FontFileInfo {
    public final Uri uri;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;

    public FontFileInfo(Uri uri, int ttcIndex, int weight, boolean italic) {
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
    }
}
