/*
 * Keeps the text paint, size, layout reference and update callback for a ChipDelegate, holding the
 * delegate only weakly so this holder does not keep it reachable.
 */
package com.daltelio.game_learning_kids;

import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextStyleHolder {
    public float textSize;
    public FontStyleUpdater layoutRef;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint paint = new TextPaint(1);
    public final TypefaceCallback2 updateCallback = new TypefaceCallback2(this, 1);
    public boolean enabled = true;
    public WeakReference ownerRef = new WeakReference(null);

    public TextStyleHolder(ChipDelegate chipDelegate) {
        this.ownerRef = new WeakReference(chipDelegate);
    }
}
