package com.daltelio.game_learning_kids;

/**
 * Platform helpers for API 24 and up.
 */
public class ApiLevel24Adapter extends WebViewFactory {
}
