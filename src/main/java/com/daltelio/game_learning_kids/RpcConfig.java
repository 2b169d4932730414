package com.daltelio.game_learning_kids;

/**
 * Settings of the messaging RPC: the flags a request carries when none are given.
 */
public final class RpcConfig {
    public static final int defaultFlags = 0;

    private RpcConfig() {
    }
}
