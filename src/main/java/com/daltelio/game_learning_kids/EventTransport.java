package com.daltelio.game_learning_kids;

/**
 * The event transport: stamps events with its two clocks and hands them to the scheduler; the
 * uploader sends them and the work starter resumes pending uploads.
 */
public final class EventTransport {
    public final TimeSource eventClock;
    public final TimeSource uptimeClock;
    public final TaskScheduler scheduler;
    public final EventUploader uploader;
    public final WorkStarter workStarter;

    public EventTransport(TimeSource eventClock, TimeSource uptimeClock, TaskScheduler scheduler, EventUploader uploader, WorkStarter workStarter) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.workStarter = workStarter;
    }
}
