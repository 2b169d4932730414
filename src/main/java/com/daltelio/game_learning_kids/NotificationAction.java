/*
 * Holds one notification action: a trimmed title, the pending intent it fires, an empty extras
 * bundle and an icon built from a fixed drawable. The constructor records the icon's resource id,
 * so getIcon can rebuild the icon if the field is later set to null.
 */
package com.daltelio.game_learning_kids;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
    public final Bundle extras;
    public final boolean allowGeneratedReplies;
    public final CharSequence title;
    public int iconResId;
    public boolean showsUserInterface;
    public final PendingIntent actionIntent;
    public IconCompat icon;

    public NotificationAction(String title, PendingIntent intent) {
        Bundle bundle;
        IconCompat iconCompat=IconCompat.createWithResource(null, "", R.drawable.common_full_open_on_phone);
        bundle = new Bundle();
        this.showsUserInterface = true;

        this.icon = iconCompat;
        // Remember the resource id so the icon can be recreated in getIcon()
        if (iconCompat.getType() == 2) {
            this.iconResId = iconCompat.getResId();
        }
        this.title = NotificationCompatBuilder.trimText(title);
        this.actionIntent = intent;
        this.extras = bundle;
        this.allowGeneratedReplies = true;
        this.showsUserInterface = true;
    }

    public final IconCompat getIcon() {
        // The icon is rebuilt only when it is null and an id was stored; with id 0, null is
        // returned.
        if (this.icon == null && this.iconResId != 0) {
            this.icon = IconCompat.createWithResource(null, "", this.iconResId);
        }
        return this.icon;
    }
}
