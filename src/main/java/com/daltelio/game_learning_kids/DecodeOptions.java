package com.daltelio.game_learning_kids;

/**
 * The settings a decoder is given; the same options as a load's.
 */
public final class DecodeOptions extends LoadOptions {
}
