/*
 * Shared marker object. Its equals accepts any SingletonMarker and its hash is the class hash, so
 * all instances compare equal and hash alike.
 */
package com.daltelio.game_learning_kids;

public final class SingletonMarker extends BaseNoArgType {
    public static final SingletonMarker INSTANCE = new SingletonMarker();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SingletonMarker);
    }

    @Override
    public final int hashCode() {
        return SingletonMarker.class.hashCode();
    }
}
