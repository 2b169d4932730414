/*
 * Holds an owner, a zoom, an index and a label in final fields set once by the constructor.
 */
package com.daltelio.game_learning_kids;

public final class ValueEntry implements ChildSource {
    public final EntryOwner data;
    public final int index;
    public final String label;
    public final int zoom;

    public ValueEntry(EntryOwner entryOwner, int zoom, int index, String label) {
        this.data = entryOwner;
        this.zoom = zoom;
        this.index = index;
        this.label = label;
    }
}
