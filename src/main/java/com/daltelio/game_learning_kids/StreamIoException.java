/*
 * A checked IOException subtype that adds no message or state of its own.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class StreamIoException extends IOException {}
