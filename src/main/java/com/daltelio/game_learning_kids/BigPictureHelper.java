/*
 * Sets a bitmap as the large icon that a big-picture notification style shows when expanded.
 */
package com.daltelio.game_learning_kids;

import android.app.Notification;
import android.graphics.Bitmap;

public abstract class BigPictureHelper {
   public static void setLargeIcon(Notification.BigPictureStyle bigPictureStyle, Bitmap b) {
        bigPictureStyle.bigLargeIcon(b);
    }
}
