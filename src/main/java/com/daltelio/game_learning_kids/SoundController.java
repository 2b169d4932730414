package com.daltelio.game_learning_kids;

/**
 * Loads by name, reports readiness and queues clips. enqueue takes any number of clips.
 */
public interface SoundController {
    void enqueue(SoundClip... clips);

    boolean isReady();

    void load(String str);

    /** A scheduler with a fixed number of slots gets only the batch marked as scheduled. */
    boolean hasLimitedSchedulingSlots();

    void schedule(WorkSpec... workSpecs);
}
