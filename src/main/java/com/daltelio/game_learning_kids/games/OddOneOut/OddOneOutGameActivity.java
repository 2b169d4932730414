/*
 * Runs a grid game in which the player looks for the single cell whose picture differs from all
 * the others, across 112 levels defined in code. onCreate sets up views, music, click sounds and
 * two dialogs, then calls loadLevel for GameConfig2.selectedLevel. loadLevel rebuilds the level
 * table, copies the chosen level into public static fields, builds and shuffles a list with one
 * "wrong" item, fills the row index and animation arrays, and installs a new adapter on the
 * RecyclerView. Because that state is static, it outlives a single activity instance and each
 * loadLevel call overwrites it. onResume reloads when selectedLevel has changed, onNextLevelClick
 * advances it, and unlockNextLevel keeps the highest unlocked level in SharedPreferences.
 */
package com.daltelio.game_learning_kids.games.OddOneOut;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.AnalyticsHelper;
import com.daltelio.game_learning_kids.ZoomLoopRestartListener;
import com.daltelio.game_learning_kids.AnimationEndStartListener;
import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ItemAdapterBase;
import com.daltelio.game_learning_kids.ItemInfo;
import com.daltelio.game_learning_kids.OddOneOutLevel;
import com.daltelio.game_learning_kids.MainActivity;
import com.daltelio.game_learning_kids.OddOneOutClickListener;
import com.daltelio.game_learning_kids.OddOneOutListAdapter;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Odd One Out game screen.
 * Players find the wrong image hidden in a grid.
 * Levels use increasing RecyclerView grid sizes.
 */
public class OddOneOutGameActivity extends BaseActivity {

    /**
     * Class-wide grid size shared by every instance; rowCount and columnCount stay 1 until the
     * first loadLevel copies them from the chosen level, and loadLevel always sets minCount to 1.
     */
    public static int minCount, rowCount = 1, columnCount = 1;
    /**
     * Boxed flags copied from the current level by loadLevel; the static block below gives them
     * FALSE so they are never null before the first level loads.
     */
    public static Boolean flagOne, flagTwo, flagThree, flagFour, flagFive, flagSix;
    /**
     * Drawable resource ids of the repeated picture and of the single different picture for the
     * level now loaded.
     */
    public static int correctImageId, wrongImageId;
    /**
     * 1-based level number; onResume compares it with GameConfig2.selectedLevel to decide whether
     * the grid must be rebuilt.
     */
    public static int currentLevel = 1;
    /**
     * Set back to 2 at the start of every loadLevel; the heart icons in lifeLayout are refilled
     * separately in the same call.
     */
    public static int lifeCount = 2;

    /**
     * Null until the first loadLevel, then copied from the level's four float constructor
     * arguments; most levels pass 0, and only levels 76 and 77 pass 120.
     */
    public static Float tileOffsetX, tileOffsetY, tileScaleX, tileScaleY;

    static {
        // Static Boolean fields start as null, and unboxing null in a condition throws
        // NullPointerException, so all six get FALSE when the class loads.
        Boolean b = Boolean.FALSE;
        flagOne = b;
        flagTwo = b;
        flagThree = b;
        flagFour = b;
        flagFive = b;
        flagSix = b;
    }

    public int retryCount;
    public boolean musicMuted;
    /**
     * Background music player; it can be null when creation fails in onCreate and after onDestroy
     * releases it, so every use checks for null first.
     */
    public MediaPlayer musicPlayer;
    public ProgressTracker sessionTracker;
    /**
     * Created in onCreate only when it is still null, so an instance that is already set is kept.
     */
    public SettingsStore2 prefsManager;

    public RecyclerView imageGrid;
    public TextView levelText;
    public ImageView backButton;
    public ConstraintLayout lockOverlay;
    public LinearLayout menuButton;
    public SoundPlayer soundManager;
    /**
     * Raw lists: levelConfigs holds OddOneOutLevel entries where index = level number - 1, and
     * gridItems holds the ItemInfo cells of the current level, replaced by a new list on each
     * loadLevel.
     */
    public ArrayList levelConfigs, gridItems;

