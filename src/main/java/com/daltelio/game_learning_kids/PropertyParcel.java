package com.daltelio.game_learning_kids;

/**
 * A conditional user property: the property it sets and the origin that set it.
 */
public final class PropertyParcel {
    public final FlagParcel first;
    public final String origin;

    public PropertyParcel(FlagParcel first, String origin) {
        this.first = first;
        this.origin = origin;
    }
}
