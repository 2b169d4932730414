package com.daltelio.game_learning_kids;

import java.lang.reflect.Field;

/**
 * يحمل حقلًا مُنعكسًا مع مُحوِّله وسجله ونوعه وأعلامه.
 */
public final class BoundFieldInfo {

    public final Field field;
    public final Converter adapter;
    public final AdapterRegistry registry;
    public final TypeToken typeToken;

    /**
     * The booleans are not in field order. Swapping them at a call site still compiles.
     */
    public BoundFieldInfo(String name, boolean isSerialized, boolean isWritten, Field field, boolean isReadable, Converter converter, AdapterRegistry adapterRegistry, TypeToken typeToken, boolean isExplicit) {
        this.field = field;
        this.adapter = converter;
        this.registry = adapterRegistry;
        this.typeToken = typeToken;
        this.name = name;
        this.isSerialized = isSerialized;
        this.isWritten = isWritten;
        this.isReadable = isReadable;
        this.isExplicit = isExplicit;
    }

    public final String name;       // المفتاح
    public final boolean isWritten;
    public final boolean isReadable;

    public final boolean isSerialized;
    public final boolean isExplicit;

}