    /**
     * Static so other code can reach them without an instance reference; onCreate makes new ones
     * each time, and onDestroy clears them only when they belong to the activity being destroyed.
     */
    public static Dialog wrongDialog;
    public static Dialog timesUpDialog;
    /**
     * Each array holds ItemInfo.code values read from fixed positions of the shuffled gridItems;
     * loadLevel allocates and fills all six, so their contents change with every level.
     */
    public static int[] rowAIndices, rowBIndices, rowCIndices, rowDIndices,
            rowEIndices, rowFIndices;
    /**
     * One zoom_in and one zoom_out Animation per array entry, each loaded separately so that no
     * two entries share an Animation instance; each array has length rowCount.
     */
    public Animation[] zoomInAnimsA, zoomOutAnimsA, zoomInAnimsB, zoomOutAnimsB,
            zoomInAnimsC, zoomOutAnimsC, zoomInAnimsD, zoomOutAnims;
    /**
     * Every child must be an ImageView, because loadLevel and onCreate cast each one to set the
     * filled heart image.
     */
    public LinearLayout lifeLayout;

    public int pendingIndex;

    // ----------------------------------------------------------
    // Load a specific level (rebuild grid with correct config)
    // ----------------------------------------------------------
    public final void loadLevel(int levelNumber) {
        // Lives reset to 2 at the start of every level, including when the same level is loaded
        // again.
        lifeCount = 2;
        // Label is the localized "level" string, a space and the number, for example the string
        // followed by " 7" for level 7.
        String levelLabel = getString(R.string.level) + " " + levelNumber;
        levelText.setText(levelLabel);

        // Reset life display
        for (int i = 0; i < lifeLayout.getChildCount(); i++) {
            ((ImageView) lifeLayout.getChildAt(i)).setImageResource(R.drawable.heart_fill);
        }

        // The whole 112-entry table is rebuilt on each call, so levelNumber must be between 1 and
        // 112; any other value makes levelConfigs.get(idx) throw IndexOutOfBoundsException.
        buildLevels();

        // Converts the 1-based level to a list index: level 1 reads entry 0, and level 112 reads
        // entry 111.
        int idx = levelNumber - 1;
        // The chosen level's values go into the static fields here, which is why anything reading
        // those fields must run after loadLevel.
        correctImageId = ((OddOneOutLevel) levelConfigs.get(idx)).correctImageId;
        wrongImageId = ((OddOneOutLevel) levelConfigs.get(idx)).wrongImageId;
        ((OddOneOutLevel) levelConfigs.get(idx)).getClass();
        // rowCount and columnCount together set the number of cells, and columnCount also becomes
        // the grid's span count below.
        rowCount = ((OddOneOutLevel) levelConfigs.get(idx)).rowCount;
        columnCount = ((OddOneOutLevel) levelConfigs.get(idx)).columnCount;
        ((OddOneOutLevel) levelConfigs.get(idx)).getClass();
        // Always reset to 1, whatever level is loaded.
        minCount = 1;
        // Copies the level's four float arguments into the static tile fields; for most levels all
        // four are 0.
        tileOffsetX = ((OddOneOutLevel) levelConfigs.get(idx)).tileOffsetX;
        tileOffsetY = ((OddOneOutLevel) levelConfigs.get(idx)).tileOffsetY;
        tileScaleX = ((OddOneOutLevel) levelConfigs.get(idx)).tileScaleX;
        tileScaleY = ((OddOneOutLevel) levelConfigs.get(idx)).tileScaleY;
        // The six flags are copied as they stand from the level entry; only a few levels in
        // buildLevels pass true for any of them.
        flagOne = ((OddOneOutLevel) levelConfigs.get(idx)).flagOne;
        flagTwo = ((OddOneOutLevel) levelConfigs.get(idx)).flagTwo;
        flagThree = ((OddOneOutLevel) levelConfigs.get(idx)).flagThree;
        flagFour = ((OddOneOutLevel) levelConfigs.get(idx)).flagFour;
        flagFive = ((OddOneOutLevel) levelConfigs.get(idx)).flagFive;
        flagSix = ((OddOneOutLevel) levelConfigs.get(idx)).flagSix;

        // Build grid of correct images
        int totalSize = rowCount * columnCount;
        ((OddOneOutLevel) levelConfigs.get(idx)).getClass();
        // A new list for each level, so no item from the previous level survives.
        gridItems = new ArrayList();

        // Before shuffling, each item's code equals its position, its level field holds the
        // drawable id to show, and its message is "correct". A 3x3 level yields codes 0 to 8, all
        // with correctImageId.
        for (int i = 0; i < totalSize; i++) {
            ItemInfo item = new ItemInfo();
            item.code = i;
            item.level = correctImageId;
            item.message = "correct";
            gridItems.add(item);
        }

        // Replace the first cell with the wrong image (the grid is shuffled afterwards)
        int firstCode = ((ItemInfo) gridItems.get(0)).code;
        // Item 0 has code 0, so this picks item 0 itself and turns it into the single "wrong"
        // cell. Its code stays 0 after the shuffle, so code 0 marks the different picture wherever
        // it ends up.
        ItemInfo wrongItem = (ItemInfo) gridItems.get(firstCode);
        int wrongPos = wrongItem.code;
        // Logs the chosen code, which is 0 for every level given how wrongPos is derived.
        Log.d("GridGameActivity", "WRONG IMG :" + wrongPos);
        wrongItem.code = wrongPos;
        // After this the list holds exactly one item with wrongImageId and "wrong", and rowCount *
        // columnCount - 1 items with "correct".
        wrongItem.level = wrongImageId;
        wrongItem.message = "wrong";
        // Writes the same object back at index 0, so the list is unchanged apart from the fields
        // set just above.
        gridItems.set(wrongPos, wrongItem);

        // The span count is columnCount, so the adapter's items fill rows of columnCount cells
        // from left to right.
        imageGrid.setLayoutManager(new GridLayoutManager(this, columnCount));
        // Randomizes where the wrong item sits: in a 3x3 level it can land on any of the 9
        // positions.
        Collections.shuffle(gridItems);

        // Row A
        rowAIndices = new int[columnCount];
        // rowAIndices takes the codes of the first columnCount items in the shuffled order.
        for (int r = 0; r < rowAIndices.length; r++) {
            rowAIndices[r] = ((ItemInfo) gridItems.get(r)).code;
        }

        // Row B
        rowBIndices = new int[columnCount];
        // Reads the same positions 0 to columnCount - 1 with no shuffle in between, so rowBIndices
        // gets the same codes as rowAIndices.
        for (int r = 0; r < rowBIndices.length; r++) {
            rowBIndices[r] = ((ItemInfo) gridItems.get(r)).code;
        }

        // Reorders gridItems again, so the row C, D, E and F arrays below read a different order
        // from the one used for rowA and rowB.
        Collections.shuffle(gridItems);

        // Row C animations
        rowCIndices = new int[rowCount];
        zoomInAnimsA = new Animation[rowCount];
        zoomOutAnimsA = new Animation[rowCount];
        // rowCIndices takes positions 0 to rowCount - 1; each entry also gets its own pair of zoom
        // animations.
        for (int r = 0; r < rowCIndices.length; r++) {
            rowCIndices[r] = ((ItemInfo) gridItems.get(r)).code;
            zoomInAnimsA[r] = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
            zoomOutAnimsA[r] = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        }

        // Row D animations
        rowDIndices = new int[rowCount];
        zoomInAnimsB = new Animation[rowCount];
        zoomOutAnimsB = new Animation[rowCount];
        for (int r = 0; r < rowDIndices.length; r++) {
            // rowDIndices takes the next block of positions, rowCount to 2 * rowCount - 1; with
            // rowCount 3 that is positions 3, 4 and 5.
            rowDIndices[r] = ((ItemInfo) gridItems.get(rowCount + r)).code;
            zoomInAnimsB[r] = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
            zoomOutAnimsB[r] = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        }

        // Row F animations
        rowFIndices = new int[rowCount];
        zoomInAnimsC = new Animation[rowCount];
        zoomOutAnimsC = new Animation[rowCount];
        for (int r = 0; r < rowFIndices.length; r++) {
            // rowFIndices takes positions 2 * rowCount to 3 * rowCount - 1, for example 6, 7 and 8
            // when rowCount is 3. This needs at least 3 * rowCount items, which holds because
            // every level passes 3 or more for both sizes.
            rowFIndices[r] = ((ItemInfo) gridItems.get(rowCount + rowCount + r)).code;
            zoomInAnimsC[r] = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
            zoomOutAnimsC[r] = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        }

        // Row E animations
        rowEIndices = new int[rowCount];
        zoomInAnimsD = new Animation[rowCount];
        zoomOutAnims = new Animation[rowCount];
        for (int r = 0; r < rowEIndices.length; r++) {
            // When rowCount is 4 or less, the offset is rowCount + r, so rowEIndices holds the
            // same codes as rowDIndices. When rowCount is larger, it reads the fourth block: with
            // rowCount 5 that is positions 15 to 19, which needs at least 4 * rowCount cells.
            int offset = rowEIndices.length > 4 ? rowCount + rowCount + rowCount + r : rowCount + r;
            rowEIndices[r] = ((ItemInfo) gridItems.get(offset)).code;
            zoomInAnimsD[r] = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
            zoomOutAnims[r] = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        }

        // A new adapter for each level; setAdapter replaces the previous level's adapter, so the
        // grid is laid out again from the state built above.
        ItemAdapterBase adapter = new OddOneOutListAdapter(this, 1);
        adapter.notifyDataSetChanged();
        imageGrid.setAdapter(adapter);
    }

