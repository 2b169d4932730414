/*
 * Immutable holder of the app, OS and device information for one session, with value equality over
 * all three parts and a readable text form.
 */
package com.daltelio.game_learning_kids;

public final class StaticSessionData {

    public final AppInfo appData;
    public final OsInfo osData;
    public final DeviceInfo deviceData;

    public StaticSessionData(AppInfo appInfo, OsInfo osInfo, DeviceInfo deviceInfo) {
        appData = appInfo;
        osData = osInfo;
        deviceData = deviceInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof StaticSessionData) {
            StaticSessionData staticSessionData = (StaticSessionData) obj;
            // Parts are compared in order with their own equals, so a null field here throws a
            // NullPointerException; instances are equal only when all three parts match.
            return this.appData.equals(staticSessionData.appData) && this.osData.equals(staticSessionData.osData) && this.deviceData.equals(staticSessionData.deviceData);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the three hashes with the multiplier 1000003, so equal parts always give equal
        // hashes, matching equals.
        return ((((this.appData.hashCode() ^ 1000003) * 1000003) ^ this.osData.hashCode()) * 1000003) ^ this.deviceData.hashCode();
    }

    @Override
    public final String toString() {
        // String.valueOf turns a null field into the text null, so printing does not fail where
        // equals and hashCode would.
        String appText = String.valueOf(this.appData);
        String osText = String.valueOf(this.osData);
        String deviceText = String.valueOf(this.deviceData);
        // The capacity covers the fixed labels plus the three texts; the builder grows if that is
        // short.
        StringBuilder sb = new StringBuilder(73+appText.length()+osText.length()+deviceText.length());
        sb.append("StaticSessionData{appData=");
        sb.append(appText);
        sb.append(", osData=");
        sb.append(osText);
        sb.append(", deviceData=");
        sb.append(deviceText);
        sb.append("}");
        return sb.toString();
    }
}
