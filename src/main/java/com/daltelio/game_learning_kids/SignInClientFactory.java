package com.daltelio.game_learning_kids;

/**
 * The kind of sign-in client an API connection builds (ApiVariant).
 */
public interface SignInClientFactory {
}