    // ----------------------------------------------------------
    // Unlock next level in preferences
    // ----------------------------------------------------------
    public final void unlockNextLevel(int currentLevel, Boolean unused) {
        // The level to unlock is one past the level just played: finishing level 5 gives 6.
        int nextLevel = currentLevel + 1;
        prefsManager.getClass();
        // Reads the private preferences file "odd_level"; when nothing has been saved yet, the
        // stored level counts as 1.
        int savedLevel = getSharedPreferences("odd_level", 0).getInt("key_odd_level", 1);
        // Progress only moves forward. With 6 stored, replaying level 3 gives 4, which is not
        // above 6, so nothing is written. Finishing level 6 gives 7, which replaces it.
        if (nextLevel <= savedLevel) return;

        prefsManager.getClass();
        SharedPreferences.Editor editor = getSharedPreferences("odd_level", 0).edit();
        editor.putInt("key_odd_level", nextLevel);
        // apply() writes to disk in the background, but later reads of these preferences in the
        // same process see the new value at once.
        editor.apply();
        unused.booleanValue();
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_odd_one_out_game);

        AppInitializer.setupActivity(this);

        // Lazy creation keeps a manager that is already present and builds one only on the first
        // onCreate.
        if (prefsManager == null) {
            prefsManager = new SettingsStore2("pref_name", "pref_key");
        }

