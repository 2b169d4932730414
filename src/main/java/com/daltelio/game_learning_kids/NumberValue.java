/*
 * Holds a Double as a script number, storing null as NaN, and formats it much as JavaScript does:
 * NaN and the infinities by name, decimal exponents from -6 to 20 as plain digits, and anything
 * else in e-notation. toBoolean, invoke, equals and toString all work from that one stored value.
 */
package com.daltelio.game_learning_kids;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class NumberValue implements ScriptValue {
    public final Double value;

    @Override
    public final ScriptValue unwrap() {
        return new NumberValue(this.value);
    }

    @Override
    public final Double toNumber() {
        return this.value;
    }

    @Override
    public final Iterator propertyIterator() {
        // Numbers expose no properties, so this gives null rather than an empty iterator.
        return null;
    }

    @Override
    public final String getStringValue() {
        int i;
        if (Double.isNaN(this.value.doubleValue())) {
            return "NaN";
        }
        if (Double.isInfinite(this.value.doubleValue())) {
            if (this.value.doubleValue() > 0.0d) {
                return "Infinity";
            }
            return "-Infinity";
        }
        // Stripping trailing zeros makes precision count only significant digits: 1500.0 becomes
        // 1.5E+3 with precision 2.
        BigDecimal stripTrailingZeros = BigDecimal.valueOf(this.value.doubleValue()).stripTrailingZeros();
        DecimalFormat decimalFormat = new DecimalFormat("0E0");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        if (stripTrailingZeros.scale() > 0) {
            i = stripTrailingZeros.precision();
        } else {
            i = stripTrailingZeros.precision();
        }
        // Precision minus one fraction digits keeps every significant digit in the mantissa, so
        // 1500 formats as 1.5E3.
        decimalFormat.setMinimumFractionDigits(i - 1);
        String format = decimalFormat.format(stripTrailingZeros);
        int indexOf = format.indexOf("E");
        if (indexOf > 0) {
            int parseInt = Integer.parseInt(format.substring(indexOf + 1));
            // Exponents 0 to 20 and -6 to -1 fall through to plain form (1.5E3 prints as 1500),
            // while 1E21 becomes 1e+21 and 1E-7 becomes 1e-7.
            if (!(parseInt >= 0 && parseInt < 21) && (parseInt >= 0 || parseInt <= -7)) {
                return format.replace("E-", "e-").replace("E", "e+");
            }
            format = stripTrailingZeros.toPlainString();
        }
        return format;
    }

    @Override
    public final ScriptValue invoke(String str, ScriptContext scriptFunction, ArrayList arrayList) {
        if ("toString".equals(str)) {
            return new StringValue(getStringValue());
        }
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", new Object[]{getStringValue(), str}));
    }

    @Override
    public final Boolean toBoolean() {
        // Only NaN and zero are false, and -0.0 compares equal to 0.0, so it is false too.
        return Boolean.valueOf(!Double.isNaN(this.value.doubleValue()) && this.value.doubleValue() != 0.0d);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NumberValue)) {
            return false;
        }
        // Double.equals compares bit patterns, so two NaN values are equal but 0.0 and -0.0 are
        // not, which matches hashCode.
        return this.value.equals(((NumberValue) obj).value);
    }

    @Override
    public final String toString() {
        return getStringValue();
    }

    public NumberValue(Double d) {
        if (d == null) {
            this.value = Double.valueOf(Double.NaN);
        } else {
            this.value = d;
        }
    }
}
