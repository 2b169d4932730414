package com.daltelio.game_learning_kids;

/** The log part of a crash report event (ReportEvent.log), which is optional. */
public final class EventLog {
}
