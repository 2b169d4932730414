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
     * The booleans are not in field order: z sets isSerialized, z2 isWritten, z3 isReadable, z4
     * isExplicit. Swapping them at a call site still compiles.
     */
    public BoundFieldInfo(String str, boolean z, boolean z2, Field field, boolean z3, Converter converter, AdapterRegistry adapterRegistry, TypeToken typeToken, boolean z4) {
        this.field = field;
        this.adapter = converter;
        this.registry = adapterRegistry;
        this.typeToken = typeToken;
        this.name = str;
        this.isSerialized = z;
        this.isWritten = z2;
        this.isReadable = z3;
        this.isExplicit = z4;
    }

    public final String name;       // المفتاح
    public final boolean isWritten;
    public final boolean isReadable;

    public final boolean isSerialized;
    public final boolean isExplicit;

}
