/*
 * Groups the script interpreter's built-in commands and supplies the evaluation helpers they
 * share. The constructor fills the inherited commands list with one family of ScriptFactory
 * constants, chosen by type. The static helpers build a function value from FN arguments and run a
 * statement list while honouring break and return signals. They also implement loose equality and
 * less-than comparisons, with JavaScript-style coercion between numbers, strings, booleans, null,
 * undefined and EntryStore values.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ScriptBuiltins extends CommandGroup {
    public final int type;

    // Each group type registers the script commands it handles.
    public ScriptBuiltins(int i) {
        this.type = i;
        // Type 1 holds comparisons, 2 control flow and functions, 3 logic, 4 loops, 5 arithmetic,
        // and 7 variables and objects. Type 6 adds nothing, and 0 or any other value falls through
        // to the bitwise group.
        switch (i) {
            default:
                this.commands.add(ScriptFactory.BITWISE_AND);
                this.commands.add(ScriptFactory.BITWISE_LEFT_SHIFT);
                this.commands.add(ScriptFactory.BITWISE_NOT);
                this.commands.add(ScriptFactory.BITWISE_OR);
                this.commands.add(ScriptFactory.BITWISE_RIGHT_SHIFT);
                this.commands.add(ScriptFactory.BITWISE_UNSIGNED_RIGHT_SHIFT);
                this.commands.add(ScriptFactory.BITWISE_XOR);
                return;
            case 1:
                this.commands.add(ScriptFactory.EQUALS);
                this.commands.add(ScriptFactory.GREATER_THAN);
                this.commands.add(ScriptFactory.GREATER_THAN_EQUALS);
                this.commands.add(ScriptFactory.IDENTITY_EQUALS);
                this.commands.add(ScriptFactory.IDENTITY_NOT_EQUALS);
                this.commands.add(ScriptFactory.LESS_THAN);
                this.commands.add(ScriptFactory.LESS_THAN_EQUALS);
                this.commands.add(ScriptFactory.NOT_EQUALS);
                return;
            case 2:
                this.commands.add(ScriptFactory.APPLY);
                this.commands.add(ScriptFactory.BLOCK);
                this.commands.add(ScriptFactory.BREAK);
                this.commands.add(ScriptFactory.CASE);
                this.commands.add(ScriptFactory.DEFAULT);
                this.commands.add(ScriptFactory.CONTINUE);
                this.commands.add(ScriptFactory.DEFINE_FUNCTION);
                this.commands.add(ScriptFactory.FN);
                this.commands.add(ScriptFactory.IF);
                this.commands.add(ScriptFactory.QUOTE);
                this.commands.add(ScriptFactory.RETURN);
                this.commands.add(ScriptFactory.SWITCH);
                this.commands.add(ScriptFactory.TERNARY);
                return;
            case 3:
                this.commands.add(ScriptFactory.AND);
                this.commands.add(ScriptFactory.NOT);
                this.commands.add(ScriptFactory.OR);
                return;
            case 4:
                this.commands.add(ScriptFactory.FOR_IN);
                this.commands.add(ScriptFactory.FOR_IN_CONST);
                this.commands.add(ScriptFactory.FOR_IN_LET);
                this.commands.add(ScriptFactory.FOR_LET);
                this.commands.add(ScriptFactory.FOR_OF);
                this.commands.add(ScriptFactory.FOR_OF_CONST);
                this.commands.add(ScriptFactory.FOR_OF_LET);
                this.commands.add(ScriptFactory.WHILE);
                return;
            case 5:
                this.commands.add(ScriptFactory.ADD);
                this.commands.add(ScriptFactory.DIVIDE);
                this.commands.add(ScriptFactory.MODULUS);
                this.commands.add(ScriptFactory.MULTIPLY);
                this.commands.add(ScriptFactory.NEGATE);
                this.commands.add(ScriptFactory.POST_DECREMENT);
                this.commands.add(ScriptFactory.POST_INCREMENT);
                this.commands.add(ScriptFactory.PRE_DECREMENT);
                this.commands.add(ScriptFactory.PRE_INCREMENT);
                this.commands.add(ScriptFactory.SUBTRACT);
                return;
            case 6:
                return;
            case 7:
                this.commands.add(ScriptFactory.ASSIGN);
                this.commands.add(ScriptFactory.CONST);
                this.commands.add(ScriptFactory.CREATE_ARRAY);
                this.commands.add(ScriptFactory.CREATE_OBJECT);
                this.commands.add(ScriptFactory.EXPRESSION_LIST);
                this.commands.add(ScriptFactory.GET);
                this.commands.add(ScriptFactory.GET_INDEX);
                this.commands.add(ScriptFactory.GET_PROPERTY);
                this.commands.add(ScriptFactory.NULL);
                this.commands.add(ScriptFactory.SET_PROPERTY);
                this.commands.add(ScriptFactory.TYPEOF);
                this.commands.add(ScriptFactory.UNDEFINED);
                this.commands.add(ScriptFactory.VAR);
                return;
        }
    }

    /**
     * Argument 0 is evaluated to the function name, and argument 1 must evaluate to a ScriptArray
     * of parameter names; otherwise an IllegalArgumentException names the class found. Arguments
     * after the second become the body unevaluated, as a subList view of the caller's list; with
     * exactly two arguments the body is empty. For ["f", ["a", "b"], s1, s2] the result is named
     * f, has parameters a and b and body s1, s2, and is bound to progressTracker.
     */
    public static BoundFunction defineFunction(ProgressTracker progressTracker, ArrayList arrayList) {
        Preconditions.checkArgumentCount("FN", 2, arrayList);
        ScriptValue name = progressTracker.evaluate((ScriptValue) arrayList.get(0));
        ScriptValue params = progressTracker.evaluate((ScriptValue) arrayList.get(1));
        if (!(params instanceof ScriptArray)) {
            String canonicalName = params.getClass().getCanonicalName();
            StringBuilder sb = new StringBuilder("FN requires an ArrayValue of parameter names found ");
            sb.append(canonicalName);
            throw new IllegalArgumentException(sb.toString());
        }
        ArrayList paramNames = ((ScriptArray) params).toList();
        List arrayList2 = new ArrayList();
        int size = arrayList.size();
        if (size > 2) {
            arrayList2 = arrayList.subList(2, size);
        }
        return new BoundFunction(name.getStringValue(), paramNames, arrayList2, progressTracker);
    }

    /**
     * Each statement is converted to a ProgressTracker and applied to scriptValue, which must be a
     * ScriptArray. A break signal stops the block and is consumed, giving undefined. A return
     * signal is passed back unchanged so callers can unwrap it, and every other result, including
     * other signals, is dropped. A null iterator, or a block that runs to its end, yields
     * undefined, never the last statement's value.
     */
    public static ScriptValue evaluateBlock(ValueConverter valueConverter, Iterator it, ScriptValue scriptValue) {
        if (it != null) {
            while (it.hasNext()) {
                ProgressTracker convert = valueConverter.convert((ScriptValue) it.next());
                ScriptValue result = convert.apply((ScriptArray) scriptValue);
                if (result instanceof ControlSignal) {
                    String signalName = ((ControlSignal) result).name;
                    if ("break".equals(signalName)) {
                        return ScriptValue.undefined;
                    }
                    if ("return".equals(signalName)) {
                        return result;
                    }
                }
            }
        }
        return ScriptValue.undefined;
    }

    public static boolean looseEquals(ScriptValue left, ScriptValue right) {
        // With the same class on both sides, undefined and null each match themselves, and numbers
        // compare as doubles, where NaN never matches and 0 equals -0. Strings and booleans
        // compare by value, and anything else matches only by reference.
        if (left.getClass().equals(right.getClass())) {
            if (!(left instanceof UndefinedValue) && !(left instanceof NullValue)) {
                return left instanceof NumberValue ? (Double.isNaN(left.toNumber().doubleValue()) || Double.isNaN(right.toNumber().doubleValue()) || left.toNumber().doubleValue() != right.toNumber().doubleValue()) ? false : true : left instanceof StringValue ? left.getStringValue().equals(right.getStringValue()) : left instanceof BooleanValue ? left.toBoolean().equals(right.toBoolean()) : left == right;
            }
            return true;
        }
        if ((left instanceof UndefinedValue) || (left instanceof NullValue)) {
            if ((right instanceof UndefinedValue) || (right instanceof NullValue)) {
                return true;
            }
        }
        // Mixed types coerce one side and recurse until the classes match: a string beside a
        // number becomes a number, any boolean becomes a number, and an EntryStore beside a number
        // or string becomes its string. Other mixes are false. For true versus "1", true becomes
        // 1, then "1" becomes 1, and 1 equals 1.
        boolean leftIsNumber = left instanceof NumberValue;
        if (leftIsNumber && (right instanceof StringValue)) {
            return looseEquals(left, new NumberValue(right.toNumber()));
        }
        boolean leftIsString = left instanceof StringValue;
        return (leftIsString && (right instanceof NumberValue)) ? looseEquals(new NumberValue(left.toNumber()), right) : left instanceof BooleanValue ? looseEquals(new NumberValue(left.toNumber()), right) : right instanceof BooleanValue ? looseEquals(left, new NumberValue(right.toNumber())) : ((leftIsString || leftIsNumber) && (right instanceof EntryStore)) ? looseEquals(left, new StringValue(right.getStringValue())) : ((left instanceof EntryStore) && ((right instanceof StringValue) || (right instanceof NumberValue))) ? looseEquals(new StringValue(left.getStringValue()), right) : false;
    }

    public static boolean lessThan(ScriptValue left, ScriptValue right) {
        // EntryStore values compare through their strings, so two stores are ordered as text.
        if (left instanceof EntryStore) {
            left = new StringValue(left.getStringValue());
        }
        if (right instanceof EntryStore) {
            right = new StringValue(right.getStringValue());
        }
        if (left instanceof StringValue && right instanceof StringValue) {
            // Two strings use String.compareTo, so "10" is less than "9"; 10 against "9" converts
            // both to numbers and is not less.
            return left.getStringValue().compareTo(right.getStringValue()) < 0;
        }
        double leftNumber = left.toNumber().doubleValue();
        double rightNumber = right.toNumber().doubleValue();
        // NaN on either side gives false.
        if (Double.isNaN(leftNumber) || Double.isNaN(rightNumber)) {
            return false;
        }
        // Zeros of either sign are never less than each other.
        if (leftNumber == 0.0d && rightNumber == 0.0d) {
            return false;
        }
        return Double.compare(leftNumber, rightNumber) < 0;
    }

    public static boolean lessThanOrEqual(ScriptValue left, ScriptValue right) {
        if (left instanceof EntryStore) {
            left = new StringValue(left.getStringValue());
        }
        if (right instanceof EntryStore) {
            right = new StringValue(right.getStringValue());
        }
        // The result is computed as not (right < left), which on its own would turn NaN into true.
        // The pre-check returns false when either side is NaN, unless both sides are strings. So 1
        // <= NaN is false, while 0 <= -0 is true because lessThan treats the two zeros as equal.
        return ((!(left instanceof StringValue) || !(right instanceof StringValue)) && (Double.isNaN(left.toNumber().doubleValue()) || Double.isNaN(right.toNumber().doubleValue()))) ? false : !lessThan(right, left);
    }
}
