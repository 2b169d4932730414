/*
 * Declares no members, so concrete subclasses must implement every Spannable method.
 */
package com.daltelio.game_learning_kids;

import android.text.Spannable;

public abstract class SpannableBase implements Spannable {

}
