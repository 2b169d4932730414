/*
 * Field strings are built at addField time, in call order, and joined only when toString runs. For
 * an instance of a class Foo, addField(3L, "id") then addField("a", "name") gives "Foo{id=3,
 * name=a}"; a null value shows as "name=null".
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds "ClassName{name=value, ...}" for an object's toString.
 */
public final class ToStringFormatter {
    public final Object instance;
    public final List<String> fields = new ArrayList<>();

    public ToStringFormatter(Object instance) {
        this.instance = instance;
    }

    public final ToStringFormatter addField(Object value, String name) {
        this.fields.add(name + "=" + value);
        return this;
    }

    public final ToStringFormatter addField(long value, String name) {
        return addField(Long.valueOf(value), name);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(100);
        sb.append(this.instance.getClass().getSimpleName()).append('{');
        for (int i = 0; i < this.fields.size(); i++) {
            // The separator goes before every field except the first, so the output has no
            // trailing comma.
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(this.fields.get(i));
        }
        return sb.append('}').toString();
    }
}
