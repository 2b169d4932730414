/*
 * Lists three choices: automatic, hardware and software rendering.
 */
package com.daltelio.game_learning_kids;

public enum RenderMode {

  AUTOMATIC,

  HARDWARE,

  SOFTWARE
}
