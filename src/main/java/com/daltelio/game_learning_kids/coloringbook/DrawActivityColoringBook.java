/*
 * Runs a coloring screen with a drawing canvas, a reversed vertical list of color, pattern or
 * sticker entries, two side drawers for brush sizes and list categories, and buttons for pen,
 * eraser, bucket, clear, save and back. Tool choices are held in static fields of GameConfig2
 * (tool mode, eraser flag, brush size, category, current color) and in this class's static fields,
 * not per activity. onCreate must bind views, build the first list and wire the drawers before
 * resetting drawing state, since the reset touches the adapter, icons and layouts. Every list
 * rebuild goes through buildPatternList and setPictureAdapter.
 */
package com.daltelio.game_learning_kids.coloringbook;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ColoringDrawerListener;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.DialogButtonClickListener;
import com.daltelio.game_learning_kids.ColoringTouchListener;
import com.daltelio.game_learning_kids.MusicPlayer;
import com.daltelio.game_learning_kids.IndexedLabel;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ResourceCompatUtils;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.AnimationHelper2;
import com.daltelio.game_learning_kids.GamePresenter;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.PermissionClickListener;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.ActivityActionListener;
import com.daltelio.game_learning_kids.ActionLongClickListener;
import com.daltelio.game_learning_kids.ColoringModeClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the click handler for the seven tool buttons bound in findAllViews; drawer
 * items, drawer touches and dialog buttons use separate listener classes that are handed this
 * activity.
 */
public class DrawActivityColoringBook extends BaseActivity implements View.OnClickListener {
    // Shared static state
    public static DrawActivityColoringBook instance;
    /**
     * This is static. findAllViews points it at the newest activity's view, and onDestroy recycles
     * its bitmaps without clearing the reference, but only when it is the destroyed activity's own.
     */
    public static DrawingPicture drawingPicture;
    /**
     * Reset to false in onCreate and by the paint and pen tools when they leave category 3;
     * otherwise it takes the patternMode argument of selectColorType.
     */
    public static boolean isPatternMode;
    /**
     * Bound in findAllViews to the view with id iv; like drawingPicture it is static, so it
     * follows the most recently created activity.
     */
    public static ImageView previewImage;

    /**
     * Both indexes start at -1 until setPictureAdapter sets them from the adapter's item count
     * minus one; resetDrawingState later moves only selectedPatternIndex, to the last index of a
     * freshly built list.
     */
    public int selectedPictureIndex = -1;
    /**
     * Boxed flag that starts true; inside this class it is only ever set to false, first by the
     * updateToolIcons(1) call that resetDrawingState makes during onCreate. It decides whether
     * case 6 of updateToolIcons highlights the bucket.
     */
    public Boolean isBucketSelected = true;
    public int selectedPatternIndex = -1;

    /**
     * Created in onCreate only when still null; the second store is built from the subscription
     * name and key strings.
     */
    public SettingsStore2 preferenceStore;
    public SettingsStore2 subscriptionPrefs = null;
    /**
     * Replaced by every setupPictureList and setPictureAdapter call; resetDrawingState notifies
     * whichever adapter is current, so it must not run before the first of those calls.
     */
    public GamePresenter pictureAdapter;
    public SoundPlayer soundPlayer;
    public LinearLayout leftTopLayout;
    public View colorDrawerView, brushDrawerView;
    /**
     * Set to false in onCreate; no other method in this class reads or writes it.
     */
    public boolean isReady;
    /**
     * Record whether each drawer was last opened or closed by this class; handlePenTool and
     * toggleColorDrawer choose open or close from these flags rather than asking the DrawerLayout,
     * so any code that moves a drawer must keep them in step.
     */
    public boolean isColorDrawerOpen, isBrushDrawerOpen;
    /**
     * Found in setupDrawers, so anything that closes or animates them needs onCreate to have
     * finished.
     */
    public DrawerLayout colorDrawer, brushDrawer;
    public ImageView penButton, eraserButton, bucketButton, colorTypeButton,
            clearButton, saveButton, backButton;
    public RecyclerView horizontalRecyclerView;
    /**
     * Created and loaded in onCreate, paused in onPause, resumed in onResume and released in
     * onDestroy.
     */
    public MusicPlayer musicPlayer;
    public FrameLayout horizontalRecyclerFrame;

    /**
     * Handles a brush-size choice: pen mode (toolMode 1), eraser off, the new size stored, the
     * given drawer closed and the select sound played. It is static, so the activity, drawer and
     * drawer view all come from the caller.
     */
    public static void selectBrushSize(DrawActivityColoringBook activity, DrawerLayout drawer, View drawerView, int size) {
        GameConfig2.toolMode = 1;
        drawer.closeDrawer(drawerView);
        activity.soundPlayer.playSound(R.raw.select);
        // The flag is cleared by hand because closeDrawer does not update isBrushDrawerOpen, and a
        // stale true would make the next pen tap close instead of open.
        activity.isBrushDrawerOpen = false;
        GameConfig2.brushSize = size;
        GameConfig2.isEraserMode = false;
    }

