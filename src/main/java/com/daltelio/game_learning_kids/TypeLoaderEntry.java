/*
 * Holds a model class, a data class and the ResourceDecoder used for them, set once and never
 * changed.
 */
package com.daltelio.game_learning_kids;

/**
 * عنصر يربط فئتين بمُفكِّك موارد محدد.
 */
public final class TypeLoaderEntry {

    public final Class dataClass;

    public final Class modelClass;
    public final ResourceDecoder loader;   // المُفكِّك المرتبط

    /**
     * The constructor takes modelClass before dataClass, the reverse of the field order.
     */
    public TypeLoaderEntry(Class modelClass, Class dataClass, ResourceDecoder loader) {
        this.modelClass = modelClass;
        this.dataClass  = dataClass;
        this.loader     = loader;
    }

}
