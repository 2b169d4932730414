/*
 * Runs one jigsaw level. onCreate reads settings, maps the configured grid size to rows and
 * columns, wires the back and difficulty buttons, and calls loadLevel, which shows the faded
 * reference image and posts an ActivityRunnable to the image view. buildPuzzle works from the
 * laid-out image view: it decodes the level image, crops it to the visible bounds from
 * getImageBounds, cuts it into rows by columns masked jigsaw shapes, stores them in pieces, and
 * scatters them along the layout's side edges with one shared DragTouchListener. GameConfig2
 * statics carry the level, grid size and sound flags between these steps.
 */
package com.daltelio.game_learning_kids.jigsaw_puzzle;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltelio.game_learning_kids.ActivityRunnable;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.DragTouchListener;
import com.daltelio.game_learning_kids.DraggableView;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScriptFunction;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * The activity where game is played.
 */

public class JigsawPuzzleActivity extends BaseActivity implements View.OnClickListener {

    public static final int START_LEVEL;

    static {
        START_LEVEL = 0;
    }

    /**
     * Raw list that buildPuzzle fills with DraggableView pieces in shuffled order; elements come
     * back as plain Objects, so each one must be cast.
     */
    public ArrayList pieces;
    public JigImageView imageView;
    public ImageView overlayView;
    /**
     * Grid shape derived from GameConfig2.gridSize in onCreate; buildPuzzle reads both values when
     * cutting pieces.
     */
    public int rows, columns;


    /**
     * True while the reference image is hidden; the hard button toggles it.
     */
    public boolean isHard = false;
    /**
     * Set true by loadLevel and onResume, and false by onPause and the back button.
     */
    public boolean active;
    public SettingsStore2 preferences;
    public SettingsStore2 subscriptionPrefs;
    public SoundPlayer soundManager;
    public RelativeLayout puzzleLayout;
    public ScriptFunction adHelper;
    public ImageView hardButton;