    /**
     * Switches the list category: closes the drawer, stores the category and rebuilds the list
     * through setPictureAdapter, which resets both selection indexes. isPatternMode ends equal to
     * the patternMode argument; the first assignment is overwritten before anything reads it.
     */
    public static void selectColorType(DrawActivityColoringBook activity, DrawerLayout drawer, View drawerView, int category, boolean patternMode) {
        isPatternMode = false;
        drawer.closeDrawer(drawerView);
        GameConfig2.selectedCategory = category;
        activity.isColorDrawerOpen = false;
        isPatternMode = patternMode;
        // buildPatternList returns the default color list for any category other than 1, 2 or 3.
        activity.setPictureAdapter(activity.buildPatternList(category));
    }

    @Override
    public void onClick(View view) {
        // Every tap bounces the tapped view and calls stopAll on the sound player before the click
        // sound, whatever the id; ids not listed reach the default case and do nothing more.
        animateClick(view);
        soundPlayer.stopAll();
        soundPlayer.playSound(R.raw.click);

        switch (view.getId()) {
            case R.id.clear:
                // showClearDialog closes the drawers itself and plays the click sound a second
                // time, so this case only returns.
                showClearDialog();
                return;
            case R.id.back:
                // The dialog is shown first and the drawers are then closed behind it.
                showExitDialog();
                closeDrawers();
                return;
            case R.id.save:
                showSaveDialog();
                closeDrawers();
                return;
            case R.id.pen:
                handlePenTool();
                return;
            case R.id.eraser:
                handleEraserTool();
                return;
            case R.id.mPaint:
                handlePaintTool();
                return;
            case R.id.choose_colortype:
                toggleColorDrawer();
                return;
            default:
                return;
        }
    }

