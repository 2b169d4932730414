/*
 * Implements a script-language array value. Elements live in a sparse TreeMap keyed by index, and
 * named properties live in a separate map. invoke sends each built-in array method name to its own
 * case and passes any other name to TempData.callNamed. Each case evaluates its raw argument
 * expressions through the ScriptContext, then either changes the index map in place or builds a
 * new ScriptArray. Length is always the last stored index plus one, so gaps count toward it.
 * getElement, hasElement and removeElement all rely on that rule.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ScriptArray implements Iterable, ScriptValue, EntryStore {

    /**
     * Sorted by index, so lastKey gives length minus one and key iterators run in ascending order;
     * an absent key is a hole that reads as undefined.
     */
    public final TreeMap<Integer, ScriptValue> indexedValues;  // Elements stored with numerical property names (indices)
    /**
     * Only these, plus the synthetic "length", are reachable through getEntry and contains;
     * numeric keys never land here.
     */
    public final TreeMap<String, ScriptValue> namedProperties; // Named properties (e.g., array.foo)

    public ScriptArray() {
        indexedValues = new TreeMap<>();
        namedProperties = new TreeMap<>();
    }

    /**
     * Copies list positions 0..n-1; a null list gives an empty array, and a null element is not
     * stored, so it leaves a hole at that index.
     */
    public ScriptArray(List<ScriptValue> values) {
        this();
        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                setElement(i, values.get(i));
            }
        }
    }

    @Override
    public ScriptValue invoke(String name, ScriptContext ctx, ArrayList<ScriptValue> arguments) {
        // Anything other than a built-in array method is handled generically
        if (!STAND_ALONE_METHODS.contains(name)) {
            // Names outside STAND_ALONE_METHODS are passed on with the name wrapped as a
            // StringValue.
            return TempData.callNamed(this, new StringValue(name), ctx, arguments);
        }

        // An alias of the same map, so clearing it through this name (sort, unshift) empties this
        // array.
        TreeMap<Integer, ScriptValue> thisIndexedValues = this.indexedValues;

        ScriptFunction evaluatedMethod;
        switch (name) {
            case "toString":
                Preconditions.checkArgCount("toString", 0, arguments);
                // Holes, null and undefined print as nothing, so [1, hole, 3] gives "1,,3".
                return new StringValue(join(","));
            case "concat":
                // Works on the copy made by unwrap, so this array is left unchanged and the
                // extended copy is returned.
                ScriptArray first = (ScriptArray) unwrap();
                if (!arguments.isEmpty()) {
                    for (ScriptValue arg : arguments) {
                        ScriptValue evaluatedArgument = ctx.evaluate(arg);
                        if (evaluatedArgument instanceof ControlValue) {
                            throw new IllegalStateException("Failed evaluation of arguments");
                        }
                        if (evaluatedArgument instanceof ScriptArray) {
                            ScriptArray evaluatedArray = (ScriptArray) evaluatedArgument;
                            // Each stored element of an array argument goes to its key plus the
                            // length so far, so holes are kept: [1,2] concat [hole,5] puts 5 at
                            // index 3 and leaves index 2 a hole.
                            int lengthOfFirst = first.length();
                            for (Iterator<Integer> iterator = evaluatedArray.indexIterator(); iterator.hasNext(); ) {
                                int key = iterator.next();
                                first.setElement(key + lengthOfFirst, evaluatedArray.getElement(key));
                            }
                        } else {
                            // A non-array argument is appended as a single element.
                            first.setElement(first.length(), evaluatedArgument);
                        }
                    }
                }
                return first;
            case "every":
                Preconditions.checkArgCount("every", 1, arguments);
                ScriptValue callback = ctx.evaluate(arguments.get(0));
                if (!(callback instanceof ScriptFunction)) {
                    throw new IllegalArgumentException("Callback should be a method");
                }
                evaluatedMethod = (ScriptFunction) callback;
                // True for an empty array, or when the array returned by iterateCallback is as
                // long as this one; otherwise the break falls through to the falseValue return at
                // the end.
                if (length() == 0 || TempData.iterateCallback(this, ctx, evaluatedMethod, Boolean.FALSE, Boolean.TRUE).length() == length()) {
                    return ScriptValue.trueValue;
                }
                break;
            case "filter":
                Preconditions.checkArgCount("filter", 1, arguments);
                ScriptValue callback2 = ctx.evaluate(arguments.get(0));
                if (!(callback2 instanceof ScriptFunction)) {
                    throw new IllegalArgumentException("Callback should be a method");
                }
                evaluatedMethod = (ScriptFunction) callback2;
                // Checks stored entries rather than length, so an array with no stored entries
                // returns before the callback is ever called.
                if (thisIndexedValues.size() == 0) {
                    return new ScriptArray();
                }

                // Elements are read from this copy at each index present in evaluationResult and
                // appended densely, so the result has no holes.
                ScriptArray original = (ScriptArray) unwrap();
                ScriptArray evaluationResult = TempData.iterateCallback(this, ctx, evaluatedMethod, null, Boolean.TRUE);
                ScriptArray filteredResult = new ScriptArray();

                for (Iterator<Integer> iterator = evaluationResult.indexIterator(); iterator.hasNext(); ) {
                    int index = iterator.next();
                    ScriptValue to = original.getElement(index);
                    filteredResult.setElement(filteredResult.length(), to);
                }
                return filteredResult;
            case "forEach":
                Preconditions.checkArgCount("forEach", 1, arguments);
                ScriptValue callback3 = ctx.evaluate(arguments.get(0));
                if (!(callback3 instanceof ScriptFunction)) {
                    throw new IllegalArgumentException("Callback should be a method");
                }
                evaluatedMethod = (ScriptFunction) callback3;
                // With no stored entries the callback is never invoked.
                if (thisIndexedValues.size() == 0) {
                    return ScriptValue.undefined;
                }
                TempData.iterateCallback(this, ctx, evaluatedMethod, null, null);
                return ScriptValue.undefined;
            case "indexOf":
                Preconditions.checkArgCountRange("indexOf", 2, arguments);
                ScriptValue subject = ScriptValue.undefined;
                if (!arguments.isEmpty()) {
                    subject = ctx.evaluate(arguments.get(0));
                }

                // Example with length 5: a fromIndex of -2 becomes 3, and a fromIndex of 5 or more
                // returns -1 at once; -9 becomes -4, which lets the scan cover every index.
                double startIndex = 0;
                if (arguments.size() > 1) {
                    startIndex = Preconditions.toInteger(ctx.evaluate(arguments.get(1)).toNumber());
                    if (startIndex >= length()) {
                        return new NumberValue(-1.0);
                    }
                    if (startIndex < 0) {
                        startIndex += length();
                    }
                }

                // Walks stored keys only, so holes are never compared; the first strict match in
                // ascending order wins.
                for (Iterator<Integer> iterator2 = indexIterator(); iterator2.hasNext(); ) {
                    int index = iterator2.next();
                    if (index >= startIndex) {
                        if (Preconditions.isStrictEqual(getElement(index), subject)) {
                            return new NumberValue((double) index);
                        }
                    }
                }
                return new NumberValue(-1.0);
            case "join":
                Preconditions.checkArgCountRange("join", 1, arguments);
                // An empty array returns before the separator argument is even evaluated.
                if (length() == 0) {
                    return ScriptValue.emptyString;
                }
                String delimiter = ",";
                if (!arguments.isEmpty()) {
                    ScriptValue evaluatedJoin = ctx.evaluate(arguments.get(0));
                    // A null or undefined separator joins with no delimiter at all, unlike the
                    // default ",".
                    delimiter = (evaluatedJoin instanceof NullValue || evaluatedJoin instanceof UndefinedValue) ? "" : evaluatedJoin.getStringValue();
                }
                return new StringValue(join(delimiter));
            case "lastIndexOf":
                Preconditions.checkArgCountRange("lastIndexOf", 2, arguments);
                ScriptValue subject2 = ScriptValue.undefined;
                if (!arguments.isEmpty()) {
                    subject2 = ctx.evaluate(arguments.get(0));
                }

                double startIndex2 = length() - 1;
                if (arguments.size() > 1) {
                    ScriptValue evaluatedLastIndexOf = ctx.evaluate(arguments.get(1));
                    // A NaN fromIndex falls back to the last index; a negative one counts back
                    // from the end, so -2 with length 5 gives 3.
                    startIndex2 = Double.isNaN(evaluatedLastIndexOf.toNumber()) ? length()-1 : Preconditions.toInteger(evaluatedLastIndexOf.toNumber());
                    if (startIndex2 < 0) {
                        startIndex2 += length();
                    }
                }
                // Also covers an empty array, where the start is -1, so hasElement, which reads
                // lastKey, is not reached.
                if (startIndex2 < 0) {
                    return new NumberValue(-1.0);
                }

                // Clamped to the last index, so a fromIndex of 10 on a 5-element array starts the
                // scan at 4; holes are skipped going down.
                for (int index = (int) Math.min(length() - 1, startIndex2); index >= 0; --index) {
                    if (hasElement(index)) {
                        if (Preconditions.isStrictEqual(getElement(index), subject2)) {
                            return new NumberValue((double) index);
                        }
                    }
                }
                return new NumberValue(-1.0);
            case "map":
                Preconditions.checkArgCount("map", 1, arguments);
                ScriptValue callback4 = ctx.evaluate(arguments.get(0));
                if (!(callback4 instanceof ScriptFunction)) {
                    throw new IllegalArgumentException("Callback should be a method");
                }
                evaluatedMethod = (ScriptFunction) callback4;
                if (length() == 0) {
                    return new ScriptArray();
                }
                // The result is whatever array iterateCallback produces; empty input returns a
                // fresh empty array instead.
                return TempData.iterateCallback(this, ctx, evaluatedMethod, null, null);
            case "pop":
                Preconditions.checkArgCount("pop", 0, arguments);
                int lengthBeforePop = length();
                if (lengthBeforePop == 0) {
                    return ScriptValue.undefined;
                }
                // A trailing hole reads as undefined; removeElement then keeps index length-2
                // present, so [1, hole, 3] pops 3 and becomes [1, undefined].
                ScriptValue result = getElement(lengthBeforePop - 1);
                removeElement(lengthBeforePop - 1);
                return result;
            case "push":
                if (!arguments.isEmpty()) {
                    for (ScriptValue arg : arguments) {
                        ScriptValue evaluatedPush = ctx.evaluate(arg);
                        // Each value is appended at the current length, so arguments land in
                        // order; the new length is returned.
                        setElement(length(), evaluatedPush);
                    }
                }
                return new NumberValue((double) length());
            case "reduce":
                // The boolean picks the direction: true for reduce, false for reduceRight.
                return TempData.reduceValues(this, ctx, arguments, true);
            case "reduceRight":
                return TempData.reduceValues(this, ctx, arguments, false);
            case "reverse":
                Preconditions.checkArgCount("reverse", 0, arguments);
                int lengthBeforeReverse = length();
                if (lengthBeforeReverse == 0) {
                    return this;
                }
                // Only the front half is visited, and each present front slot is swapped with its
                // mirror: for [a,b,c,d], index 0 takes d and index 3 takes a.
                for (int index = 0; index < lengthBeforeReverse / 2; ++index) {
                    if (hasElement(index)) {
                        ScriptValue tempStorage = getElement(index);
                        // The front slot is cleared first, so a hole at the mirror leaves a hole
                        // at the front instead of a stale value.
                        setElement(index, null);
                        int second = lengthBeforeReverse - 1 - index;
                        if (hasElement(second)) {
                            setElement(index, getElement(second));
                        }

                        setElement(second, tempStorage);
                    }
                }
                return this;
            case "shift":
                Preconditions.checkArgCount("shift", 0, arguments);
                int lengthBeforeShift = length();
                if (lengthBeforeShift == 0) {
                    return ScriptValue.undefined;
                }
                // Index 0 reads as undefined when it is a hole; removeElement then moves every
                // later key down by one.
                ScriptValue shifted = getElement(0);
                removeElement(0);
                return shifted;
            case "slice":
                Preconditions.checkArgCountRange("slice", 2, arguments);
                if (arguments.isEmpty()) {
                    // With no arguments this returns a copy made by unwrap, not this array.
                    return unwrap();
                }

                // Holds the length; with length 5, slice(-2) copies indices 3..4 and slice(1,-1)
                // copies 1..3, and holes become stored undefined values.
                double start = length();
                double sliceFrom = Preconditions.toInteger(ctx.evaluate(arguments.get(0)).toNumber());
                sliceFrom = sliceFrom < 0 ? Math.max(sliceFrom + start, 0) : Math.min(sliceFrom, start);
                double sliceTo = length();
                if (arguments.size() == 2) {
                    sliceTo = Preconditions.toInteger(ctx.evaluate(arguments.get(1)).toNumber());
                    sliceTo = sliceTo < 0 ? Math.max(start + sliceTo, 0) : Math.min(start, sliceTo);
                }
                ScriptArray result2 = new ScriptArray();
                for (int i = (int) sliceFrom; i < sliceTo; i++) {
                    ScriptValue subElement = getElement(i);
                    result2.setElement(result2.length(), subElement);
                }
                return result2;
            case "some":
                Preconditions.checkArgCount("some", 1, arguments);
                ScriptValue callback5 = ctx.evaluate(arguments.get(0));
                // Unlike every, filter, forEach and map, this case accepts only a NativeFunction
                // and calls it with element, index and this array.
                if (!(callback5 instanceof NativeFunction)) {
                    throw new IllegalArgumentException("Callback should be a method");
                }
                NativeFunction evaluatedNativeMethod = (NativeFunction) callback5;
                if (length() == 0) {
                    return ScriptValue.falseValue;
                }

                for (Iterator<Integer> iterator3 = indexIterator(); iterator3.hasNext(); ) {
                    int index2 = iterator3.next();
                    if (hasElement(index2)) {
                        ScriptValue outcome = evaluatedNativeMethod.invoke(ctx, Arrays.asList(getElement(index2), new NumberValue((double) index2), this));
                        // Stops at the first truthy outcome.
                        if (outcome.toBoolean()) {
                            return ScriptValue.trueValue;
                        }
                    }
                }
                return ScriptValue.falseValue;
            case "sort":
                Preconditions.checkArgCountRange("sort", 1, arguments);
                if (length() < 2) {
                    return this;
                }
                // toList fills holes with undefined, so they are sorted as values; a missing
                // comparator passes null to ValueComparator.
                ArrayList<ScriptValue> list = toList();
                NativeFunction nativeComparator = null;
                if (!arguments.isEmpty()) {
                    ScriptValue evaluatedArg = ctx.evaluate(arguments.get(0));
                    if (!(evaluatedArg instanceof NativeFunction)) {
                        throw new IllegalArgumentException("Comparator should be a method");
                    }
                    nativeComparator = (NativeFunction) evaluatedArg;
                }
                Collections.sort(list, new ValueComparator(nativeComparator, ctx));
                // The sorted values are written back densely from 0, replacing the old keys.
                thisIndexedValues.clear();
                int index3 = 0;
                for (ScriptValue value : list) {
                    setElement(index3, value);
                    ++index3;
                }
                return this;
            case "splice":
                // No arguments means nothing is removed and an empty array is returned.
                if (arguments.isEmpty()) {
                    return new ScriptArray();
                }

                int startIndex3 = (int) Preconditions.toInteger(ctx.evaluate(arguments.get(0)).toNumber());
                int lenOriginal = length();
                // Clamps the start: with length 5, -2 becomes 3 and 9 becomes 5.
                startIndex3 = startIndex3 < 0 ? Math.max(0, length() + startIndex3) : (startIndex3 > length() ? length() : startIndex3);
                int originalSize = length();
                ScriptArray deletedElements = new ScriptArray();
                if (arguments.size() > 1) {
                    // A negative count is treated as zero.
                    int deleteAmount = Math.max(0, (int) Preconditions.toInteger(ctx.evaluate(arguments.get(1)).toNumber()));
                    if (deleteAmount > 0) {
                        // Each pass removes at the same start index because removeElement shifts
                        // later keys down: [a,b,c,d,e].splice(1,2) removes b then c and leaves
                        // [a,d,e].
                        for (int del_i = startIndex3; del_i < Math.min(lenOriginal, startIndex3+deleteAmount); del_i++) {
                            ScriptValue elem = getElement(startIndex3);
                            deletedElements.setElement(deletedElements.length(), elem);
                            removeElement(startIndex3);
                        }
                    }
                    if (arguments.size() > 2) {
                        for (int i = 2; i < arguments.size(); i++) {
                            ScriptValue evaluated = ctx.evaluate(arguments.get(i));
                            if (evaluated instanceof ControlValue) {
                                throw new IllegalArgumentException("Failed to parse elements to add");
                            }
                            // Items go to start, start+1 and so on, in argument order.
                            int insertionIndex = startIndex3 + i - 2;
                            if (insertionIndex < 0) {
                                throw new IllegalArgumentException(StringUtils.format("Invalid value index: ", insertionIndex));
                            }
                            if (insertionIndex < length()) {
                                // Moves keys from the last down to the insertion point up by one,
                                // working downward so no value is overwritten; holes stay holes
                                // and shift with their neighbours.
                                for (int ix = indexedValues.lastKey(); ix >= insertionIndex; ix--) {
                                    ScriptValue candidate = indexedValues.get(ix);
                                    if (candidate != null) {
                                        setElement(ix + 1, candidate);
                                        indexedValues.remove(ix);
                                    }
                                }
                            }
                            setElement(insertionIndex, evaluated);
                        }
                    }
                } else {
                    // With only a start, every slot from start to the end is copied out and then
                    // cleared, so [a,b,c].splice(1) returns [b,c] and leaves [a].
                    for (int del_i = startIndex3; del_i < originalSize; del_i++) {
                        ScriptValue elem = getElement(del_i);
                        deletedElements.setElement(deletedElements.length(), elem);
                        setElement(del_i, null);
                    }
                }
                return deletedElements;
            case "unshift":
                if (!arguments.isEmpty()) {
                    // New values fill indices 0..k-1 first, then each existing key moves up by k,
                    // keeping holes in place.
                    ScriptArray newValues = new ScriptArray();
                    for (ScriptValue arg : arguments) {
                        ScriptValue evaluated = ctx.evaluate(arg);
                        if (evaluated instanceof ControlValue) {
                            throw new IllegalStateException("Argument evaluation failed");
                        }
                        newValues.setElement(newValues.length(), evaluated);
                    }
                    int shiftBy = newValues.length();
                    for (Iterator<Integer> iterator4 = indexIterator(); iterator4.hasNext(); ) {
                        int key = iterator4.next();
                        newValues.setElement(key + shiftBy, getElement(key));
                    }
                    // The map is rebuilt from the combined array; with no arguments the array is
                    // left as is and its length is returned.
                    thisIndexedValues.clear();
                    for (Iterator<Integer> iterator5 = newValues.indexIterator(); iterator5.hasNext(); ) {
                        int index5 = iterator5.next();
                        setElement(index5, newValues.getElement(index5));
                    }
                }
                return new NumberValue((double) length());
            default:
                // Every name in STAND_ALONE_METHODS has a case above, so this runs only if the set
                // and the switch fall out of step.
                throw new IllegalArgumentException("Command not supported");
        }
        // Only "every" breaks out of the switch, so this is its false result.
        return ScriptValue.falseValue;
    }

    @Override
    public ScriptValue unwrap() {
        ScriptArray result = new ScriptArray();
        for (Map.Entry<Integer, ScriptValue> entry : indexedValues.entrySet()) {
            if (entry.getValue() instanceof EntryStore) {
                result.indexedValues.put(entry.getKey(), entry.getValue());
            } else {
                result.indexedValues.put(entry.getKey(), entry.getValue().unwrap());
            }
        }
        return result;
    }

    @Override
    public ScriptValue getEntry(String key) {
        if ("length".equals(key)) {
            return new NumberValue((double) length());
        } else if (contains(key)) {
            ScriptValue result = namedProperties.get(key);
            if (result != null) {
                return result;
            }
        }
        return ScriptValue.undefined;
    }

    @Override
    public boolean contains(String key) {
        // Reports "length" as present even though it is never stored.
        return "length".equals(key) || namedProperties.containsKey(key);
    }

    @Override
    public Iterator propertyIterator() {
        // Yields index keys first and then property names, joined by ConcatStringIterator.
        return new ConcatStringIterator(indexedValues.keySet().iterator(), namedProperties.keySet().iterator());
    }

    @Override
    public Double toNumber() {
        if (indexedValues.size() == 1) {
            return getElement(0).toNumber();
        } else if (indexedValues.size() <= 0) {
            return 0.0;
        } else {
            // Array has more than one entry
            return Double.NaN;
        }
    }

    @Override
    public String getStringValue() {
        return join(",");
    }

    @Override
    public Boolean toBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public void put(String key, ScriptValue value) {
        if (value == null) {
            namedProperties.remove(key);
        } else {
            namedProperties.put(key, value);
        }
    }

    // --- Helper Methods ---

    public int length() {
        // Example: stored keys {0, 7} give length 8.
        return indexedValues.isEmpty() ? 0 : indexedValues.lastKey() + 1;
    }

    /**
     * Any index at or beyond the length throws, so an empty array throws for every index; holes
     * read as undefined, and negative indices throw from hasElement.
     */
    public ScriptValue getElement(int index) {
        if (index >= length()) {
            throw new IndexOutOfBoundsException("Attempting to get element outside of current array");
        }
        if (hasElement(index)) {
            ScriptValue result = indexedValues.get(index);
            if (result != null) {
                return result;
            }
        }

        return ScriptValue.undefined;
    }

    /**
     * Indices above 32468 are rejected; a null value removes the key, which makes a hole, or
     * shrinks the length when it was the last key.
     */
    public void setElement(int index, ScriptValue value) {
        if (index > 32468) {
            throw new IllegalStateException("Array too large");
        }
        if (index < 0) {
            throw new IndexOutOfBoundsException(StringUtils.format("Out of bounds index: ", index));
        }
        if (value == null) {
            indexedValues.remove(index);
        } else {
            indexedValues.put(index, value);
        }
    }

    public void removeElement(int index) {
        // The caller must ensure the array is non-empty, because lastKey on an empty TreeMap
        // throws NoSuchElementException; out-of-range indices are ignored.
        if (index > indexedValues.lastKey() || index < 0) {
            return;
        }
        int originalSize = indexedValues.lastKey();
        indexedValues.remove(index);
        if (index == originalSize) {
            // removed the last element: keep the new last index present so the length shrinks by one
            if (!indexedValues.containsKey(index-1) && index-1 >= 0) {
                // Example: keys {0, 2}; removing 2 stores undefined at 1, so the length goes from
                // 3 to 2.
                indexedValues.put(index-1, ScriptValue.undefined);
            }
            return;
        }

        // Shifts each later present key down by one in ascending order, so each target slot is
        // already free: keys {0,1,3} minus 1 become {0,2}; the bound re-reads lastKey as it
        // shrinks.
        for (int i = index + 1; i <= indexedValues.lastKey(); ++i) {
            ScriptValue entry = indexedValues.get(i);
            if (entry != null) {
                indexedValues.put(i - 1, entry);
                indexedValues.remove(i);
            }
        }
    }

    public boolean hasElement(int index) {
        // Indices beyond the last key throw rather than return false, and an empty map throws from
        // lastKey.
        if (index < 0 || index > indexedValues.lastKey())
            throw new IndexOutOfBoundsException(StringUtils.format("Out of bounds index: ", index));
        return indexedValues.containsKey(index);
    }

    public Iterator<Integer> indexIterator() {
        return indexedValues.keySet().iterator();
    }

    /**
     * Writes the delimiter before every element and then deletes the leading copy: [1, hole, 3]
     * with "-" builds "-1--3" and returns "1--3".
     */
    public String join(String delimiter) {
        StringBuilder resultBuilder = new StringBuilder();
        if (delimiter == null) {
            delimiter = "";
        }
        if (!indexedValues.isEmpty()) {
            for (int i = 0; i < length(); ++i) {
                ScriptValue current = getElement(i);
                resultBuilder.append(delimiter);
                if (!(current instanceof UndefinedValue || current instanceof NullValue)) {
                    resultBuilder.append(current.getStringValue());
                }
            }
            resultBuilder.delete(0, delimiter.length());
        }
        return resultBuilder.toString();
    }

    public ArrayList<ScriptValue> toList() {
        // The list is dense, with undefined standing in for each hole, and has exactly length()
        // entries.
        ArrayList<ScriptValue> result = new ArrayList<>(length());
        for (int i = 0; i < length(); ++i) {
            result.add(getElement(i));
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ScriptArray)) {
            return false;
        }
        ScriptArray other = (ScriptArray) o;
        // Arrays of different lengths are unequal; named properties are never compared.
        if (length() != other.length()) {
            return false;   //size is not the same
        }
        if (indexedValues.isEmpty()) {
            return other.indexedValues.isEmpty();
        } else {
            // Compares index by index from the first stored key through getElement, so a hole
            // matches a hole and both read as undefined.
            for (int i = indexedValues.firstKey(); i <= indexedValues.lastKey(); ++i) {
                // check if both hold the same value at the same index
                if (!getElement(i).equals(other.getElement(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Derived only from the index map, matching equals, which ignores named properties.
        return indexedValues.hashCode() * 31;
    }

    @Override
    public String toString() {
        return join(",");
    }

    @Override
    public Iterator iterator() {
        return new ArrayIterator(this, 2);
    }


    /**
     * Every name in this set has its own case in invoke's switch; any other name goes to
     * TempData.callNamed.
     */
    private static final HashSet<String> STAND_ALONE_METHODS = new HashSet(Arrays.asList(
            "concat",
            "every",
            "filter",
            "forEach",
            "indexOf",
            "join",
            "lastIndexOf",
            "map",
            "pop",
            "push",
            "reduce",
            "reduceRight",
            "reverse",
            "shift",
            "slice",
            "some",
            "sort",
            "splice",
            "toString",
            "unshift"
    ));
}
