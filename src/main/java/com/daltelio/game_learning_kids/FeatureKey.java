/*
 * Value object pairing an API key with a feature descriptor so the pair can be compared or used as
 * a map key. Equality, hash code and string form all work from the same two fields.
 */
package com.daltelio.game_learning_kids;

import java.util.Arrays;

public final class FeatureKey {
    public final ApiKey key;
    public final VersionInfo feature;

    @Override
    public final int hashCode() {
        // Hashes the fields in the order equals compares them, and Arrays.hashCode accepts null
        // elements.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        ActionListener2 helper = new ActionListener2(this);
        helper.add(this.key, "key");
        helper.add(this.feature, "feature");
        return helper.toString();
    }

    public FeatureKey(ApiKey key, VersionInfo feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null or any other type is unequal; the class is final, so no subclass can match.
        if (obj != null && (obj instanceof FeatureKey)) {
            FeatureKey featureKey = (FeatureKey) obj;
            if (TempData.areEqual(this.key, featureKey.key) && TempData.areEqual(this.feature, featureKey.feature)) {
                return true;
            }
        }
        return false;
    }
}
