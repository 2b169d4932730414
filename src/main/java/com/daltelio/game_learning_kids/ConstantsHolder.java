package com.daltelio.game_learning_kids;

/**
 * Shared AppHelper, built with a null argument when the interface initializes, and two
 * measurement flags: FLAG_A clears stored feature rollouts when remote config is missing, FLAG_B
 * lets getSessionId answer.
 */
public interface ConstantsHolder {
    AppHelper defaultInstance = new AppHelper(null);
    ConfigKey FLAG_A = FlagRegistry2.register("measurement.rollouts.check_remote_config", Boolean.FALSE, null);
    ConfigKey FLAG_B = FlagRegistry2.register("measurement.sessions.session_id_enabled", Boolean.FALSE, null);
}
