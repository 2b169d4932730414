package com.daltelio.game_learning_kids;

import java.util.Collections;
import java.util.Set;

/** The certificate pins of the HTTP client by host; DEFAULT pins none. */
public final class Cache {
    public static final Cache DEFAULT = new Cache(Collections.emptySet());

    public final Set pins;

    public Cache(Set pins) {
        this.pins = pins;
    }
}
