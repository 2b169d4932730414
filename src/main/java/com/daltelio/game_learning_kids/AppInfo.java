/*
 * Holds six strings that describe the application of a crash session; the constructor copies each
 * argument into the final field of the same name, so a built instance never changes.
 */
package com.daltelio.game_learning_kids;

/**
 * The application of a crash session: identifier, versions, installation and development platform.
 */
public class AppInfo {
    public final String identifier;
    public final String version;
    public final String displayVersion;
    public final String installationUuid;
    public final String developmentPlatform;
    public final String developmentPlatformVersion;

    /**
     * All six parameters are Strings, so a call with two arguments swapped still compiles; keep
     * the declared order.
     */
    public AppInfo(String identifier, String version, String displayVersion, String installationUuid, String developmentPlatform, String developmentPlatformVersion) {
        this.identifier = identifier;
        this.version = version;
        this.displayVersion = displayVersion;
        this.installationUuid = installationUuid;
        this.developmentPlatform = developmentPlatform;
        this.developmentPlatformVersion = developmentPlatformVersion;
    }
}
