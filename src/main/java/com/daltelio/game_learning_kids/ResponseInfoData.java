package com.daltelio.game_learning_kids;

/**
 * An ad error: a code, a message, the domain that raised it, and the error that caused it.
 */
public class ResponseInfoData {
    public final int code;
    public final String message;
    public final String domain;
    public final ResponseInfoData cause;

    public ResponseInfoData(int code, String message, String domain, ResponseInfoData cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "Code: " + code + ", Message: " + message + ", Domain: " + domain
                + (cause == null ? "" : ", Cause: " + cause);
    }
}
