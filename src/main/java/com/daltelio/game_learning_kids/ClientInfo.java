/*
 * Immutable value pairing a client type with a certificate-chain holder. Equality compares both
 * fields, either of which may be null, and the hash is built from the same two fields. Equal
 * objects therefore hash alike, so instances work as map keys.
 */
package com.daltelio.game_learning_kids;

public final class ClientInfo extends AbstractClientInfo {
    public final ClientType clientType;
    public final CertChainHolder androidClientInfo;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractClientInfo)) {
            return false;
        }
        AbstractClientInfo that = (AbstractClientInfo) obj;
        ClientType clientType = this.clientType;
        // A null field matches only a null field. The method returns true only when the type and
        // the holder both match.
        if (clientType == null ? ((ClientInfo) that).clientType == null : clientType.equals(((ClientInfo) that).clientType)) {
            CertChainHolder androidClientInfo = this.androidClientInfo;
            CertChainHolder that2 = ((ClientInfo) that).androidClientInfo;
            if (androidClientInfo == null ? that2 == null : androidClientInfo.equals(that2)) {
                return true;
            }
        }
        return false;
    }

    public ClientInfo(ClientType clientType, CertChainHolder certChainHolder) {
        this.clientType = clientType;
        this.androidClientInfo = certChainHolder;
    }

    @Override
    public final int hashCode() {
        ClientType clientType = this.clientType;
        int hashCode = clientType == null ? 0 : clientType.hashCode();
        CertChainHolder androidClientInfo = this.androidClientInfo;
        // Each null field counts as 0. For example, with both fields null the result is (0 ^
        // 1000003) * 1000003, which overflows int and wraps to -721379959.
        return ((hashCode ^ 1000003) * 1000003) ^ (androidClientInfo != null ? androidClientInfo.hashCode() : 0);
    }

    public final String toString() {
        return "ClientInfo{clientType=" + clientType + ", androidClientInfo=" + androidClientInfo + "}";
    }
}
