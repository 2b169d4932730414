/*
 * Builds an in-memory tree of JSON elements instead of text output. Each write method wraps its
 * value in a JsonPrimitive, or in SingletonMarker.INSTANCE for null, and hands it to put. put
 * attaches the element to a pending object member, to the innermost open array, or makes it the
 * top-level product. stack2 holds the open containers and pendingName carries a member name to the
 * next value, so name must come between object members. close requires every container to be
 * ended.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.util.ArrayList;

public final class JsonTreeWriter extends JsonStreamWriter {
    /**
     * Given to the superclass constructor; the methods here build elements and write nothing to
     * it, and flush does nothing.
     */
    public static final NullSink NULL_SINK = new NullSink();
    // Pushed onto the stack once the writer has been closed
    public static final JsonPrimitive SENTINEL_CLOSED = new JsonPrimitive("closed");
    /**
     * Set by name and cleared by the next put; it must be null for name, endArray and endObject to
     * succeed.
     */
    public String pendingName;
    /**
     * Open arrays and objects, innermost last; after close it holds only SENTINEL_CLOSED.
     */
    public final ArrayList stack2 = new ArrayList();
    /**
     * Starts as the null marker, so a writer that receives no values yields a null element as its
     * product.
     */
    public BaseNoArgType product = SingletonMarker.INSTANCE;

    @Override
    public final void writeBoxedBoolean(Boolean bool) {
        if (bool == null) {
            put(SingletonMarker.INSTANCE);
        } else {
            put(new JsonPrimitive(bool));
        }
    }

    @Override
    public final void writeNumber(Number number) {
        if (number == null) {
            put(SingletonMarker.INSTANCE);
            return;
        }
        // In lenient mode NaN and infinities are kept; otherwise a value such as 0.0/0.0 is
        // rejected here.
        if (!lenient) {
            double doubleValue = number.doubleValue();
            if (Double.isNaN(doubleValue) || Double.isInfinite(doubleValue)) {
                throw new IllegalArgumentException("JSON forbids NaN and infinities: " + number);
            }
        }
        put(new JsonPrimitive(number));
    }

    @Override
    public final void writeString(String str) {
        if (str == null) {
            put(SingletonMarker.INSTANCE);
        } else {
            put(new JsonPrimitive(str));
        }
    }

    public JsonTreeWriter() {
        super(NULL_SINK);
    }

    @Override
    public final void beginArray() {
        EventList jsonArray = new EventList();
        // put runs before the push so the array attaches to its parent or becomes product. Pushing
        // first would make put add the array into itself.
        put(jsonArray);
        stack2.add(jsonArray);
    }

    @Override
    public final void beginObject() {
        HashedValue jsonObject = new HashedValue();
        put(jsonObject);
        stack2.add(jsonObject);
    }

    public final BaseNoArgType peek2() {
        ArrayList arrayList = stack2;
        return (BaseNoArgType) arrayList.get(arrayList.size() - 1);
    }

    @Override
    public final void name(String str) {
        if (str == null) {
            throw new NullPointerException("name == null");
        }
        // A name is accepted only inside an open object and only once per value; calling name
        // twice in a row throws.
        if (stack2.isEmpty() || pendingName != null) {
            throw new IllegalStateException();
        }
        BaseNoArgType peek2 = peek2();
        if (peek2 instanceof HashedValue) {
            pendingName = str;
            return;
        }
        throw new IllegalStateException();
    }

    @Override
    public final void endArray() {
        ArrayList arrayList = stack2;
        if (arrayList.isEmpty() || pendingName != null) {
            throw new IllegalStateException();
        }
        BaseNoArgType peek2 = peek2();
        if (peek2 instanceof EventList) {
            arrayList.remove(arrayList.size() - 1);
            return;
        }
        throw new IllegalStateException();
    }

    @Override
    public final void endObject() {
        ArrayList arrayList = stack2;
        if (arrayList.isEmpty() || pendingName != null) {
            throw new IllegalStateException();
        }
        BaseNoArgType peek2 = peek2();
        if (peek2 instanceof HashedValue) {
            arrayList.remove(arrayList.size() - 1);
            return;
        }
        throw new IllegalStateException();
    }

    @Override
    public final void writeBoolean(boolean z) {
        put(new JsonPrimitive(Boolean.valueOf(z)));
    }

    @Override
    public final JsonStreamWriter writeNull() {
        put(SingletonMarker.INSTANCE);
        return this;
    }

    @Override
    public final void writeLong(long j) {
        put(new JsonPrimitive(Long.valueOf(j)));
    }

    @Override
    public final void flush() {
    }

    // Attaches the value to the pending object member, the enclosing array, or makes it the top-level result
    public final void put(BaseNoArgType jsonElement) {
        if (pendingName != null) {
            // A null member is dropped unless serializeNulls is set, so name("a") then writeNull()
            // leaves the object empty. pendingName is still cleared.
            if (!(jsonElement instanceof SingletonMarker) || serializeNulls) {
                HashedValue jsonObject = (HashedValue) peek2();
                String str = pendingName;
                jsonObject.delegate.put(str, jsonElement);
            }
            pendingName = null;
            return;
        }
        // With nothing open, each top-level value replaces product, so only the last one is kept.
        if (stack2.isEmpty()) {
            this.product = jsonElement;
            return;
        }
        BaseNoArgType peek2 = peek2();
        // Reached inside an object with no pending name, so a value written there without name
        // throws.
        if (!(peek2 instanceof EventList)) {
            throw new IllegalStateException();
        }
        EventList jsonArray = (EventList) peek2;
        jsonArray.items.add(jsonElement);
    }

    @Override
    public final void close() throws IOException {
        ArrayList arrayList = stack2;
        if (!arrayList.isEmpty()) {
            throw new IOException("Incomplete document");
        }
        // After close the sentinel sits on the stack; a later name or end call finds a primitive
        // there and throws, and so does any write, because peek2 returns no array.
        arrayList.add(SENTINEL_CLOSED);
    }
}
