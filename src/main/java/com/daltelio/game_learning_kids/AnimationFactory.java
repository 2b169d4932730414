/*
 * Declares a factory that builds a Converter from an AdapterRegistry and a TypeKey.
 */
package com.daltelio.game_learning_kids;

public interface AnimationFactory {
    Converter create(AdapterRegistry adapterRegistry, TypeKey typeKey);
}
