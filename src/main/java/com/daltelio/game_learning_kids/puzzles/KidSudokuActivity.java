package com.daltelio.game_learning_kids.puzzles;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.BearAnimationListener;
import com.daltelio.game_learning_kids.BoardTilesBuilder;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.SudokuTile;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.IndexedLabel2;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.PuzzleSetupTask;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.SudokuUiRunnable;
import com.daltelio.game_learning_kids.TileGroup;
import com.daltelio.game_learning_kids.TileSetupRunnable;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Picture sudoku on a 4x4 board. Every row, column and 2x2 block holds each of four pictures once.
 * One cell of each row is left blank (shown faint); the missing pictures wait beside the board and
 * are dragged onto their cells. A right drop fills the cell; a wrong one makes the bear and the
 * giraffe look at the board. When every blank is filled the round is recorded and a new board is
 * dealt. The cards column shows the four pictures of the board; tapping one picks it.
 */
public class KidSudokuActivity extends BaseActivity implements View.OnClickListener {
    /** The board is boardSize cells wide and high, cellCount cells in all. */
    public static final int boardSize = 4;
    public static final int cellCount = 16;
    public static final int DEFAULT_INDEX = 0;

    /**
     * A valid 4x4 sudoku: row r, column c holds picture SOLUTION[r][c]. Rows 0 and 1, and rows 2
     * and 3, may trade places without breaking it; the pictures are shuffled each round.
     */
    public static final int[][] SOLUTION = {{0, 1, 2, 3}, {2, 3, 0, 1}, {1, 0, 3, 2}, {3, 2, 1, 0}};

    /** The picture sets a round picks from, four pictures each. */
    public static final int[][] PICTURE_SETS = {
            {R.drawable.f_apple, R.drawable.f_bananas, R.drawable.f_cherry, R.drawable.f_grapes},
            {R.drawable.toy_1, R.drawable.toy_2, R.drawable.toy_3, R.drawable.toy_4},
            {R.drawable.f_orange, R.drawable.f_kiwi, R.drawable.f_lemon, R.drawable.f_strawberry}
    };

    public SoundPlayer soundPlayer;
    public SoundPlayer soundManager;
    public final Handler handler = new Handler();
    public final Handler uiHandler = handler;
    public ProgressTracker progressTracker;

    /** The bear and the giraffe; the giraffe is also girlImage and giraffe. */
    public ImageView bearImage, bear, giraffeImage, giraffe, girlImage;
    public ImageView backButton;

    /** The board frame (its background is the board), and the cells inside it. */
    public FrameLayout boardView;
    public GridLayout boardLayout;
    /** The cards column: one card per picture. */
    public GridLayout gridLayout;
    /** The tiles still to be dragged onto the board. */
    public LinearLayout container;

    public int screenHeight, screenWidth;
    public int boardPixels;
    public ArrayList tileGroups = new ArrayList();
    public ArrayList imageSlots = new ArrayList();
    public ArrayList items = new ArrayList();
    public final ArrayList<ImageView> cardViews = new ArrayList<>();
    public int selectedNumber;
    /** Right drops less wrong drops, and right drops of the round. */
    public int tempVolume;
    public int correctCount;
    public boolean paused;

    /** A card of the cards column: the picture the row's first cell shows, and the row's number. */
    public static IndexedLabel2 createCard(ArrayList rowSlots, int number) {
        return new IndexedLabel2(((SudokuTile) rowSlots.get(0)).position, String.valueOf(number));
    }

    /**
     * A right drop: sparks fly from the filled cell. The last blank of the board ends the round;
     * a new board follows two seconds later.
     */
    public static void showParticals(KidSudokuActivity activity, ImageView targetView) {
        ParticleEmitter emitter = new ParticleEmitter(activity, 100, R.drawable.spark, 600L);
        emitter.addVelocityRange(0.15f, 0.35f);
        emitter.start(targetView, 20);
        activity.soundPlayer.play(R.raw.drag_right);
        if (activity.correctCount >= activity.imageSlots.size()) {
            activity.progressTracker.recordResult(activity.correctCount, activity.tempVolume, activity.getString(R.string.pu_sudoku), false);
            activity.tempVolume = 0;
            activity.soundPlayer.play(R.raw.clap);
            activity.handler.postDelayed(new SudokuUiRunnable(activity, 1), 2000L);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_kid_sudoku);
        ScreenHelper.setupScreen(this);
        soundPlayer = SoundPlayer.getInstance(this);
        soundManager = soundPlayer;
        progressTracker = new ProgressTracker(this);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        // The board takes four fifths of the height, as the cards column does.
        boardPixels = screenHeight - screenHeight / 5;

        backButton = findViewById(R.id.back);
        bearImage = findViewById(R.id.kid_sudoku_bear);
        bear = bearImage;
        giraffeImage = findViewById(R.id.kid_sudoku_giraffe);
        giraffe = giraffeImage;
        girlImage = giraffeImage;
        boardView = findViewById(R.id.kid_sudoku_board);
        boardLayout = findViewById(R.id.kid_sudoku_cells);
        gridLayout = findViewById(R.id.kid_sudoku_cards);
        container = findViewById(R.id.kid_sudoku_tiles);

        boardView.getLayoutParams().width = boardPixels;
        boardView.getLayoutParams().height = boardPixels;
        boardLayout.setColumnCount(boardSize);
        boardLayout.setRowCount(boardSize);
        backButton.setOnClickListener(this);

        refreshBoard();
        AppUtils.loadInterstitial(this);
    }

