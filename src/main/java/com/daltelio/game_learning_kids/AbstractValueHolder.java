/*
 * Holds one payload whose meaning depends on an integer kind fixed at construction: kind 4 keeps a
 * bounded queue used as an item pool, kind 6 wraps an analytics core, kind 3 treats the payload as
 * a keyframe list, and the other constructors store an empty AtomicReference or whatever payload
 * is passed. The pool, keyframe, matcher, cache and analytics methods cast the payload without
 * checking the kind, so calling one on a holder of the wrong kind fails with a ClassCastException.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractValueHolder implements KeyframeSource, ModelLoaderFactory, AppComponentProvider {
    public final int kind;
    public final Object payload;

    /**
     * Kind 4 gets an empty ArrayDeque with initial capacity 20, the same limit recycleItem
     * enforces; every other kind starts with an empty AtomicReference.
     */
    public AbstractValueHolder(int kind) {
        this.kind = kind;
        if (kind != 4) {
            this.payload = new AtomicReference<>();
        } else {
            char[] cArr = CharTable.chars;
            this.payload = new ArrayDeque<>(20);
        }
    }

    /**
     * Adds an observer; only a lifecycle registry keeps observers.
     */
    public void writeTo(GameMarker marker) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " keeps no observers");
    }

    /**
     * Removes an observer; only a lifecycle registry keeps observers.
     */
    public void readFrom(GameMarker marker) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " keeps no observers");
    }

    /**
     * Makes a new item for the pool of kind 4; holders of other kinds have no pool.
     */
    public Releasable createPoolItem() {
        throw new IllegalStateException("kind " + kind + " keeps no pool");
    }

    //create a new item if the pool is empty
    public final Releasable obtainItem() {
        // Requires kind 4: poll returns null on an empty queue, which routes to createPoolItem, so
        // a pooled subclass must override it or obtaining from an empty pool throws.
        Releasable item = (Releasable) ((Queue) this.payload).poll();
        if (item == null) {
            return createPoolItem();
        }
        return item;
    }

    public final void recycleItem(Releasable item) {
        Object obj = this.payload;
        // Caps the pool at 20 items; an item recycled while 20 are already queued is simply
        // dropped.
        if (((Queue) obj).size() < 20) {
            ((Queue) obj).offer(item);
        }
    }

    /**
     * Kind 6 form: the core is checked before it is stored, and resetRequest later reads its
     * analyticsHandle.
     */
    public AbstractValueHolder(AnalyticsCore analyticsCore) {
        this.kind = 6;
        Preconditions.checkNotNull(analyticsCore);
        this.payload = analyticsCore;
    }

    @Override
    public final ActionExecutor getPreferences() {
        throw null;
    }

    public void resetRequest() {
        RequestHandle handle = ((AnalyticsCore) this.payload).analyticsHandle;
        AnalyticsCore.release(handle);
        handle.resetRequest();
    }

    @Override
    public final String toString() {
        // Only kind 3 prints its list; an empty list yields an empty string, and a list holding 1
        // and 2 gives values=[1, 2].
        if (this.kind != 3) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder();
        List arrayList = (List) this.payload;
        if (!arrayList.isEmpty()) {
            sb.append("values=");
            sb.append(Arrays.toString(arrayList.toArray()));
        }
        return sb.toString();
    }

    public AbstractValueHolder(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public final boolean matchesAt(CharSequence charSequence, int offset) {
        // Rejects a null sequence or a negative offset; an offset equal to the length passes, so
        // the matcher can be asked at the very end of the text.
        if (charSequence != null && offset >= 0 && charSequence.length() - offset >= 0) {
            SequenceMatcher matcher = (SequenceMatcher) this.payload;
            if (matcher == null) {
                return fallbackMatch();
            } else {
                // Result code 0 means a match and 1 means none; any other code, like a null
                // matcher, defers to fallbackMatch, which subclasses may override.
                switch (matcher.matchAt(charSequence, offset)) {
                    case 0:
                        return true;
                    case 1:
                        return false;
                    default:
                        return fallbackMatch();
                }
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Keyframes held as payload (kind 3) animate by holding each keyframe's value.
     */
    public AnimationValue createAnimatable() {
        return new DefaultAnimation((List) payload);
    }

    /**
     * The answer when the matcher cannot tell: no match.
     */
    public boolean fallbackMatch() {
        return false;
    }

    @Override
    public final List getItems() {
        return (List) payload;
    }

    //True when there are no keyframes or a single static one
    @Override
    public final boolean hasSingleKeyframe() {
        return ((List) payload).isEmpty() || (((List) payload).size() == 1 && ((Keyframe) ((List) payload).get(0)).isStatic());
    }

    @Override
    public final Context getContext() {
        throw null;
    }

    @Override
    public final Logger3 getNetworkClient() {
        throw null;
    }

    @Override
    public final AnalyticsTracker getAnalytics() {
        throw null;
    }

    @Override
    public final MarkerInterface22 getImageLoader() {
        throw null;
    }

    @Override
    public final ModelLoader transform(ModelRegistry registry) {
        // Wraps the payload as an ImageCache, so this only works on a holder built with such a
        // cache; the registry argument is not consulted.
        return new ResourceLoaderImpl((ImageCache) this.payload, 2);
    }
}
