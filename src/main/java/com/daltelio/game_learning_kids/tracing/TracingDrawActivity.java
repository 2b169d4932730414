/*
 * Runs a full-screen tracing screen that shows one picture from GameConfig2.pictures in a
 * DrawingPicture_Tracing view and lets the child draw over it with a pen, an eraser, a color or a
 * pattern. onCreate finds every view and wires the buttons, drawers and palette list, so all other
 * methods rely on it having run first. Tool state lives in static GameConfig2 fields (toolMode,
 * eraserMode, brushSize, selectedColor, pictureIndex, currentCategory) and in the static
 * usePattern, drawingView and instance fields here. The palette comes from buildItems and
 * setItems, and the pen button later turns selectedIndex into a color or a pattern for the drawing
 * view.
 */
package com.daltelio.game_learning_kids.tracing;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.MusicPlayer;
import com.daltelio.game_learning_kids.IndexedLabel;
import com.daltelio.game_learning_kids.IntentHolder;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.LayoutBuilders;
import com.daltelio.game_learning_kids.ResourceCompatUtils;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.AnimationHelper2;
import com.daltelio.game_learning_kids.DrawerTouchListener;
import com.daltelio.game_learning_kids.GamePresenter;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.TracingDrawDialogClickListener;
import com.daltelio.game_learning_kids.TracingModeClickListener;
import com.daltelio.game_learning_kids.TracingClickListener;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.DrawerSoundListener;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.DialogYesListener;

import java.util.ArrayList;

