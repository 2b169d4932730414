/*
 * Holds a frame's name, width and height, which are fixed at construction, plus a bitmap field
 * that starts null.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;

public final class SpriteFrame {
    
    public final int width, height;
    public final String name;
    
    public Bitmap bitmap;

    public SpriteFrame(String value, String key, int toInt, int yes) {
        this.width = toInt;
        this.height = yes;
        this.name = key;
    }
}
