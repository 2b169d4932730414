package com.daltelio.game_learning_kids;

/**
 * The source of a RequestOptions, carried unchanged into the ConfiguredOptions it builds.
 */
public final class FlagsBuilder {
}
