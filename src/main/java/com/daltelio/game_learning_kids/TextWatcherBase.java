package com.daltelio.game_learning_kids;

import android.text.TextWatcher;

/**
 * {@link TextWatcher} base class with no-op {@code beforeTextChanged} and {@code onTextChanged}.
 */
public abstract class TextWatcherBase implements TextWatcher {
  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

  /**
   * Final and empty, so subclasses cannot override it and implement only afterTextChanged.
   */
  @Override
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
}
