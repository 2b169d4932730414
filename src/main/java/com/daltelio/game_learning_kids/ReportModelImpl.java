/*
 * A concrete report model that adds nothing to CrashlyticsReportData; its constructor hands all
 * eight values to the parent unchanged and in the same order.
 */
package com.daltelio.game_learning_kids;

/**
 * The report model the crash encoders register.
 */
public final class ReportModelImpl extends CrashlyticsReportData {
    public ReportModelImpl(String sdkVersion, String gmpAppId, int platform, String installationUuid, String buildVersion, String displayVersion, Session session, Object ndkPayload) {
        super(sdkVersion, gmpAppId, platform, installationUuid, buildVersion, displayVersion, session, ndkPayload);
    }
}
