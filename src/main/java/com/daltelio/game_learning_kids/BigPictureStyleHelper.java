/*
 * Static pass-through that sets the large icon of a big-picture notification style by handing both
 * arguments to NotificationCompatHelper.
 */
package com.daltelio.game_learning_kids;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class BigPictureStyleHelper {
    public static void setBigPictureLargeIcon(Notification.BigPictureStyle bigPictureStyle,
                                              Icon icon) {
        NotificationCompatHelper.setBigPictureLargeIcon(bigPictureStyle, icon);
    }
}
