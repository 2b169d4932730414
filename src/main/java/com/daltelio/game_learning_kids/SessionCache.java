package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * The app's current session id, shared by the whole process (singleton).
 */
public final class SessionCache {
    public static SessionCache singleton;

    public final Context context;
    public Session session;

    public SessionCache(Context context) {
        this.context = context;
    }

    public synchronized void putSession(Session session) {
        this.session = session;
    }

    /**
     * Reads the session again from the preferences, stores it and gives it as a finished task.
     */
    public PendingResultSource initialize() {
        PendingResultSource fetched = new PreferenceStore(this.context, RetryPolicy.DEFAULT).fetch();
        putSession((Session) fetched.getResult());
        return fetched;
    }

    /**
     * A session id and when it was last used, in milliseconds since the epoch.
     */
    public static final class Session {
        public final String id;
        public final long lastUsedMillis;

        public Session(String id, long lastUsedMillis) {
            this.id = id;
            this.lastUsedMillis = lastUsedMillis;
        }
    }
}
