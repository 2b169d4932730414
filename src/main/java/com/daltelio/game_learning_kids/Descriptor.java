package com.daltelio.game_learning_kids;

/**
 * Describes the type that a ProviderHolder provides.
 */
public interface Descriptor {
}
