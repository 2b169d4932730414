package com.daltelio.game_learning_kids;

/** Insets builder for API 29 (the same as WindowInsetsImplApi29). */
public class InsetsBuilder29 extends WindowInsetsImplApi29 {
    public InsetsBuilder29() {
        super();
    }
}
