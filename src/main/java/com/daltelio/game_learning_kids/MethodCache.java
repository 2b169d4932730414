package com.daltelio.game_learning_kids;

import java.util.HashMap;

/**
 * Reflection lookups a versioned parcel keeps between calls, by name.
 */
public final class MethodCache extends HashMap<String, Object> {
}
