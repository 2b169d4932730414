package com.daltelio.game_learning_kids;

import java.math.BigDecimal;

/**
 * Holds a number as its text and parses it again on every numeric conversion. Equality and hashing
 * use the text, so "1" and "1.0" are not equal.
 */
public final class StringNumber extends Number {

    /** String representation of this number. */
    public final String value;


    /**
     * Creates a number backed by its string form.
     *
     * @param value
     *            String representation of the number
     */
    public StringNumber(String value) {
        this.value = value;
    }


    @Override
    public final double doubleValue() {
        return Double.parseDouble(this.value);
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StringNumber) {
            String s = ((StringNumber) obj).value;
            return this.value == s || this.value.equals(s);
        }
        return false;
    }


    @Override
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }


    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }


    /**
     * Tries int first. A value that fits a long is narrowed by the cast, so "4294967297" gives 1.
     * Anything else, such as "3.9", goes through BigDecimal and gives 3. Text that BigDecimal
     * cannot parse throws NumberFormatException.
     */
    @Override
    public final int intValue() {
        try {
            return Integer.parseInt(this.value);

        } catch (NumberFormatException e) {
            try {
                long l = Long.parseLong(this.value);
                return (int)l;

            } catch (NumberFormatException nfe) {
                return new BigDecimal(this.value).intValue();
            }

        }
    }


    @Override
    public final long longValue() {
        try {
            return Long.parseLong(this.value);

        } catch (NumberFormatException e) {
            // Decimal text such as "2.5" goes through BigDecimal and gives 2.
            return new BigDecimal(this.value).longValue();
        }
    }


    /**
     * The value of this number as a String.
     */
    @Override
    public final String toString() {
        return this.value;
    }

}
