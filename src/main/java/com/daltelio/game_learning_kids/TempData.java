package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Trace;
import android.util.Log;
import android.util.Pair;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Shared state and static helpers: the balloon and confetti sizes the celebration views hand each
 * other, the safe-parcel writer used by the parcelables, task and supplier factories, index and
 * equality checks, and the array callbacks of the script runtime.
 */
public final class TempData {

    // Section: celebration view state

    public static int BALLOON_WIDTH;
    public static int balloonWidth;
    public static int balloonWidthTag;
    public static int balloonHeight;
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Largest confetti piece, in pixels.
     */
    public static int baseSize = 40;
    /**
     * Pieces of the current round that have left the screen.
     */
    public static int pendingCount;
    public static boolean burstActive;

    // Section: safe-parcel writer. Each field is written as a header int (size << 16 | id, or
    // 0xFFFF0000 | id followed by the size) and its data; an object is a 20293 header whose size
    // is patched in when it is finished.

    public static int beginObjectHeader(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static int beginHeader(int id, Parcel parcel) {
        return beginObjectHeader(id, parcel);
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void finishHeader(int start, Parcel parcel) {
        finishObjectHeader(start, parcel);
    }

    public static void endObjectHeader(int start, Parcel parcel) {
        finishObjectHeader(start, parcel);
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeFieldHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeIntField(Parcel parcel, int id, int value) {
        writeInt(parcel, id, value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeFieldHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeFieldHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * A null string writes nothing, so the reader keeps its default.
     */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeString(value);
        finishObjectHeader(start, parcel);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeBundle(value);
        finishObjectHeader(start, parcel);
    }

    /**
     * Takes an IBinder or an IInterface (its binder is written).
     */
    public static void writeIBinder(Parcel parcel, int id, Object value) {
        IBinder binder = value instanceof IInterface ? ((IInterface) value).asBinder() : (IBinder) value;
        if (binder == null) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeStrongBinder(binder);
        finishObjectHeader(start, parcel);
    }

    public static void writeList(Parcel parcel, int id, List value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeList(value);
        finishObjectHeader(start, parcel);
    }

    public static void writeParcelable(Parcel parcel, int id, Object value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        ((Parcelable) value).writeToParcel(parcel, flags);
        finishObjectHeader(start, parcel);
    }

    /**
     * Writes the count, then each element with its own size; a null element is written as 0.
     */
    public static void writeTypedArray(Parcel parcel, int id, Object[] values, int flags) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeInt(values.length);
        for (Object value : values) {
            if (value == null) {
                parcel.writeInt(0);
            } else {
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int elementStart = parcel.dataPosition();
                ((Parcelable) value).writeToParcel(parcel, flags);
                int elementEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(elementEnd - elementStart);
                parcel.setDataPosition(elementEnd);
            }
        }
        finishObjectHeader(start, parcel);
    }

    /**
     * Stored levels count from 1; a negative level is read as the first one.
     */
    public static int decodeLevel(int level) {
        return level < 0 ? 1 : level + 1;
    }

    // Section: tasks and suppliers

    public static PendingResultSource forResult(Object result) {
        PendingResultSource source = new PendingResultSource();
        source.setResult(result);
        return source;
    }

    public static PendingResultSource forException(Exception exception) {
        PendingResultSource source = new PendingResultSource();
        source.setException(exception);
        return source;
    }

    /**
     * Runs the callable on the executor; the task completes with its result or its exception.
     */
    public static PendingResultSource call(final Callable callable, Executor executor) {
        final PendingResultSource source = new PendingResultSource();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    source.setResult(callable.call());
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        });
        return source;
    }

    public static PendingResultSource callAsync(Callable callable, Executor executor) {
        return call(callable, executor);
    }

    /**
     * A supplier that asks the source once and then keeps the value.
     */
    public static Supplier memoize(final Supplier source) {
        return new Supplier() {
            public boolean loaded;
            public Object value;

            @Override
            public synchronized Object getValue() {
                if (!loaded) {
                    value = source.getValue();
                    loaded = true;
                }
                return value;
            }
        };
    }

    public static Supplier wrapSupplier(Supplier source) {
        return memoize(source);
    }

    /**
     * The measurement flag suppliers: the source's value, asked once and then kept.
     */
    public static Supplier wrap(Object source) {
        RandomUtil.checkNotNull(source);
        return memoize((Supplier) source);
    }

    // Section: checks

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean objectsEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must not be greater than size (" + size + ")");
        }
        return index;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    public static void beginSection() {
        Trace.beginSection("TempData");
    }

