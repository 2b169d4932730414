/*
 * Writes a device-info model into an ObjectEncoderContext as four named fields: platform as an
 * int, version and buildVersion as strings, and jailbroken as a boolean. The shared INSTANCE holds
 * no state. encode casts its arguments, so a value that is not a DeviceInfo2, or an encoder of
 * another type, raises ClassCastException.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class DeviceInfoEncoder implements ObjectEncoder {
    public static final FieldDescriptor PLATFORM = FieldDescriptor.of("platform");
    public static final FieldDescriptor VERSION = FieldDescriptor.of("version");
    public static final FieldDescriptor BUILD_VERSION = FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor JAILBROKEN = FieldDescriptor.of("jailbroken");
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();

    @Override
    public final void encode(Object value, Object encoder) throws IOException {
        DataModel model = (DataModel) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoder;
        DeviceInfo2 info = (DeviceInfo2) model;
        int platform = info.platform;
        context.addInt(PLATFORM, platform);
        String text = info.version;
        context.add(VERSION, text);
        text = info.buildVersion;
        context.add(BUILD_VERSION, text);
        boolean jailbroken = info.jailbroken;
        context.addBoolean(JAILBROKEN, jailbroken);
        return;
    }
}
