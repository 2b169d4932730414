/*
 * Immutable record holding an id, an icon resource, a text tag and a level.
 */
package com.daltelio.game_learning_kids;

public final class ResourceEntry {

    public final int id;
    public final int iconRes;
    public final String tag;
    public final int level;

    public ResourceEntry(int id, int iconRes, String tag, int level)
    {
        this.id = id;
        this.iconRes = iconRes;
        this.tag = tag;
        this.level = level;
    }
}
