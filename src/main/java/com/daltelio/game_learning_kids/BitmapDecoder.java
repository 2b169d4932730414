/*
 * Decodes an ImageDecoder source to a bitmap and shrinks the output when the source exceeds the
 * requested box.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;

/**
 * Decodes with the platform ImageDecoder, scaled down to fit the requested size when both sides
 * are given.
 */
public final class BitmapDecoder {
    public final DecodedResource decodeSource(ImageDecoder.Source source, int width, int height, LoadOptions options) throws IOException {
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, (decoder, info, src) -> {
            int sourceWidth = info.getSize().getWidth();
            int sourceHeight = info.getSize().getHeight();
            // Only shrinks: a source within bounds, or a zero or negative side, decodes at full
            // size.
            if (width > 0 && height > 0 && (sourceWidth > width || sourceHeight > height)) {
                // The smaller ratio keeps the aspect ratio; for example, 400x200 into 100x100
                // gives a scale of 0.25 and a 100x50 target.
                float scale = Math.min(width / (float) sourceWidth, height / (float) sourceHeight);
                // max(1, ...) keeps a very thin image from rounding a side down to zero.
                decoder.setTargetSize(Math.max(1, Math.round(sourceWidth * scale)), Math.max(1, Math.round(sourceHeight * scale)));
            }
        });
        return new DecodedResource(bitmap);
    }
}
