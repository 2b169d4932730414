package com.daltelio.game_learning_kids;

/** The application part of a crash report event (ReportEvent.app). */
public final class EventApp {
}
