package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.daltelio.game_learning_kids.IntentReceiver;
import com.daltelio.game_learning_kids.PushMessage;

/**
 * Stand-in for Firebase Messaging's FirebaseMessagingService (the messaging service and its
 * server are not rebuilt). On the app's IntentReceiver it turns the intents the service gets into
 * the callbacks the app overrides: a message (MESSAGING_EVENT or c2dm RECEIVE of type "gcm") into
 * onMessageReceived, "deleted_messages" into onDeletedMessages, NEW_TOKEN into onNewToken.
 */
public class FirebaseMessagingService extends IntentReceiver {

    public void onMessageReceived(PushMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }

    @Override
    public void receive(Intent intent) {
        String action = intent.getAction();
        if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
            onNewToken(intent.getStringExtra("token"));
            return;
        }
        if (!"com.google.firebase.MESSAGING_EVENT".equals(action) && !"com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            Log.d("FirebaseMessaging", "Unknown intent action: " + action);
            return;
        }
        String messageType = intent.getStringExtra("message_type");
        if (messageType == null || "gcm".equals(messageType)) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new PushMessage(extras != null ? extras : new Bundle()));
        } else if ("deleted_messages".equals(messageType)) {
            onDeletedMessages();
        } else {
            Log.w("FirebaseMessaging", "Received message with unknown type: " + messageType);
        }
    }
}
