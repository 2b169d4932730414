package com.daltelio.game_learning_kids;

/**
 * The error an ad network adapter reports when its ad fails to load.
 */
public class LoadError extends ResponseInfoData {
    public LoadError(int code, String message, String domain, ResponseInfoData cause) {
        super(code, message, domain, cause);
    }
}
