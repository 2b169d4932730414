package com.daltelio.game_learning_kids;

import android.content.Context;

import java.util.List;

/** A component set up at app start: create makes it, after the initializers it depends on. */
public interface ComponentInitializer {
    Object create(Context context);

    List dependencies();
}
