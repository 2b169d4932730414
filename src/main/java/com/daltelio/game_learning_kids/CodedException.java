package com.daltelio.game_learning_kids;

/**
 * A request failure with a numeric code; 0 when the failure has none.
 */
public class CodedException extends Exception {
    public final int code;

    public CodedException(int code) {
        super(code == 0 ? null : "code " + code);
        this.code = code;
    }
}