    /**
     * Builds the save confirmation dialog; its yes and no buttons get PermissionClickListener with
     * codes 0 and 1. Any exception while building or showing it is printed and swallowed.
     */
    private void showSaveDialog() {
        updateToolIcons(4);

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        // Size comes from screen height alone with integer division: heightPixels 1080 gives a
        // height of 1080 - 120 = 960 and a width of 960 + 106 = 1066.
        int dialogHeight = metrics.heightPixels - (metrics.heightPixels / 9);
        int dialogWidth = dialogHeight + (dialogHeight / 9);

        // The computed height and width replace the MATCH_PARENT values right after construction,
        // and the background layout is centered.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.height = dialogHeight;
        lp.width = dialogWidth;
        lp.gravity = Gravity.CENTER;

        try {
            Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            // The window is built unfocusable with the immersive UI
            // flags already set, so showing it does not bring the system bars back.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            // The save, clear and exit dialogs share this layout and differ only in image, font,
            // message and button listeners.
            dialog.setContentView(R.layout.dialog_save_delete);
            ConstraintLayout bgLayout = dialog.findViewById(R.id.bg_dialog);
            bgLayout.setLayoutParams(lp);

            ImageView saveIcon = dialog.findViewById(R.id.picture);
            ImageView yesBtn = dialog.findViewById(R.id.yes);
            ImageView noBtn = dialog.findViewById(R.id.no);
            TextView msgText = dialog.findViewById(R.id.msg);

            // The font is loaded from assets on every call; a missing asset throws inside the try,
            // so no dialog appears.
            msgText.setTypeface(Typeface.createFromAsset(getAssets(), "mothanna.ttf"));
            saveIcon.setImageResource(R.drawable.img_save);
            msgText.setText(getString(R.string.store_picture_title));

            yesBtn.setOnClickListener(new PermissionClickListener(this, dialog, 0));
            noBtn.setOnClickListener(new PermissionClickListener(this, dialog, 1));

            dialog.show();
            // 8 is the value of FLAG_NOT_FOCUSABLE; it is cleared only after show, so the window
            // is added without taking focus and then becomes focusable for its buttons.
            dialog.getWindow().clearFlags(8);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same sizing and window setup as showSaveDialog, with the delete image, english.ttf and
     * DialogButtonClickListener codes 0 and 1.
     */
    private void showClearDialog() {
        soundPlayer.playSound(R.raw.click);
        closeDrawers();

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        int dialogHeight = metrics.heightPixels - (metrics.heightPixels / 9);
        int dialogWidth = dialogHeight + (dialogHeight / 9);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.height = dialogHeight;
        lp.width = dialogWidth;
        lp.gravity = Gravity.CENTER;

        try {
            Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            dialog.setContentView(R.layout.dialog_save_delete);
            ConstraintLayout bgLayout = dialog.findViewById(R.id.bg_dialog);
            bgLayout.setLayoutParams(lp);

            ImageView deleteIcon = dialog.findViewById(R.id.picture);
            ImageView yesBtn = dialog.findViewById(R.id.yes);
            ImageView noBtn = dialog.findViewById(R.id.no);
            TextView msgText = dialog.findViewById(R.id.msg);

            msgText.setTypeface(Typeface.createFromAsset(getAssets(), "english.ttf"));
            deleteIcon.setImageResource(R.drawable.img_delete);
            msgText.setText(getString(R.string.clear_picture));

            // The exit dialog uses the same listener class with codes 2 and 3, so the code is what
            // tells the two dialogs' buttons apart.
            yesBtn.setOnClickListener(new DialogButtonClickListener(this, dialog, 0));
            noBtn.setOnClickListener(new DialogButtonClickListener(this, dialog, 1));

            dialog.show();
            dialog.getWindow().clearFlags(8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.gc();
    }

    /**
     * Bucket tool: enables drawing, sets toolMode 0, turns the eraser off and rebuilds the list
     * for the current category, then reads the entry at the index setPictureAdapter has just
     * chosen.
     */
    private void handlePaintTool() {
        drawingPicture.drawingEnabled = true;
        updateToolIcons(6);
        GameConfig2.toolMode = 0;
        GameConfig2.isEraserMode = false;
        closeDrawers();

        int currentCategory = GameConfig2.selectedCategory;
        // Category 3 is the 40-entry list from buildPatternList case 3; it is swapped for category
        // 0 before any entry is read.
        if (currentCategory == 3) {
            isPatternMode = false;
            GameConfig2.selectedCategory = 0;
            ArrayList list = buildPatternList(0);
            setPictureAdapter(list);

            // The chosen default entry's count value is used as a color resource id and becomes
            // both the shared current color and the canvas path color.
            GameConfig2.currentColor = ResourceCompatUtils.getColorCompat(this, ((IndexedLabel)list.get(selectedPatternIndex)).count);
            drawingPicture.setPathColor(GameConfig2.currentColor);
        } else {
            ArrayList list = buildPatternList(currentCategory);
            setPictureAdapter(list);
            // For every other category, including 0, the chosen entry's label is handed to the
            // canvas as its pattern.
            drawingPicture.setPattern(((IndexedLabel)list.get(selectedPatternIndex)).label);
        }
    }

    /**
     * Eraser tool: toolMode 2 with isEraserMode true; updateToolIcons(3) highlights only the
     * eraser and resets the bucket icon.
     */
    private void handleEraserTool() {
        drawingPicture.drawingEnabled = true;
        updateToolIcons(3);
        GameConfig2.toolMode = 2;
        GameConfig2.isEraserMode = true;
        closeDrawers();
    }

    /**
     * Pen tool: toolMode 1 with the eraser off and the pen highlighted, then the brush drawer is
     * toggled from isBrushDrawerOpen; animateDrawer runs before the toggle on every tap.
     */
    private void handlePenTool() {
        drawingPicture.drawingEnabled = true;
        GameConfig2.toolMode = 1;
        GameConfig2.isEraserMode = false;
        updateToolIcons(1);

        AnimationHelper2.animateDrawer(brushDrawer, View.VISIBLE, true, true, true);
        if (isBrushDrawerOpen) {
            brushDrawer.closeDrawer(brushDrawerView);
            isBrushDrawerOpen = false;
        } else {
            brushDrawer.openDrawer(brushDrawerView);
            isBrushDrawerOpen = true;
        }

        int category = GameConfig2.selectedCategory;
        // Leaving category 3 here also rebinds the list with a new layout manager and runs
        // resetDrawingState, which sets the color back to color4; the bucket path instead takes
        // its color from the chosen list entry.
        if (category == 3) {
            drawingPicture.drawingEnabled = true;
            isPatternMode = false;
            GameConfig2.selectedCategory = 0;

            ArrayList list = buildPatternList(0);
            setPictureAdapter(list);
            // setupPictureList builds another adapter on the same list and replaces the one
            // setPictureAdapter just installed, and it leaves both indexes as setPictureAdapter
            // set them.
            setupPictureList(list);
            resetDrawingState();
        } else {
            ArrayList list = buildPatternList(category);
            setPictureAdapter(list);
            // As in handlePaintTool, the label of the entry at the new selectedPatternIndex
            // becomes the canvas pattern.
            drawingPicture.setPattern(((IndexedLabel)list.get(selectedPatternIndex)).label);
        }
    }

    /**
     * Toggles the category drawer from isColorDrawerOpen; the tool mode and icons are left
     * unchanged.
     */
    private void toggleColorDrawer() {
        AnimationHelper2.animateDrawer(colorDrawer, View.VISIBLE, true, true, true);
        if (isColorDrawerOpen) {
            colorDrawer.closeDrawer(colorDrawerView);
            isColorDrawerOpen = false;
        } else {
            colorDrawer.openDrawer(colorDrawerView);
            isColorDrawerOpen = true;
        }
    }

    /**
     * Restores the starting pen state: current color from color4, shown on the list frame and the
     * top-left layout, pen icon selected, toolMode 1 and no eraser. selectedPatternIndex becomes
     * the last index of the current category's list, for example 20 for the 21-entry category 1 or
     * 29 for category 0; selectedPictureIndex is not touched.
     */
    public final void resetDrawingState() {
        GameConfig2.currentColor = ResourceCompatUtils.getColorCompat(this, R.color.color4);
        horizontalRecyclerFrame.setBackgroundColor(GameConfig2.currentColor);
        leftTopLayout.setBackgroundColor(GameConfig2.currentColor);
        updateToolIcons(1);
        GameConfig2.toolMode = 1;
        GameConfig2.isEraserMode = false;

        // A whole new list is built here only to read its size.
        int lastIndex = buildPatternList(GameConfig2.selectedCategory).size() - 1;
        selectedPatternIndex = lastIndex;
        pictureAdapter.notifyDataSetChanged();
    }

    /**
     * Closes both drawers and clears both flags together, so callers need not know which drawer is
     * open.
     */
    public final void closeDrawers() {
        colorDrawer.closeDrawer(colorDrawerView);
        brushDrawer.closeDrawer(brushDrawerView);
        isColorDrawerOpen = false;
        isBrushDrawerOpen = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is added, so it comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The stores are created only when null, so a store already set on the field is kept.
        if (preferenceStore == null) {
            preferenceStore = new SettingsStore2("pref_name", "pref_key");
        }
        if (subscriptionPrefs == null) {
            subscriptionPrefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }

        // instance and soundPlayer are set before the views exist; the sound player has to exist
        // before the first tap reaches onClick.
        instance = this;
        soundPlayer = SoundPlayer.fromContext(this);

        Display display = getWindowManager().getDefaultDisplay();
        // Display.getHeight gives pixels. toolbarHeight divides as integers first: a 1000-pixel
        // screen gives 1000 / 12 = 83, then 83 / 2.0 = 41.5.
        GameConfig2.screenHeight = display.getHeight();
        GameConfig2.toolbarHeight = (GameConfig2.screenHeight / 12) / 2.0;

        // Tool state starts at toolMode -1 with no eraser and zoom 0; resetDrawingState below
        // moves toolMode to 1.
        GameConfig2.isEraserMode = false;
        GameConfig2.toolMode = -1;
        isReady = false;
        isPatternMode = false;
        GameConfig2.zoomLevel = 0;

        musicPlayer = new MusicPlayer(29);
        musicPlayer.loadTrack(this, R.raw.coloring);

        // findAllViews must follow setContentView because it looks up views in this layout, and it
        // must precede everything that uses the buttons, list or canvas.
        setContentView(R.layout.activity_draw_coloring_book);
        findAllViews();

        // One default color list feeds setupPictureList, which installs the layout manager and a
        // first adapter, and later setPictureAdapter; resetDrawingState runs between them and
        // notifies that first adapter before setPictureAdapter replaces it and resets both
        // indexes.
        ArrayList list = buildPatternList(0);
        setupPictureList(list);
        setupDrawers();

        resetDrawingState();
        setPictureAdapter(list);

        // Category, pending bitmap and pattern flag are reset after the list is built, matching
        // the category 0 list now on screen.
        GameConfig2.selectedCategory = 0;
        GameConfig2.pendingBitmap = null;
        isPatternMode = false;
        AppUtils.loadInterstitial(this);

        // For the menu's pictures up to 20, the lock keeps the visibility from the layout. Above 20,
        // it is shown unless flag 6 is set or the user is subscribed.
        if (GameConfig2.selectedPictureIndex > 20) {
            if (GameConfig2.unlockedFlags[6] || SettingsStore2.isSubscribed(this)) {
                findViewById(R.id.lock).setVisibility(View.GONE);
                DiskCacheEditor cache = new DiskCacheEditor(this);
            } else {
                findViewById(R.id.lock).setVisibility(View.VISIBLE);
            }
        }

        // The lock listener is attached whether or not the lock is visible.
        findViewById(R.id.lock).setOnClickListener(new ActivityActionListener(this, 0));
        AppHelper appHelper = new AppHelper();
        appHelper.updateSubscriptionUi(this, 6);
    }

    /**
     * Binds the list, canvas and tool views and registers this activity as click handler for the
     * seven tool buttons; it also repoints the static drawingPicture and previewImage at this
     * activity's views.
     */
    private void findAllViews() {
        horizontalRecyclerView = findViewById(R.id.horizontal_recycler_view);
        horizontalRecyclerFrame = findViewById(R.id.horizontal_recycler_view_frameview);
        leftTopLayout = findViewById(R.id.leftTop);
        drawingPicture = findViewById(R.id.draw);

        penButton = findViewById(R.id.pen);
        colorTypeButton = findViewById(R.id.choose_colortype);
        backButton = findViewById(R.id.back);
        eraserButton = findViewById(R.id.eraser);
        saveButton = findViewById(R.id.save);
        clearButton = findViewById(R.id.clear);
        bucketButton = findViewById(R.id.mPaint);
        previewImage = findViewById(R.id.iv);

        penButton.setOnClickListener(this);
        eraserButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        bucketButton.setOnClickListener(this);
        colorTypeButton.setOnClickListener(this);
    }

    /**
     * Wires both drawers the same way: a touch listener, item click listeners and a drawer
     * listener each, then the drawer is closed and its flag cleared so flag and drawer agree.
     * Brush items use ColoringModeClickListener codes 1 to 3; category items use 4, 5, 6 and 0.
     */
    private void setupDrawers() {
        brushDrawer = findViewById(R.id.dr_layout_brush);
        brushDrawerView = findViewById(R.id.drawer_brush);
        brushDrawer.setOnTouchListener(new ColoringTouchListener(this, 0));

        View brushSize1 = findViewById(R.id.ivBrushSize1);
        View brushSize2 = findViewById(R.id.ivBrushSize2);
        View brushSize3 = findViewById(R.id.ivBrushSize3);

        brushDrawer.closeDrawer(brushDrawerView);
        isBrushDrawerOpen = false;

        brushSize1.setOnClickListener(new ColoringModeClickListener(this, 1));
        brushSize2.setOnClickListener(new ColoringModeClickListener(this, 2));
        brushSize3.setOnClickListener(new ColoringModeClickListener(this, 3));
        brushDrawer.addDrawerListener(new ColoringDrawerListener(this, this, 0));

        colorDrawer = findViewById(R.id.dr_layout_color);
        colorDrawerView = findViewById(R.id.drawer_color);
        colorDrawer.setOnTouchListener(new ColoringTouchListener(this, 1));

        View colorSize1 = findViewById(R.id.ivColorSize1);
        View colorSize2 = findViewById(R.id.ivColorSize2);
        View colorSize3 = findViewById(R.id.ivColorSize3);
        View colorSize4 = findViewById(R.id.ivColorSize4);

        colorDrawer.closeDrawer(colorDrawerView);
        isColorDrawerOpen = false;

        colorSize1.setOnClickListener(new ColoringModeClickListener(this, 4));
        colorSize2.setOnClickListener(new ColoringModeClickListener(this, 5));
        colorSize3.setOnClickListener(new ColoringModeClickListener(this, 6));
        colorSize4.setOnClickListener(new ColoringModeClickListener(this, 0));
        colorDrawer.addDrawerListener(new ColoringDrawerListener(this, this, 1));
    }

    /**
     * Updates the pen, eraser and bucket icons. Case 1 selects the pen, case 3 the eraser, and
     * cases 2 and 7 neither; each of these ends by showing the bucket unselected. Any value
     * outside 1, 2, 3, 6 and 7 leaves all icons as they are.
     */
    public final void updateToolIcons(int selectedTool) {
        switch (selectedTool) {
            case 1:
                if (isBucketSelected) isBucketSelected = false;
                penButton.setImageResource(R.drawable.menu1pencil_sel);
                eraserButton.setImageResource(R.drawable.menu4eraser);
                break;
            case 2:
                penButton.setImageResource(R.drawable.menu1pencil);
                eraserButton.setImageResource(R.drawable.menu4eraser);
                break;
            case 3:
                penButton.setImageResource(R.drawable.menu1pencil);
                eraserButton.setImageResource(R.drawable.menu4eraser_sel);
                break;
            case 6:
                // After onCreate the flag is false, so a bucket tap lands here: pen and eraser are
                // cleared and the bucket is highlighted. The return skips the line after the
                // switch that would reset the bucket icon; when the flag is still true, the flag
                // is cleared and the bucket shows unselected.
                if (!isBucketSelected) {
                    penButton.setImageResource(R.drawable.menu1pencil);
                    eraserButton.setImageResource(R.drawable.menu4eraser);
                    bucketButton.setImageResource(R.drawable.menu3bucket_sel);
                    return;
                } else {
                    isBucketSelected = false;
                    break;
                }
            case 7:
                penButton.setImageResource(R.drawable.menu1pencil);
                eraserButton.setImageResource(R.drawable.menu4eraser);
                break;
            default:
                return;
        }
        bucketButton.setImageResource(R.drawable.menu3bucket);
    }

    /**
     * Loads the bounce animation again on each call and shortens it to 100 ms before starting it
     * on the view.
     */
    public final void animateClick(View view) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        anim.setDuration(100L);
        view.startAnimation(anim);
    }

    /**
     * Replaces the adapter without touching the layout manager, so setupPictureList must have
     * installed one before. Both indexes become the adapter's item count minus one.
     */
    public final void setPictureAdapter(ArrayList list) {
        pictureAdapter = new GamePresenter(this, list, getApplication(), 1);
        horizontalRecyclerView.setAdapter(pictureAdapter);
        selectedPictureIndex = pictureAdapter.getItemCount() - 1;
        selectedPatternIndex = selectedPictureIndex;
        pictureAdapter.notifyDataSetChanged();
    }

    // Build pattern/color list based on category
    public final ArrayList buildPatternList(int category) {
        switch (category) {
            case 0:
                return getDefaultColorList();

            case 1:
                ArrayList patternList = new ArrayList<>();
                patternList.clear();
                patternList.add(new IndexedLabel(R.drawable.pat_1, "patt_1", R.color.color25));
                patternList.add(new IndexedLabel(R.drawable.pat_2, "patt_2", R.color.color24));
                patternList.add(new IndexedLabel(R.drawable.pat_3, "patt_3", R.color.color23));
                patternList.add(new IndexedLabel(R.drawable.pat_4, "patt_4", R.color.color22));
                patternList.add(new IndexedLabel(R.drawable.pat_5, "patt_5", R.color.color21));
                patternList.add(new IndexedLabel(R.drawable.pat_6, "patt_6", R.color.color20));
                patternList.add(new IndexedLabel(R.drawable.pat_7, "patt_7", R.color.color19));
                patternList.add(new IndexedLabel(R.drawable.pat_8, "patt_8", R.color.color18));
                patternList.add(new IndexedLabel(R.drawable.pat_10, "patt_10", R.color.color16));
                patternList.add(new IndexedLabel(R.drawable.pat_12, "patt_12", R.color.color14));
                patternList.add(new IndexedLabel(R.drawable.pat_15, "patt_15", R.color.color11));
                patternList.add(new IndexedLabel(R.drawable.pat_16, "patt_16", R.color.color10));
                patternList.add(new IndexedLabel(R.drawable.pat_17, "patt_17", R.color.color9));
                patternList.add(new IndexedLabel(R.drawable.pat_18, "patt_18", R.color.color9));
                patternList.add(new IndexedLabel(R.drawable.pat_20, "patt_20", R.color.color9));
                patternList.add(new IndexedLabel(R.drawable.pat_21, "patt_21", R.color.color25));
                patternList.add(new IndexedLabel(R.drawable.pat_23, "patt_23", R.color.color24));
                patternList.add(new IndexedLabel(R.drawable.pat_24, "patt_24", R.color.color23));
                patternList.add(new IndexedLabel(R.drawable.pat_25, "patt_25", R.color.color22));
                patternList.add(new IndexedLabel(R.drawable.pat_26, "patt_26", R.color.color21));
                patternList.add(new IndexedLabel(R.drawable.pat_27, "patt_27", R.color.color20));
                return patternList;

            case 2:
                ArrayList geometricList = new ArrayList<>();
                geometricList.clear();
                geometricList.add(new IndexedLabel(R.drawable.git_1, "g_1", R.color.color25));
                geometricList.add(new IndexedLabel(R.drawable.git_2, "g_2", R.color.color24));
                geometricList.add(new IndexedLabel(R.drawable.git_3, "g_3", R.color.color23));
                geometricList.add(new IndexedLabel(R.drawable.git_4, "g_4", R.color.color22));
                geometricList.add(new IndexedLabel(R.drawable.git_5, "g_5", R.color.color21));
                geometricList.add(new IndexedLabel(R.drawable.git_6, "g_6", R.color.color20));
                geometricList.add(new IndexedLabel(R.drawable.git_7, "g_7", R.color.color19));
                geometricList.add(new IndexedLabel(R.drawable.git_8, "g_8", R.color.color18));
                geometricList.add(new IndexedLabel(R.drawable.git_9, "g_9", R.color.color17));
                geometricList.add(new IndexedLabel(R.drawable.git_10, "g_10", R.color.color16));
                geometricList.add(new IndexedLabel(R.drawable.git_11, "g_11", R.color.color15));
                geometricList.add(new IndexedLabel(R.drawable.git_12, "g_12", R.color.color14));
                return geometricList;

            case 3:
                ArrayList stickerList = new ArrayList<>();
                stickerList.clear();
                stickerList.add(new IndexedLabel(R.drawable.stick_1, "stick_1", R.color.color25));
                stickerList.add(new IndexedLabel(R.drawable.stick_2, "stick_2", R.color.color24));
                stickerList.add(new IndexedLabel(R.drawable.stick_3, "stick_3", R.color.color23));
                stickerList.add(new IndexedLabel(R.drawable.stick_4, "stick_4", R.color.color22));
                stickerList.add(new IndexedLabel(R.drawable.stick_5, "stick_5", R.color.color220));
                stickerList.add(new IndexedLabel(R.drawable.stick_6, "stick_6", R.color.color21));
                stickerList.add(new IndexedLabel(R.drawable.stick_7, "stick_7", R.color.color20));
                stickerList.add(new IndexedLabel(R.drawable.stick_8, "stick_8", R.color.color19));
                stickerList.add(new IndexedLabel(R.drawable.stick_9, "stick_9", R.color.color18));
                stickerList.add(new IndexedLabel(R.drawable.stick_10, "stick_10", R.color.color17));
                stickerList.add(new IndexedLabel(R.drawable.stick_11, "stick_11", R.color.color16));
                stickerList.add(new IndexedLabel(R.drawable.stick_12, "stick_12", R.color.color15));
                stickerList.add(new IndexedLabel(R.drawable.stick_13, "stick_13", R.color.color14));
                stickerList.add(new IndexedLabel(R.drawable.stick_14, "stick_14", R.color.color13));
                stickerList.add(new IndexedLabel(R.drawable.stick_15, "stick_15", R.color.color12));
                stickerList.add(new IndexedLabel(R.drawable.stick_16, "stick_16", R.color.color120));
                stickerList.add(new IndexedLabel(R.drawable.stick_17, "stick_17", R.color.color11));
                stickerList.add(new IndexedLabel(R.drawable.stick_18, "stick_18", R.color.color10));
                stickerList.add(new IndexedLabel(R.drawable.stick_19, "stick_19", R.color.color9));
                stickerList.add(new IndexedLabel(R.drawable.stick_20, "stick_20", R.color.color8));
                stickerList.add(new IndexedLabel(R.drawable.stick_21, "stick_21", R.color.color80));
                stickerList.add(new IndexedLabel(R.drawable.stick_22, "stick_22", R.color.color7));
                stickerList.add(new IndexedLabel(R.drawable.stick_23, "stick_23", R.color.color6));
                stickerList.add(new IndexedLabel(R.drawable.stick_24, "stick_24", R.color.color60));
                stickerList.add(new IndexedLabel(R.drawable.stick_25, "stick_25", R.color.color5));
                stickerList.add(new IndexedLabel(R.drawable.stick_26, "stick_26", R.color.color4));
                stickerList.add(new IndexedLabel(R.drawable.stick_27, "stick_27", R.color.color3));
                stickerList.add(new IndexedLabel(R.drawable.stick_28, "stick_28", R.color.color2));
                stickerList.add(new IndexedLabel(R.drawable.stick_29, "stick_29", R.color.color_new));
                stickerList.add(new IndexedLabel(R.drawable.stick_30, "stick_30", R.color.color_new));
                stickerList.add(new IndexedLabel(R.drawable.stick_31, "stick_31", R.color.color_new));
                stickerList.add(new IndexedLabel(R.drawable.stick_32, "stick_32", R.color.color_new));
                stickerList.add(new IndexedLabel(R.drawable.stick_33, "stick_33", R.color.color_new));
                stickerList.add(new IndexedLabel(R.drawable.stick_34, "stick_34", R.color.color_new));
                stickerList.add(new IndexedLabel(R.drawable.stick_35, "stick_35", R.color.color_new));
                stickerList.add(new IndexedLabel(R.drawable.stick_36, "stick_36", R.color.color_new));
                stickerList.add(new IndexedLabel(R.drawable.stick_37, "stick_37", R.color.color_new));
                stickerList.add(new IndexedLabel(R.drawable.stick_38, "stick_38", R.color.color_new));
                stickerList.add(new IndexedLabel(R.drawable.stick_39, "stick_39", R.color.color_new));
                stickerList.add(new IndexedLabel(R.drawable.stick_40, "stick_40", R.color.color_new));
                return stickerList;

            default:
                return getDefaultColorList();
        }
    }

    // Default colors list
    public final ArrayList getDefaultColorList() {
        ArrayList colorList = new ArrayList();
        colorList.clear();
        colorList.add(new IndexedLabel(R.drawable.c10_white, "Image 2", R.color.color25));
        colorList.add(new IndexedLabel(R.drawable.c11_black, "Image 1", R.color.color26));
        colorList.add(new IndexedLabel(R.drawable.c9_grey2, "Image 1", R.color.color24));
        colorList.add(new IndexedLabel(R.drawable.c8_brown2, "Image 2", R.color.color23));
        colorList.add(new IndexedLabel(R.drawable.c8_brown1, "Image 1", R.color.color22));
        colorList.add(new IndexedLabel(R.drawable.c8_brown0, "Image 1", R.color.color220));
        colorList.add(new IndexedLabel(R.drawable.c7_pink3, "Image 3", R.color.color21));
        colorList.add(new IndexedLabel(R.drawable.c7_pink2, "Image 2", R.color.color20));
        colorList.add(new IndexedLabel(R.drawable.c7_pink1, "Image 1", R.color.color19));
        colorList.add(new IndexedLabel(R.drawable.c6_purple3, "Image 3", R.color.color18));
        colorList.add(new IndexedLabel(R.drawable.c6_purple2, "Image 2", R.color.color17));
        colorList.add(new IndexedLabel(R.drawable.c6_purple1, "Image 1", R.color.color16));
        colorList.add(new IndexedLabel(R.drawable.c4_green4, "Image 2", R.color.color11));
        colorList.add(new IndexedLabel(R.drawable.c4_green3, "Image 1", R.color.color10));
        colorList.add(new IndexedLabel(R.drawable.c4_green2, "Image 3", R.color.color9));
        colorList.add(new IndexedLabel(R.drawable.c4_green1, "Image 2", R.color.color8));
        colorList.add(new IndexedLabel(R.drawable.c4_green0, "Image 2", R.color.color80));
        colorList.add(new IndexedLabel(R.drawable.c3_yellow2, "Image 1", R.color.color7));
        colorList.add(new IndexedLabel(R.drawable.c3_yellow1, "Image 3", R.color.color6));
        colorList.add(new IndexedLabel(R.drawable.c3_yellow0, "Image 3", R.color.color60));
        colorList.add(new IndexedLabel(R.drawable.c2_orange2, "Image 2", R.color.color5));
        colorList.add(new IndexedLabel(R.drawable.c2_orange1, "Image 1", R.color.color4));
        colorList.add(new IndexedLabel(R.drawable.c1_red3, "Image 3", R.color.color3));
        colorList.add(new IndexedLabel(R.drawable.c1_red2, "Image 2", R.color.color2));
        colorList.add(new IndexedLabel(R.drawable.c1_red1, "Image 2", R.color.color_new));
        colorList.add(new IndexedLabel(R.drawable.c5_blue4, "Image 3", R.color.color15));
        colorList.add(new IndexedLabel(R.drawable.c5_blue3, "Image 2", R.color.color14));
        colorList.add(new IndexedLabel(R.drawable.c5_blue2, "Image 1", R.color.color13));
        colorList.add(new IndexedLabel(R.drawable.c5_blue1, "Image 3", R.color.color12));
        colorList.add(new IndexedLabel(R.drawable.c5_blue0, "Image 3", R.color.color120));
        return colorList;
    }

    // Set up the picture/pattern list and its layout manager
    public final void setupPictureList(List list) {
        ArrayList arrayList = (ArrayList)list;
        pictureAdapter = new GamePresenter(this, arrayList, getApplication(), 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        horizontalRecyclerView.setLayoutManager(layoutManager);
        horizontalRecyclerView.setAdapter(pictureAdapter);
        layoutManager.setStackFromEnd(true);
    }

    // First-time dialog with the permissions section shown
    public final void showFirstTimeDialog(int mode) {
        Dialog dialog;
        ConstraintLayout bgLayout;
        LinearLayout tncLayout;
        LinearLayout permissionsLayout;
        Button yesBtn;
        Button noBtn;

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;

        // With 2340 by 1080 pixels this gives 1080 - 135 = 945 high and 2340 - 468 = 1872 wide,
        // using integer division.
        int dh = height - (height / 8);
        int dw = width - (width / 5);
        // The computed size overrides WRAP_CONTENT at once.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.height = dh;
        lp.width = dw;
        lp.gravity = Gravity.CENTER;

        dialog = new Dialog(this, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.first_time_dialog);

        TextView title = dialog.findViewById(R.id.title);
        TextView desc = dialog.findViewById(R.id.desc);
        TextView link = dialog.findViewById(R.id.link);
        TextView link1 = dialog.findViewById(R.id.link1);
        TextView desc1 = dialog.findViewById(R.id.desc1);
        TextView msg = dialog.findViewById(R.id.msg);

        bgLayout = dialog.findViewById(R.id.bg_dialog);
        tncLayout = dialog.findViewById(R.id.tnc_layout);
        permissionsLayout = dialog.findViewById(R.id.permissions_layout);
        yesBtn = dialog.findViewById(R.id.dialogbtn_yes);
        noBtn = dialog.findViewById(R.id.dialogbtn_no);

        yesBtn.setText(getString(R.string.next));
        tncLayout.setVisibility(View.GONE);
        permissionsLayout.setVisibility(View.VISIBLE);
        bgLayout.setLayoutParams(lp);

        // Only modes 1 and 2 change the message; any other mode keeps the text from the layout.
        if (mode == 1) {
            msg.setText(getString(R.string.msg_save_coloring_pages));
        } else if (mode == 2) {
            msg.setText(getString(R.string.msg_save_coloring_pages2));
        }

        // The yes button gets both a click and a long-click listener; only the long-click listener
        // and the no button's listener receive the dialog.
        yesBtn.setOnClickListener(new ActivityActionListener(this, 1));
        noBtn.setOnClickListener(new PermissionClickListener(this, dialog, 2));
        yesBtn.setOnLongClickListener(new ActionLongClickListener(this, dialog, 0));
        dialog.show();
    }

    /**
     * Same layout, sizing and unfocusable immersive setup as showSaveDialog, with the exit image
     * and message; the buttons pass codes 2 and 3 to DialogButtonClickListener.
     */
    public final void showExitDialog() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;

        int dh = height - (height / 9);
        int dw = dh + (dh / 9);
        // The computed size overrides MATCH_PARENT at once.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.height = dh;
        lp.width = dw;
        lp.gravity = Gravity.CENTER;
        try {
            Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            dialog.setContentView(R.layout.dialog_save_delete);
            ConstraintLayout bgLayout = dialog.findViewById(R.id.bg_dialog);
            bgLayout.setLayoutParams(lp);
            ImageView exitPicture = dialog.findViewById(R.id.picture);
            ImageView yesBtn = dialog.findViewById(R.id.yes);
            ImageView noBtn = dialog.findViewById(R.id.no);
            TextView msg = dialog.findViewById(R.id.msg);
            msg.setTypeface(Typeface.createFromAsset(getAssets(), "english.ttf"));
            exitPicture.setImageResource(R.drawable.img_exit);
            msg.setText(getString(R.string.exit_picture_title));
            yesBtn.setOnClickListener(new DialogButtonClickListener(this, dialog, 2));
            noBtn.setOnClickListener(new DialogButtonClickListener(this, dialog, 3));
            dialog.show();
            dialog.getWindow().clearFlags(8);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        showExitDialog();
    }

    @Override
    public final void onDestroy() {
        // Releases the music player and, when the static view is this activity's own, both canvas
        // bitmaps. The fields are nulled after recycle
        // because a recycled bitmap cannot be drawn again.
        super.onDestroy();
        musicPlayer.release();
        View ownCanvas = findViewById(R.id.draw);
        // A reference comparison: findViewById returns this activity's own canvas, which differs
        // from the static one once a newer activity has run findAllViews.
        boolean ownsCanvas = ownCanvas == drawingPicture;
        // Recycle bitmaps to free memory
        if (ownsCanvas && drawingPicture.drawBitmap != null) {
            drawingPicture.drawBitmap.recycle();
            drawingPicture.drawBitmap = null;
        }
        if (ownsCanvas && drawingPicture.bufferBitmap != null) {
            drawingPicture.bufferBitmap.recycle();
            drawingPicture.bufferBitmap = null;
        }
    }

    @Override
    public final void onPause() {
        // Reapplies immersive mode before pausing. Music is paused here and resumed in onResume.
        ImmersiveModeHelper.applyImmersiveMode(this);
        super.onPause();
        // super.onPause runs after immersive mode is reapplied and before the music is paused.
        musicPlayer.pause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int result = grantResults[i];
                // -1 is PackageManager.PERMISSION_DENIED; shouldShowRequestPermissionRationale
                // exists from API 23, hence the version check.
                if (result == -1 && Build.VERSION.SDK_INT >= 23) {
                    boolean showRationale = shouldShowRequestPermissionRationale(permission);
                    // A denial with no rationale to show is the case the platform uses when it
                    // will not ask the user again, so a true flag is saved in a private
                    // preferences file.
                    if (!showRationale) {
                        SharedPreferences.Editor editor = getSharedPreferences("name_storage_permission_never", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("key_storage_permission_never", true);
                        // apply updates the in-memory value at once and writes to disk in the
                        // background.
                        editor.apply();
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        // Immersive mode is reapplied and both drawers are passed to animateDrawer with GONE
        // before super.onResume, then the music resumes; the drawers exist from setupDrawers in
        // onCreate.
        ImmersiveModeHelper.applyImmersiveMode(this);
        AnimationHelper2.animateDrawer(this.colorDrawer, View.GONE, false, false, false);
        AnimationHelper2.animateDrawer(this.brushDrawer, View.GONE, false, false, false);
        super.onResume();
        musicPlayer.resume();
    }

    @Override
    public final void onStart() {
        // Immersive mode is applied here before super.onStart, and again in onResume, onPause and
        // whenever the window regains focus.
        ImmersiveModeHelper.applyImmersiveMode(this);
        super.onStart();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus, such as when one of the dialogs closes, reapplies immersive mode;
        // losing focus changes nothing.
        if (hasFocus) {
            ImmersiveModeHelper.applyImmersiveMode(this);
        }
    }
}
