/*
 * Builds a platform Notification.Builder from a compat builder in the constructor. It copies
 * fields stored on the compat's base notification, such as time, icon, vibration, lights, flags,
 * defaults and sound. It also copies fields held on the compat builder itself, such as title,
 * text, intents, large icon, number, priority, color and visibility. Last, it attaches the extras
 * bundle. getBuilder hands the filled builder on for the rest of the build.
 */
package com.daltelio.game_learning_kids;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The platform builder filled from a NotificationCompatBuilder's fields, with the extras and the
 * per-action extras that go with it.
 */
public final class BuilderState implements NotificationBuilderAccessor {
    public final NotificationCompatBuilder compatBuilder;
    public final Notification.Builder builder;
    /**
     * Starts empty, so the builder always receives a non-null extras bundle.
     */
    public final Bundle extras = new Bundle();
    public final ArrayList actionExtras = new ArrayList();

    public BuilderState(NotificationCompatBuilder compat) {
        this.compatBuilder = compat;
        Notification n = compat.notification;
        // The channel-id constructor is used only from API 26 up; older versions get the
        // context-only constructor.
        this.builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(compat.context, compat.channelId) : new Notification.Builder(compat.context);
        // The ongoing, alert-once and auto-cancel setters each test one bit of the notification's
        // flags.
        builder.setWhen(n.when)
                .setSmallIcon(n.icon, n.iconLevel)
                .setContent(n.contentView)
                .setTicker(n.tickerText)
                .setVibrate(n.vibrate)
                .setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(n.defaults)
                .setContentTitle(compat.contentTitle)
                .setContentText(compat.contentText)
                .setContentIntent(compat.contentIntent)
                .setDeleteIntent(n.deleteIntent)
                .setLargeIcon(compat.largeIcon)
                .setNumber(compat.number)
                .setShowWhen(compat.showWhen)
                .setLocalOnly(compat.localOnly)
                .setPriority(compat.priority)
                .setColor(compat.color)
                .setVisibility(compat.visibility)
                .setSound(n.sound, n.audioAttributes);
        // Merged into this bundle rather than set directly, so a null compat bundle still gives an
        // empty one.
        if (compat.extras != null) {
            extras.putAll(compat.extras);
        }
        builder.setExtras(extras);
    }

    @Override
    public final Notification.Builder getBuilder() {
        return builder;
    }
}
