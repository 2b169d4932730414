package com.daltelio.game_learning_kids;

import java.util.Collections;
import java.util.Map;

/**
 * The empty extension set of a message.
 */
public final class EmptyHolderKt {
    private EmptyHolderKt() {
    }

    public static Map getEMPTY(Object message) {
        ProtoRuntime.checkExtendable(message);
        return Collections.emptyMap();
    }
}
