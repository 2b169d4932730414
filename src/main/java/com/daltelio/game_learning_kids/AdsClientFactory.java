package com.daltelio.game_learning_kids;

/**
 * The ad manager creator the ads config registers.
 */
public final class AdsClientFactory extends AdManagerFactory {
}
