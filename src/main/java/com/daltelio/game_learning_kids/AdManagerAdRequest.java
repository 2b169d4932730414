package com.daltelio.game_learning_kids;

/**
 * An ad request of an ad manager account.
 */
public final class AdManagerAdRequest extends AdRequest {
}
