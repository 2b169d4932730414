package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Keeps the given intent as is, along with its own new TaskCompletionHelper.
 *
 * <p>The class also carries the app's shared screen state as statics: the colouring canvas (its
 * size, its pixels, the fill pattern, the last touch and the eraser), the jigsaw preview, the
 * number tracing sets, and a few flags other screens read.
 */
public final class IntentHolder {

    public final Intent intent;
    public final TaskCompletionHelper holder = new TaskCompletionHelper();

    // Colouring and tracing canvas: its size, its pixels (one int a pixel, row after row), the
    // pattern a flood fill paints with (patternMode 0: plain colour), the last touch and the
    // eraser's radius in pixels.
    public static int canvasWidth;
    public static int canvasHeight;
    public static int[] pixels;
    public static int patternMode;
    public static Bitmap patternBitmap;
    public static int patternWidth = 1;
    public static int patternHeight = 1;
    public static int patternIndex;
    public static float touchX;
    public static float touchY;
    public static int eraserRadius = 30;
    /** How often the tracing canvas was sized since its screen opened. */
    public static int sizeChangeCount;

    // Jigsaw: the pictures by level and the level shown in the puzzle-complete preview.
    public static int[] imageIds = GameConfig2.jigsawImages;
    public static int currentIndex;

    // Number screens: the number images (1 to 10, then 0) in the chosen numeral style, and the
    // texts of 1 to 10.
    public static final String[] numberNames = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

    // Number tracing: the sets the pickers point the active ones at (pictures, the items of the
    // grid, their sounds); primaryNumberTrace picks the numeral style of the second picker.
    public static final int[] numberTraceBase = GameConfig2.arabicNumberIds;
    public static final int[] plainNumberTraceItems = GameConfig2.arabicNumberIds;
    public static final int[] numberTraceItems = GameConfig2.arabicNumberIds;
    public static final int[] enNumberTraceItems = GameConfig2.englishNumberIds;
    public static final int[] numberTraceExtras = {R.raw.n_1, R.raw.n_2, R.raw.n_3, R.raw.n_4, R.raw.n_5,
            R.raw.n_6, R.raw.n_7, R.raw.n_8, R.raw.n_9, R.raw.n_10, R.raw.n_0};
    public static final int[] enNumberTraceExtras = numberTraceExtras;
    public static int[] activeTraceBase = numberTraceBase;
    public static int[] activeTraceItems = numberTraceItems;
    public static int[] activeTraceExtras = numberTraceExtras;
    public static boolean primaryNumberTrace = true;

    // Other screens: the smallest size a sticker can be shrunk to, a screen height that replaces
    // the measured one when not 0, the note sequence last chosen, whether the piano dialog was
    // left through its button, and whether the subscription dialog offers the discount.
    public static int minSize = 60;
    public static int overrideHeight;
    public static String[] currentSequence;
    public static boolean buttonClicked;
    public static boolean showDiscount;

    /** The event transport's executor, a single thread, made once and shared (AppResources). */
    public static final Provider4 provider = new ServiceAdapter(10);

    public IntentHolder(Intent tracker) {
        this.intent = tracker;
    }

}
