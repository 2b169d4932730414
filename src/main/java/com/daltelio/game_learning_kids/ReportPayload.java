package com.daltelio.game_learning_kids;

/**
 * A crash report ready to send, and the id it is sent under.
 */
public final class ReportPayload {
    public final Object report;
    public final String reportId;

    public ReportPayload(Object report, String reportId) {
        this.report = report;
        this.reportId = reportId;
    }
}
