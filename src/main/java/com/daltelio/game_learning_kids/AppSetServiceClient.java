package com.daltelio.game_learning_kids;

/**
 * The client of the app set id service.
 */
public final class AppSetServiceClient extends ApiClient {
}
