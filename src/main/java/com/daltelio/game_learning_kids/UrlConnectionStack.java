/*
 * Makes HTTP connections that share one timeout and skip the response cache; open only sets the
 * connection up, so connecting and reading stay with the caller.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the HTTP connections of the request queue with the platform's URL connection.
 */
public final class UrlConnectionStack {
    public final int timeoutMs;

    public UrlConnectionStack() {
        // One value, in milliseconds, serves as both the connect timeout and the read timeout.
        this.timeoutMs = 2500;
    }

    public final HttpURLConnection open(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(this.timeoutMs);
        connection.setReadTimeout(this.timeoutMs);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        return connection;
    }
}
