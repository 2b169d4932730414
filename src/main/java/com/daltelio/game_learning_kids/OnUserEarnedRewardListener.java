/*
 * Empty interface with no methods; implementers gain a type only, with no required behavior.
 */
package com.daltelio.game_learning_kids;

public interface OnUserEarnedRewardListener {
}
