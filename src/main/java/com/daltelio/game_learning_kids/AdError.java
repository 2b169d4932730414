package com.daltelio.game_learning_kids;

/**
 * The error a failed ad load reports, with the response that came back, if any.
 */
public class AdError extends LoadError {
    /** Code of a request that the ad service answered with no ad. */
    public static final int NO_FILL = 3;
    public static final String DOMAIN = "com.google.android.gms.ads";

    public final ResponseAdapter responseInfo;

    public AdError(int code, String message, String domain, ResponseInfoData cause, ResponseAdapter responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }
}
