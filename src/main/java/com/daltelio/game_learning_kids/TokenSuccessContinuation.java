/*
 * Runs after a messaging token arrives. It stores the token, along with the installation id and
 * current time, in shared preferences under a key built from the app's persistence key and
 * subtype. If no token was cached or the cached one differs, it dispatches a NEW_TOKEN intent for
 * the default app. It then returns a completed result holding the token.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenSuccessContinuation implements SuccessContinuation {
    public final FirebaseMessaging messaging;
    public final String subtype;
    public final TokenStore tokenStore;

    public TokenSuccessContinuation(FirebaseMessaging firebaseMessaging, String subtype, TokenStore tokenStore) {
        this.messaging = firebaseMessaging;
        this.subtype = subtype;
        this.tokenStore = tokenStore;
    }

    @Override
    public final PendingResultSource continueWith(Object result) {
        FirebaseMessaging firebaseMessaging = this.messaging;
        String subtype = this.subtype;
        TokenStore tokenStore = this.tokenStore;
        String token = (String) result;
        ScopeKey2 store = FirebaseMessaging.getStore(firebaseMessaging.context);
        FirebaseApp app = firebaseMessaging.firebaseApp;
        app.checkNotDeleted();
        // The default app uses an empty prefix, giving the key |T|<subtype>|*; other apps prefix
        // their persistence key.
        String applicationId = "[DEFAULT]".equals(app.name) ? "" : app.getPersistenceKey();
        String id = firebaseMessaging.OooO00o_10.getId();
        // Holding the store's lock keeps concurrent token saves from interleaving; commit writes
        // synchronously.
        synchronized (store) {
            String storeToken = TokenStore.storeToken(token, id, System.currentTimeMillis());
            // A null from storeToken means nothing is written.
            if (storeToken != null) {
                SharedPreferences.Editor edit = ((SharedPreferences) store.preferences).edit();
                edit.putString(applicationId + "|T|" + subtype + "|*", storeToken);
                edit.commit();
            }
        }
        if (tokenStore == null || !token.equals(tokenStore.token)) {
            FirebaseApp firebaseApp = firebaseMessaging.firebaseApp;
            firebaseApp.checkNotDeleted();
            // Only the default app announces a new token; for other apps the token is saved but
            // not dispatched.
            if ("[DEFAULT]".equals(firebaseApp.name)) {
                // Level 3 is Log.DEBUG.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    firebaseApp.checkNotDeleted();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + firebaseApp.name);
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new ReauthHelper(firebaseMessaging.context).dispatch(intent);
            }
        }
        return TempData.forResult(token);
    }
}
