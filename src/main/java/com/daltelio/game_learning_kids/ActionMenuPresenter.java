package com.daltelio.game_learning_kids;

/**
 * The presenter of a toolbar's action menu. ToolbarWidgetWrapper keeps one once its menu has been
 * prepared; the library's own presenter is not public, so the wrapper names this one.
 */
public class ActionMenuPresenter {
}
