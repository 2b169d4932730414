/*
 * Writes an AppInfo into an ObjectEncoderContext as seven named fields. The shared FieldDescriptor
 * constants supply the field names, and they are written in the same fixed order on every call.
 * The organization field is always written as null, whatever the AppInfo holds.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class AppInfoEncoder implements ObjectEncoder {
	public static final AppInfoEncoder INSTANCE = new AppInfoEncoder();
	public static final FieldDescriptor identifierKey = FieldDescriptor.of("identifier");
	public static final FieldDescriptor versionKey = FieldDescriptor.of("version");
	public static final FieldDescriptor displayVersionKey = FieldDescriptor.of("displayVersion");
	public static final FieldDescriptor organizationKey = FieldDescriptor.of("organization");
	public static final FieldDescriptor installationUuidKey = FieldDescriptor.of("installationUuid");
	public static final FieldDescriptor developmentPlatformKey = FieldDescriptor.of("developmentPlatform");
	public static final FieldDescriptor developmentPlatformVersionKey = FieldDescriptor.of("developmentPlatformVersion");

	/**
	 * Both arguments are cast without checks, so any value that is not an AppInfo, or a context
	 * that is not an ObjectEncoderContext, throws ClassCastException before anything is written.
	 */
	@Override
	public final void encode(Object obj, Object obj2) throws IOException {
		AppInfo value = (AppInfo) obj;
		ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
		objectEncoderContext.add(identifierKey, value.identifier);
		objectEncoderContext.add(versionKey, value.version);
		objectEncoderContext.add(displayVersionKey, value.displayVersion);
		// Only this field ignores the value and always adds null.
		objectEncoderContext.add(organizationKey, null);
		objectEncoderContext.add(installationUuidKey, value.installationUuid);
		objectEncoderContext.add(developmentPlatformKey, value.developmentPlatform);
		objectEncoderContext.add(developmentPlatformVersionKey, value.developmentPlatformVersion);
	}
}
