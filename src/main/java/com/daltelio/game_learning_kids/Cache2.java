package com.daltelio.game_learning_kids;

/** The transport's upload scheduler. */
public interface Cache2 {
    /** Schedules the upload of the context's events as the given attempt. */
    void schedule(TransportContext transportContext, int attempt);
}
