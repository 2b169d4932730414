package com.daltelio.game_learning_kids;

/**
 * The notification part of a push message: its body text, read from the message's notification
 * keys ("gcm.n.body", or the older "gcm.notification.body").
 */
public final class PushNotification {
    public final String body;

    public PushNotification(NotificationHelper params) {
        this.body = params.getRawValue("gcm.n.body");
    }
}
