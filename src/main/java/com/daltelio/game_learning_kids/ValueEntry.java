package com.daltelio.game_learning_kids;

/**
 * Immutable holder; every field is final and set once.
 */
public final class ValueEntry implements ChildSource {
    public final EntryOwner data;
    public final int index;
    public final String label;
    public final int zoom;

    /**
     * The second parameter is zoom and the third is index.
     */
    public ValueEntry(EntryOwner entryOwner, int i, int i2, String str) {
        this.data = entryOwner;
        this.zoom = i;
        this.index = i2;
        this.label = str;
    }
}
