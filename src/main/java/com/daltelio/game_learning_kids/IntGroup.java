package com.daltelio.game_learning_kids;

/**
 * Eight ints, kept in the order the constructor receives them.
 */
public final class IntGroup {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;
    public final int sixth;
    public final int seventh;
    public final int eighth;

    public IntGroup(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        this.first = i;
        this.second = i2;
        this.third = i3;
        this.fourth = i4;
        this.fifth = i5;
        this.sixth = i6;
        this.seventh = i7;
        this.eighth = i8;
    }
}
