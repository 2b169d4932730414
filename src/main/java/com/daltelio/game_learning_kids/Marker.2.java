package com.daltelio.game_learning_kids;

/** Marker interface without members. */
public interface Marker {}