public class TracingDrawActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so it points at the most recently created screen even after older ones are
     * destroyed; onDestroy compares against it to decide whether this screen still owns the shared
     * canvas bitmap.
     */
    public static TracingDrawActivity instance;
    /**
     * Its visibility is set by loadPicture and onResume for pictures above index 10. Its clicks
     * reach onClick, where no case matches, so they only get the bounce and click sound.
     */
    public LinearLayout lockView;
    /**
     * The palette drawer view; the choose_colortype button toggles it, and colorDrawerOpen mirrors
     * whether it is open.
     */
    public View colorDrawer;
    public DrawerLayout colorDrawerLayout;

    /**
     * The brush-size drawer view; the pen button toggles it, and brushDrawerOpen mirrors whether
     * it is open.
     */
    public View brushDrawer;

    public DrawerLayout brushDrawerLayout;
    public SoundPlayer soundEffects;
    /**
     * Static, so static methods such as selectBrushSize and resetToolIfNeeded's callers can reach
     * the current canvas view; each onCreate reassigns it.
     */
    public static DrawingPicture_Tracing drawingView;
    public ImageView penButton;
    public ImageView chooseColorButton;
    public ImageView backButton;
    public ImageView eraserButton;
    public ImageView saveButton;
    public ImageView clearButton;
    public static ImageView ivPreview;
    public LinearLayout leftTopLayout;
    public ImageView nextButton;
    public ImageView previousButton;
    public MusicPlayer musicPlayer;
    /**
     * Both flags are kept by hand and are not read back from the DrawerLayout. Every open or close
     * call must update its flag too, or the next button press toggles the wrong way.
     */
    public boolean brushDrawerOpen = false;
    public boolean colorDrawerOpen = false;
    /**
     * Replaced rather than updated whenever the palette changes: setItems builds a new
     * GamePresenter and sets it on the recycler.
     */
    public GamePresenter patternAdapter;
    /**
     * Built in onCreate and queried only in loadPicture, through isSubscribed, to decide whether a
     * picture above index 10 is locked.
     */
    public SettingsStore2 adHelper = null;
    /**
     * Read once from the boolean intent extra "file_key", which defaults to false; when true,
     * neither loadPicture nor onResume ever shows the lock.
     */
    public boolean fromFile;
    /**
     * Position in the current palette list that the pen button applies. It starts at -1, onCreate
     * sets 27, and setItems moves it to the last entry of each new list, for example 20 for the 21
     * pattern entries.
     */
    public int selectedIndex = -1;
    public FrameLayout horizontalFrame;
    public RecyclerView horizontalRecycler;
    /**
     * Set together with selectedIndex in setItems to the new list's last position.
     */
    public int lastIndex = -1;
    /**
     * Chooses what the pen button applies: false reads a color from the 29-entry color list, true
     * sends a pattern label from the current category. onCreate and updateBrushAppearance(6) clear
     * it, and selectCategory sets it.
     */
    public static boolean usePattern;

    // Applies the chosen brush size and closes the brush drawer.
    public static void selectBrushSize(TracingDrawActivity activity, DrawerLayout layout, View drawer, int size) {
        // Forces the pen tool, toolMode 1 with eraserMode false, so picking a size while the
        // eraser is active switches back to drawing. The brushDrawerOpen flag is cleared to match
        // the drawer just closed.
        GameConfig2.toolMode = 1;
        layout.closeDrawer(drawer);
        activity.soundEffects.play(R.raw.select);
        activity.brushDrawerOpen = false;
        GameConfig2.brushSize = size;
        GameConfig2.eraserMode = false;
    }

    /**
     * Only request code 1 is handled. A granted first result saves the drawing. An empty result
     * array, or any first result other than 0, counts as denied; on API 23 and later it is handed
     * to LayoutBuilders.onPermissionDenied, and nothing is saved. Other codes are ignored.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length <= 0 || grantResults[0] != 0) {
                    Object lock = ResourceCompatUtils.sPermissionLock;
                    if (Build.VERSION.SDK_INT >= 23) {
                        LayoutBuilders.onPermissionDenied(this);
                    }
                    return;
                }
                saveDrawing();
                return;
            default:
                return;
        }
    }

    /**
     * Order matters here. The window feature is requested before super.onCreate and
     * setContentView, and every view is cached in a field before any listener or adapter uses it.
     * The method also resets the shared GameConfig2 tool state, so tool choices left by an earlier
     * screen do not carry over.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        instance = this;
        soundEffects = SoundPlayer.getInstance(this);
        adHelper = new SettingsStore2("", "");
        Display display = getWindowManager().getDefaultDisplay();
        GameConfig2.screenHeight = display.getHeight();
        int width = display.getWidth();
        // Integer division twice, for example a 1080-pixel height gives 1080 / 12 = 90, then 90 /
        // 2 = 45.
        GameConfig2.iconSize = GameConfig2.screenHeight / 12 / 2;
        GameConfig2.eraserMode = false;
        GameConfig2.toolMode = -1;
        usePattern = false;
        // The intro sound is indexed by the current picture. An index outside soundIds is caught
        // and printed, so the screen still opens.
        try {
            soundEffects.play(GameConfig2.soundIds[GameConfig2.pictureIndex]);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        GameConfig2.startIndex = 0;
        // The tracing canvas is made again on this screen's first layout.
        IntentHolder.sizeChangeCount = 0;
        // Background music is loaded here, resumed in onResume, paused in onPause and released in
        // onDestroy.
        musicPlayer = new MusicPlayer(29);
        musicPlayer.load(this, R.raw.coloring);
        setContentView(R.layout.activity_tracing_draw);
        lockView = findViewById(R.id.lock);
        horizontalRecycler = findViewById(R.id.horizontal_recycler_view);
        horizontalFrame = findViewById(R.id.horizontal_recycler_view_frameview);
        leftTopLayout = findViewById(R.id.leftTop);
        drawingView = findViewById(R.id.draw);
        penButton = findViewById(R.id.pen);
        chooseColorButton = findViewById(R.id.choose_colortype);
        backButton = findViewById(R.id.back);
        eraserButton = findViewById(R.id.eraser);
        saveButton = findViewById(R.id.save);
        clearButton = findViewById(R.id.clear);
        ivPreview = findViewById(R.id.iv);
        nextButton = findViewById(R.id.next);
        previousButton = findViewById(R.id.previous);
        penButton.setOnClickListener(this);
        eraserButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        chooseColorButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        lockView.setOnClickListener(this);
        // The palette starts as the 29-entry color list of category 0.
        ArrayList<IndexedLabel> items = buildItems(0);
        patternAdapter = new GamePresenter(this, items, getApplication(), 5);
        // reverseLayout is true, so position 0 (the white entry) is laid out at the bottom and the
        // list grows upward; stack-from-end is set after the adapter is attached.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        horizontalRecycler.setLayoutManager(layoutManager);
        horizontalRecycler.setAdapter(patternAdapter);
        layoutManager.setStackFromEnd(true);
        brushDrawerLayout = findViewById(R.id.dr_layout_brush);
        brushDrawer = findViewById(R.id.drawer_brush);
        // The drawer touch and sound listeners carry tag 0 for the brush layout and tag 1 for the
        // color layout.
        brushDrawerLayout.setOnTouchListener(new DrawerTouchListener(this, 0));
        View brushSizeImageView1 = findViewById(R.id.ivBrushSize1);
        View brushSizeImageView2 = findViewById(R.id.ivBrushSize2);
        View brushSizeImageView3 = findViewById(R.id.ivBrushSize3);
        // Both drawers start closed with their flags false, so the first pen or palette press
        // opens them.
        brushDrawerLayout.closeDrawer(brushDrawer);
        brushDrawerOpen = false;
        // The three size views pass tags 0 to 2 to TracingClickListener. In the color drawer, the
        // first two views use TracingModeClickListener and the third reuses TracingClickListener
        // with tag 3.
        brushSizeImageView1.setOnClickListener(new TracingClickListener(this, 0));
        brushSizeImageView2.setOnClickListener(new TracingClickListener(this, 1));
        brushSizeImageView3.setOnClickListener(new TracingClickListener(this, 2));
        DrawerLayout drawerLayout = brushDrawerLayout;
        drawerLayout.addDrawerListener(new DrawerSoundListener(this, this, drawerLayout, 0));
        colorDrawerLayout = findViewById(R.id.dr_layout_color);
        colorDrawer = findViewById(R.id.drawer_color);
        colorDrawerLayout.setOnTouchListener(new DrawerTouchListener(this, 1));
        View colorSizeImageView1 = findViewById(R.id.ivColorSize1);
        View colorSizeImageView2 = findViewById(R.id.ivColorSize2);
        View colorSizeImageView3 = findViewById(R.id.ivColorSize3);
        colorDrawerLayout.closeDrawer(colorDrawer);
        colorDrawerOpen = false;
        colorSizeImageView1.setOnClickListener(new TracingModeClickListener(this, 0));
        colorSizeImageView2.setOnClickListener(new TracingModeClickListener(this, 1));
        colorSizeImageView3.setOnClickListener(new TracingClickListener(this, 3));
        DrawerLayout drawerLayout2 = colorDrawerLayout;
        drawerLayout2.addDrawerListener(new DrawerSoundListener(this, this, drawerLayout2, 1));
        // GameConfig2.selectedColor, the palette frame and the top-left bar all start with color2.
        int colorCompat = ResourceCompatUtils.getColorCompat(this, R.color.color2);
        GameConfig2.selectedColor = colorCompat;
        horizontalFrame.setBackgroundColor(colorCompat);
        leftTopLayout.setBackgroundColor(GameConfig2.selectedColor);
        // The pen is shown as selected and toolMode 1 is set, so the screen opens ready to draw.
        updateBrushAppearance(1);
        GameConfig2.toolMode = 1;
        GameConfig2.eraserMode = false;
        // 27 is the c1_red2 entry, whose color is R.color.color2, the same color set as
        // selectedColor above, so selection and brush color start in step.
        selectedIndex = 27;
        // Asks the list to rebind its rows now that selectedIndex holds 27.
        patternAdapter.notifyDataSetChanged();
        fromFile = getIntent().getBooleanExtra("file_key", false);
        AppUtils.init(this);
        new DiskCacheEditor(this);
    }

    /**
     * Every press first bounces the view, stops soundEffects and plays the click sound. Ids
     * without a case, such as the lock view, get only this feedback.
     */
    @Override
    public void onClick(View ivButton) {
        animateClick(ivButton);
        soundEffects.stop();
        soundEffects.play(R.raw.click);
        switch (ivButton.getId()) {
            // The exit dialog is shown first, then both drawers are closed so neither stays open
            // behind it.
            case R.id.back:
                showExitDialog();
                closeDrawers();
                return;
            case R.id.choose_colortype: {
                AnimationHelper2.setDrawerState(colorDrawerLayout, 0, true, true, true);
                // Toggles on colorDrawerOpen, not on the drawer's actual state.
                if (colorDrawerOpen) {
                    colorDrawerLayout.closeDrawer(colorDrawer);
                    colorDrawerOpen = false;
                    return;
                } else {
                    DrawerLayout drawerLayout = colorDrawerLayout;
                    drawerLayout.openDrawer(colorDrawer);
                    colorDrawerOpen = true;
                    return;
                }
            }
            case R.id.clear: {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                // The dialog is sized from the screen height: 8/9 of it, with a width one ninth
                // larger, both by integer division. For example, 1080 gives 1080 - 120 = 960 high
                // and 960 + 106 = 1066 wide. The save and exit dialogs use the same arithmetic.
                int reqHeight = displayMetrics.heightPixels - (displayMetrics.heightPixels / 9);
                int reqWidth = reqHeight + (reqHeight / 9);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.height = reqHeight;
                params.width = reqWidth;
                params.gravity = Gravity.CENTER;
                // Any exception while building the dialog is only printed. The drawers are still
                // closed afterwards.
                try {
                    final Dialog dialog = new Dialog(TracingDrawActivity.this, R.style.AlertDialogCustom);
                    // Created not focusable, so showing it does not move input focus from the
                    // activity window.
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
                    dialog.setContentView(R.layout.dialog_save_delete);
                    dialog.findViewById(R.id.bg_dialog).setLayoutParams(params);
                    final ImageView ivImage = dialog.findViewById(R.id.picture);
                    ImageView ivYes = dialog.findViewById(R.id.yes);
                    ImageView ivNo = dialog.findViewById(R.id.no);
                    TextView textView = dialog.findViewById(R.id.msg);
                    textView.setTypeface(Typeface.createFromAsset(TracingDrawActivity.this.getAssets(), "english.ttf"));
                    ivImage.setImageResource(R.drawable.img_delete);
                    textView.setText(getString(R.string.clear_picture));
                    ivYes.setOnClickListener(new DialogYesListener(TracingDrawActivity.this, dialog, 0));
                    ivNo.setOnClickListener(new TracingDrawDialogClickListener(TracingDrawActivity.this, dialog, 1));
                    dialog.show();
                    dialog.getWindow().clearFlags(8);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                closeDrawers();
                System.gc();
                return;
            }
            case R.id.eraser: {
                // Eraser: the pen icon is cleared, the eraser icon is selected, toolMode becomes 2
                // and eraserMode true. resetToolIfNeeded later turns toolMode 2 back into the pen.
                updateBrushAppearance(3);
                GameConfig2.toolMode = 2;
                GameConfig2.eraserMode = true;
                closeDrawers();
                return;
            }
            case R.id.next: {
                // Wraps forward. With 20 pictures, index 19 goes to 0; any other index adds 1.
                int index = GameConfig2.pictureIndex;
                if (index == GameConfig2.pictures.length - 1) {
                    GameConfig2.pictureIndex = 0;
                } else {
                    GameConfig2.pictureIndex = index + 1;
                }
                // Next and previous both set pendingPicture to 1; only previous also sets
                // navigatingBack.
                GameConfig2.pendingPicture = 1;
                // The shared canvas is cleared before loadPicture and again after it, so no
                // strokes from the old picture remain when the view redraws.
                DrawingPicture_Tracing.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                soundEffects.play(GameConfig2.soundIds[GameConfig2.pictureIndex]);
                loadPicture(GameConfig2.pictureIndex);
                DrawingPicture_Tracing.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                drawingView.invalidate();
                return;
            }
            case R.id.pen: {
                // Pressing the pen always selects drawing mode, then toggles the brush drawer,
                // then reapplies the selected palette entry to the drawing view.
                GameConfig2.toolMode = 1;
                GameConfig2.eraserMode = false;
                updateBrushAppearance(1);
                AnimationHelper2.setDrawerState(brushDrawerLayout, 0, true, true, true);
                if (brushDrawerOpen) {
                    brushDrawerLayout.closeDrawer(brushDrawer);
                    brushDrawerOpen = false;
                } else {
                    DrawerLayout drawerLayout = brushDrawerLayout;
                    drawerLayout.openDrawer(brushDrawer);
                    brushDrawerOpen = true;
                }
                if (!usePattern) {
                    // count is read as a color resource id. selectedIndex may have been set from
                    // a shorter list, but no list here has more than 29 entries, so any index from
                    // setItems fits the 29 colors. An empty list would leave -1, and get(-1)
                    // throws IndexOutOfBoundsException.
                    int color = ResourceCompatUtils.getColorCompat(this, buildItems(0).get(selectedIndex).count);
                    GameConfig2.selectedColor = color;
                    drawingView.setPathColor(color);
                    return;
                } else {
                    // Pattern mode indexes the current category's list. For example, after
                    // category 1 is chosen, setItems leaves selectedIndex at 20, which gives the
                    // label patt_27.
                    drawingView.setPattern(buildItems(GameConfig2.currentCategory).get(selectedIndex).label);
                    return;
                }
            }
            case R.id.previous: {
                int index = GameConfig2.pictureIndex;
                // Wraps backward. Index 0 uses pictures.length in place of the index, so with 20
                // pictures 0 goes to 19; otherwise the index drops by 1.
                GameConfig2.pictureIndex = (index == 0 ? GameConfig2.pictures.length : index) - 1;
                GameConfig2.navigatingBack = true;
                GameConfig2.pendingPicture = 1;
                DrawingPicture_Tracing.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                soundEffects.play(GameConfig2.soundIds[GameConfig2.pictureIndex]);
                loadPicture(GameConfig2.pictureIndex);
                DrawingPicture_Tracing.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                drawingView.invalidate();
                return;
            }
            case R.id.save: {
                // Option 4 matches no case in updateBrushAppearance, so the tool icons stay as
                // they are.
                updateBrushAppearance(4);
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics2);
                int reqHeight2 = displayMetrics2.heightPixels - (displayMetrics2.heightPixels / 9);
                int reqWidth2 = reqHeight2 + (reqHeight2 / 9);
                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params2.height = reqHeight2;
                params2.width = reqWidth2;
                params2.gravity = Gravity.CENTER;
                try {
                    final Dialog dialog2 = new Dialog(this, R.style.AlertDialogCustom);
                    dialog2.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    dialog2.getWindow().getDecorView().setSystemUiVisibility(5894);
                    dialog2.setContentView(R.layout.dialog_save_delete);
                    dialog2.findViewById(R.id.bg_dialog).setLayoutParams(params2);
                    final ImageView ivImage2 = dialog2.findViewById(R.id.picture);
                    ImageView yesView = dialog2.findViewById(R.id.yes);
                    ImageView noView = dialog2.findViewById(R.id.no);
                    TextView textView2 = dialog2.findViewById(R.id.msg);
                    textView2.setTypeface(Typeface.createFromAsset(getAssets(), "english.ttf"));
                    ivImage2.setImageResource(R.drawable.img_save);
                    textView2.setText(getString(R.string.store_picture_title));
                    yesView.setOnClickListener(new DialogYesListener(this, dialog2, 1));
                    noView.setOnClickListener(new TracingDrawDialogClickListener(this, dialog2, 0));
                    dialog2.show();
                    dialog2.getWindow().clearFlags(8);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                closeDrawers();
                return;
            }
            default:
                return;
        }
    }

    /**
     * Closes both drawers and clears both flags together, keeping the flags in step for the next
     * toggle. The back, clear, save and eraser cases call it.
     */
    public final void closeDrawers() {
        colorDrawerLayout.closeDrawer(colorDrawer);
        brushDrawerLayout.closeDrawer(brushDrawer);
        colorDrawerOpen = false;
        brushDrawerOpen = false;
    }

    /**
     * Each return re-applies immersive mode and the drawer state. The lock shows for any picture
     * index above 10 unless the screen came from a file; loadPicture also consults the
     * subscription.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.hideSystemUi(this);
        AnimationHelper2.setDrawerState(colorDrawerLayout, 8, false, false, false);
        AnimationHelper2.setDrawerState(brushDrawerLayout, 8, false, false, false);
        if (GameConfig2.pictureIndex > 10 && !fromFile) {
            lockView.setVisibility(View.VISIBLE);
        } else {
            lockView.setVisibility(View.GONE);
        }
        musicPlayer.resume();
    }

    /**
     * Sets the lock view for the picture, then decodes GameConfig2.pictures[pictureIndex] into
     * drawingView.inputBitmap and resets the tools through updateBrushAppearance(6). Any
     * exception, such as an index outside pictures, is printed and leaves the tools as they were.
     */
    public final void loadPicture(int pictureIndex) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.widthPixels / 8;
        // Hidden first; the branches below only decide whether to show it again.
        lockView.setVisibility(View.GONE);

        // Locked only when all three hold: not opened from a file, not subscribed, and an index
        // above 10. For example, index 11 without a subscription shows the lock and asks AppHelper
        // to update the subscription UI, while index 10 is never locked.
        if (!fromFile) {
            if (!adHelper.isSubscribed(this)) {
                if (pictureIndex > 10) {
                    lockView.setVisibility(View.VISIBLE);
                    AppHelper appHelper = new AppHelper();
                    appHelper.updateSubscriptionUi(this, 1);
                } else {
                    lockView.setVisibility(View.GONE);
                }
            } else {
                lockView.setVisibility(View.GONE);
            }
        } else {
            lockView.setVisibility(View.GONE);
        }
        try {
            int imageResource = GameConfig2.pictures[pictureIndex];
            Bitmap picture_640 = BitmapFactory.decodeResource(getResources(), imageResource);
            drawingView.inputBitmap = picture_640;
            int h = picture_640.getHeight();
            int w = picture_640.getWidth();
            Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            String type = "";
            int theDpi = metrics.heightPixels;
            if (theDpi <= 480) {
                type = "mdpi";
            } else if (theDpi <= 720 && theDpi > 480) {
                type = "hdpi";
            } else if (theDpi <= 1080 && theDpi > 720) {
                type = "xhdpi";
            } else if (theDpi > 1080) {
                type = "xxhdpi";
            } else {
                type = "mdpi";
            }
            switch (type) {
                case "hdpi":
                case "xhdpi":
                case "xxhdpi":
                case "xxxhdpi":
            }

            // Tools reset only after a successful decode: pen mode with neither icon selected, and
            // the palette back to the default colors with its last entry selected.
            GameConfig2.toolMode = 1;
            updateBrushAppearance(6);
            GameConfig2.eraserMode = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-hides the system bars whenever the window regains focus, for example after a dialog
     * closes.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ImmersiveModeHelper.hideSystemUi(this);
        }
    }

    @Override
    public final void onStart() {
        ImmersiveModeHelper.hideSystemUi(this);
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onPause() {
        ImmersiveModeHelper.hideSystemUi(this);
        super.onPause();
        musicPlayer.pause();
    }

    /**
     * Music is released first, then the bitmaps are recycled.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        musicPlayer.release();
        // The bitmap is static and outlives this instance. It is nulled after recycle so a later
        // instance never draws with a recycled bitmap; a newer screen's bitmap is left to it.
        if (instance == this && DrawingPicture_Tracing.bitmap != null) {
            DrawingPicture_Tracing.bitmap.recycle();
            DrawingPicture_Tracing.bitmap = null;
        }
        // Guarded by a null check because it stays null until loadPicture decodes a picture; it is
        // nulled after recycle so nothing draws with it later.
        if (drawingView.inputBitmap != null) {
            drawingView.inputBitmap.recycle();
            drawingView.inputBitmap = null;
        }
    }

    /**
     * Back goes through the same exit dialog as the back button and does not call super, so the
     * screen does not finish directly.
     */
    @Override
    public final void onBackPressed() {
        showExitDialog();
    }

    /**
     * The bounce animation is shortened to 100 ms, overriding the duration in the resource.
     */
    public final void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        animation.setDuration(100);
        view.startAnimation(animation);
    }

    /**
     * Builds a fresh list for a palette category: 0 gives 29 colors, entry for entry the same as
     * getDefaultItems, 1 gives 21 pattern entries, and 2 gives 12. Any other value falls back to
     * getDefaultItems. The pen button reads an entry's count as a color resource and its label as
     * a pattern name.
     */
    public final ArrayList<IndexedLabel> buildItems(int category) {
        ArrayList<IndexedLabel> result = new ArrayList<>();

        switch (category) {
            // Order matters: position 27 is c1_red2, which onCreate selects, and the last
            // position, 28, is the one setItems selects.
            case 0:
                result.clear();
                result.add(new IndexedLabel(R.drawable.c10_white, "Image 2", R.color.color25));
                result.add(new IndexedLabel(R.drawable.c9_grey2, "Image 1", R.color.color24));
                result.add(new IndexedLabel(R.drawable.c8_brown2, "Image 2", R.color.color23));
                result.add(new IndexedLabel(R.drawable.c8_brown1, "Image 1", R.color.color22));
                result.add(new IndexedLabel(R.drawable.c8_brown0, "Image 1", R.color.color220));
                result.add(new IndexedLabel(R.drawable.c7_pink3, "Image 3", R.color.color21));
                result.add(new IndexedLabel(R.drawable.c7_pink2, "Image 2", R.color.color20));
                result.add(new IndexedLabel(R.drawable.c7_pink1, "Image 1", R.color.color19));
                result.add(new IndexedLabel(R.drawable.c6_purple3, "Image 3", R.color.color18));
                result.add(new IndexedLabel(R.drawable.c6_purple2, "Image 2", R.color.color17));
                result.add(new IndexedLabel(R.drawable.c6_purple1, "Image 1", R.color.color16));
                result.add(new IndexedLabel(R.drawable.c5_blue4, "Image 3", R.color.color15));
                result.add(new IndexedLabel(R.drawable.c5_blue3, "Image 2", R.color.color14));
                result.add(new IndexedLabel(R.drawable.c5_blue2, "Image 1", R.color.color13));
                result.add(new IndexedLabel(R.drawable.c5_blue1, "Image 3", R.color.color12));
                result.add(new IndexedLabel(R.drawable.c5_blue0, "Image 3", R.color.color120));
                result.add(new IndexedLabel(R.drawable.c4_green4, "Image 2", R.color.color11));
                result.add(new IndexedLabel(R.drawable.c4_green3, "Image 1", R.color.color10));
                result.add(new IndexedLabel(R.drawable.c4_green2, "Image 3", R.color.color9));
                result.add(new IndexedLabel(R.drawable.c4_green1, "Image 2", R.color.color8));
                result.add(new IndexedLabel(R.drawable.c4_green0, "Image 2", R.color.color80));
                result.add(new IndexedLabel(R.drawable.c3_yellow2, "Image 1", R.color.color7));
                result.add(new IndexedLabel(R.drawable.c3_yellow1, "Image 3", R.color.color6));
                result.add(new IndexedLabel(R.drawable.c3_yellow0, "Image 3", R.color.color60));
                result.add(new IndexedLabel(R.drawable.c2_orange2, "Image 2", R.color.color5));
                result.add(new IndexedLabel(R.drawable.c2_orange1, "Image 1", R.color.color4));
                result.add(new IndexedLabel(R.drawable.c1_red3, "Image 3", R.color.color3));
                result.add(new IndexedLabel(R.drawable.c1_red2, "Image 2", R.color.color2));
                result.add(new IndexedLabel(R.drawable.c1_red1, "Image 2", R.color.color_new));
                return result;
            case 1:
                result.clear();
                // Pattern numbers skip some values, so a pattern's position is not its number; for
                // example, position 8 is patt_10.
                result.add(new IndexedLabel(R.drawable.pat_1, "patt_1", R.color.color25));
                result.add(new IndexedLabel(R.drawable.pat_2, "patt_2", R.color.color24));
                result.add(new IndexedLabel(R.drawable.pat_3, "patt_3", R.color.color23));
                result.add(new IndexedLabel(R.drawable.pat_4, "patt_4", R.color.color22));
                result.add(new IndexedLabel(R.drawable.pat_5, "patt_5", R.color.color21));
                result.add(new IndexedLabel(R.drawable.pat_6, "patt_6", R.color.color20));
                result.add(new IndexedLabel(R.drawable.pat_7, "patt_7", R.color.color19));
                result.add(new IndexedLabel(R.drawable.pat_8, "patt_8", R.color.color18));
                result.add(new IndexedLabel(R.drawable.pat_10, "patt_10", R.color.color16));
                result.add(new IndexedLabel(R.drawable.pat_12, "patt_12", R.color.color14));
                result.add(new IndexedLabel(R.drawable.pat_15, "patt_15", R.color.color11));
                result.add(new IndexedLabel(R.drawable.pat_16, "patt_16", R.color.color10));
                result.add(new IndexedLabel(R.drawable.pat_17, "patt_17", R.color.color9));
                result.add(new IndexedLabel(R.drawable.pat_18, "patt_18", R.color.color9));
                result.add(new IndexedLabel(R.drawable.pat_20, "patt_20", R.color.color9));
                result.add(new IndexedLabel(R.drawable.pat_21, "patt_21", R.color.color25));
                result.add(new IndexedLabel(R.drawable.pat_23, "patt_23", R.color.color24));
                result.add(new IndexedLabel(R.drawable.pat_24, "patt_24", R.color.color23));
                result.add(new IndexedLabel(R.drawable.pat_25, "patt_25", R.color.color22));
                result.add(new IndexedLabel(R.drawable.pat_26, "patt_26", R.color.color21));
                result.add(new IndexedLabel(R.drawable.pat_27, "patt_27", R.color.color20));
                return result;
            case 2:
                result.clear();
                // Twelve entries, positions 0 to 11; setItems selects 11, which is g_12.
                result.add(new IndexedLabel(R.drawable.git_1, "g_1", R.color.color25));
                result.add(new IndexedLabel(R.drawable.git_2, "g_2", R.color.color24));
                result.add(new IndexedLabel(R.drawable.git_3, "g_3", R.color.color23));
                result.add(new IndexedLabel(R.drawable.git_4, "g_4", R.color.color22));
                result.add(new IndexedLabel(R.drawable.git_5, "g_5", R.color.color21));
                result.add(new IndexedLabel(R.drawable.git_6, "g_6", R.color.color20));
                result.add(new IndexedLabel(R.drawable.git_7, "g_7", R.color.color19));
                result.add(new IndexedLabel(R.drawable.git_8, "g_8", R.color.color18));
                result.add(new IndexedLabel(R.drawable.git_9, "g_9", R.color.color17));
                result.add(new IndexedLabel(R.drawable.git_10, "g_10", R.color.color16));
                result.add(new IndexedLabel(R.drawable.git_11, "g_11", R.color.color15));
                result.add(new IndexedLabel(R.drawable.git_12, "g_12", R.color.color14));
                return result;

        }

        // Reached for any category other than 0, 1 or 2, for example -1.
        return getDefaultItems();
    }

    /**
     * Closes the given drawer, clears colorDrawerOpen, records the category, sets usePattern, then
     * replaces the palette through setItems, which selects the list's last entry. For categories 1
     * and 2, the pen icon is shown selected and the eraser is not.
     */
    public final void selectCategory(DrawerLayout layout, View drawer, int category, boolean pattern) {
        usePattern = false;
        layout.closeDrawer(drawer);
        GameConfig2.currentCategory = category;
        colorDrawerOpen = false;
        usePattern = pattern;
        ArrayList<IndexedLabel> items = buildItems(category);
        setItems(items);

        if (GameConfig2.currentCategory == 1 || GameConfig2.currentCategory == 2) {
            penButton.setImageResource(R.drawable.menu1pencil_sel);
            eraserButton.setImageResource(R.drawable.menu4eraser);
        }
    }


    /**
     * Replaces the adapter rather than updating it, then selects the last position: 29 entries
     * give 28, 21 give 20, and an empty list gives -1, which the pen button's get call would
     * reject.
     */
    public final void setItems(ArrayList<IndexedLabel> items) {
        patternAdapter = new GamePresenter(this, items, getApplication(), 5);
        horizontalRecycler.setAdapter(patternAdapter);
        int lastIdx = patternAdapter.getItemCount() - 1;
        selectedIndex = lastIdx;
        lastIndex = lastIdx;
        patternAdapter.notifyDataSetChanged();
    }

    /**
     * Returns to the pen when the eraser is active (toolMode 2), or when toolMode is 0 while a
     * pattern is in use; otherwise nothing changes. The checks run in order, so once the first
     * sets toolMode 1, the second cannot match.
     */
    public static void resetToolIfNeeded(TracingDrawActivity activity) {
        if (GameConfig2.toolMode == 2) {
            activity.updateBrushAppearance(1);
            GameConfig2.toolMode = 1;
            GameConfig2.eraserMode = false;
        }
        if (GameConfig2.toolMode == 0 && usePattern) {
            activity.updateBrushAppearance(1);
            GameConfig2.toolMode = 1;
            GameConfig2.eraserMode = false;
        }
    }

    /**
     * Reached from onRequestPermissionsResult once request 1 is granted.
     */
    public final void saveDrawing() {
        // The cache must be enabled before getDrawingCache returns a bitmap. It is destroyed
        // outside the try, so it is released even when saving throws. A failure is logged and
        // shown, and the camera sound plays only after saveBitmap returns.
        drawingView.setDrawingCacheEnabled(true);
        try {
            getContentResolver();
            ImmersiveModeHelper.saveBitmap(this, drawingView.getDrawingCache());
            soundEffects.play(R.raw.camera_click);
        } catch (Exception exception) {
            Log.e("TracingDrawActivity", "Saving the drawing failed", exception);
            Toast.makeText(this, "Could not save the drawing", Toast.LENGTH_SHORT).show();
        }
        drawingView.destroyDrawingCache();
    }

    /**
     * Sets the pen and eraser icons for an option. 1 selects the pen, and 2 and 7 deselect it;
     * each of these breaks out to deselect the eraser. 3 deselects the pen and selects the eraser.
     * 6 deselects both, clears usePattern and restores the default 29 colors with entry 28
     * selected. Any other value, such as 4, changes nothing. GameConfig2.toolMode and eraserMode
     * are never touched here; callers set them.
     */
    public final void updateBrushAppearance(int option) {
        switch (option) {
            case 1:
                penButton.setImageResource(R.drawable.menu1pencil_sel);
                break;
            case 2:
            case 7:
                penButton.setImageResource(R.drawable.menu1pencil);
                break;
            case 3:
                penButton.setImageResource(R.drawable.menu1pencil);
                eraserButton.setImageResource(R.drawable.menu4eraser_sel);
                return;
            case 6:
                penButton.setImageResource(R.drawable.menu1pencil);
                eraserButton.setImageResource(R.drawable.menu4eraser);
                usePattern = false;
                setItems(getDefaultItems());
                return;
            default:
                return;
        }
        eraserButton.setImageResource(R.drawable.menu4eraser);
    }

    /**
     * Built like the clear and save dialogs, with the same sizing and layout, but with the exit
     * image, the exit text and the mothanna.ttf font. Yes and no both use
     * TracingDrawDialogClickListener, with tags 2 and 3. A failure while building it is printed,
     * and no dialog appears.
     */
    public final void showExitDialog() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels - (displayMetrics.heightPixels / 9);
        int width = height + (height / 9);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.height = height;
        params.width = width;
        params.gravity = Gravity.CENTER;
        try {
            final Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
            dialog.setContentView(R.layout.dialog_save_delete);
            dialog.findViewById(R.id.bg_dialog).setLayoutParams(params);
            final ImageView ivImage = dialog.findViewById(R.id.picture);
            ImageView ivYes = dialog.findViewById(R.id.yes);
            ImageView ivNo = dialog.findViewById(R.id.no);
            TextView textView = dialog.findViewById(R.id.msg);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "mothanna.ttf"));
            ivImage.setImageResource(R.drawable.img_exit);
            textView.setText(getString(R.string.exit_picture_title));
            ivYes.setOnClickListener(new TracingDrawDialogClickListener(this, dialog, 2));
            ivNo.setOnClickListener(new TracingDrawDialogClickListener(this, dialog, 3));
            dialog.show();
            dialog.getWindow().clearFlags(8);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The pen button's color lookup always reads buildItems(0) at selectedIndex, while
     * updateBrushAppearance(6) shows this list. Both lists must keep the same order, or a selected
     * row would apply a different color.
     */
    public final ArrayList<IndexedLabel> getDefaultItems() {
        ArrayList<IndexedLabel> result = new ArrayList<>();
        result.clear();
        result.add(new IndexedLabel(R.drawable.c10_white, "Image 2", R.color.color25));
        result.add(new IndexedLabel(R.drawable.c9_grey2, "Image 1", R.color.color24));
        result.add(new IndexedLabel(R.drawable.c8_brown2, "Image 2", R.color.color23));
        result.add(new IndexedLabel(R.drawable.c8_brown1, "Image 1", R.color.color22));
        result.add(new IndexedLabel(R.drawable.c8_brown0, "Image 1", R.color.color220));
        result.add(new IndexedLabel(R.drawable.c7_pink3, "Image 3", R.color.color21));
        result.add(new IndexedLabel(R.drawable.c7_pink2, "Image 2", R.color.color20));
        result.add(new IndexedLabel(R.drawable.c7_pink1, "Image 1", R.color.color19));
        result.add(new IndexedLabel(R.drawable.c6_purple3, "Image 3", R.color.color18));
        result.add(new IndexedLabel(R.drawable.c6_purple2, "Image 2", R.color.color17));
        result.add(new IndexedLabel(R.drawable.c6_purple1, "Image 1", R.color.color16));
        result.add(new IndexedLabel(R.drawable.c5_blue4, "Image 3", R.color.color15));
        result.add(new IndexedLabel(R.drawable.c5_blue3, "Image 2", R.color.color14));
        result.add(new IndexedLabel(R.drawable.c5_blue2, "Image 1", R.color.color13));
        result.add(new IndexedLabel(R.drawable.c5_blue1, "Image 3", R.color.color12));
        result.add(new IndexedLabel(R.drawable.c5_blue0, "Image 3", R.color.color120));
        result.add(new IndexedLabel(R.drawable.c4_green4, "Image 2", R.color.color11));
        result.add(new IndexedLabel(R.drawable.c4_green3, "Image 1", R.color.color10));
        result.add(new IndexedLabel(R.drawable.c4_green2, "Image 3", R.color.color9));
        result.add(new IndexedLabel(R.drawable.c4_green1, "Image 2", R.color.color8));
        result.add(new IndexedLabel(R.drawable.c4_green0, "Image 2", R.color.color80));
        result.add(new IndexedLabel(R.drawable.c3_yellow2, "Image 1", R.color.color7));
        result.add(new IndexedLabel(R.drawable.c3_yellow1, "Image 3", R.color.color6));
        result.add(new IndexedLabel(R.drawable.c3_yellow0, "Image 3", R.color.color60));
        result.add(new IndexedLabel(R.drawable.c2_orange2, "Image 2", R.color.color5));
        result.add(new IndexedLabel(R.drawable.c2_orange1, "Image 1", R.color.color4));
        result.add(new IndexedLabel(R.drawable.c1_red3, "Image 3", R.color.color3));
        result.add(new IndexedLabel(R.drawable.c1_red2, "Image 2", R.color.color2));
        // The last entry, position 28. setItems selects it, so after updateBrushAppearance(6) the
        // pen applies color_new.
        result.add(new IndexedLabel(R.drawable.c1_red1, "Image 2", R.color.color_new));
        return result;
    }
}
