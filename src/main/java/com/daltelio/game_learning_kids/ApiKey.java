/*
 * Value key built from a client, its options and an account name, with the hash computed once in
 * the constructor from all three. equals checks the other object's type, then compares the same
 * three fields through ParcelWriter.equal. The fields are final, so the cached hash never goes
 * stale.
 */
package com.daltelio.game_learning_kids;

import java.util.Arrays;

public final class ApiKey {
    public final ValueCallback client;
    public final ClientOptions options;
    public final String account;
    public final int hash;

    public ApiKey(ValueCallback client, ClientOptions options, String string) {
        this.client = client;
        this.options = options;
        this.account = string;
        this.hash = Arrays.hashCode(new Object[]{this.client, this.options, this.account});
    }

    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object == this) {
            return true;
        }
        if (!(object instanceof ApiKey)) {
            return false;
        }
        ApiKey apiKey = (ApiKey)object;
        return ParcelWriter.equal(this.client, apiKey.client)
                && ParcelWriter.equal(this.options, apiKey.options)
                && ParcelWriter.equal(this.account, apiKey.account);
    }

    public final int hashCode() {
        return this.hash;
    }
}
