package com.daltelio.game_learning_kids;

import android.view.View;

/** Binds a scene's hiding place to the scene's own click handling (ClickRouter2 kind). */
public final class ClickBinder {
    public static void bind(Object scene, int kind, View view) {
        view.setOnClickListener(new ClickRouter2(scene, kind));
    }
}
