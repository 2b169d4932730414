/*
 * Exposes one shared AppHelper, built with a null argument, as DEFAULT.
 */
package com.daltelio.game_learning_kids;

public interface ConfigHolder3  {
         AppHelper DEFAULT = new AppHelper(null);

}
