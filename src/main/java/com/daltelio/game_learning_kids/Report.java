package com.daltelio.game_learning_kids;

/**
 * The NDK files of a report and the organisation they belong to.
 */
public class Report extends BaseModel {
    public final ReportFiles files;
    public final String orgId;

    public Report(ReportFiles files, String orgId) {
        this.files = files;
        this.orgId = orgId;
    }
}
