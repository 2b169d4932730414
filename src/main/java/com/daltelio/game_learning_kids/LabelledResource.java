/*
 * Holds a resource id, a text label and a count, each fixed in the constructor.
 */
package com.daltelio.game_learning_kids;

public final class LabelledResource {
    public final int resId;
    public final String label;
    public final int count;

    public LabelledResource(int resId, String label, int count) {
        this.resId = resId;
        this.label = label;
        this.count = count;
    }
}
