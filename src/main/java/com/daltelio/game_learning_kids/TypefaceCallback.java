/*
 * Font request callback that passes the result to a TypefaceConsumer unless the callback has been
 * cancelled. A failed request hands over the fallback typeface supplied at construction.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Typeface;

public final class TypefaceCallback extends FontRequestCallback {
    /**
     * Once set to true, neither outcome reaches the consumer.
     */
    public boolean cancelled;
    public final TypefaceConsumer consumer;
    public final Typeface typeface;

    public TypefaceCallback(TypefaceConsumer typefaceConsumer, Typeface typeface) {
        this.typeface = typeface;
        this.consumer = typefaceConsumer;
    }

    @Override
    public final void onTypefaceRequestFailed(int reason) {
        // Failure still delivers a typeface, namely the fallback, so the consumer is never left
        // without a font unless the callback was cancelled.
        if (!this.cancelled) this.consumer.onFontLoaded(this.typeface);
    }

    @Override
    public final void onTypefaceRetrieved(Typeface typeface, boolean fromProvider) {
        if (!this.cancelled) {
            this.consumer.onFontLoaded(typeface);
        }
    }
}
