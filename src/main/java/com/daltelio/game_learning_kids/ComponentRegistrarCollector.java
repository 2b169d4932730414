/*
 * Hook that gets the list of components from a Firebase ComponentRegistrar.
 */
package com.daltelio.game_learning_kids;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentRegistrarCollector {
    List collectComponents(ComponentRegistrar registrar);
}
