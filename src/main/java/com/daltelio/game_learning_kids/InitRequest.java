package com.daltelio.game_learning_kids;

/**
 * What measurement starts with: the session timeout in milliseconds and the parameters the app
 * passed (null when none).
 */
public final class InitRequest {
    public final long sessionTimeout;
    public final InitParams initParams;

    public InitRequest(long sessionTimeout, InitParams initParams) {
        this.sessionTimeout = sessionTimeout;
        this.initParams = initParams;
    }
}
