package com.daltelio.game_learning_kids;

import java.util.Random;

/**
 * Random draws of the reward steps.
 */
public final class RandomUtils {
    public static final Random random = new Random();

    private RandomUtils() {
    }

    /** 0 to bound - 1. */
    public static int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
