package com.daltelio.game_learning_kids;

/**
 * Base of a sign-in session that receives the sign-in service's callbacks (BaseSession,
 * ApiConnectionClient).
 */
public abstract class Session2 {
}
