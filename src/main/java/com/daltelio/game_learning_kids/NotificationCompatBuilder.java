/*
 * Collects notification settings in public fields and turns them into a platform Notification
 * through build2. The constructor stamps the current time and the default stream type on an
 * internal Notification, and setOngoing and setSound write straight into it. The other fields
 * reach the build by passing this builder to BuilderState. build2 lets the style configure the
 * BuilderState first, fills in extras on older API levels, builds, and then lets the style add its
 * compat template to the result's extras. setStyle and the style's builder field point at each
 * other, so a style refers to one builder at a time.
 */
package com.daltelio.game_learning_kids;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.ArrayList;

public final class NotificationCompatBuilder {
    public final ArrayList actions;
    public final Context context;
    public final ArrayList invisibleActions;
    public final Notification notification;
    public final ArrayList people;
    public final boolean showBadge;
    public int color = 0;
    public int visibility = 0;
    public boolean showWhen = true;
    public int number;
    public PendingIntent contentIntent;
    public final ArrayList extraChildren;
    public CharSequence contentText;
    public Bitmap largeIcon;
    public CharSequence contentTitle;
    public Bundle extras;
    public String channelId;
    public boolean localOnly = false;
    public int priority;
    public NotificationStyle style;

    public NotificationCompatBuilder(Context context, String channelId) {
        final ArrayList actions = new ArrayList<>();
        this.actions = actions;
        this.people = new ArrayList<>();
        this.invisibleActions = new ArrayList();
        Notification notification = new Notification();
        this.notification = notification;
        this.context = context;
        this.channelId = channelId;
        // when defaults to construction time; -1 is AudioManager.USE_DEFAULT_STREAM_TYPE.
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        this.number = 0;
        this.extraChildren = new ArrayList();
        this.showBadge = true;
    }

    /**
     * Caps text at 5120 characters: a 6000-character string returns its first 5120, and shorter
     * strings and null come back unchanged.
     */
    public static CharSequence trimText(String charSequence) {
        if (charSequence != null) {
            if (charSequence.length() > 5120) {
                return charSequence.subSequence(0, 5120);
            }
            return charSequence;
        } else {
            return charSequence;
        }
    }

    public final Notification build2() {
        BuilderState builderState = new BuilderState(this);
        int i = Build.VERSION.SDK_INT;
        NotificationCompatBuilder mBuilder = builderState.compatBuilder;
        NotificationStyle notificationStyle = mBuilder.style;
        if (notificationStyle != null) {
            notificationStyle.setBuilder(builderState);
        }
        Notification.Builder builder = builderState.builder;
        // Below API 24 the extras bundle is set on the platform builder explicitly before
        // building.
        if (i < 24) {
            Bundle extras = builderState.extras;
            if (i < 20) {
                // Per-action extras are stored by action index in the notification extras.
                ArrayList actionExtras = builderState.actionExtras;
                int size = actionExtras.size();
                // Created lazily, so no key is written when every action bundle is null; with
                // bundles [null, a, b] the array holds keys 1 and 2.
                SparseArray<Bundle> actionExtrasMap = null;
                for (int index = 0; index < size; index++) {
                    Bundle actionBundle = (Bundle) actionExtras.get(index);
                    if (actionBundle != null) {
                        if (actionExtrasMap == null) {
                            actionExtrasMap = new SparseArray<>();
                        }
                        actionExtrasMap.put(index, actionBundle);
                    }
                }
                if (actionExtrasMap != null) {
                    extras.putSparseParcelableArray("android.support.actionExtras", actionExtrasMap);
                }
            }
            builder.setExtras(extras);
        }

        Notification notification = builder.build();

        // The style's template is added after build() to the built notification's extras, and is
        // skipped when those are null.
        if (notificationStyle != null) {
            Bundle extras2 = notification.extras;
            if (extras2 != null) {
                notificationStyle.addCompatTemplate(extras2);
            }
        }
        return notification;
    }

    /**
     * Below API 27 a bitmap larger than the compat limits is scaled down to fit, keeping its
     * aspect ratio; on API 27 and up, and for null, the value is stored as given.
     */
    public final void setLargeIcon(Bitmap bitmap) {

        if (bitmap != null) {
            if (Build.VERSION.SDK_INT < 27) {
                Resources resources = this.context.getResources();
                int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                if (bitmap.getWidth() > dimensionPixelSize || bitmap.getHeight() > dimensionPixelSize2) {
                    // Uses the smaller of the two fit ratios: with limits 200x100 and a 400x100
                    // bitmap the ratios are 0.5 and 1.0, so 0.5 gives 200x50. Math.max(1, ...)
                    // keeps a zero size from dividing by zero.
                    double min = Math.min(dimensionPixelSize / ((double) Math.max(1, bitmap.getWidth())), dimensionPixelSize2 / ((double) Math.max(1, bitmap.getHeight())));
                    // Math.ceil rounds each new side up to a whole pixel, and true enables
                    // filtering while scaling.
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(((double) bitmap.getWidth()) * min), (int) Math.ceil(((double) bitmap.getHeight()) * min), true);
                }
            }
        }
        this.largeIcon = bitmap;
    }

    public final void setOngoing(boolean z) {
        Notification notification = this.notification;
        if (z) {
            // Only bit 0x2 (Notification.FLAG_ONGOING_EVENT) changes; all other flag bits stay as
            // they are.
            notification.flags |= 0x2;
        } else {
            notification.flags &= ~0x2;
        }
    }

    public final void setSound(Uri uri) {
        Notification notification = this.notification;
        notification.sound = uri;
        // Setting a sound resets the stream type to the default -1.
        notification.audioStreamType = -1;
        if (Build.VERSION.SDK_INT >= 21) {
            // Content type 4 is AudioAttributes.CONTENT_TYPE_SONIFICATION and usage 5 is
            // USAGE_NOTIFICATION; these attributes are set only on API 21 and up.
            AudioAttributes.Builder u = new AudioAttributes.Builder().setContentType(4).setUsage(5);
            notification.audioAttributes = u.build();
        }
    }

    public final void setStyle(NotificationStyle style) {
        // Returns at once when the same style is passed again, which also ends the recursion
        // below.
        if (this.style != style) {
            NotificationStyle mStyle = style;
            this.style = mStyle;
            // If the style still points at another builder, it is pointed here and setStyle runs
            // once more; that call finds this.style already equal and returns, so the recursion is
            // one level deep.
            if (mStyle.builder != this) {
                this.style.builder = this;
                setStyle(this.style);
            }
        }
    }
}
