package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the script commands for one group type; the constructor fills the inherited commands list
 * according to the type.
 */
public final class ScriptBuiltins extends CommandGroup {
    public final int type;

    // Each group type registers the script commands it handles.
    public ScriptBuiltins(int i) {
        this.type = i;
        // Any type other than 1 to 7, including 0 and negative values, falls to default and gets
        // the bitwise commands.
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
            // Type 6 registers no commands, so its list stays empty.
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
     * The first argument evaluates to the function name. The second must evaluate to a ScriptArray
     * of parameter names. Any further arguments form the body.
     */
    public static BoundFunction defineFunction(ProgressTracker progressTracker, ArrayList arrayList) {
        Preconditions.checkArgumentCount("FN", 2, arrayList);
        ScriptValue name = progressTracker.evaluate((ScriptValue) arrayList.get(0));
        ScriptValue params = progressTracker.evaluate((ScriptValue) arrayList.get(1));
        // A non-array parameter list throws IllegalArgumentException naming the class that was
        // found.
        if (!(params instanceof ScriptArray)) {
            String canonicalName = params.getClass().getCanonicalName();
            StringBuilder sb = new StringBuilder("FN requires an ArrayValue of parameter names found ");
            sb.append(canonicalName);
            throw new IllegalArgumentException(sb.toString());
        }
        ArrayList paramNames = ((ScriptArray) params).toList();
        List arrayList2 = new ArrayList();
        int size = arrayList.size();
        // With exactly two arguments the body stays an empty list. Otherwise subList is a view
        // backed by the caller's list, so later changes to that list show through in the function
        // body.
        if (size > 2) {
            arrayList2 = arrayList.subList(2, size);
        }
        return new BoundFunction(name.getStringValue(), paramNames, arrayList2, progressTracker);
    }

    /**
     * Runs each statement in order against the scope array. A null iterator or an empty block
     * yields undefined.
     */
    public static ScriptValue evaluateBlock(ValueConverter valueConverter, Iterator it, ScriptValue scriptValue) {
        if (it != null) {
            while (it.hasNext()) {
                ProgressTracker convert = valueConverter.convert((ScriptValue) it.next());
                ScriptValue result = convert.apply((ScriptArray) scriptValue);
                // A break signal stops the block and yields undefined. A return signal is passed
                // up unchanged so the caller can unwrap it. Any other signal, such as continue,
                // does not stop the loop.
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

    /**
     * Loose equality. Values of the same class compare by number, string content, boolean value
     * or, otherwise, identity. Across classes, null equals undefined, strings and booleans convert
     * to numbers, and an EntryStore compares through its string value. Examples: "5" == 5 is true,
     * and true == 1 is true.
     */
    public static boolean looseEquals(ScriptValue scriptValue, ScriptValue scriptValue2) {
        if (scriptValue.getClass().equals(scriptValue2.getClass())) {
            if (!(scriptValue instanceof UndefinedValue) && !(scriptValue instanceof NullValue)) {
                // NaN never equals anything, itself included.
                return scriptValue instanceof NumberValue ? (Double.isNaN(scriptValue.toNumber().doubleValue()) || Double.isNaN(scriptValue2.toNumber().doubleValue()) || scriptValue.toNumber().doubleValue() != scriptValue2.toNumber().doubleValue()) ? false : true : scriptValue instanceof StringValue ? scriptValue.getStringValue().equals(scriptValue2.getStringValue()) : scriptValue instanceof BooleanValue ? scriptValue.toBoolean().equals(scriptValue2.toBoolean()) : scriptValue == scriptValue2;
            }
            return true;
        }
        if ((scriptValue instanceof UndefinedValue) || (scriptValue instanceof NullValue)) {
            if ((scriptValue2 instanceof UndefinedValue) || (scriptValue2 instanceof NullValue)) {
                return true;
            }
        }
        // The number/string cases and the boolean conversion are tried before the EntryStore case,
        // so true compared with an EntryStore compares 1 with its string.
        boolean leftIsNumber = scriptValue instanceof NumberValue;
        if (leftIsNumber && (scriptValue2 instanceof StringValue)) {
            return looseEquals(scriptValue, new NumberValue(scriptValue2.toNumber()));
        }
        boolean leftIsString = scriptValue instanceof StringValue;
        return (leftIsString && (scriptValue2 instanceof NumberValue)) ? looseEquals(new NumberValue(scriptValue.toNumber()), scriptValue2) : scriptValue instanceof BooleanValue ? looseEquals(new NumberValue(scriptValue.toNumber()), scriptValue2) : scriptValue2 instanceof BooleanValue ? looseEquals(scriptValue, new NumberValue(scriptValue2.toNumber())) : ((leftIsString || leftIsNumber) && (scriptValue2 instanceof EntryStore)) ? looseEquals(scriptValue, new StringValue(scriptValue2.getStringValue())) : ((scriptValue instanceof EntryStore) && ((scriptValue2 instanceof StringValue) || (scriptValue2 instanceof NumberValue))) ? looseEquals(new StringValue(scriptValue.getStringValue()), scriptValue2) : false;
    }

    /**
     * An EntryStore becomes its string first. Two strings compare with String.compareTo, so "10" <
     * "9" is true. All other pairs compare as numbers, and NaN on either side gives false.
     */
    public static boolean lessThan(ScriptValue scriptValue, ScriptValue scriptValue2) {
        if (scriptValue instanceof EntryStore) {
            scriptValue = new StringValue(scriptValue.getStringValue());
        }
        if (scriptValue2 instanceof EntryStore) {
            scriptValue2 = new StringValue(scriptValue2.getStringValue());
        }
        if (scriptValue instanceof StringValue && scriptValue2 instanceof StringValue) {
            return scriptValue.getStringValue().compareTo(scriptValue2.getStringValue()) < 0;
        }
        double doubleValue = scriptValue.toNumber().doubleValue();
        double doubleValue2 = scriptValue2.toNumber().doubleValue();
        if (Double.isNaN(doubleValue) || Double.isNaN(doubleValue2)) {
            return false;
        }
        // Zeros of either sign are never less than each other.
        if (doubleValue == 0.0d && doubleValue2 == 0.0d) {
            return false;
        }
        // Double.compare ranks -0.0 below 0.0, which is why the zero check has to run before this
        // line.
        return Double.compare(doubleValue, doubleValue2) < 0;
    }

    public static boolean lessThanOrEqual(ScriptValue scriptValue, ScriptValue scriptValue2) {
        if (scriptValue instanceof EntryStore) {
            scriptValue = new StringValue(scriptValue.getStringValue());
        }
        if (scriptValue2 instanceof EntryStore) {
            scriptValue2 = new StringValue(scriptValue2.getStringValue());
        }
        // Computed as not (b < a). A NaN in any pair that is not two strings must return false
        // first, or !lessThan would give true; for example NaN <= 1 is false.
        return ((!(scriptValue instanceof StringValue) || !(scriptValue2 instanceof StringValue)) && (Double.isNaN(scriptValue.toNumber().doubleValue()) || Double.isNaN(scriptValue2.toNumber().doubleValue()))) ? false : !lessThan(scriptValue2, scriptValue);
    }
}
