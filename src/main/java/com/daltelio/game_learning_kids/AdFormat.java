/*
 * Lists ad formats: five named kinds plus UNKNOWN.
 */
package com.daltelio.game_learning_kids;

public enum AdFormat {
    BANNER, INTERSTITIAL,
    REWARDED, REWARDED_INTERSTITIAL,
    NATIVE,

    UNKNOWN,
}
