package com.daltelio.game_learning_kids;

/**
 * The load error built from an error parcel, with the response details it carries.
 */
public final class AdResponseInfo extends AdError {
    public AdResponseInfo(int code, String message, String domain, ResponseInfoData cause, ResponseAdapter responseInfo) {
        super(code, message, domain, cause, responseInfo);
    }
}
