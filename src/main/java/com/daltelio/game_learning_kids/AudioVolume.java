package com.daltelio.game_learning_kids;

/**
 * The ads client's audio settings, kept by the SDK holder.
 */
public final class AudioVolume {
}
