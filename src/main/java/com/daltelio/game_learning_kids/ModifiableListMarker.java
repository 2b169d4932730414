package com.daltelio.game_learning_kids;

/**
 * Only checked together with ProtobufList to choose in-place freezing and copying.
 */
public interface ModifiableListMarker {
    // Marker interface
}
