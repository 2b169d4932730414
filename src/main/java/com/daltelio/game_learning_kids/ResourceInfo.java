/*
 * Immutable record of an index, a count and a label, set once by the constructor.
 */
package com.daltelio.game_learning_kids;

public final class ResourceInfo {
    public final int count;
    public final int index;
    public final String label;

    public ResourceInfo(int index, int count, String label) {
        this.index = index;
        this.count = count;
        this.label = label;
    }
}
