package com.daltelio.game_learning_kids;

/** Insets builder for API 30 and later; the platform builder does the work as on API 29. */
public class WindowInsetsImplApi30 extends BuilderImpl29 {
    public WindowInsetsImplApi30() {
        super();
    }

    public WindowInsetsImplApi30(WindowInsetsCompat compat) {
        super(compat);
    }
}
