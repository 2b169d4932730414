package com.daltelio.game_learning_kids;

// Marker interface with no members.
public interface MarkerInterface15 {
  // Intentionally empty; no members to implement.
}
