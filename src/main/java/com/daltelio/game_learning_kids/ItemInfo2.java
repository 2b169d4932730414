/*
 * Immutable record of one item: image, label and sound resource ids, a flag, an index and two
 * coordinates, all final and set once by the constructor.
 */
package com.daltelio.game_learning_kids;

public final class ItemInfo2 {
    public final int imageRes;       // Image resource ID
    public final boolean flag;
    public final int labelRes;
    public final int soundRes;       // Resource for voice sound
    public final int index;

    public final int xPos;
    public final int yPos;
    public ItemInfo2(int imageRes, boolean flag, int labelRes, int soundRes,
              int index, int xPos, int yPos) {
        this.imageRes = imageRes;
        this.flag = flag;
        this.labelRes = labelRes;
        this.soundRes = soundRes;
        this.index = index;
        this.xPos = xPos;
        this.yPos = yPos;
    }
}
