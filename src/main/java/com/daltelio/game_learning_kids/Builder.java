/*
 * Builder whose starting state is the DefaultStateSource default instance.
 */
package com.daltelio.game_learning_kids;

public final class Builder extends GeneratedBuilder {
    public Builder() {
        super(DefaultStateSource.getDefaultInstance());
    }
}
