package com.daltelio.game_learning_kids;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The heartbeat work of a TaskRunner on its executor. Kind 0 reads the stored heartbeats into a
 * header value (base64 of their JSON) and clears them; kind 1 stores today's heartbeat under the
 * current user agent.
 */
public final class TaskRunnerCallable implements Callable {
    public final TaskRunner runner;
    public final int kind;

    public TaskRunnerCallable(TaskRunner runner, int kind) {
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        HeartbeatStorage storage = (HeartbeatStorage) runner.store.get();
        if (kind == 0) {
            synchronized (runner) {
                List<List<String>> stored = storage.getAll();
                storage.clearAll();
                JSONArray heartbeats = new JSONArray();
                for (List<String> row : stored) {
                    JSONObject entry = new JSONObject();
                    entry.put("agent", row.get(0));
                    entry.put("dates", new JSONArray(row.subList(1, row.size())));
                    heartbeats.put(entry);
                }
                JSONObject header = new JSONObject();
                header.put("heartbeats", heartbeats);
                header.put("version", "2");
                return Base64.encodeToString(header.toString().getBytes("UTF-8"), Base64.NO_WRAP | Base64.URL_SAFE);
            }
        }
        synchronized (runner) {
            storage.storeHeartbeat(System.currentTimeMillis(), String.valueOf(runner.callback.get()));
        }
        return null;
    }
}
