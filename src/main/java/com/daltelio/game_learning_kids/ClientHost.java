package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The API client manager: its handler thread (handler) and the running client requests by key
 * (clientMap, ApiKey to ApiRequest).
 */
public final class ClientHost {
    public final Handler handler;
    public final Map clientMap = new ConcurrentHashMap();

    public ClientHost(Looper looper) {
        this.handler = new Handler(looper);
    }
}
