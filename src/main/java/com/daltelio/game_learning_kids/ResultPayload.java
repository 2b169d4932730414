package com.daltelio.game_learning_kids;

/**
 * What a ResultCallback7 is handed: the value a call produced.
 */
public final class ResultPayload {
    public final Object value;

    public ResultPayload(Object value) {
        this.value = value;
    }
}
