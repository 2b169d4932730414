package com.daltelio.game_learning_kids;

/**
 * Shared names and sizes. NAMES are the easing curve names that an integer curve attribute
 * indexes; idOf gives a work item's id; the int fields are the screen and sprite sizes that the
 * arrow-and-balloon game measures once and then reads while it runs.
 */
public final class DisplayNames {
    public static final String[] NAMES = {"standard", "accelerate", "decelerate", "linear"};

    public static int unitHeight;
    public static int screenWidth;
    public static int screenHeight;
    public static int boardHeight;
    public static int iconWidth;
    public static int iconHeight;
    public static int bowWidth;
    public static int bowHeight;
    public static int arrowWidth;
    public static int arrowHeight;

    private DisplayNames() {
    }

    public static String idOf(WorkSpec workSpec) {
        return workSpec.id;
    }
}
