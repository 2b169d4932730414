/*
 * Writes a CrashlyticsReportData into an ObjectEncoderContext as eight named fields. The field
 * descriptors are built once in the static initializer and shared by the single INSTANCE, so each
 * encode call only reads report fields and hands them to the context in a fixed order.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class CrashlyticsReportEncoder implements ObjectEncoder {
    public static final CrashlyticsReportEncoder INSTANCE;
    public static final FieldDescriptor buildVersionKey;
    public static final FieldDescriptor displayVersionKey;
    public static final FieldDescriptor gmpAppIdKey;
    public static final FieldDescriptor installationUuidKey;
    public static final FieldDescriptor ndkPayloadKey;
    public static final FieldDescriptor platformKey;
    public static final FieldDescriptor sdkVersionKey;
    public static final FieldDescriptor sessionKey;

    static {
        // INSTANCE holds no state of its own, so one shared encoder serves every report.
        INSTANCE = new CrashlyticsReportEncoder();
        sdkVersionKey = FieldDescriptor.of("sdkVersion");
        gmpAppIdKey = FieldDescriptor.of("gmpAppId");
        platformKey = FieldDescriptor.of("platform");
        installationUuidKey = FieldDescriptor.of("installationUuid");
        buildVersionKey = FieldDescriptor.of("buildVersion");
        displayVersionKey = FieldDescriptor.of("displayVersion");
        sessionKey = FieldDescriptor.of("session");
        ndkPayloadKey = FieldDescriptor.of("ndkPayload");
    }

    @Override
    public final void encode(Object o, Object o2) throws IOException {
        // The first argument must be a CrashlyticsReportData; any other object fails these casts
        // with ClassCastException before anything is written.
        final Encodings encodings = (Encodings) o;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
        final CrashlyticsReportData report = (CrashlyticsReportData) encodings;
        objectEncoderContext.add(CrashlyticsReportEncoder.sdkVersionKey, report.sdkVersion);
        objectEncoderContext.add(CrashlyticsReportEncoder.gmpAppIdKey, report.gmpAppId);
        // Platform is the only value written through addInt; the other seven go through add, with
        // the report's value passed as-is.
        objectEncoderContext.addInt(CrashlyticsReportEncoder.platformKey, report.platform);
        objectEncoderContext.add(CrashlyticsReportEncoder.installationUuidKey, report.installationUuid);
        objectEncoderContext.add(CrashlyticsReportEncoder.buildVersionKey, report.buildVersion);
        objectEncoderContext.add(CrashlyticsReportEncoder.displayVersionKey, report.displayVersion);
        objectEncoderContext.add(CrashlyticsReportEncoder.sessionKey, report.session);
        objectEncoderContext.add(CrashlyticsReportEncoder.ndkPayloadKey, report.ndkPayload);
    }
}
