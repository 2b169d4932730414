/*
 * Holds one static Random, created once when the class loads.
 */
package com.daltelio.game_learning_kids;

import java.util.Random;

/**
 * One shared Random.
 */
public final class RandomHolder {
    public static final Random RANDOM = new Random();

    private RandomHolder() {
    }
}
