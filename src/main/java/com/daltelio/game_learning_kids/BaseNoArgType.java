package com.daltelio.game_learning_kids;

/**
 * A JSON element in a tree: an object (HashedValue), an array (EventList), a primitive
 * (JsonPrimitive) or null (SingletonMarker).
 */
public abstract class BaseNoArgType {
}
