/*
 * Builds a TokenRequest from the messaging objects captured at construction, giving it a
 * CredentialManager shared through a weak reference. Each call takes the class lock on
 * CredentialManager, reuses the cached instance if it has not been collected, and otherwise
 * creates, initializes and caches a new one backed by shared preferences.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class FirebaseInitCallable implements Callable {
    public final Context context;
    public final ScheduledExecutorService executor;
    public final FirebaseMessaging messaging;
    public final MessagingStore messagingStore;
    public final AppSettings appSettings;

    public FirebaseInitCallable(Context context, MessagingStore messagingStore, AppSettings appSettings, FirebaseMessaging firebaseMessaging, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.context = context;
        this.executor = scheduledThreadPoolExecutor;
        this.messaging = firebaseMessaging;
        this.messagingStore = messagingStore;
        this.appSettings = appSettings;
    }

    @Override
    public final Object call() {
        CredentialManager credentialManager;
        Context context = this.context;
        ScheduledExecutorService scheduledExecutorService = this.executor;
        FirebaseMessaging firebaseMessaging = this.messaging;
        MessagingStore messagingStore = this.messagingStore;
        AppSettings appSettings = this.appSettings;
        // Reuse the shared CredentialManager while it is still reachable.
        synchronized (CredentialManager.class) {
            Reference reference = CredentialManager.instanceRef;
            // A null reference means nothing was cached yet; a null get() means the last instance
            // was garbage collected after nothing held it strongly.
            CredentialManager credentialManager2 = reference != null ? (CredentialManager) reference.get() : null;
            if (credentialManager2 == null) {
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to this app.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                credentialManager2 = new CredentialManager(sharedPreferences, scheduledExecutorService);
                // initStore runs before the reference is published, so a later caller never reuses
                // an instance that skipped it; if it throws, nothing is cached.
                credentialManager2.initStore();
                CredentialManager.instanceRef = new WeakReference<>(credentialManager2);
            }
            credentialManager = credentialManager2;
        }
        return new TokenRequest(firebaseMessaging, messagingStore, credentialManager, appSettings, context, scheduledExecutorService);
    }
}
