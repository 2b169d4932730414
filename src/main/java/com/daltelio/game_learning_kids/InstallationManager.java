package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's installation registration. The entry is kept in the app's preferences; registering
 * or refreshing it needs the Firebase installations backend, which this build has no way to
 * reach, so both report a GameException and the stored entry stays as it was. BackgroundTask
 * kind 0 runs one registration pass, kind 1 schedules it.
 */
public final class InstallationManager {
    /** Shared by every registration pass while it reads the stored entry. */
    public static final Object LOCK = new Object();

    public final FirebaseApp app;
    public final Store store;
    public final Validator validator = new Validator();
    public final ArrayList<InstallationStateListener> listeners = new ArrayList<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public String cachedId;

    public InstallationManager(FirebaseApp app) {
        this.app = app;
        this.store = new Store(app.context);
    }

    /** Schedules one registration pass; force refreshes an entry that is still valid. */
    public final void doRegistration(boolean force) {
        executor.execute(new BackgroundTask(this, force, 0));
    }

    /** A new or failed entry is registered with the backend (not reachable here). */
    public final InstallationEntry registerEntry(InstallationEntry entry) throws GameException {
        throw new GameException("Firebase Installations Service is unavailable. Please try again later.");
    }

    /** A registered entry gets a new auth token from the backend (not reachable here). */
    public final InstallationEntry refreshEntry(InstallationEntry entry) throws GameException {
        throw new GameException("Firebase Installations Service is unavailable. Please try again later.");
    }

    public final void saveEntry(InstallationEntry entry) {
        synchronized (LOCK) {
            store.saveEntry(entry);
        }
    }

    /** Called after a saved entry replaced the old one; a changed id drops the cached one. */
    public final synchronized void onEntryChanged(InstallationEntry old, InstallationEntry updated) {
        if (cachedId != null && !cachedId.equals(updated.installationId)) {
            cachedId = null;
        }
    }

    public final synchronized void updateId(String id) {
        cachedId = id;
    }

    /** Hands the entry to each listener; those that are done are removed. */
    public final synchronized void notifyEntry(InstallationEntry entry) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i).onRegistrationFailed(entry)) {
                listeners.remove(i);
            }
        }
    }

    /** Hands the error to each listener; those that are done are removed. */
    public final synchronized void notifyError(Exception error) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i).onException(error)) {
                listeners.remove(i);
            }
        }
    }

    /** The entry as stored in the app's preferences; a missing one reads as NOT_GENERATED. */
    public static final class Store {
        public final SharedPreferences prefs;

        public Store(Context context) {
            this.prefs = context.getSharedPreferences("PersistedInstallation", Context.MODE_PRIVATE);
        }

        public final InstallationEntry readEntry() {
            String id = prefs.getString("Fid", null);
            RegistrationState state = RegistrationState.values()[prefs.getInt("Status", RegistrationState.NOT_GENERATED.ordinal())];
            if (id == null) {
                id = UUID.randomUUID().toString();
            }
            return new InstallationEntry(id, state, prefs.getString("AuthToken", null), prefs.getString("RefreshToken", null),
                    prefs.getLong("ExpiresInSecs", 0L), prefs.getLong("TokenCreationEpochInSecs", 0L), prefs.getString("FisError", null));
        }

        public final void saveEntry(InstallationEntry entry) {
            prefs.edit()
                    .putString("Fid", entry.installationId)
                    .putInt("Status", entry.registrationState.ordinal())
                    .putString("AuthToken", entry.message)
                    .putString("RefreshToken", entry.params)
                    .putLong("ExpiresInSecs", entry.bounds)
                    .putLong("TokenCreationEpochInSecs", entry.location)
                    .putString("FisError", entry.anchor)
                    .commit();
        }
    }

    /** An auth token needs a refresh once it expires within the next hour. */
    public static final class Validator {
        public final boolean needsRefresh(InstallationEntry entry) {
            if (entry.message == null || entry.message.isEmpty()) {
                return true;
            }
            long now = System.currentTimeMillis() / 1000;
            return entry.location + entry.bounds < now + 3600;
        }
    }
}