    public static void endSection() {
        Trace.endSection();
    }

    /**
     * Reports an event with its parameters; the ad service is a stand-in, so the report is logged.
     */
    public static void report(Object reporter, Object config, String event, Pair... params) {
        StringBuilder builder = new StringBuilder(event);
        for (Pair param : params) {
            builder.append(' ').append(param.first).append('=').append(param.second);
        }
        Log.d("TempData", builder.toString());
    }

    // Section: script array callbacks

    /**
     * Calls a named method of the array: a function stored under the name, or hasOwnProperty.
     */
    public static ScriptValue callNamed(ScriptArray array, StringValue name, ScriptContext context, ArrayList arguments) {
        String key = name.getStringValue();
        if (array.contains(key)) {
            ScriptValue property = array.getEntry(key);
            if (property instanceof ScriptFunction) {
                return ((ScriptFunction) property).call(context, arguments);
            }
            throw new IllegalArgumentException(String.format("%s is not a function", key));
        }
        if ("hasOwnProperty".equals(key)) {
            Preconditions.checkArgCount("hasOwnProperty", 1, arguments);
            return array.contains(context.evaluate((ScriptValue) arguments.get(0)).getStringValue()) ? ScriptValue.trueValue : ScriptValue.falseValue;
        }
        throw new IllegalArgumentException(String.format("Object has no function %s", key));
    }

    /**
     * Calls the callback with (element, index, array) for each present element. The loop stops
     * when a result's truth equals stopOn; a result is kept, at its index, when keepOn is null or
     * equals its truth.
     */
    public static ScriptArray iterateCallback(ScriptArray array, ScriptContext context, ScriptFunction callback, Boolean stopOn, Boolean keepOn) {
        ScriptArray results = new ScriptArray();
        Iterator<Integer> iterator = array.indexIterator();
        while (iterator.hasNext()) {
            int index = iterator.next();
            if (!array.hasElement(index)) {
                continue;
            }
            ScriptValue result = callback.call(context, Arrays.asList(array.getElement(index), new NumberValue((double) index), array));
            Boolean truth = result.toBoolean();
            if (truth.equals(stopOn)) {
                return results;
            }
            if (keepOn == null || truth.equals(keepOn)) {
                results.setElement(index, result);
            }
        }
        return results;
    }

    /**
     * reduce (leftToRight) and reduceRight: the callback gets (accumulator, element, index,
     * array). Without an initial value the first element in order starts the accumulator.
     */
    public static ScriptValue reduceValues(ScriptArray array, ScriptContext context, ArrayList arguments, boolean leftToRight) {
        String name = leftToRight ? "reduce" : "reduceRight";
        Preconditions.checkArgCountRange(name, 2, arguments);
        ScriptValue callback = context.evaluate((ScriptValue) arguments.get(0));
        if (!(callback instanceof ScriptFunction)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        ScriptValue accumulator = null;
        if (arguments.size() == 2) {
            accumulator = context.evaluate((ScriptValue) arguments.get(1));
            if (accumulator instanceof ControlValue) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else if (array.length() == 0) {
            throw new IllegalStateException("Empty array with no initial value error.");
        }
        int length = array.length();
        int index = leftToRight ? 0 : length - 1;
        int end = leftToRight ? length - 1 : 0;
        int step = leftToRight ? 1 : -1;
        while ((end - index) * step >= 0) {
            if (array.hasElement(index)) {
                if (accumulator == null) {
                    accumulator = array.getElement(index);
                } else {
                    accumulator = ((ScriptFunction) callback).call(context, Arrays.asList(accumulator, array.getElement(index), new NumberValue((double) index), array));
                    if (accumulator instanceof ControlValue) {
                        throw new IllegalStateException("Reduce operation failed");
                    }
                }
            }
            index += step;
        }
        return accumulator;
    }
}