    /** Clears the board, the tiles and the cards, and the counts of the round. */
    public final void resetBoard() {
        boardLayout.removeAllViews();
        container.removeAllViews();
        gridLayout.removeAllViews();
        cardViews.clear();
        imageSlots.clear();
        tileGroups.clear();
        correctCount = 0;
        ImageView hintHand = findViewById(R.id.hint_hand);
        hintHand.clearAnimation();
        hintHand.setVisibility(View.INVISIBLE);
    }

    /**
     * Deals a board: shuffled pictures on the solution, one blank per row, the missing pictures
     * coming in beside the board one by one, the cards column, and the animals saying hello.
     */
    public final void refreshBoard() {
        ArrayList<Integer> pictures = new ArrayList<>();
        for (int picture : PICTURE_SETS[new java.util.Random().nextInt(PICTURE_SETS.length)]) {
            pictures.add(picture);
        }
        Collections.shuffle(pictures);
        int[] rowOrder = {0, 1, 2, 3};
        if (new java.util.Random().nextBoolean()) {
            rowOrder = new int[]{1, 0, 3, 2};
        }
        tileGroups.clear();
        for (int r = 0; r < boardSize; r++) {
            int[] row = SOLUTION[rowOrder[r]];
            // A picture's tag is its place in the shuffled list plus one, the same on every cell.
            tileGroups.add(new TileGroup(pictures.get(row[0]), row[0] + 1, pictures.get(row[1]), row[1] + 1,
                    pictures.get(row[2]), row[2] + 1, pictures.get(row[3]), row[3] + 1));
        }
        ArrayList block0 = new ArrayList(), block1 = new ArrayList(), block2 = new ArrayList(), block3 = new ArrayList();
        new BoardTilesBuilder(this, boardPixels, block0, block1, block2, block3, new ArrayList()).run();

        imageSlots.clear();
        ArrayList[] rows = {block0, block1, block2, block3};
        for (ArrayList row : rows) {
            SudokuTile blank = (SudokuTile) row.get(new java.util.Random().nextInt(row.size()));
            blank.imageView.setAlpha(0.2f);
            imageSlots.add(blank);
        }
        Collections.shuffle(imageSlots);
        int tileSize = boardPixels / 6;
        for (int i = 0; i < imageSlots.size(); i++) {
            ImageView tile = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tileSize, tileSize);
            params.setMargins(0, tileSize / 8, 0, tileSize / 8);
            tile.setLayoutParams(params);
            handler.postDelayed(new TileSetupRunnable(i, tile, this), 1500L + 400L * i);
        }

        new PuzzleSetupTask(this, block0, block1, block2, block3, 1).run();
        greet(bearImage, true, -screenWidth / 3);
        greet(giraffeImage, false, screenWidth / 3);
    }

    /** The animal walks in from the side, says hello and walks off again (BearAnimationListener). */
    public final void greet(ImageView animal, boolean isBear, int fromX) {
        animal.setImageResource(isBear ? R.drawable.sudo_bear_normal : R.drawable.sudo_girref_normal);
        Animation walkIn = new TranslateAnimation(fromX, 0.0f, 0.0f, 0.0f);
        walkIn.setDuration(1000L);
        animal.startAnimation(walkIn);
        walkIn.setAnimationListener(new BearAnimationListener(1000, animal, this, isBear));
    }

    /** Puts the cards of items on the cards column, each a quarter of the board high. */
    public final void addCards(int boardHeight) {
        gridLayout.removeAllViews();
        cardViews.clear();
        int cardSize = boardHeight / 4;
        for (int i = 0; i < items.size(); i++) {
            IndexedLabel2 card = (IndexedLabel2) items.get(i);
            ImageView cardView = new ImageView(this);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = cardSize;
            params.height = cardSize;
            cardView.setLayoutParams(params);
            cardView.setPadding(cardSize / 10, cardSize / 10, cardSize / 10, cardSize / 10);
            cardView.setImageResource(card.index);
            cardView.setTag(card.label);
            cardView.setOnClickListener(this);
            cardViews.add(cardView);
            gridLayout.addView(cardView);
        }
    }

    @Override
    public void onClick(View view) {
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounce.setDuration(100);
        view.startAnimation(bounce);
        soundPlayer.play(R.raw.click);
        if (view.getId() == R.id.back) {
            onBackPressed();
            return;
        }
        // A card: it is picked, the other cards dim.
        selectedNumber = Integer.parseInt(view.getTag().toString());
        for (ImageView cardView : cardViews) {
            cardView.setAlpha(cardView == view ? 1.0f : 0.5f);
        }
    }

    @Override
    public final void onBackPressed() {
        progressTracker.recordResult(correctCount, tempVolume, getString(R.string.pu_sudoku), false);
        handler.removeCallbacksAndMessages(null);
        soundPlayer.stop();
        AppUtils.showInterstitialAd(this, new CaseRunner(this, 23));
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
        soundPlayer.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersiveMode(this);
    }
}
