package com.daltelio.game_learning_kids;

/** Insets builder for the base form, for API levels below 20 (the same as BaseController). */
public class InsetsBuilder extends BaseController {
    public InsetsBuilder() {
        super();
    }
}
