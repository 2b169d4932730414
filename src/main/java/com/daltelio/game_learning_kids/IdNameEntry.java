/*
 * Immutable record that pairs a resource id with an order value and a name.
 */
package com.daltelio.game_learning_kids;

public final class IdNameEntry {
    public final int resourceId;
    public final int order;
    public final String name;

    public IdNameEntry(int resourceId, int order, String name) {
        this.resourceId = resourceId;
        this.order = order;
        this.name = name;
    }
}
