package com.daltelio.game_learning_kids;

/** The exception that caused a reported exception (ReportException.causedBy). */
public final class ExceptionCause {
}
