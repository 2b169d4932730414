/*
 * Gathers many small callback, reader and factory roles into one class whose behaviour depends on
 * what it was built with. Each constructor fixes an int kind and stores an untyped value, and
 * every instance method casts that value to the type it expects. A method therefore works only on
 * a holder built with the matching payload. The stream methods readShort, readInt, readFully and
 * readLongFrom all read from the same InputStream in value, so their calls consume bytes in order.
 * A static helper decodes base64 image data URLs independently of any instance.
 */
package com.daltelio.game_learning_kids;

import android.content.ClipDescription;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Pair;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.zzajf;
import com.google.android.gms.internal.ads.zzajk;
import com.google.android.gms.internal.ads.zzcfi;
import com.google.android.gms.internal.ads.zzcga;
import com.google.android.gms.internal.ads.zzfuw;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

public final class TaggedHolder implements MenuCallback, FontStyleReader, ItemSelector, ValueProvider, ResultTransformer, FontLoader, ByteReader, BinaryReader, Extension, BindingCallback, zzajf, zzfuw, StatusCallback, InstanceFactory, ConnectionFailedListener, InitializationStatus {
    public static volatile TaggedHolder instance = null;
    /**
     * Fixed at construction; only toString (kind 19) and getDataClass (kind 15) read it after
     * that.
     */
    public final int kind;
    /**
     * Its real type is set by whichever constructor ran; a method that casts it to another type
     * throws ClassCastException.
     */
    public Object value;

