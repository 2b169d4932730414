/*
 * Lookup key for a reflected method that compares only parameter count and method name, so two
 * overloads with the same arity and name count as equal.
 */
package com.daltelio.game_learning_kids;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int arity;
    public final Method method;

    public MethodKey(int paramCount, Method method) {
        this.arity = paramCount;
        this.method = method;
        // Made accessible once here so later invocations through this key also work on non-public
        // methods.
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MethodKey)) {
            return false;
        }
        MethodKey other = (MethodKey) obj;
        if (this.arity != other.arity || !this.method.getName().equals(other.method.getName())) {
            same = false;
        }
        return same;
    }

    @Override
    public final int hashCode() {
        // Built from the same two parts as equals; arity 2 gives 62 plus the name's hash.
        return (this.arity * 31) + this.method.getName().hashCode();
    }
}
