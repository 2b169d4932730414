/*
 * Mutable holder for a single int counter that starts at zero.
 */
package com.daltelio.game_learning_kids;

public final class CounterHolder{

    public int count = 0;
}
