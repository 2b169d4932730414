package com.daltelio.game_learning_kids;

public final class MainDispatcher extends MessageBuilder {
    public MainDispatcher() {
        // Every builder starts from TypeMessage's default instance.
        super(TypeMessage.getDefaultInstance());
    }
}
