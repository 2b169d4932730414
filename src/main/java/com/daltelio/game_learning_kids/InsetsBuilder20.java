package com.daltelio.game_learning_kids;

/** Insets builder for API 20 to 28 (the same as WindowInsetsImplApi20). */
public class InsetsBuilder20 extends WindowInsetsImplApi20 {
    public InsetsBuilder20() {
        super();
    }
}
