package com.daltelio.game_learning_kids;

/**
 * Checks made before a message's extensions are touched.
 */
public final class ProtoRuntime {
    private ProtoRuntime() {
    }

    /**
     * Throws unless message is a generated message, the only kind that can carry extensions.
     */
    public static void checkExtendable(Object message) {
        if (!(message instanceof GeneratedMessageLite)) {
            throw new IllegalArgumentException("Not an extendable message: " + message);
        }
    }
}
