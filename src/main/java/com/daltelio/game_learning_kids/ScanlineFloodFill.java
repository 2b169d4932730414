/*
 * Flood fill over the shared IntentHolder.pixels buffer. fill records the seed pixel's RGB, and
 * fillSpan paints a horizontal run and queues it. fill's loop then drains the queue, probing the
 * rows above and below each run. visited marks painted pixels so no pixel is entered twice. The
 * buffer is indexed as y * width + x, using the sizes captured at construction.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.LinkedList;

/**
 * Fills the 4-connected region of similar colour around a seed, one horizontal run at a time,
 * testing and writing IntentHolder.pixels in place.
 */
public final class ScanlineFloodFill {
    public int width = 0;
    public int height = 0;
    public int fillColor;
    public boolean[] visited;
    /**
     * Allowed deviation per channel from targetRgb; all zero means only an exact RGB match extends
     * the fill.
     */
    public int[] tolerance = new int[] {0, 0, 0};
    public LinkedList segments;
    public final int[] targetRgb = new int[] {0, 0, 0};

    public ScanlineFloodFill(int color, int fillColor) {
        this.width = IntentHolder.canvasWidth;
        this.height = IntentHolder.canvasHeight;
        this.fillColor = fillColor;
        this.targetRgb[0] = Color.red((int)color);
        Color.green((int)color);
        Color.blue((int)color);
    }

    public final void fill(int x, int y) {
        // A fresh visited map and queue on each call let one instance fill repeatedly. targetRgb
        // is overwritten from the seed pixel.
        this.visited = new boolean[IntentHolder.pixels.length];
        this.segments = new LinkedList();
        int[] target = this.targetRgb;
        int pixel = IntentHolder.pixels[y * this.width + x];
        target[0] = pixel >> 16 & 255;
        target[1] = pixel >> 8 & 255;
        target[2] = pixel & 255;
        this.fillSpan(x, y);
        while (this.segments.size() > 0) {
            int aboveIndex;
            FillSpan segment = (FillSpan)this.segments.remove();
            int row = segment.third;
            int belowIndex = row + 1;
            int column = segment.first;
            // For a span (first 3, second 7, third 5), belowIndex starts at 6 * width + 3 and
            // aboveIndex at 4 * width + 3, and both advance with column.
            belowIndex = belowIndex * this.width + column;
            // row now points at the line above the segment
            row = row - 1;
            for (aboveIndex = row * this.width + column; column <= segment.second; ++belowIndex, ++aboveIndex, ++column) {
                int segmentRow = segment.third;
                // The row-0 and last-row guards keep both probes inside the buffer. visited stops
                // a neighbour already covered by an earlier span from starting another.
                if (segmentRow > 0 && !this.visited[aboveIndex] && this.matchesTarget(aboveIndex)) {
                    this.fillSpan(column, row);
                }
                if (segmentRow >= this.height - 1 || this.visited[belowIndex] || !this.matchesTarget(belowIndex)) continue;
                // row + 2 is the line below, because row was moved one line up.
                this.fillSpan(column, row + 2);
            }
        }
    }

    public final boolean matchesTarget(int index) {
        // the locals are reused for each colour channel in turn
        int pixel = IntentHolder.pixels[index];
        int channel = pixel >>> 16 & 255;
        int green = pixel >>> 8 & 255;
        pixel &= 255;
        int reference = this.targetRgb[0];
        int range = this.tolerance[0];
        if (channel >= reference - range && channel <= reference + range && green >= (channel = this.targetRgb[1]) - (reference = this.tolerance[1]) && green <= channel + reference) {
            green = this.targetRgb[2];
            channel = this.tolerance[2];
            if (pixel >= green - channel && pixel <= green + channel) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final void fillSpan(int x, int y) {
        int width = this.width;
        int start = width * y + x;
        int left = x;
        int index = start;
        // paint towards the left, starting with the seed pixel
        do {
            // In pattern mode the pixel takes the bitmap colour at its position modulo the pattern
            // size, which tiles the pattern. With no bitmap the pixel is left unchanged but is
            // still marked visited.
            if (IntentHolder.patternMode != 0) {
                int patternX = index % width % IntentHolder.patternWidth;
                int patternY = index / width % IntentHolder.patternHeight;
                Bitmap bitmap = IntentHolder.patternBitmap;
                if (bitmap != null) {
                    if (patternX >= 0 && patternY >= 0) {
                        IntentHolder.pixels[index] = bitmap.getPixel(patternX, patternY);
                    } else {
                        IntentHolder.pixels[index] = this.fillColor;
                    }
                }
            } else {
                IntentHolder.pixels[index] = this.fillColor;
            }
            this.visited[index] = true;
            left--;
            index--;
        } while (left >= 0 && !this.visited[index] && this.matchesTarget(index));
        int spanStart = left + 1;
        // paint towards the right, again starting with the seed pixel
        do {
            if (IntentHolder.patternMode != 0) {
                int patternX = start % width % IntentHolder.patternWidth;
                int patternY = start / width % IntentHolder.patternHeight;
                Bitmap bitmap = IntentHolder.patternBitmap;
                if (bitmap != null) {
                    if (patternX >= 0 && patternY >= 0) {
                        IntentHolder.pixels[start] = bitmap.getPixel(patternX, patternY);
                    } else {
                        IntentHolder.pixels[start] = this.fillColor;
                    }
                }
            } else {
                IntentHolder.pixels[start] = this.fillColor;
            }
            this.visited[start] = true;
            x++;
            start++;
        } while (x < width && !this.visited[start] && this.matchesTarget(start));
        // The queued span runs from spanStart to the last painted column, x - 1, on row y.
        this.segments.offer(new FillSpan(spanStart, x - 1, y));
    }
}
