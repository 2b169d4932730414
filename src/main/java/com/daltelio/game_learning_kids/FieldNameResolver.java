package com.daltelio.game_learning_kids;

import java.lang.reflect.Field;

/**
 * Strategy for choosing the name used for a reflected field; each implementation defines its own
 * naming rule.
 */
public interface FieldNameResolver {

    /**
     * Returns the name to use for the specified field.
     *
     * @param field the {@link Field} whose name is resolved
     * @return the resolved name
     */
    String resolveName(Field field);
}
