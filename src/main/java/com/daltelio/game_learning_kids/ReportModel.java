package com.daltelio.game_learning_kids;

/**
 * Type of a top-level crash report, the key its encoder is registered under.
 */
public interface ReportModel {
}
