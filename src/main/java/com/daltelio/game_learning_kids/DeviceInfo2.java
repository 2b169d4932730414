package com.daltelio.game_learning_kids;

/** The device facts a crash report carries: platform, OS version, build and rooted flag. */
public class DeviceInfo2 {
    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public DeviceInfo2(Integer platform, String version, String buildVersion, Boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }
}
