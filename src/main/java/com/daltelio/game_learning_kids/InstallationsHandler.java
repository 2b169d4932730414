package com.daltelio.game_learning_kids;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A cache of one set of remote config values (the fetched or the activated ones), kept in a file
 * of the app and in memory. Reads and writes run on its background executor.
 */
public final class InstallationsHandler {
    public final File file;
    public final ExecutorService backgroundExecutor;
    public PendingResultSource cachedTask;

    public InstallationsHandler(Context context, String name, ExecutorService backgroundExecutor) {
        this.file = new File(context.getFilesDir(), "frc_" + name + ".json");
        this.backgroundExecutor = backgroundExecutor;
    }

    public InstallationsHandler(Context context, String name) {
        this(context, name, Executors.newSingleThreadExecutor());
    }

    /**
     * The cached values; read from the file on first use. The task holds null when none were
     * stored.
     */
    public final synchronized PendingResultSource get() {
        if (cachedTask == null || (cachedTask.isComplete() && !cachedTask.isSuccessful())) {
            cachedTask = TempData.callAsync(new InstallationTask(3, this, null), backgroundExecutor);
        }
        return cachedTask;
    }

    /**
     * The cached values, waiting for the read if it is still running; null when there are none.
     */
    public final ConfigPayload getBlocking() {
        try {
            return (ConfigPayload) TaskAwaiter.await(get());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stores values in the file and, once written, in memory.
     */
    public final PendingResultSource put(ConfigPayload payload) {
        return TempData.callAsync(new InstallationTask(2, this, payload), backgroundExecutor)
                .addOnProgressListener(backgroundExecutor, new PostSetCallback(this, payload));
    }

    public final synchronized void clear() {
        cachedTask = TempData.forResult(null);
        file.delete();
    }

    public final void write(ConfigPayload payload) throws IOException, JSONException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(payload.toJson().toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }

    public final ConfigPayload read() throws IOException, JSONException {
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = new FileInputStream(file);
        try {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return ConfigPayload.fromJson(new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8)));
        } finally {
            in.close();
        }
    }
}
