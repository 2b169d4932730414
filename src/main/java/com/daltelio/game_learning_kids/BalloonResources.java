package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/**
 * Pictures and colours of the balance-balloon game. A colour index picks, in the same order, the
 * floating balloon (balloonDrawableIds), the balloon placed in a tray (hatResIds) and the colour
 * that paints a bar slot (colorCodes, also read as colorHexes). balloonImageIds holds the four
 * balloons the child drags (0-3) and the same four after a catch (4-7); balloonBackgrounds is the
 * first four. colorIndexes holds the colour indexes of the four floating balloons; selectedIds is
 * the same list under the name the round reset uses.
 */
public final class BalloonResources {
    public static final int[] balloonDrawableIds = {
            R.drawable.bb_red, R.drawable.bb_blue, R.drawable.bb_green,
            R.drawable.bb_yellow, R.drawable.bb_orange, R.drawable.bb_purple
    };
    public static final int[] hatResIds = balloonDrawableIds;
    public static final String[] colorCodes = {
            "#E53935", "#1E88E5", "#43A047", "#FDD835", "#FB8C00", "#8E24AA"
    };
    public static final String[] colorHexes = colorCodes;
    public static final int[] balloonImageIds = {
            R.drawable.balloon_1, R.drawable.balloon_2, R.drawable.balloon_3, R.drawable.balloon_4,
            R.drawable.ag_balloon1, R.drawable.ag_balloon2, R.drawable.ag_balloon3, R.drawable.ag_balloon4
    };
    public static final int[] balloonBackgrounds = {
            R.drawable.balloon_1, R.drawable.balloon_2, R.drawable.balloon_3, R.drawable.balloon_4
    };
    public static final ArrayList colorIndexes = new ArrayList();
    public static final ArrayList selectedIds = colorIndexes;
    /** Size of the dragged balloon, set from the picture and then from the view's height. */
    public static int balloonWidth;
    public static int balloonHeight;
}
