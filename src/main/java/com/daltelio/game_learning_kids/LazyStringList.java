/*
 * Protobuf-style string list whose elements are stored raw, as String, ByteString or byte[], and
 * decoded to String when read. get decodes with ProtoInternal.CHARSET and writes the String back
 * into the slot only when the bytes are valid UTF-8, so later reads skip decoding. Malformed bytes
 * are decoded again on every read. Each mutator calls ensureIsMutable first, so the empty
 * no-argument instance rejects changes, while the sized and ArrayList constructors create mutable
 * lists.
 */
package com.daltelio.game_learning_kids;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringList extends AbstractProtoList implements RandomAccess, ListWrapper {
    public final List list;

    static {
        new LazyStringList();
    }

    public LazyStringList() {
        super(false);
        this.list = Collections.emptyList();
    }

    @Override
    public final ListWrapper copy() {
        // A mutable list is returned wrapped in a read-only view, and an immutable list is
        // returned as it is.
        if (this.isMutable) {
            return new UnmodifiableListWrapper(this);
        }
        return this;
    }

    static String transformByteArrayToString(byte[] bArr) {
        Charset charset = ProtoInternal.CHARSET;
        return new String(bArr, charset);
    }

    @Override
    public final String get(int index) {
        Object result = this.list.get(index);
        if (result instanceof String) {
            return (String) result;
        }
        if (result instanceof ByteString2) {
            ByteString byteString = (ByteString) (ByteString2) result;
            // An empty ByteString is mapped straight to "" without building a new String.
            String utf8 = byteString.size() == 0 ? "" : new String(byteString.bytes, 0, byteString.size(), ProtoInternal.CHARSET);
            // cache the decoded string only when the bytes are valid UTF-8
            if (Utf8Validator.isValidUtf8(0, byteString.bytes, byteString.size())) {
                this.list.set(index, utf8);
                return utf8;
            }
            return utf8;
        }
        // Any element that is neither a String nor a ByteString2 is taken to be a byte[]. Any
        // other type fails here with a ClassCastException.
        byte[] bArr = (byte[]) result;
        String str = new String(bArr, ProtoInternal.CHARSET);
        int length = bArr.length;
        if (AppHelper.isWellFormedUtf8(0, bArr, length)) {
            this.list.set(index, str);
        }
        return str;
    }

    /**
     * Converts a raw element to a String without caching it, and is used for values that have
     * already left the list.
     */
    static String transformToString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteString2) {
            ByteString byteString = (ByteString) (ByteString2) obj;
            return byteString.size() == 0 ? "" : new String(byteString.bytes, 0, byteString.size(), ProtoInternal.CHARSET);
        }
        return transformByteArrayToString((byte[]) obj);
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureIsMutable();
        // Another ListWrapper is unwrapped to its raw elements, so its bytes are copied without
        // being decoded.
        if (collection instanceof ListWrapper) {
            collection = ((ListWrapper) collection).getUnderlyingElements();
        }
        boolean zAddAll = this.list.addAll(i, collection);
        // modCount is bumped after a bulk add even when the add changed nothing.
        this.modCount++;
        return zAddAll;
    }

    @Override
    public final List getUnderlyingElements() {
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        Object objRemove = this.list.remove(i);
        this.modCount++;
        // The removed raw element is decoded so callers always get a String back.
        return transformToString(objRemove);
    }

    @Override
    public final Object set(int i, Object obj) {
        String str = (String) obj;
        ensureIsMutable();
        // The new value must be a String, and the returned old value is decoded from whatever form
        // it was stored in.
        return transformToString(this.list.set(i, str));
    }

    public LazyStringList(int i) {
        super(true);
        this.list = new ArrayList(i);
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }

    public LazyStringList(ArrayList arrayList) {
        super(true);
        this.list = arrayList;
    }

    /**
     * Throws IllegalArgumentException when the requested capacity is smaller than the current
     * size. The raw elements are copied into a new mutable list and stay undecoded.
     */
    public final LazyStringList mutableCopyWithCapacity(int i) {
        if (i < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList arrayList = new ArrayList(i);
        arrayList.addAll(this.list);
        return new LazyStringList(arrayList);
    }

    @Override
    public final void add(int i, Object obj) {
        String str = (String) obj;
        ensureIsMutable();
        this.list.add(i, str);
        this.modCount++;
    }

    @Override
    public final void clear() {
        ensureIsMutable();
        this.list.clear();
        this.modCount++;
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final Object getItem(int i) {
        // Returns the stored element as it is, with no decoding or caching.
        return this.list.get(i);
    }
}
