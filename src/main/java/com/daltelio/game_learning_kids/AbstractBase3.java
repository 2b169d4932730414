/*
 * Empty abstract base class that declares no fields, methods or behavior.
 */
package com.daltelio.game_learning_kids;

public abstract class AbstractBase3
{
}
