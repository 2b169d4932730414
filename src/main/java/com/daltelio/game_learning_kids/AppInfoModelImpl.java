/*
 * Gives AppInfo's six values the AppInfoModel type, the key the crash encoders register under; it
 * adds no state of its own.
 */
package com.daltelio.game_learning_kids;

/**
 * The application model the crash encoders register.
 */
public final class AppInfoModelImpl extends AppInfo implements AppInfoModel {
    public AppInfoModelImpl(String identifier, String version, String displayVersion, String installationUuid, String developmentPlatform, String developmentPlatformVersion) {
        super(identifier, version, displayVersion, installationUuid, developmentPlatform, developmentPlatformVersion);
    }
}
