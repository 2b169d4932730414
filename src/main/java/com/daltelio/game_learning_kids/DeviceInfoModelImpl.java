package com.daltelio.game_learning_kids;

/**
 * The device model the crash encoders register; its fields are those of {@link DeviceInfo2}.
 */
public final class DeviceInfoModelImpl extends DeviceInfo2 implements DataModel {
    public DeviceInfoModelImpl(Integer platform, String version, String buildVersion, Boolean jailbroken) {
        super(platform, version, buildVersion, jailbroken);
    }
}
