package com.daltelio.game_learning_kids;

/**
 * The built-in search ad manager, used when no ads service is available: it loads nothing.
 */
public final class FallbackAd extends BannerAdResult {
}
