/*
 * Drawable state holding one int array per inherited id; a copy shares the source's table by
 * reference, while a fresh state gets a new table with null rows.
 */
package com.daltelio.game_learning_kids;

import android.content.res.Resources;

public abstract class IndexedResourceSet extends DrawableState {
    public int[][] levels;

    public IndexedResourceSet(IndexedResourceSet source, ResourceParams resources, Resources res) {
        super(source, resources, res);
        if (source != null) {
            this.levels = source.levels;
        } else {
            this.levels = new int[ids.length][];
        }
    }
}
