package com.daltelio.game_learning_kids;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The topic subscriber of the messaging client: the pending topic operations (kept by the
 * credential manager) are carried out for this app with these collaborators.
 */
public final class TokenRequest {
    public final FirebaseMessaging messaging;
    public final MessagingStore store;
    public final CredentialManager operations;
    public final AppSettings settings;
    public final Context context;
    public final ScheduledExecutorService executor;

    public TokenRequest(FirebaseMessaging messaging, MessagingStore store, CredentialManager operations, AppSettings settings, Context context, ScheduledExecutorService executor) {
        this.messaging = messaging;
        this.store = store;
        this.operations = operations;
        this.settings = settings;
        this.context = context;
        this.executor = executor;
    }
}
