package com.daltelio.game_learning_kids;

/**
 * The ads client's registry of ad units, kept by the SDK holder.
 */
public final class AdsRegistry {
}
