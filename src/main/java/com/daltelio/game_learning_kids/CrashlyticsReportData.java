/*
 * Holds the report's top-level fields as final values set once in the constructor, with no logic
 * and no null checks on any argument.
 */
package com.daltelio.game_learning_kids;

/**
 * The top-level crash report: SDK and app versions, platform, session and NDK payload.
 */
public class CrashlyticsReportData extends Encodings implements ReportModel {
    public final String sdkVersion;
    public final String gmpAppId;
    public final int platform;
    public final String installationUuid;
    public final String buildVersion;
    public final String displayVersion;
    /**
     * Only the reference is stored, so changes made later to that Session object show through this
     * report.
     */
    public final Session session;
    /**
     * Typed Object, so any payload can be held without a cast.
     */
    public final Object ndkPayload;

    public CrashlyticsReportData(String sdkVersion, String gmpAppId, int platform, String installationUuid, String buildVersion, String displayVersion, Session session, Object ndkPayload) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.ndkPayload = ndkPayload;
    }
}
