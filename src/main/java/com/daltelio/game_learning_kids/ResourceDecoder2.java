/*
 * Decodes resources in one of three ways chosen by kind. Kind 0 delegates to a wrapped decoder and
 * wraps its result with Resources. Kind 1 accepts only android.resource URIs, loads a Drawable
 * from them and turns it into a bitmap resource. Any other kind decodes an InputStream through a
 * Downsampler, using pooled wrapper streams that are returned in a finally block.
 */
package com.daltelio.game_learning_kids;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

// ═══════════════════════════════════════════════════════════════
//  مُفكِّك موارد متعدد الأنماط يُحدَّد سلوكه بالحقل kind
// ═══════════════════════════════════════════════════════════════
public final class ResourceDecoder2 implements ResourceDecoder {

    /**
     * Selects the branch in canDecode and decode: 0, 1, or anything else, which takes the stream
     * path.
     */
    public final int kind;

    public final Object        source;    // المُفكِّك المُغلَّف أو DrawableLoader أو Downsampler
    /**
     * Its type depends on kind: Resources for 0, BitmapCache for 1, ByteArrayPool for the stream
     * path.
     */
    public final Object        resources; // Resources أو BitmapCache أو ByteArrayPool

    /** مُنشئ عام */
    public ResourceDecoder2(int kind, Object source, Object resources) {
        this.kind      = kind;
        this.source    = source;
        this.resources = resources;
    }

    @Override
    public boolean canDecode(Object data, DecodeOptions options) throws IOException {
        switch (kind) {
        case 0:
            return ((ResourceDecoder) source).canDecode(data, options);
        case 1:
            // A URI passes only when its scheme is exactly android.resource; any other scheme, or
            // a null one, gives false.
            return "android.resource".equals(((Uri) data).getScheme());
        default:
            InputStream stream = (InputStream) data;
            // The stream path accepts every input without inspecting it.
            return true;
            }
    }

    @Override
    public Resource decode(Object data, int width, int height,
                           DecodeOptions options) throws IOException {
        Drawable drawable;
        switch (kind) {

        case 0: {
            // 0: فك عبر المُفكِّك المُغلَّف ثم التغليف مع Resources
            Resource decoded = ((ResourceDecoder) source)
                    .decode(data, width, height, options);
            // A null result from the wrapped decoder is passed on as null, not wrapped.
            return decoded != null
                    ? new DrawableResource((Resources) resources, decoded)
                    : null;
        }

        case 1: {
            // 1: يُحمَّل Drawable من Uri ثم يُحوَّل إلى مورد
            Uri uri = (Uri) data;
            Resource res = ((DrawableLoader) source).load(uri);
            if (res == null) {
                // If the loader finds nothing, decode returns null before any conversion is tried.
                return null;
            }
            drawable = (Drawable) ((DrawableHolder) res).get();
            return AppInitializer.toBitmapResource(
                    (BitmapCache) resources, drawable, width, height);
        }

        default: {
            // 2: فك InputStream عام عبر Downsampler
            InputStream raw = (InputStream) data;

            // يُغلَّف التيار في BufferedPoolStream ما لم يكن مُغلَّفًا مسبقًا
            boolean needRecycle;
            BufferedPoolStream wrapped;
            BufferedPoolStream stream;
            // A stream that is already a BufferedPoolStream is used as it is and belongs to the
            // caller, so it is not released at the end.
            if (raw instanceof BufferedPoolStream) {
                wrapped     = (BufferedPoolStream) raw;
                needRecycle = false;
            } else {
                stream      = new BufferedPoolStream(raw, (ByteArrayPool) resources);
                wrapped     = stream;
                needRecycle = true;
            }

            // استعارة PooledInputStream من الـpool أو إنشاء جديد
            ArrayDeque dq = PooledInputStream.pool;
            PooledInputStream pooledStream;
            // The pool is a static deque shared by every decoder, so polling it is synchronized;
            // an empty pool gives null and a new stream is built instead.
            synchronized (dq) {
                pooledStream = (PooledInputStream) dq.poll();
            }
            if (pooledStream == null) {
                pooledStream = new PooledInputStream();
            }
            // Points the borrowed stream at the buffered one, so the mark-limit wrapper reads
            // through both layers.
            pooledStream.wrapped = wrapped;

            MarkLimitInputStream limitedStream =
                    new MarkLimitInputStream(pooledStream);

            // استدعاءات الفك المرتبطة بالتيارين
            DecodeCallbacks release = new DecodeCallbacks(9, wrapped, pooledStream);

            try {
                Downsampler  ds = (Downsampler) source;
                ShellTaskResult  input  = new ShellTaskResult(ds.arrayPool, limitedStream,
                        ds.parsers);
                return ds.decode(input, width, height, options, release);
            } finally {
                // Runs whether decoding succeeds or throws, so the borrowed stream always goes
                // back to its pool.
                pooledStream.recycle();
                if (needRecycle) {
                    // Only a wrapper built in this call is released here, never one the caller
                    // passed in.
                    wrapped.release(); // أعد التيار إلى المُجمَّع
                }
            }
        }
        } // switch
    } // decode

    /**
     * Shortcut for kind 0, a wrapped decoder paired with Resources.
     */
    public ResourceDecoder2(Resources resources, ResourceDecoder decoder) {
        this.kind      = 0;
        this.resources = resources;
        this.source    = decoder;
    }
}
