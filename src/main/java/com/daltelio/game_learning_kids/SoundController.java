package com.daltelio.game_learning_kids;

/**
 * Loads by name, reports readiness and queues clips. enqueue takes any number of clips.
 */
public interface SoundController {
    void enqueue(SoundClip... clips);

    boolean isReady();

    void load(String str);
}
