package com.daltelio.game_learning_kids.pixelart;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.GridCell;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MainActivity;
import com.daltelio.game_learning_kids.PixelDrawView;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SoundPlayer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Pixel drawing: the picture chosen in the menu's pixel-art grid ("grid_picture", its index in
 * the grid's JSON) is copied cell by cell on an empty grid of the same size. The picture's cells
 * show as outlines while the hint is on; the chosen palette colour fills a touched cell, the
 * eraser empties it. When every cell matches, PixelDrawView reports the result and shows the
 * well-done dialog.
 */
public class PixelDarwingActivity extends BaseActivity implements View.OnClickListener {
    /** Whether the picture's cells are outlined on the grid. */
    public static boolean showHint = true;
    public static final boolean DEFAULT_FLAG = false;

    public PixelDrawView drawView;
    public ArrayList<GridCell> targetPicture = new ArrayList<>();
    public ProgressTracker gameProgress;
    public SoundPlayer soundPlayer;
    public FrameLayout canvasContainer;
    public LinearLayout paletteLayout;
    public ImageView eraserButton, hintButton, resetButton, backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pixel_darwing);
        soundPlayer = SoundPlayer.getInstance(this);
        gameProgress = new ProgressTracker(this);

        canvasContainer = findViewById(R.id.canvas_container);
        paletteLayout = findViewById(R.id.pixel_palette);
        eraserButton = findViewById(R.id.pixel_eraser);
        hintButton = findViewById(R.id.pixel_hint);
        resetButton = findViewById(R.id.pixel_reset);
        backButton = findViewById(R.id.back);
        eraserButton.setOnClickListener(this);
        hintButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        targetPicture = loadPicture(getIntent().getIntExtra("grid_picture", 0));
        drawView = new PixelDrawView(this);
        drawView.setNumRows(MainActivity.pixelGridSize);
        drawView.setNumColumns(MainActivity.pixelGridSize);
        drawView.setHintPicture(targetPicture);
        canvasContainer.addView(drawView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // One swatch per palette colour; the picture's first colour is selected to begin with.
        int[] palette = GameConfig2.palette;
        for (int i = 0; i < palette.length; i++) {
            View swatch = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
            params.setMargins(4, 4, 4, 4);
            swatch.setLayoutParams(params);
            swatch.setBackgroundColor(getResources().getColor(palette[i]));
            swatch.setTag(i);
            swatch.setOnClickListener(this);
            paletteLayout.addView(swatch);
        }
        GameConfig2.selectedColor = targetPicture.isEmpty() ? 0 : targetPicture.get(0).colorIndex;
        GameConfig2.eraseMode = false;
        updateButtons();
        soundPlayer.play(R.raw.click);
    }

    /**
     * The cells of picture index of the grid the menu shows (small_pixel.json for a 10 by 10
     * grid, big_pixel.json otherwise): keys rowN, columnN and ColorN for N from 0. An unreadable
     * file or index gives an empty picture.
     */
    public final ArrayList<GridCell> loadPicture(int index) {
        ArrayList<GridCell> cells = new ArrayList<>();
        try {
            InputStream in = getAssets().open(MainActivity.pixelGridSize == 10 ? "pixel_art/small_pixel.json" : "pixel_art/big_pixel.json");
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            in.close();
            JSONObject picture = new JSONObject(new String(buffer, StandardCharsets.UTF_8)).getJSONArray("Grid").getJSONObject(index);
            for (int i = 0; i < picture.length() / 3; i++) {
                cells.add(new GridCell(picture.getInt("row" + i), picture.getInt("column" + i), picture.getInt("Color" + i)));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return cells;
    }

    /** Empties the grid for a new try at the same picture. */
    public final void resetCanvas() {
        drawView.setPicture(new ArrayList<GridCell>());
        drawView.invalidate();
        GameConfig2.eraseMode = false;
        updateButtons();
    }

    public final void updateButtons() {
        eraserButton.setAlpha(GameConfig2.eraseMode ? 1.0f : 0.5f);
        hintButton.setAlpha(showHint ? 1.0f : 0.5f);
    }

    @Override
    public void onClick(View view) {
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounce.setDuration(100L);
        view.startAnimation(bounce);
        soundPlayer.play(R.raw.click);
        int id = view.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.pixel_eraser) {
            GameConfig2.eraseMode = !GameConfig2.eraseMode;
            updateButtons();
        } else if (id == R.id.pixel_hint) {
            showHint = !showHint;
            drawView.invalidate();
            updateButtons();
        } else if (id == R.id.pixel_reset) {
            resetCanvas();
        } else if (view.getTag() instanceof Integer) {
            GameConfig2.selectedColor = (Integer) view.getTag();
            GameConfig2.eraseMode = false;
            updateButtons();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        soundPlayer.stop();
        Analytics.showInterstitialAd(this, new CaseRunner(this, 22));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.applyImmersiveMode(this);
    }
}
