/*
 * Contract for naming a target class and converting an object into LoadData.
 */
package com.daltelio.game_learning_kids;

public interface ClassMapper {
    
    Class getTargetClass();
    LoadData convert(Object obj);
}
