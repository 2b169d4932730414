/*
 * Declares a single getter that hands out a Descriptor.
 */
package com.daltelio.game_learning_kids;

public interface ProviderHolder {
    Descriptor getDescriptor();
}
