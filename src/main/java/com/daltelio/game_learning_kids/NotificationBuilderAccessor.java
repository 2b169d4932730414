package com.daltelio.game_learning_kids;

import android.app.Notification;

/**
 * Gives a notification style the platform builder it adds its parts to.
 */
public interface NotificationBuilderAccessor {
    Notification.Builder getBuilder();
}
