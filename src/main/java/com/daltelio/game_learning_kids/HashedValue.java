/*
 * A value whose equality and hash code both come from its StringKeyMap delegate, which keeps the
 * two consistent; any object that is not a HashedValue, null included, is unequal.
 */
package com.daltelio.game_learning_kids;

public final class HashedValue extends BaseNoArgType {
    public final StringKeyMap delegate = new StringKeyMap();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HashedValue)) {
            return false;
        }
        if (!((HashedValue) obj).delegate.equals(this.delegate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
