/*
 * Immutable holder for eight int values that are all set once in the constructor. The fields are
 * public and final, so callers read them directly and an instance never changes after it is
 * created.
 */
package com.daltelio.game_learning_kids;

public final class IntGroup {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;
    public final int sixth;
    public final int seventh;
    public final int eighth;

    public IntGroup(int first, int second, int third, int fourth, int fifth, int sixth, int seventh, int eighth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }
}
