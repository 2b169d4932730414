package com.daltelio.game_learning_kids;

/** Holder for a pair of int values: a food's drawable and the colour type it belongs to. */
public final class IntPair10 {
    /**
     * Both values are final, so a pair never changes after construction. The screens read them
     * under their own names: imageRes and drawableId are first, type and colorId are second.
     */
    public final int first;
    public final int second;
    public final int imageRes;
    public final int drawableId;
    public final int type;
    public final int colorId;

    public IntPair10(int first, int second) {
        this.first = first;
        this.second = second;
        this.imageRes = first;
        this.drawableId = first;
        this.type = second;
        this.colorId = second;
    }
  }
