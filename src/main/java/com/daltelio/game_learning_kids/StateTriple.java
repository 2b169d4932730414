package com.daltelio.game_learning_kids;

/**
 * Holds three counts fixed in constructor order (first, second, third) and a done flag that starts
 * false and can be changed.
 */
public final class StateTriple {
    public final int first;
    public final int second;
    public boolean done;
    public final int third;

    public StateTriple(int baseBabyStarCount, int trueBabyStarCount, int mStarCount) {
        this.first = baseBabyStarCount;
        this.second = trueBabyStarCount;
        this.third = mStarCount;
        this.done = false;
    }
}
