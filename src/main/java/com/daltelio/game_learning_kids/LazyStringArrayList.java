/*
 * Holds a list of strings whose elements may be stored as String, ByteStringBase or raw bytes, and
 * decodes them as UTF-8 only when read. get turns a stored byte form into a String and caches it
 * in place when the bytes are well-formed. remove and set decode the element they displace without
 * storing it. Every mutating method calls ensureMutable first and then bumps modCount.
 */
package com.daltelio.game_learning_kids;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractMutableList implements RandomAccess, ListenableList {
    static {
        new LazyStringArrayList(10).mutable = false;
    }

    /**
     * get, remove and set treat any element that is neither String nor ByteStringBase as a byte[].
     */
    public final ArrayList list;

    public LazyStringArrayList(int capacity) {
        super();
        this.list = new ArrayList<Object>(capacity);
    }

    /**
     * The given list becomes the backing store itself, so the caller and this object share the
     * same elements.
     */
    public LazyStringArrayList(ArrayList<Object> arrayList) {
        this.list = arrayList;
    }

    @Override
    public final BasicChunk copyAt(int i) {
        // The new capacity must be at least the current size. With 5 elements, copyAt(3) throws,
        // while copyAt(8) returns a copy sized for 8 that holds the 5 elements.
        if (i < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<Object> arrayList = new ArrayList<>(i);
        arrayList.addAll(this.list);
        return new LazyStringArrayList(arrayList);
    }

    @Override
    public final void addListener(Preconditions2 byteStringBase) {
        ensureMutable();
        this.list.add(byteStringBase);
        modCount++;
    }

    @Override
    public final ListenableList copy() {
        // A mutable list is wrapped in UnmodifiableListView, and one whose mutable flag is false
        // is returned as is.
        if (this.mutable) {
            return new UnmodifiableListView(this);
        }
        return this;
    }

    @Override
    public final String get(int i) {
        String toStringUtf8;
        Object obj = this.list.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        // Decoded strings replace the stored bytes only when they are valid UTF-8.
        if (obj instanceof ByteStringBase) {
            ByteStringBase byteStringBase = (ByteStringBase) obj;
            Charset charset = HashUtil.UTF8_CHARSET;
            if (byteStringBase.size() == 0) {
                toStringUtf8 = "";
            } else {
                ByteString byteString = (ByteString) byteStringBase;
                toStringUtf8 = new String(byteString.bytes, 0, byteString.size(), charset);
            }
            ByteString byteString2 = (ByteString) byteStringBase;
            if (Utf8DecoderAlt.isWellFormedUtf8(0, byteString2.bytes, byteString2.size())) {
                this.list.set(i, toStringUtf8);
            }
            return toStringUtf8;
        }
        // new String replaces malformed sequences instead of failing, so the caller always gets a
        // string, but only a well-formed result is cached.
        byte[] bArr = (byte[]) obj;
        Charset charset2 = HashUtil.UTF8_CHARSET;
        String decoded = new String(bArr, charset2);
        AppHelper appHelper = Utf8DecoderAlt.instance;
        int length = bArr.length;
        if (AppHelper.isWellFormedUtf8Alt(0, bArr, length)) {
            this.list.set(i, decoded);
        }
        return decoded;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureMutable();
        if (collection instanceof ListenableList) {
            // A ListenableList source contributes its raw snapshot elements, so byte forms are
            // copied over undecoded.
            collection = ((ListenableList) collection).snapshot();
        }
        boolean addAll = this.list.addAll(i, collection);
        modCount++;
        return addAll;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();
        // Only String elements can be inserted here; any other type fails the cast with
        // ClassCastException.
        this.list.add(i, (String) obj);
        modCount++;
    }

    @Override
    public final void clear() {
        ensureMutable();
        this.list.clear();
        modCount++;
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final Object itemAt(int i) {
        return this.list.get(i);
    }

    @Override
    public final Object remove(int i) {
        String toStringUtf8;
        ensureMutable();
        Object remove = this.list.remove(i);
        modCount++;
        // The removed element is decoded for the caller but not cached, since it is no longer in
        // the list.
        if (remove instanceof String) {
            return (String) remove;
        }
        if (remove instanceof ByteStringBase) {
            ByteStringBase byteStringBase = (ByteStringBase) remove;
            Charset charset = HashUtil.UTF8_CHARSET;
            if (byteStringBase.size() == 0) {
                toStringUtf8 = "";
            } else {
                ByteString byteString = (ByteString) byteStringBase;
                toStringUtf8 = new String(byteString.bytes, 0, byteString.size(), charset);
            }
            return toStringUtf8;
        }
        byte[] bArr = (byte[]) remove;
        Charset charset2 = HashUtil.UTF8_CHARSET;
        return new String(bArr, charset2);
    }

    @Override
    public final Object set(int index, Object element) {
        String decoded;
        String string = (String) element;
        ensureMutable();
        Object previous = this.list.set(index, string);
        if (previous instanceof String) {
            return previous;
        }
        if (previous instanceof ByteStringBase) {
            ByteStringBase byteStringBase = (ByteStringBase) previous;
            Charset charset = HashUtil.UTF8_CHARSET;
            if (byteStringBase.size() == 0) {
                decoded = "";
            } else {
                ByteString byteString = (ByteString) byteStringBase;
                decoded = new String(byteString.bytes, 0, byteString.size(), charset);
            }
            return decoded;
        }
        byte[] bArr = (byte[]) previous;
        Charset charset2 = HashUtil.UTF8_CHARSET;
        return new String(bArr, charset2);
    }

    @Override
    public final List snapshot() {
        // Unmodifiable view over the live backing list, so later changes to this list show through
        // it.
        return Collections.unmodifiableList(this.list);
    }
}
