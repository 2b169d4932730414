/*
 * Three outcome codes for a token response, with no extra state.
 */
package com.daltelio.game_learning_kids;

public enum TokenResponseCode {
    OK,
    BAD_CONFIG,
    AUTH_ERROR;

    TokenResponseCode() {
    }
}
