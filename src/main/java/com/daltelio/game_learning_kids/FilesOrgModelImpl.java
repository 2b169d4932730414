package com.daltelio.game_learning_kids;

/**
 * The files model the crash encoders register.
 */
public final class FilesOrgModelImpl extends Report {
    public FilesOrgModelImpl(ReportFiles files, String orgId) {
        super(files, orgId);
    }
}
