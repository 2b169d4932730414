package com.daltelio.game_learning_kids;

/**
 * A user property the measurement client hands to the service.
 */
public final class UserAttributeData extends UserAttributeParcel {
    public UserAttributeData(String name, long timestamp, String value, String origin) {
        super(name, timestamp, value, origin);
    }
}
