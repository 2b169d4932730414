package com.daltelio.game_learning_kids;

/** The device part of a crash report event (ReportEvent.device). */
public final class EventDevice {
}
