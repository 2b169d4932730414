package com.daltelio.game_learning_kids;

/**
 * The public names of the automatic events and the short names they are logged under.
 */
public abstract class EventNames {
    public static final String[] fromNames = {"app_exception", "app_update", "first_open", "in_app_purchase", "notification_open", "screen_view", "session_start", "user_engagement"};
    public static final String[] toNames = {"_ae", "_au", "_f", "_iap", "_no", "_vs", "_s", "_e"};
}
