package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A shared helper whose role is picked by kind at construction. Every kind can make typefaces
 * from downloaded font files or font resources by copying them to a temporary file; subclasses
 * (ReflectiveTypefaceCompat) do it through the platform's font families instead.
 */
public class BufferPool {
    public final int kind;
    public final Object owner;

    public BufferPool(int kind) {
        this(null, kind);
    }

    public BufferPool(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Content committed through an input connection. This pool takes none, so the connection
     * handles it as usual.
     */
    public boolean onCommitContent(TaggedHolder content, int flags, android.os.Bundle options) {
        return false;
    }

    /**
     * The font of fontInfos closest to style (bit 0 bold, bit 1 italic): weight nearest 400 or
     * 700, matching slant first.
     */
    public FontFileInfo findBestInfo(int style, FontFileInfo[] fontInfos) {
        int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        boolean targetItalic = (style & Typeface.ITALIC) != 0;
        FontFileInfo best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontFileInfo info : fontInfos) {
            int score = Math.abs(info.weight - targetWeight) * 2 + (info.italic == targetItalic ? 0 : 1);
            if (best == null || score < bestScore) {
                best = info;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * The font of fontInfos closest to style, read from its content uri; null when none can be
     * read.
     */
    public Typeface createFromFontInfo(Context context, FontFileInfo[] fontInfos, int style) {
        if (fontInfos.length < 1) {
            return null;
        }
        FontFileInfo info = findBestInfo(style, fontInfos);
        try {
            InputStream in = context.getContentResolver().openInputStream(info.uri);
            if (in == null) {
                return null;
            }
            try {
                return createFromInputStream(context, in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The family's font closest to style, from its resource; null when it cannot be read.
     */
    public Typeface createFromResourcesFamily(Context context, ComponentArray family, Resources resources, int style) {
        ChildComponent best = null;
        int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        boolean targetItalic = (style & Typeface.ITALIC) != 0;
        int bestScore = Integer.MAX_VALUE;
        for (ChildComponent entry : family.entries) {
            int score = Math.abs(entry.weight - targetWeight) * 2 + (entry.italic == targetItalic ? 0 : 1);
            if (best == null || score < bestScore) {
                best = entry;
                bestScore = score;
            }
        }
        if (best == null) {
            return null;
        }
        File tempFile = AppInitializer.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!AppInitializer.copyToFile(tempFile, resources, best.resourceId)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    /**
     * The typeface in stream, copied to a temporary file first; null when it cannot be read.
     */
    public Typeface createFromInputStream(Context context, InputStream stream) {
        File tempFile = AppInitializer.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            FileOutputStream out = new FileOutputStream(tempFile);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }
}
