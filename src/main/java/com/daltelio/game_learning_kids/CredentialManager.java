/*
 * Reads and removes a key/value pair held at the head of a queue-backed store built from shared
 * preferences. initStore must run before the other methods, because store stays null until then.
 * All three methods are synchronized on the instance, so replacing the store cannot interleave
 * with a read or removal.
 */
package com.daltelio.game_learning_kids;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class CredentialManager {
    public static WeakReference instanceRef;
    public TopicOperationQueue store;
    public final Executor executor;
    public final SharedPreferences preferences;

    public final synchronized Credentials loadCredentials() {
        String peek = store.peekHead();
        if (!TextUtils.isEmpty(peek)) {
            // Limit -1 keeps trailing empty fields: "a!" splits into two parts and loads ("a",
            // ""), while "a!b!c" has three parts and yields null.
            String[] parts = peek.split("!", -1);
            if (parts.length == 2) {
                return new Credentials(parts[0], parts[1]);
            }
        }
        return null;
    }

    public final synchronized void saveCredentials(Credentials cred) {
        // Passes only the credential's key to remove2; the value is not used.
        store.remove2(cred.key);
    }

    public CredentialManager(SharedPreferences preferences, ScheduledExecutorService executorService) {
        this.executor = executorService;
        this.preferences = preferences;
    }

    public final synchronized void initStore() {
        store = TopicOperationQueue.fromPreferences(preferences, executor);
    }
}
