/*
 * Map key pairing a Class with a boolean; two keys are equal when both parts match, and the hash
 * combines both. For example, Boolean.valueOf(true).hashCode() is 1231, so keys differing only in
 * flag hash differently.
 */
package com.daltelio.game_learning_kids;

public final class ClassFlagKey {
    public final Class type;
    public final boolean flag;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ClassFlagKey)) {
            return false;
        }
        ClassFlagKey classFlagsKey = (ClassFlagKey) obj;
        if (classFlagsKey.type.equals(this.type) && classFlagsKey.flag == flag) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.type.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.flag).hashCode();
    }

    public ClassFlagKey(Class type, boolean z) {
        this.type = type;
        flag = z;
    }
}
