package com.daltelio.game_learning_kids;

/** Insets builder for API 30 and later (the same as WindowInsetsImplApi30). */
public class InsetsBuilder30 extends WindowInsetsImplApi30 {
    public InsetsBuilder30() {
        super();
    }
}
