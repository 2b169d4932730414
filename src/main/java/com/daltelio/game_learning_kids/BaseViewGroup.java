/*
 * Abstract ViewGroup base whose only constructor hands a null Context to the superclass.
 */
package com.daltelio.game_learning_kids;

import android.view.ViewGroup;

public abstract class BaseViewGroup extends ViewGroup {
  protected BaseViewGroup() {
    super(null);
  }
}
