/*
 * Supplies a fixed value chosen by kind: kind 0 gives an empty set, and kind 1 or any other kind
 * gives null.
 */
package com.daltelio.game_learning_kids;

import java.util.Collections;
import java.util.Random;

public final class ConstantSupplier implements Provider5, ParseResult {
    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Collections.emptySet() is immutable, so callers cannot add to it.
                return Collections.emptySet();
            case 1:
                return null;
            default:
                Random random = RandomHolder.RANDOM;
                return null;
        }
    }
}
