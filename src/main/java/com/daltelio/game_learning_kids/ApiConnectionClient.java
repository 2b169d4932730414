/*
 * Turns connection lifecycle events into sign-in steps: once connected it asks the remote client
 * to sign in with this object as the listener, forwards a connection failure to the callback queue
 * as a failed sign-in, and disconnects the client when the connection is suspended.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.os.Handler;

import java.util.Set;

public final class ApiConnectionClient extends BaseSession implements ConnectionStateCallbacks, ConnectionFailureListener {
   public static final SignInClientFactory DEFAULT_CALLBACK_FACTORY;
   public TopicOperationQueue callbacks;
   public RemoteSignInClient client;
   public final SignInClientFactory callbackFactory;
   public final Context context;
   public final Set scopes;
   public final ClientConfig settings;
   public final Handler handler;

   static {
      DEFAULT_CALLBACK_FACTORY = SignInConfig.DEFAULT_OPTIONS;
   }

   /**
    * The constructor does not set client or callbacks, so both must be assigned before any
    * connection callback arrives; the three callbacks use them directly.
    */
   public ApiConnectionClient(Context context, MainHandler handler, ClientConfig settings) {
      this.context = context;
      this.handler = handler;
      this.settings = settings;
      this.scopes = settings.scopes;
      this.callbackFactory = DEFAULT_CALLBACK_FACTORY;
   }

   @Override
   public final void onConnected() {
      this.client.signIn(this);
   }

   @Override
   public final void onConnectionFailed(ConnectionOutcome result) {
      this.callbacks.failSignIn(result);
   }

   @Override
   public final void onConnectionSuspended(int cause) {
      this.client.disconnect();
   }
}