        sessionTracker = new ProgressTracker(this);

        // If MediaPlayer.create fails it returns null, and the next call then throws. Any
        // exception in this block is swallowed, so the screen starts without music rather than
        // failing, and musicPlayer may be null afterwards.
        try {
            musicPlayer = MediaPlayer.create(this, R.raw.find_difference);
            musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            musicPlayer.prepare();
        } catch (Exception ignored) {
        }

        soundManager = new SoundPlayer(this);
        Typeface.createFromAsset(getAssets(), "mothanna.ttf");

        // Looks up the views here so that loadLevel, which uses levelText, lifeLayout and
        // imageGrid, can run safely further down in onCreate.
        lockOverlay = findViewById(R.id.lock);
        menuButton = findViewById(R.id.iv_menu);
        levelText = findViewById(R.id.txt_level);
        imageGrid = findViewById(R.id.img_rv);
        backButton = findViewById(R.id.iv_back);
        lifeLayout = findViewById(R.id.life_layout);

        // Shows every heart as full before the first level loads; loadLevel does the same again
        // for later levels.
        for (int i = 0; i < lifeLayout.getChildCount(); i++) {
            ((ImageView) lifeLayout.getChildAt(i)).setImageResource(R.drawable.heart_fill);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Both dialogs use the custom style and are stored in the static fields; only
        // timesUpDialog gets its layout in this method.
        wrongDialog = new Dialog(this, R.style.AlertDialogCustom);
        timesUpDialog = new Dialog(this, R.style.AlertDialogCustom);
        timesUpDialog.setContentView(R.layout.timesup_dialog_layout);
        timesUpDialog.getWindow().setBackgroundDrawableResource(R.color.transparent2);
        // Not cancelable, so the back key and taps outside the dialog do not close it; it has to
        // be dismissed from code.
        timesUpDialog.setCancelable(false);
        AppInitializer.setupDialog(timesUpDialog);

        // The starting level comes from GameConfig2.selectedLevel and must be between 1 and 112
        // for loadLevel to find an entry.
        currentLevel = GameConfig2.selectedLevel;
        loadLevel(currentLevel);

        // One listener class serves all three views, told apart by the codes 0, 1 and 2. The
        // listeners are attached after the first level has loaded.
        backButton.setOnClickListener(new OddOneOutClickListener(this, 0));
        lockOverlay.setOnClickListener(new OddOneOutClickListener(this, 1));
        menuButton.setOnClickListener(new OddOneOutClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Applies the decor visibility flags on every resume; onWindowFocusChanged applies the
        // same value again.
        getWindow().getDecorView().setSystemUiVisibility(3590);
        // Restarts the looping music if it is enabled and was paused in onPause.
        playMusic();

        int savedLevel = GameConfig2.selectedLevel;
        // Reloads only when the level changed while the screen was away. After onNextLevelClick on
        // level 112, currentLevel is 113 while selectedLevel is still 112, so the next resume sees
        // a mismatch and loads level 112 again.
        if (savedLevel != currentLevel) {
            currentLevel = savedLevel;
            loadLevel(currentLevel);
        }

        prefsManager.getClass();
        // The lock overlay is hidden when isSubscribed returns false; when it returns true, its
        // visibility is left as it already is.
        if (!SettingsStore2.isSubscribed(this)) {
            lockOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applies the same decor flags each time the window gains or loses focus, for example
        // after a dialog closes.
        getWindow().getDecorView().setSystemUiVisibility(3590);
    }

    /**
     * Returns a uniformly chosen element. An empty array makes nextInt(0) throw
     * IllegalArgumentException, and a null element throws NullPointerException when it is unboxed
     * to int.
     */
    public static int pickRandom(Integer[] choices) {
        return choices[new Random().nextInt(choices.length)];
    }

    // ----------------------------------------------------------
    // Build all level configs
    // ----------------------------------------------------------
    public final void buildLevels() {
        // Builds 112 entries in level order, so entry n - 1 is level n; onNextLevelClick relies on
        // that count through its 112 limit. Levels 3 and 41 both use the origi_41 and edit_41
        // drawables.
        levelConfigs = new ArrayList();
        // All six placeholders are false; a level switches a flag on by passing the literal true
        // in that slot instead, which is autoboxed to Boolean like the array values.
        Boolean[] noFlags = {false, false, false, false, false, false};
        // One boxed 0 is shared by every float argument that is not set; only levels 76 and 77
        // pass 120.0f in one or both of the first two float slots.
        Float zero = 0.0f;

        // Level 1 — 3x3
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_1, R.drawable.edit_1, 3, 3,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 2 — 3x3
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_2, R.drawable.edit_2, 3, 3,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 3 — 3x3
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_41, R.drawable.edit_41, 3, 3,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 4 — 3x3
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_4, R.drawable.edit_4, 3, 3,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 5 — 3x3
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_5, R.drawable.edit_5, 3, 3,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 6 — 3x4
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_6, R.drawable.edit_6, 3, 4,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 7 — 3x4
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_7, R.drawable.edit_7, 3, 4,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 8 — 3x4
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_8, R.drawable.edit_8, 3, 4,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 9 — 3x4
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_9, R.drawable.edit_9, 3, 4,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 10 — 3x4
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_10, R.drawable.edit_10, 3, 4,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 11 — 3x4
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_11, R.drawable.edit_11, 3, 4,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 12 — 3x4
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_12, R.drawable.edit_12, 3, 4,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 13 — 3x4
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_13, R.drawable.edit_13, 3, 4,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 14 — 3x4
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_14, R.drawable.edit_14, 3, 4,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 15 — 3x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_15, R.drawable.edit_15, 3, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 16 — 3x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_16, R.drawable.edit_16, 3, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 17 — 3x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_17, R.drawable.edit_17, 3, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 18 — 3x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_18, R.drawable.edit_18, 3, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 19 — 3x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_19, R.drawable.edit_19, 3, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 20 — 3x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_20, R.drawable.edit_20, 3, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 21 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_21, R.drawable.edit_21, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 22 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_22, R.drawable.edit_22, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 23 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_23, R.drawable.edit_23, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 24 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_24, R.drawable.edit_24, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 25 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_25, R.drawable.edit_25, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 26 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_26, R.drawable.edit_26, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 27 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_27, R.drawable.edit_27, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 28 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_28, R.drawable.edit_28, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 29 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_29, R.drawable.edit_29, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], true));

