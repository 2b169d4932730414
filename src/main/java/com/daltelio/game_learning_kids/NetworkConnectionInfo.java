package com.daltelio.game_learning_kids;

/**
 * The network a logged event was sent on: its type and mobile subtype (ConnectivityManager and
 * TelephonyManager values).
 */
public final class NetworkConnectionInfo extends AbstractBase {
    public final int networkType;
    public final int mobileSubtype;

    public NetworkConnectionInfo(int networkType, int mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof NetworkConnectionInfo)) {
            return false;
        }
        NetworkConnectionInfo other = (NetworkConnectionInfo) o;
        return networkType == other.networkType && mobileSubtype == other.mobileSubtype;
    }

    @Override
    public final int hashCode() {
        return (networkType ^ 1000003) * 1000003 ^ mobileSubtype;
    }
}
