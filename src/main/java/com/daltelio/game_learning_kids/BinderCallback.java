package com.daltelio.game_learning_kids;

/** Marks the local binder objects that answer the calls of a remote interface. */
public interface BinderCallback {
}
