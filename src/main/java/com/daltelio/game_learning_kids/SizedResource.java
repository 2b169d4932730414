/*
 * Resource record with two constructors: one sets id and count, leaving type 0 and label null; the
 * other sets type, label and id, leaving count 0.
 */
package com.daltelio.game_learning_kids;

public final class SizedResource {
    public final int resourceId;
    public int count;
    public int type;
    public String label;

    public SizedResource(int resourceId, int count) {
        this.resourceId = resourceId;
        this.count = count;
    }

    public SizedResource(int type, String label, int resourceId) {
        this.type = type;
        this.label = label;
        this.resourceId = resourceId;
    }
}
