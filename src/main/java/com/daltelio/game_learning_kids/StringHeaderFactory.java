/*
 * Wraps a single string as a value object whose equality, hash code and text all delegate to that
 * string. Two instances with equal strings are therefore interchangeable as map keys.
 */
package com.daltelio.game_learning_kids;

public final class StringHeaderFactory {
    public final String value;

    public StringHeaderFactory(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StringHeaderFactory) {
            // A null value throws NullPointerException here and in hashCode.
            return this.value.equals(((StringHeaderFactory) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return RandomUtil.buildString(new StringBuilder("StringHeaderFactory{value='"), this.value, "'}");
    }
}
