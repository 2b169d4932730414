/*
 * Contract for getting a provider by class and for checking whether one exists for that class.
 */
package com.daltelio.game_learning_kids;

public interface ComponentRegistry2 {
   MarkerInterface6 getProvider(Class type);

    boolean hasProvider(Class type);
}
