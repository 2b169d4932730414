package com.daltelio.game_learning_kids;

/**
 * A key path handed down through the layers of a composition.
 */
public final class LayerKeyPath extends KeyPath {
    public LayerKeyPath(String... keys) {
        super(keys);
    }

    public LayerKeyPath(KeyPath keyPath) {
        super(keyPath);
    }
}