    /**
     * Accepts only strings that start with "data:image", contain a comma, and whose part before
     * the first comma ends in ";base64"; everything after that comma is decoded with default
     * Base64 flags. Each failed check throws IllegalArgumentException with its own message.
     */
    public static ByteArrayInputStream decodeDataUrl(String str) {
        if (str.startsWith("data:image")) {
            int indexOf = str.indexOf(',');
            if (indexOf == -1) {
                throw new IllegalArgumentException("Missing comma in data URL.");
            } else if (str.substring(0, indexOf).endsWith(";base64")) {
                return new ByteArrayInputStream(Base64.decode(str.substring(indexOf + 1), 0));
            } else {
                throw new IllegalArgumentException("Not a base64 image data URL.");
            }
        } else {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
    }

    @Override
    public final int indexOf(Object obj) {
        // Reads the index stored on the child component; the argument must be a ChildComponent.
        return ((ChildComponent) obj).index;
    }

    @Override
    public final void onResult(ConnectionStatus result) {
        // A zero error code means the service binding succeeded
        if (result.errorCode == 0) {
            ((ConnectionManager) this.value).getRemoteService(null, ((ConnectionManager) this.value).getScopes());
        } else if (ConnectionManager.getOnConnectionFailedListener((ConnectionManager) this.value) != null) {
            // If the manager has no failure listener, the failed status is dropped silently.
            ConnectionManager.getOnConnectionFailedListener((ConnectionManager) this.value).onConnectionFailed(result);
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return ((ChildComponent) obj).flag;
    }

    /**
     * Turns every row of the helper's query into a key-value pair taken from columns 0 and 1. A
     * later row with a repeated key overwrites the earlier value. A null cursor or zero rows give
     * an immutable empty map.
     */
    public final Object queryToMap() {
        Cursor query = ((QueryHelper) this.value).database.query(((QueryHelper) this.value).uri, QueryHelper.projection, null, null, null);
        if (query == null) {
            return Collections.emptyMap();
        }
        // The finally block closes the cursor on every path, including the early empty return and
        // any exception while reading rows.
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows go into a CompactMap sized to the row count, and larger results go
            // into a HashMap.
            if (count <= 256) {
                Map compactMap = new CompactMap(count);
                while (query.moveToNext()) {
                    compactMap.put(query.getString(0), query.getString(1));
                }
                return compactMap;
            }
            // Load factor 1.0 makes the resize threshold equal the capacity, which is at least
            // count, so all count rows fit without rehashing; for example, 300 rows get capacity
            // 512.
            HashMap hashMap = new HashMap(count, 1.0f);
            while (query.moveToNext()) {
                hashMap.put(query.getString(0), query.getString(1));
            }
            return hashMap;
        } finally {
            query.close();
        }
    }

    /**
     * Clears the parser's data and header before queueing it, so a pooled parser keeps no old
     * input reachable. The kind-18 constructor supplies the empty ArrayDeque this queue needs, and
     * the method is synchronized because ArrayDeque is not thread-safe.
     */
    public final synchronized void recycle(HeaderParser reusable) {
        reusable.data = null;
        reusable.header = null;
        ((Queue) this.value).offer(reusable);
    }

    @Override
    public final Object get() {
        String packageName = ((Context) ((InstanceProvider) this.value).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        // A null package name becomes a NullPointerException instead of being returned.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 19:
                return super.toString() + "{fragment=" + ((HostFragment) this.value) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final void zza(zzajk zzajk) {
        ((zzcga) this.value).zze(zzajk);
    }

    @Override
    public final void zza(Throwable th) {
        // A webview setup failure is reported three ways: to the shared error reporter, as an
        // "sgf" event with the exception message under "sgf_reason", and to the log.
        ServiceLocator.INSTANCE.errorReporter.zzt(th, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        NativeAdsBridge m = (NativeAdsBridge) this.value;
        TempData.report(m.reporter, m.config, "sgf", new Pair("sgf_reason", th.getMessage()));
        zzcfi.zzh("Failed to initialize webview for loading SDKCore. ", th);
    }

    @Override
    public final void zzb(Object obj) {
        InitializedResult l = (InitializedResult) obj;
        zzcfi.zze("Initialized webview successfully for SDKCore.");
    }

    public TaggedHolder(WorkDatabase workDatabase) {
        this.kind = 9;
        // Fails fast on a null database before storing it.
        Analytics.checkNotNull(workDatabase, "workDatabase");
        this.value = workDatabase;
    }

    public TaggedHolder(int kind) {
        this.kind = kind;
        // Kind 6 picks an implementation by API level: 30 and up, 29, 20 to 28, and below 20 a
        // BaseController.
        if (kind == 6) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 30) {
                this.value = new WindowInsetsImplApi30();
            } else if (sdkInt >= 29) {
                this.value = new WindowInsetsImplApi29();
            } else if (sdkInt >= 20) {
                this.value = new WindowInsetsImplApi20();
            } else {
                this.value = new BaseController();
            }
        } else if (kind == 18) {
            char[] chars = CommonUtil.HEX_CHARS;
            // Kind 18 starts an empty queue for recycle; kind 20 leaves value null, and every
            // other kind gets a new HashSet.
            this.value = new ArrayDeque(0);
        } else if (kind != 20) {
            this.value = new HashSet();
        } else {
            this.value = null;
        }
    }

    /**
     * Stores the payload as given, with none of the per-kind defaults of the int constructor.
     */
    public TaggedHolder(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 15:
                return ByteBuffer.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void delegateMenuEvent(MenuModel menu) {
        // ActionMenuView's menu-builder callback is package-private in appcompat 1.2.0 (set only through
        // setMenuCallbacks, no getter) and takes appcompat's own MenuBuilder, not this MenuModel: the public
        // API offers nothing to forward the event to, so it ends here.
    }

    @Override
    public final AssetPathReader loadFont(AssetManager assetManager, String str) {
        return new AssetPathReader(assetManager, str, 0);
    }

    @Override
    public final long readLongFrom(long byteCount) throws IOException {
        // A negative count skips nothing and returns 0.
        if (byteCount < 0) {
            return 0;
        }
        long remaining = byteCount;
        while (remaining > 0) {
            long skip = ((InputStream) this.value).skip(remaining);
            // When skip makes no progress, a single read tells end of stream apart from a stall; a
            // byte read there counts as one skipped. For example, asking for 10 bytes with 4 left
            // returns 4 once read reports -1.
            if (skip <= 0) {
                if (((InputStream) this.value).read() == -1) {
                    break;
                }
                skip = 1;
            }
            remaining -= skip;
        }
        return byteCount - remaining;
    }

    @Override
    public final short readShort() throws IOException {
        // Returns the next byte as 0 to 255 and throws EndOfDataException at end of stream instead
        // of returning -1.
        int read = ((InputStream) this.value).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfDataException();
    }

    @Override
    public final Object wrapBuffer(byte[] bArr) {
        // The buffer is backed by the array itself, so later writes to either one show in the
        // other.
        return ByteBuffer.wrap(bArr);
    }

    public TaggedHolder(FontRequestHandler s) {
        this.kind = 4;
        this.value = s;
    }

    @Override
    public final DataLoader transform(ModelRegistry registry) {
        // The new loader gets this holder as its data-type source, so the value must be an
        // AssetManager.
        return new AssetModelLoader((AssetManager) this.value, this);
    }

    @Override
    public final Object create() {
        // Builds a session from the seven fields of the TooltipHelper in value, casting each field
        // to the type the Session constructor takes.
        return new Session((ModelRef) ((TooltipHelper) this.value).context, (ModelRef) ((TooltipHelper) this.value).registrationStatus, (ModelRef) ((TooltipHelper) this.value).message, (ModelRef) ((TooltipHelper) this.value).params, (MarkerInterface) ((TooltipHelper) this.value).location, (LayoutMarker) ((TooltipHelper) this.value).bounds, (ObjectMatcher) ((TooltipHelper) this.value).anchor);
    }

    @Override
    public final boolean onMenuItemClick(MenuModel menu, MenuItem menuItem) {
        // ActionMenuView's item listener is package-private in appcompat 1.2.0 (no getter); the toolbar's
        // listener it leads to never handles the item, so the click stays unhandled.
        return false;
    }

    /**
     * Taken under the set's own lock, but the result is a live read-only view, so later changes to
     * the set still show through it.
     */
    public final Set getUnmodifiableSet() {
        Set unmodifiableSet;
        synchronized ((Set) this.value) {
            unmodifiableSet = Collections.unmodifiableSet((Set) this.value);
        }
        return unmodifiableSet;
    }

    /**
     * The buffer must have room for length bytes from index 0, or InputStream.read throws
     * IndexOutOfBoundsException.
     */
    public final int readFully(int length, byte[] buffer) throws IOException {
        int total = 0;
        int count = 0;
        // read() may return fewer bytes than asked, so loop until length bytes or end of stream.
        while (total < length && (count = ((InputStream) this.value).read(buffer, total, length - total)) != -1) {
            total += count;
        }
        // A short count is returned at end of stream; it throws only when nothing was read. length = 0
        // returns 0 without reading.
        if (total != 0 || count != -1) {
            return total;
        }
        throw new EndOfDataException();
    }

    // First byte read is the high byte
    @Override
    public final int readInt() throws IOException {
        // The two calls are evaluated left to right, so bytes 0x12 then 0x34 give 0x1234; the
        // result always lies in 0 to 65535.
        return readShort() << 8 | readShort();
    }

    public TaggedHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 7;
        // API 25 and up wrap the content in InputContentInfoAdapter, and older levels use
        // ContentInfoWrapper.
        this.value = Build.VERSION.SDK_INT >= 25 ? new InputContentInfoAdapter(uri, clipDescription, uri2) : new ContentInfoWrapper(uri, clipDescription, uri2, 6, 0);
    }

    public TaggedHolder(ListSource source) {
        this.kind = 10;
        // Keeps the source's item list itself, cast to ReadOnlyList, not a copy.
        this.value = (ReadOnlyList) source.items;
    }

    @Override
    public final void onConnectionFailed(ConnectionStatus connectionStatus) {
        ((Store) this.value).onConnectionFailed(connectionStatus);
    }
}
