package com.daltelio.game_learning_kids;

/** The HTTP client's proxy authenticator when none is set: it answers no challenge. */
public interface NoProxyAuthenticator {
    AppHelper NONE = new AppHelper(null);
}
