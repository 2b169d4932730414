package com.daltelio.game_learning_kids;

/** Insets builder for API 29: the platform WindowInsets.Builder. */
public class WindowInsetsImplApi29 extends BuilderImpl29 {
    public WindowInsetsImplApi29() {
        super();
    }

    public WindowInsetsImplApi29(WindowInsetsCompat compat) {
        super(compat);
    }
}
