/*
 * Static one-line wrappers around Android platform calls: a media-location permission check, Icon
 * creation and tinting, a NotificationManager lookup, the big-picture large icon,
 * StaticLayout.Builder settings, and clearing transitions on a TransitionTarget. Each method
 * passes its arguments straight through, in some cases in a different order from the platform
 * call.
 */
package com.daltelio.game_learning_kids;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;

public abstract class NotificationCompatHelper {

    /**
     * The result is the platform's PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED value
     * for the calling context.
     */
    public static int checkMediaLocationPermission(Context ctx) {
        return ctx.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    /**
     * The argument order is reversed from Icon.createWithResource, which takes the package first
     * and the resource id second.
     */
    public static Icon createIconWithResource(int resId, String resPackage) {
        return Icon.createWithResource(resPackage, resId);
    }

    /**
     * The offset comes first here but second in Icon.createWithData, so callers must pass it in
     * this order.
     */
    public static Icon createIconWithData(int offset, byte[] iconData, int length) {
        return Icon.createWithData(iconData, offset, length);
    }

    /**
     * The result is typed as Object, so callers must cast it to NotificationManager before use.
     */
    public static Object getNotificationManager(Context ctx) {
        return ctx.getSystemService(NotificationManager.class);
    }

    public static void setBigPictureLargeIcon(Notification.BigPictureStyle style,
                                       Icon largeIcon) {
        style.bigLargeIcon(largeIcon);
    }

    public static void setIconTintList(Icon icon, ColorStateList tint) {
        icon.setTintList(tint);
    }

    public static void setIconTintMode(Icon icon, PorterDuff.Mode mode) {
        icon.setTintMode(mode);
    }

    public static void setLayoutAlignment(StaticLayout.Builder builder,
                                   Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void setLayoutEllipsize(StaticLayout.Builder builder,
                                   TextUtils.TruncateAt ellipsis) {
        builder.setEllipsize(ellipsis);
    }

    public static void setLayoutIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }

    public static void clearEnterTransition(TransitionTarget view) {
        view.setEnterTransition(null);
    }

    public static void clearExitTransition(TransitionTarget view) {
        view.setExitTransition(null);
    }
}
