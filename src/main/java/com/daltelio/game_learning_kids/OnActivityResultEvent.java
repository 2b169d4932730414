package com.daltelio.game_learning_kids;

import android.content.Intent;

/** The result of an activity started for a result: handle records its data for the screen waiting for it. */
public final class OnActivityResultEvent {
    public static volatile Intent lastResult;

    public static void handle(Intent data) {
        lastResult = data;
    }
}