    /**
     * Music setting on entering the game, restored when leaving it.
     */
    public boolean musicEnabled = true;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_jigsaw_puzzle);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        if (preferences == null)
            preferences = new SettingsStore2("pref_name", "pref_key");


        if (subscriptionPrefs == null)
            subscriptionPrefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");



        adHelper = new ScriptFunction(this);

        // Saved before musicOn is overwritten below, so onBackPressed can restore the value the
        // game had on entry.
        musicEnabled = GameConfig2.musicOn;
        GameConfig2.soundOn = SettingsStore2.isSoundOn(this);

        // get if music is on or not from preference
        GameConfig2.musicOn = getSharedPreferences("name_music", MODE_PRIVATE)
                .getBoolean("key_music", true);

        soundManager = SoundPlayer.create(this);


        // Maps the piece count to a grid: 6 gives 3 rows by 2 columns, and any unlisted count
        // falls back to 3 by 3.
        if (GameConfig2.gridSize == 4) {
            rows = 2;
            columns = 2;
        } else if (GameConfig2.gridSize == 6) {
            rows = 3;
            columns = 2;
        } else if (GameConfig2.gridSize == 9) {
            rows = 3;
            columns = 3;
        } else if (GameConfig2.gridSize == 16) {
            rows = 4;
            columns = 4;
        } else {
            rows = 3;
            columns = 3;
        }

        puzzleLayout = findViewById(R.id.layout);
        imageView = findViewById(R.id.imageView);
        overlayView = findViewById(R.id.iv_overlay);
        ImageView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        hardButton = findViewById(R.id.btn_hard);
        hardButton.setOnClickListener(this);

        // Runs only after all views are bound, because loadLevel touches overlayView and
        // imageView.
        loadLevel(GameConfig2.currentLevel);
        AppUtils.loadInterstitial(this);


        // Levels above 6 are the same levels that loadLevel marks with the lock view.
        if (GameConfig2.currentLevel > 6)
            new DiskCacheEditor(this);
    }

    @Override
    public void onClick(final View v) {
        // Every click bounces the tapped view and plays the click sound before the per-button
        // action.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        myAnim.setDuration(100);
        v.startAnimation(myAnim);
        soundManager.playSound(R.raw.click);
        switch (v.getId()) {
            case R.id.btn_back:
                // Leaving goes through onBackPressed, which releases soundManager and restores the
                // music flag.
                onBackPressed();
                active = false;
                soundManager.playSound(R.raw.click);
                break;
            case R.id.btn_hard:
                // Hard mode hides the reference image behind the board, leaving only the overlay;
                // easy mode shows it again.
                isHard = !isHard;

                if (isHard) {
                    hardButton.setImageResource(R.drawable.jig_hard);
                    imageView.setVisibility(View.INVISIBLE);
                    soundManager.playSound(R.raw.hard);
                } else {
                    hardButton.setImageResource(R.drawable.jig_easy);
                    imageView.setVisibility(View.VISIBLE);
                    soundManager.playSound(R.raw.easy);
                }


                break;
        }
    }


    /**
     * Returns the next level number, or 0 after the last level.
     */
    public static int nextLevel() {

        // Levels 0 to 29 advance by one, and 30 or above wraps to 0, so 29 gives 30 and 30 gives
        // 0.
        if (GameConfig2.currentLevel < 30) {
            return GameConfig2.currentLevel + 1;

        } else return 0;

    }


    /**
     * Must run after imageView and puzzleLayout have been laid out, because it reads their widths
     * and heights to size the bitmap and place the pieces.
     */
    public static void buildPuzzle(JigsawPuzzleActivity ac, final int currentLevel) {


        int resourceId = GameConfig2.imageResources[currentLevel];
        JigImageView leftImage = ac.imageView;
        int layoutParamsWidth = leftImage.getWidth();
        int layoutParamsHeight = leftImage.getHeight();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, so the sample factor can be chosen before any
        // pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(ac.getResources(), resourceId, options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;

        // Clamps zero sizes to 1, so the divisions below cannot divide by zero when the view has
        // not been laid out yet.
        if (layoutParamsHeight == 0) layoutParamsHeight = 1;
        if (layoutParamsWidth == 0) layoutParamsWidth = 1;
        // Integer ratio of image to view: a 1200 by 900 image in a 400 by 300 view gives 3 and 3,
        // so the bitmap decodes at a third of its size. A ratio of 0, from an image smaller than
        // the view, is treated by BitmapFactory as 1.
        final int widthaspect = (imageWidth / layoutParamsWidth);
        final int heightaspect = (imageHeight / layoutParamsHeight);
        int inSampleSize = Math.min(widthaspect, heightaspect);

        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        options.inPurgeable = true;

        Bitmap result;
        result = BitmapFactory.decodeResource(ac.getResources(), resourceId, options);

        leftImage.setImageBitmap(result);

        int rows = ac.rows;
        int columns = ac.columns;

        JigImageView imageView = ac.findViewById(R.id.imageView);
        ArrayList<DraggableView> pieces = new ArrayList(rows * columns);
        try {

            // Reads back the bitmap just set on the same view; the cast assumes setImageBitmap
            // stored a BitmapDrawable.
            Bitmap scaledBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

            // The bounds are left, top, width and height of the drawable as displayed; left and
            // top turn negative when the shown image is larger than the view.
            int[] actualImageBounds = ac.getImageBounds(imageView);

            int left = actualImageBounds[0];
            int top = actualImageBounds[1];

            int width = actualImageBounds[2];
            int height = actualImageBounds[3];


            // Removes the offset from both sides: a 900 wide image with left at -50 keeps 800
            // pixels starting at x 50, the part inside the view.
            int croppedWidth = width - StrictMath.abs(left) * 2;
            int croppedHeight = height - StrictMath.abs(top) * 2;


            // Rescales to the on-screen size so that piece pixels match view pixels.
            scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, width, height, true);

            Bitmap croppedBitmap = Bitmap.createBitmap(scaledBitmap, StrictMath.abs(left), StrictMath.abs(top), croppedWidth, croppedHeight);

            Log.d("JigsawPuzzleActivity", "Cropped scaledBitmap width : " + scaledBitmap.getWidth() + " height: " + scaledBitmap.getHeight());

            // Integer division drops the remainder, so up to columns minus 1 pixels on the right
            // and rows minus 1 at the bottom fall into no piece.
            int pieceWidth = croppedWidth / columns;
            int pieceHeight = croppedHeight / rows;
            int yCoord = 0;

            for (int row = 0; row < rows; row++) {
                int xCoord = 0;

                for (int col = 0; col < columns; col++) {

                    int startX;
                    int startY;

                    // offset each piece to make room for the tab and blank of
                    // jigsaw piece
                    if (col > 0) {
                        // Pieces past the first column or row start a third of a piece earlier, to
                        // include room for the left or top tab. With pieceWidth 300, startX is 100
                        // and the bitmap is 400 wide, taken from xCoord minus 100.
                        startX = pieceWidth / 3;
                    } else {
                        startX = 0;
                    }

                    if (row > 0) {
                        startY = pieceHeight / 3;
                    } else {
                        startY = 0;
                    }

                    int x = xCoord - startX;
                    int y = yCoord - startY;
                    int width1 = pieceWidth + startX;
                    int height1 = pieceHeight + startY;

                    // Extract a piece of the cropped bitmap, including room for the tabs
                    Bitmap piece = Bitmap.createBitmap(croppedBitmap, x, y, width1, height1);

                    DraggableView newPuzzleItem = new DraggableView(ac.getApplicationContext());
                    newPuzzleItem.setImageBitmap(piece);

                    // Store coordinates
                    newPuzzleItem.viewX = x + imageView.getLeft();
                    newPuzzleItem.viewY = y + imageView.getTop();
                    newPuzzleItem.viewWidth = width1;
                    newPuzzleItem.height = height1;

                    // Transparent ARGB canvas, the same size as the piece, into which the masked
                    // shape is drawn.
                    Bitmap blankBitmap = Bitmap.createBitmap(width1, height1, Bitmap.Config.ARGB_8888);
                    blankBitmap.reconfigure(width1, height1, Bitmap.Config.ARGB_8888);

                    // Tab depth scales with piece height and row count: a pieceHeight of 240 with
                    // 3 rows gives 80 pixels.
                    final int sizeGap = pieceHeight / ac.rows;

                    Canvas canvas = new Canvas(blankBitmap);
                    Path path = new Path();
                    // The outline starts at the piece's own corner, past the offset area.
                    path.moveTo(startX, startY);

                    // Define path for jigsaw pieces - curves are calculated relative to the
                    // piece size
                    final int maxWidth = piece.getScaledWidth(canvas);
                    final int maxHeight = piece.getScaledHeight(canvas);

                    // Each tab spans the middle third of an edge, with control points at one sixth
                    // and five sixths. Top and left tabs bulge outward by sizeGap into the offset
                    // area. Right and bottom edges curve inward by sizeGap, so they receive the
                    // neighbouring piece's top and left tabs.
                    if (row == 0) {
                        // Top row
                        path.lineTo(maxWidth, startY);
                    } else {
                        // Top tab
                        path.lineTo(startX + (maxWidth - startX) / 3, startY);
                        path.cubicTo(startX + (maxWidth - startX) / 6, startY - sizeGap,
                                startX + ((maxWidth - startX) / 6) * 5, startY - sizeGap, startX
                                        + ((maxWidth - startX) / 3) * 2, startY);
                        path.lineTo(maxWidth, startY);
                    }

                    // Right and bottom edges use maxWidth and maxHeight, the full bitmap size, so
                    // the outline reaches the far sides.
                    if (col == columns - 1) {
                        // Right hand side
                        path.lineTo(maxWidth, maxHeight);
                    } else {
                        // Right tab
                        path.lineTo(maxWidth, startY + (maxHeight - startY) / 3);
                        path.cubicTo(maxWidth - sizeGap, startY + (maxHeight - startY) / 6, maxWidth
                                - sizeGap, startY + ((maxHeight - startY) / 6) * 5, maxWidth, startY
                                + ((maxHeight - startY) / 3) * 2);
                        path.lineTo(maxWidth, maxHeight);
                    }

                    if (row == rows - 1) {
                        // Bottom row
                        path.lineTo(startX, maxHeight);
                    } else {
                        // Bottom tab
                        path.lineTo(startX + ((maxWidth - startX) / 3) * 2, maxHeight);
                        path.cubicTo(startX + ((maxWidth - startX) / 6) * 5, maxHeight - sizeGap,
                                startX + (maxWidth - startX) / 6, maxHeight - sizeGap, startX
                                        + (maxWidth - startX) / 3, maxHeight);
                        path.lineTo(startX, maxHeight);
                    }

                    // The left tab is traced from bottom to top because the path runs clockwise;
                    // close returns to the starting corner.
                    if (col == 0) {
                        // Left hand side
                        path.close();
                    } else {
                        // Left tab
                        path.lineTo(startX, startY + ((maxHeight - startY) / 3) * 2);
                        path.cubicTo(startX - sizeGap, startY + ((maxHeight - startY) / 6) * 5,
                                startX - sizeGap, startY + (maxHeight - startY) / 6, startX, startY
                                        + (maxHeight - startY) / 3);
                        path.close();
                    }

                    // Mask the piece
                    Paint paint = new Paint();
                    paint.setColor(0XFF000000);
                    paint.setStyle(Paint.Style.FILL);

                    // Fills the outline opaque, then SRC_IN keeps piece pixels only where that
                    // fill lies, leaving the rest transparent.
                    canvas.drawPath(path, paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(piece, 0, 0, paint);

                    // Draw a white border
                    Paint border = new Paint();
                    // A wide half-transparent white stroke with a narrower half-transparent black
                    // stroke over it gives a two-tone edge.
                    border.setColor(0X80FFFFFF);
                    border.setStyle(Paint.Style.STROKE);
                    border.setAntiAlias(true);
                    border.setStrokeWidth(10);
                    canvas.drawPath(path, border);

                    // Draw a black border
                    border = new Paint();
                    border.setColor(0X80000000);
                    border.setStyle(Paint.Style.STROKE);
                    border.setAntiAlias(true);
                    border.setStrokeWidth(4);
                    canvas.drawPath(path, border);

                    // Set the resulting bitmap to the piece
                    newPuzzleItem.setImageBitmap(blankBitmap);
                    pieces.add(newPuzzleItem);
                    xCoord += pieceWidth;
                }

                yCoord += pieceHeight;
            }


        } catch (Exception ignored) {
        }

        ac.pieces = pieces;

        // One listener, built with the activity, serves every piece.
        DragTouchListener touchListener = new DragTouchListener(ac);


        // Randomly position the pieces
        Collections.shuffle(ac.pieces);


        int index = 0;
        for (Object object : ac.pieces) {
            index++;
            DraggableView view = (DraggableView) object;
            view.setOnTouchListener(touchListener);
            ac.puzzleLayout.addView(view);


            RelativeLayout.LayoutParams lParams;
            // Pieces whose 1-based index is below half the count stay at the left edge, and the
            // rest go to the right edge; with 9 pieces, 1 to 3 go left and 4 to 9 go right.
            if (index < ac.pieces.size()/2){
                lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // Random.nextInt needs a positive bound, so the layout must be taller than the
                // piece; the result keeps the piece fully inside vertically.
                lParams.topMargin = new Random().nextInt( ac.puzzleLayout.getHeight() - view.height);
            }else {
                lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                lParams.topMargin = new Random().nextInt( ac.puzzleLayout.getHeight() - view.height);
                lParams.leftMargin = ac.puzzleLayout.getWidth() - view.viewWidth;
            }

            view.setLayoutParams(lParams);



        }
    }

    /**
     * Get bounds of an ImageView
     */
    public final int[] getImageBounds(ImageView imageView) {

        // Stays all zero when the view has no drawable.
        int[] bound = new int[4];

        if (imageView.getDrawable() != null) {


            // The image matrix holds the scale applied to the drawable; only its scale entries are
            // used, not its translation.
            Matrix m = imageView.getImageMatrix();

            float values[] = new float[9];
            m.getValues(values);

            // Determine image aspect
            float scaleX = values[Matrix.MSCALE_X];
            float scaleY = values[Matrix.MSCALE_Y];

            Log.d("JigsawPuzzleActivity", "ImageView getImageMatrix scaleX : " + scaleX + " scaleX: " + scaleY);

            // Get image dimensions
            Drawable drawable = imageView.getDrawable();
            int imageWidth = drawable.getIntrinsicWidth();
            int imageHeight = drawable.getIntrinsicHeight();

            Log.d("JigsawPuzzleActivity", "Drawable getIntrinsic width : " + imageWidth + " height: " + imageHeight);



            // Image possibly scaled so multiply bounds
            int width = Math.round(imageWidth * scaleX);
            int height = Math.round(imageHeight * scaleY);

            bound[2] = width;
            bound[3] = height;

            // Determine if image is centered in ImageView and get offset if it is
            // (NB scaleType may differ from FIT_CENTER)
            int imageViewWidth = imageView.getWidth();
            int imageViewHeight = imageView.getHeight();

            // The offset assumes the image is centred: in an 800 by 480 view, the 800 by 400 image
            // gives left 0 and top 40.
            int top = (imageViewHeight - height) / 2;
            int left = (imageViewWidth - width) / 2;

            Log.d("JigsawPuzzleActivity", "IMAGES left : " + left + " top: " + top);

            bound[0] = left;
            bound[1] = top;


        }


        return bound;
    }


    /**
     * Load the level.
     *
     * @param currentLevel Level number
     */
    public final void loadLevel(final int currentLevel) {

        // Levels above 6 show the lock view and call AppHelper.updateSubscriptionUi with GONE.
        if (currentLevel > 6)  {
            findViewById(R.id.lock).setVisibility(View.VISIBLE);
            new AppHelper().updateSubscriptionUi(this, View.GONE);
        } else {
            findViewById(R.id.lock).setVisibility(View.GONE);
        }

        // Stored globally, so nextLevel and the level check in onCreate read the same value.
        GameConfig2.currentLevel = currentLevel;
        active = true;

        // make the overlay visible
        overlayView.setVisibility(View.VISIBLE);

        // The reference image is faded so that the pieces stand out against it.
        imageView.setAlpha(0.2f);
        try {
            // Posting queues the work on the UI thread instead of running it during this call,
            // which gives the view a chance to be measured first.
            imageView.post(new ActivityRunnable(this, currentLevel, 1));
        } catch (Exception ignore) {
        }

    }

    @Override
    public final void onBackPressed() {

        // Releases sound before leaving and restores the music flag saved in onCreate.
        soundManager.release();
        GameConfig2.musicOn = musicEnabled;

        // The CaseRunner is handed to AppUtils.showInterstitialAd; super.onBackPressed is not
        // called here, so leaving depends on that path.
        AppUtils.showInterstitialAd(this, new CaseRunner(this, 0));



    }

    /**
     * when game goes in pause.
     */
    @Override
    public final void onPause() {
        super.onPause();
        active = false;
    }

    /**
     * when game is resumed after pause.
     */
    @Override
    public final void onResume() {
        super.onResume();
        active = true;
        // Immersive mode is reapplied both on resume and on every change of window focus.
        ImmersiveModeHelper.apply(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.apply(this);
    }

}
