/*
 * Builder whose only constructor starts it from the default SettingsMessage instance.
 */
package com.daltelio.game_learning_kids;

public final class DefaultPlaybackController extends GeneratedBuilder {
  public DefaultPlaybackController() {
    super(SettingsMessage.getDefaultInstance());
  }
}
