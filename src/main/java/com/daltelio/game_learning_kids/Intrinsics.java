package com.daltelio.game_learning_kids;

/**
 * Random helper: randomInt(max, min) gives a number from min to max, both included (RandomUtil).
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static int randomInt(int max, int min) {
        return RandomUtil.randomBetween(max, min);
    }
}
