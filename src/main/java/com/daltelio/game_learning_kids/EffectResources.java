/*
 * Lists drawable resource ids as constant arrays: seven rocket images in numbered order, and eight
 * star and spark images.
 */
package com.daltelio.game_learning_kids;

public interface EffectResources {
    public static final int[] rocketFrames = {R.drawable.rocket_01, R.drawable.rocket_02, R.drawable.rocket_03, R.drawable.rocket_04, R.drawable.rocket_05, R.drawable.rocket_06, R.drawable.rocket_07};
    public static final int[] starFrames = {R.drawable.star_0, R.drawable.star_1, R.drawable.effect_star1, R.drawable.effect_star2, R.drawable.effect_star3, R.drawable.starfish, R.drawable.spark_bluedot, R.drawable.spark_yellowdot};
}
