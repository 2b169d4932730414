/*
 * ClientOptions with no settings; ClientOptions.NO_OPTIONS holds an instance of it.
 */
package com.daltelio.game_learning_kids;

public final class NoOptions
implements ClientOptions {
}
