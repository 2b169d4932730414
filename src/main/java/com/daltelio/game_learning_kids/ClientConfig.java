package com.daltelio.game_learning_kids;

import java.util.Set;

/**
 * The settings of an API client: the scopes it asks for.
 */
public final class ClientConfig {
    public final Set scopes;

    public ClientConfig(Set scopes) {
        this.scopes = scopes;
    }
}
