package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.NetworkCapabilities;

/** Platform calls of API 23 and later. */
public final class CanvasCompat {
    /** An offscreen layer over rect, drawn back with paint on restore. */
    public static int saveLayer(Canvas canvas, RectF rect, Paint paint) {
        return canvas.saveLayer(rect, paint);
    }

    public static boolean hasEthernetTransport(NetworkCapabilities capabilities) {
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
    }
}
