package com.daltelio.game_learning_kids;

/**
 * Type of the holder of the click identifier flag, and that flag.
 */
public interface FlagValue extends FlagGroup {
    ConfigFlag clickIdentifierControl = ClickIdentifierFlags.clickIdentifierControl;
}
