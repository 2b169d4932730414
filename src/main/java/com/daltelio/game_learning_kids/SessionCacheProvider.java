/*
 * Pairs a PreferenceStore with a process-wide SessionCache that is created on the first
 * construction. provide fetches the stored session, puts it into that cache on
 * SharedInstances.helper, and resolves with the cache itself.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

public final class SessionCacheProvider {

    public final PreferenceStore preferences;
    public final SessionCache instance;

    public SessionCacheProvider(Context applicationContext) {
        preferences = new PreferenceStore(applicationContext, RetryPolicy.DEFAULT);
        SessionCache cache;
        // Locking on the class means two providers built at the same time still share one
        // SessionCache, and the application context keeps the singleton from holding a
        // shorter-lived context.
        synchronized (SessionCache.class) {
            if (SessionCache.singleton == null) {
                SessionCache.singleton = new SessionCache(applicationContext.getApplicationContext());
            }
            cache = SessionCache.singleton;
        }
        instance = cache;
    }

    public final PendingResultSource provide() {
        return preferences
                .fetch()
                .continueWith(
                        SharedInstances.helper,
                        task -> {
                            SessionCache.Session session = (SessionCache.Session) task.getResult();
                            instance.putSession(session);
                            return Tasks.forResult(instance);
                        });
    }
}
