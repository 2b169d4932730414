/*
 * Contract for a client that connects to a remote service, reports its scopes and version needs,
 * and can be disconnected.
 */
package com.daltelio.game_learning_kids;

import java.util.Set;

public interface ConnectionClient {
    public Set getScopes();

    public void disconnect();

    public void disconnect(String reason);

    public int getMinApkVersion();

    public void getRemoteService(AccountAccessor accountAccessor, Set scopes);

    public boolean requiresSignIn();
}
