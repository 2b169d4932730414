package com.daltelio.game_learning_kids;

/**
 * Platform helpers for API 26 and up.
 */
public class ApiLevel26Adapter extends ApiLevel24Adapter {
}
