/*
 * Encodes a Report into an encoder context as two fields, its files and its orgId. Each field is
 * keyed by a descriptor that is created once, when the class loads.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class FilesOrgEncoder implements ObjectEncoder {
    public static final FilesOrgEncoder INSTANCE = new FilesOrgEncoder();
    public static final FieldDescriptor FILES_KEY = FieldDescriptor.of("files");
    public static final FieldDescriptor ORG_ID_KEY = FieldDescriptor.of("orgId");

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The value is cast to BaseModel and then to Report, so any other type throws
        // ClassCastException before a field is written.
        BaseModel baseModel = (BaseModel) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        Report crashReport = (Report) baseModel;
        ReportFiles reportFiles = crashReport.files;
        objectEncoderContext.add(FILES_KEY, reportFiles);
        objectEncoderContext.add(ORG_ID_KEY, crashReport.orgId);
    }
}
