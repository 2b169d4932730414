/*
 * Value object for a token, its expiration timestamp and a response code. Equality and hashing go
 * field by field and accept a null token or a null code. newBuilder hands out a HandlerMap with
 * its expiration preset to zero.
 */
package com.daltelio.game_learning_kids;

public final class TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final TokenResponseCode responseCode;

    public TokenResult(String str, long j, TokenResponseCode configStatus2) {
        this.token = str;
        this.tokenExpirationTimestamp = j;
        this.responseCode = configStatus2;
    }

    public static HandlerMap newBuilder() {
        HandlerMap handlerMap = new HandlerMap();
        // Expiration starts at 0L rather than being left unset.
        handlerMap.expiration = 0L;
        return handlerMap;
    }

    public final String toString() {
        String str = this.token;
        long j = this.tokenExpirationTimestamp;
        // A null token or code is printed as "null".
        return "TokenResult{token=" + str + ", tokenExpirationTimestamp=" + j + ", responseCode=" + ((Object) this.responseCode) + "}";
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TokenResult) {
            TokenResult tokenResult = (TokenResult) obj;
            String str = this.token;
            // A null token equals only a null token; the response code below follows the same
            // rule.
            if (str != null ? str.equals(tokenResult.token) : tokenResult.token == null) {
                if (this.tokenExpirationTimestamp == tokenResult.tokenExpirationTimestamp) {
                    TokenResponseCode configStatus2 = tokenResult.responseCode;
                    TokenResponseCode configStatus22 = this.responseCode;
                    if (configStatus22 == null) {
                        if (configStatus2 == null) {
                            return true;
                        }
                    } else if (configStatus22.equals(configStatus2)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        String str = this.token;
        // Hash is ((h(token) ^ 1000003) * 1000003 ^ fold(expiry)) * 1000003 ^ h(code). A null
        // field hashes to 0, and the long is folded to an int by xoring its high and low halves,
        // so an expiry of 1 contributes 1. Objects that are equal therefore get equal hashes.
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        long j = this.tokenExpirationTimestamp;
        int i = (hashCode ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        TokenResponseCode configStatus2 = this.responseCode;
        return i ^ (configStatus2 != null ? configStatus2.hashCode() : 0);
    }
}