        // Level 30 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_30, R.drawable.edit_30, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 31 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_31, R.drawable.edit_31, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 32 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_32, R.drawable.edit_32, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 33 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_33, R.drawable.edit_33, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 34 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_34, R.drawable.edit_34, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 35 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_35, R.drawable.edit_35, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 36 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_36, R.drawable.edit_36, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 37 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_37, R.drawable.edit_37, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 38 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_38, R.drawable.edit_38, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 39 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_39, R.drawable.edit_39, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 40 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_40, R.drawable.edit_40, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 41 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_41, R.drawable.edit_41, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                true, noFlags[4], noFlags[5]));

        // Level 42 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_42, R.drawable.edit_42, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 43 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_43, R.drawable.edit_43, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 44 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_44, R.drawable.edit_44, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 45 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_45, R.drawable.edit_45, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 46 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_46, R.drawable.edit_46, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 47 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_47, R.drawable.edit_47, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 48 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_48, R.drawable.edit_48, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2],
                noFlags[3], noFlags[4], noFlags[5]));

        // Level 49 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_49, R.drawable.edit_49, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], true, noFlags[3], noFlags[4], noFlags[5]));

        // Level 50 — 4x5
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_50, R.drawable.edit_50, 4, 5,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2], noFlags[3], true, noFlags[5]));

        // Level 51 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_51, R.drawable.edit_51, 4, 6,
                zero, zero, zero, zero, noFlags[0], true, true, noFlags[3], noFlags[4], noFlags[5]));

        // Level 52 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_52, R.drawable.edit_52, 4, 6,
                zero, zero, zero, zero, noFlags[0], noFlags[1], true, noFlags[3], noFlags[4], noFlags[5]));

        // Level 53 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_53, R.drawable.edit_53, 4, 6,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2], noFlags[3], noFlags[4], noFlags[5]));

        // Level 54 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_54, R.drawable.edit_54, 4, 6,
                zero, zero, zero, zero, noFlags[0], noFlags[1], true, noFlags[3], noFlags[4], noFlags[5]));

        // Level 55 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_55, R.drawable.edit_55, 4, 6,
                zero, zero, zero, zero, noFlags[0], noFlags[1], noFlags[2], noFlags[3], noFlags[4], noFlags[5]));

        // Level 56 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_56, R.drawable.edit_56, 4, 6,
                zero, zero, zero, zero, noFlags[0], true, noFlags[2], noFlags[3], noFlags[4], noFlags[5]));

        // Level 57 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_57, R.drawable.edit_57, 4, 6,
                zero, zero, zero, zero, noFlags[0], true, noFlags[2], noFlags[3], noFlags[4], noFlags[5]));

        // Level 58 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_58, R.drawable.edit_58, 4, 6,
                zero, zero, zero, zero, noFlags[0], true, noFlags[2], noFlags[3], noFlags[4], noFlags[5]));

        // Level 59 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_59, R.drawable.edit_59, 4, 6,
                zero, zero, zero, zero, noFlags[0], true, noFlags[2], noFlags[3], noFlags[4], noFlags[5]));

        // Level 60 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_60, R.drawable.edit_60, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], noFlags[3], noFlags[4], noFlags[5]));

        // Level 61 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_61, R.drawable.edit_61, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], noFlags[3], noFlags[4], noFlags[5]));

        // Level 62 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_62, R.drawable.edit_62, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], noFlags[3], noFlags[4], noFlags[5]));

        // Level 63 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_63, R.drawable.edit_63, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], noFlags[3], noFlags[4], noFlags[5]));

        // Level 64 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_64, R.drawable.edit_64, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], noFlags[3], true, noFlags[5]));

        // Level 65 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_65, R.drawable.edit_65, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, true, true, noFlags[4], noFlags[5]));

        // Level 66 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_66, R.drawable.edit_66, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, false, noFlags[3], noFlags[4], noFlags[5]));

        // Level 67 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_67, R.drawable.edit_67, 4, 6,
                zero, zero, zero, zero, noFlags[0], true, false, noFlags[3], noFlags[4], noFlags[5]));

        // Level 68 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_68, R.drawable.edit_68, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, true, noFlags[3], true, noFlags[5]));

        // Level 69 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_69, R.drawable.edit_69, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, true, noFlags[3], false, noFlags[5]));

        // Level 70 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_70, R.drawable.edit_70, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], noFlags[3], noFlags[4], true));

        // Level 71 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_71, R.drawable.edit_71, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], noFlags[3], noFlags[4], false));

        // Level 72 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_72, R.drawable.edit_72, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], true, noFlags[4], false));

        // Level 73 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_73, R.drawable.edit_73, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], noFlags[3], noFlags[4], false));

        // Level 74 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_74, R.drawable.edit_74, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], noFlags[3], noFlags[4], false));

        // Level 75 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_75, R.drawable.edit_75, 4, 6,
                zero, zero, zero, zero, noFlags[0], true, noFlags[2], noFlags[3], noFlags[4], false));

        // Level 76 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_76, R.drawable.edit_76, 4, 6,
                zero, 120.0f, zero, zero, noFlags[0], false, noFlags[2], noFlags[3], noFlags[4], false));

        // Level 77 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_77, R.drawable.edit_77, 4, 6,
                120.0f, 120.0f, zero, zero, noFlags[0], true, noFlags[2], noFlags[3], noFlags[4], false));

        // Level 78 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_78, R.drawable.edit_78, 4, 6,
                zero, zero, zero, zero, noFlags[0], true, noFlags[2], noFlags[3], noFlags[4], false));

        // Level 79 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_79, R.drawable.edit_79, 4, 6,
                zero, zero, zero, zero, noFlags[0], true, noFlags[2], noFlags[3], noFlags[4], false));

        // Level 80 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_80, R.drawable.edit_80, 4, 6,
                zero, zero, zero, zero, noFlags[0], true, noFlags[2], noFlags[3], noFlags[4], false));

        // Level 81 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_81, R.drawable.edit_81, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], noFlags[3], noFlags[4], false));

        // Level 82 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_82, R.drawable.edit_82, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], noFlags[3], noFlags[4], false));

        // Level 83 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_83, R.drawable.edit_83, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], noFlags[3], noFlags[4], false));

        // Level 84 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_84, R.drawable.edit_84, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], noFlags[3], noFlags[4], false));

        // Level 85 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_85, R.drawable.edit_85, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], noFlags[3], noFlags[4], false));

        // Level 86 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_86, R.drawable.edit_86, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], noFlags[3], noFlags[4], false));

        // Level 87 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_87, R.drawable.edit_87, 4, 6,
                zero, zero, zero, zero, noFlags[0], true, noFlags[2], noFlags[3], noFlags[4], false));

        // Level 88 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_88, R.drawable.edit_88, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], noFlags[3], noFlags[4], false));

        // Level 89 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_89, R.drawable.edit_89, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], noFlags[3], noFlags[4], false));

        // Level 90 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_90, R.drawable.edit_90, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], noFlags[3], noFlags[4], false));

        // Level 91 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_91, R.drawable.edit_91, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, true, noFlags[3], noFlags[4], false));

        // Level 92 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_92, R.drawable.edit_92, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, true, noFlags[3], noFlags[4], false));

        // Level 93 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_93, R.drawable.edit_93, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, true, noFlags[3], noFlags[4], false));

        // Level 94 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_94, R.drawable.edit_94, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, true, noFlags[3], noFlags[4], false));

        // Level 95 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_95, R.drawable.edit_95, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], false, noFlags[4], false));

        // Level 96 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_96, R.drawable.edit_96, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], false, noFlags[4], false));

        // Level 97 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_97, R.drawable.edit_97, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], false, noFlags[4], false));

        // Level 98 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_98, R.drawable.edit_98, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], false, noFlags[4], false));

        // Level 99 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_99, R.drawable.edit_99, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], false, noFlags[4], false));

        // Level 100 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_100, R.drawable.edit_100, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], false, noFlags[4], false));

        // Level 101 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_101, R.drawable.edit_101, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], false, noFlags[4], false));

        // Level 102 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_102, R.drawable.edit_102, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], false, noFlags[4], false));

        // Level 103 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_103, R.drawable.edit_103, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, true, noFlags[3], noFlags[4], false));

        // Level 104 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_104, R.drawable.edit_104, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, true, false, noFlags[4], false));

        // Level 105 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_105, R.drawable.edit_105, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, true, false, noFlags[4], false));

        // Level 106 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_106, R.drawable.edit_106, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, true, false, noFlags[4], false));

        // Level 107 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_107, R.drawable.edit_107, 4, 6,
                zero, zero, zero, zero, false, false, noFlags[2], false, noFlags[4], false));

        // Level 108 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_108, R.drawable.edit_108, 4, 6,
                zero, zero, zero, zero, false, false, noFlags[2], false, noFlags[4], false));

        // Level 109 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_109, R.drawable.edit_109, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], false, noFlags[4], false));

        // Level 110 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_110, R.drawable.edit_110, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], false, noFlags[4], false));

        // Level 111 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_111, R.drawable.edit_111, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], false, noFlags[4], false));

        // Level 112 — 4x6
        levelConfigs.add(new OddOneOutLevel(R.drawable.origi_112, R.drawable.edit_112, 4, 6,
                zero, zero, zero, zero, noFlags[0], false, noFlags[2], false, noFlags[4], false));
    }

    // Starts anim1 on the view and chains anim2 through the animation listeners
    public final void startZoomLoop(Animation anim1, Animation anim2, ImageView view, int delay) {
        // The animation starts before the listeners are attached, so the chaining depends on both
        // listeners being in place by the time anim1 reports its end.
        view.startAnimation(anim1);
        // When anim1 ends, its listener is given anim2 and the view, which links the two
        // animations into one sequence.
        anim1.setAnimationListener(new AnimationEndStartListener(this, view, anim2, 2));
        // When anim2 ends, its listener is given anim1 and the delay, which closes the loop back
        // to the first animation.
        anim2.setAnimationListener(new ZoomLoopRestartListener(view, anim1, delay));
    }

    /**
     * Called from onResume and onNextLevelClick; musicMuted always mirrors the opposite of
     * GameConfig2.musicEnabled at the moment of the call.
     */
    public final void playMusic() {
        if (!GameConfig2.musicEnabled) {
            musicMuted = true;
        } else {
            musicMuted = false;
        }
        // Starts playback only when a player exists, is not already playing and music is enabled,
        // so repeated calls do not restart the track.
        if (musicPlayer != null && !musicPlayer.isPlaying() && !musicMuted) {
            musicPlayer.setLooping(true);
            musicPlayer.start();
        }
    }

    public final void pauseMusic() {
        // pause() keeps the playback position, so a later playMusic carries on from where the
        // music stopped.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
    }

    public void animateClick(View view) {
        // The bounce_low animation is shortened to 100 ms so the click feedback stays brief.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        anim.setDuration(100L);
        view.startAnimation(anim);
    }

    public void onNextLevelClick(View view) {
        // The next level is based on GameConfig2.selectedLevel rather than currentLevel, and
        // currentLevel is set before the bounds check below.
        currentLevel = GameConfig2.selectedLevel + 1;
        soundManager.playSound(R.raw.click);
        animateClick(view);
        // The limit 112 matches the number of entries in buildLevels. On level 112 the value 113
        // fails this check, so no level is loaded and the dialog stays open.
        if (currentLevel <= 112) {
            // Stores the new level in GameConfig2 first, so the onResume comparison agrees with
            // what is on screen and does not reload it.
            GameConfig2.selectedLevel = currentLevel;
            // Empties the old list object; loadLevel then assigns a new list to gridItems.
            gridItems.clear();
            loadLevel(currentLevel);
            // The dialog is closed only after the new grid is in place.
            wrongDialog.dismiss();
            playMusic();
        }
    }

    public void onMenuButtonClick(View view) {
        animateClick(menuButton);
        soundManager.playSound(R.raw.click);
        // Sets the exit mode to "O" before starting the level activity; this activity is not
        // finished, so it stays on the back stack.
        GameConfig2.exitMode = "O";
        startActivity(new Intent(this, Od_LevelActivity.class));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed() runs first, and the click sound and the intent for MainActivity
        // follow it.
        super.onBackPressed();
        soundManager.playSound(R.raw.click);
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.addFlags(67108864);
        // The intent is not started directly but passed to showInterstitialAd, wrapped in an
        // AnalyticsHelper together with the activity and the code 26.
        AppUtils.showInterstitialAd(this, new AnalyticsHelper(this, mainIntent, 26));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses rather than releases the player, so onResume can continue the music.
        pauseMusic();
    }

    @Override
    public final void onDestroy() {
        // Releases the player's native resources and nulls the field, so any later playMusic or
        // pauseMusic call skips it.
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
        // The dialogs are static and can be replaced by a newer instance's onCreate before this
        // onDestroy runs; clearing them only when this activity owns them leaves the newer
        // instance's dialogs alone.
        if (ownsDialog(wrongDialog)) {
            wrongDialog = null;
        }
        if (ownsDialog(timesUpDialog)) {
            timesUpDialog = null;
        }
        super.onDestroy();
    }

    /**
     * A Dialog built with a theme wraps the activity in a ContextWrapper, so the dialog belongs to
     * this activity when that wrapper's base context is this exact instance. A null dialog returns
     * false.
     */
    private boolean ownsDialog(Dialog dialog) {
        return dialog != null && dialog.getContext() instanceof ContextWrapper
                && ((ContextWrapper) dialog.getContext()).getBaseContext() == this;
    }
}
