package com.daltelio.game_learning_kids;

public final class MainDispatcher extends MessageBuilder {
    public static MainThreadExecutor2 sharedInstance;

    /**
     * The main-thread dispatcher: runs tasks on the main looper. Made on first use.
     */
    public static synchronized java.util.concurrent.Executor getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new MainThreadExecutor2();
        }
        return sharedInstance;
    }

    public MainDispatcher() {
        // Every builder starts from TypeMessage's default instance.
        super(TypeMessage.getDefaultInstance());
    }
}
