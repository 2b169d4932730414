/*
 * Shows one tracing picture at a time. It reads a JSON array of pictures for GameConfig2.letterSet
 * from an asset, takes the entry at the shared static GameConfig2.currentPageIndex and hands it to
 * a TracingDrawView. That view is stacked with a background image and a hand hint inside
 * letterContainer. The next and previous buttons move that shared index and call advanceToPicture,
 * which reloads the picture, resets the trace view and plays the page sound. The "HandAnim" and
 * "whiteBg" flags in the "TraceSettings" preferences are flipped by long-pressing the toggler
 * buttons, and the hand animator is paused and resumed along with the activity lifecycle.
 */
package com.daltelio.game_learning_kids.tracing;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ActivityDispatcher;
import com.daltelio.game_learning_kids.ActivityTouchListener;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.CaseAnimatorListener;
import com.daltelio.game_learning_kids.DelayedRunnable;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.DotPoint;
import com.daltelio.game_learning_kids.DrawerItemClickListener;
import com.daltelio.game_learning_kids.DrawerSoundListener;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.GamePresenter;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.LabelledResource;
import com.daltelio.game_learning_kids.LayoutBuilders;
import com.daltelio.game_learning_kids.MusicPlayer;
import com.daltelio.game_learning_kids.PathAnimatorUpdateListener;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.ResourceCompatUtils;
import com.daltelio.game_learning_kids.SaveBitmapClickListener;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TracingDialogClickListener;
import com.daltelio.game_learning_kids.TracingDrawView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles short clicks for every toolbar button through one switch on the view id, and long clicks
 * only for the two toggler buttons.
 */
public class TracingDraw2Activity extends Activity implements View.OnClickListener, View.OnLongClickListener {
    public static final int INITIAL_VALUE = 0;
    public SharedPreferences prefs;
    public RelativeLayout letterContainer;
    public TracingDrawView traceView;
    public ImageView backButton;
    public ImageView drawerButton;
    public ImageView paintButton;
    public ImageView backgroundImage;
    public ImageView saveButton;
    public ImageView handHint;
    /**
     * A currentBgResource of zero means the page index had no background entry, and onCreate then
     * skips building the picture views entirely.
     */
    public int currentBgResource = INITIAL_VALUE, bitmapHeight, bitmapWidth;
    public ImageView hintToggler, bgToggler, soundButton;
    /**
     * targetHeight is the screen height, reduced by a fifth unless the "paid" intent extra is
     * true. currentIndex mirrors GameConfig2.currentPageIndex for the picture that is loaded.
     */
    public int targetHeight, currentIndex;
    /**
     * Moves the hand hint along the stroke path. It is recreated by startHandAnimation and set to
     * null by releaseHandAnimator, so every use checks it for null first.
     */
    public ValueAnimator handAnimator;
    public LinearLayout topLayout, leftTopLayout;
    public FrameLayout recyclerFrame;
    public ArrayList imageItems;
    public GamePresenter imageAdapter;
    public boolean storagePermitted;
    public RecyclerView recyclerView;
    public Button nextButton, previousButton;
    public JSONArray levelPictures = null;
    public SoundPlayer soundEffects;
    public MusicPlayer soundPlayer;
    public ProgressTracker adHelper;
    /**
     * Passed as the size argument when a long press on the hint toggler has to build a new hand
     * animation from handPoints.
     */
    public float handScale = 0;
    /**
     * handSize is the pixel size of the hand hint image, derived in onCreate from the shorter
     * scaled side. scaledWidth and scaledHeight give the size of letterContainer.
     */
    public int handSize, lastIndex = -1, scaledWidth, scaledHeight;
    /**
     * Counts OutOfMemoryError retries in loadBitmapSize, and onBackPressed resets it to zero.
     */
    public int decodeRetries = 0;
    public SettingsStore2 prefHelper;
    /**
     * Stroke points for rebuilding the hand animation. While this is null, turning the hint back
     * on by long press only changes the preference and icon.
     */
    public ArrayList handPoints = null;
    /**
     * While handAnimBlocked is true, a long press on the hint toggler does nothing, and pause or
     * resume only hide or show the hand when the hint is a static two-point placement.
     */
    public boolean paintMode = false, tracingMode = false, handAnimBlocked = false, handAnimPaused = false;
    public JSONArray currentPicture = null;
    /**
     * The point count from the last startHandAnimation call. A value of 2 means the hand was
     * placed at a fixed spot instead of being animated.
     */
    public int handPointCount = 0;
    public DrawerLayout drawerLayout;
    public View drawer, drawerItem1, drawerItem2, drawerItem3;
    public int selectedPosition = -1;
    public boolean drawerOpen = false;

    /**
     * Places a custom two-line toast at the tapped view's window position. On API level 30 and
     * above it shows a plain long toast with the child_lock string instead.
     */
    public final void showToastAt(View relativeLayout) {
        if (Build.VERSION.SDK_INT >= 30) {
            Toast.makeText(this, getString(R.string.child_lock), Toast.LENGTH_LONG).show();
            return;
        }
        View inflate = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) null);
        TextView textView2 = inflate.findViewById(R.id.customToastText2);
        ((TextView) inflate.findViewById(R.id.customToastText1)).setTypeface(Typeface.createFromAsset(getAssets(), "mothanna.ttf"));
        textView2.setTypeface(Typeface.createFromAsset(getAssets(), "mothanna.ttf"));
        Toast toast = new Toast(this);
        toast.setView(inflate);
        toast.setDuration(Toast.LENGTH_SHORT);
        int[] iArr = new int[2];
        relativeLayout.getLocationInWindow(iArr);
        Log.d("relkhgfd", "x is: " + iArr[0]);
        Log.d("relkhgfd", "y is: " + iArr[1]);
        // With TOP|LEFT gravity the offsets are absolute window coordinates of the view.
        toast.setGravity(Gravity.TOP | Gravity.LEFT, iArr[0], iArr[1]);
        toast.show();
    }

    /**
     * Puts the trace view back to its start state, attaches the current picture and index, and
     * then reapplies the background for the whiteBg preference. advanceToPicture calls it after
     * loadPictureAt, because it reads currentPicture.
     */
    public final void resetTraceView() {
        if (this.traceView != null) {
            TracingDrawView tr = this.traceView;
            tr.strokeIndex = 0;
            tr.currentPointIndex = -1;
            tr.currentGuideIndex = 0;
            tr.strokeWidth = 0.0f;
            tr.pendingHint = true;
            tr.pathData = null;
            tr.currentPath = null;
            tr.currentPath = new Path();
            tr.viewWidth = 0;
            tr.viewHeight = 0;
            tr.finished = false;
            tr.pathDirty = false;
            tr.touchEnabled = true;
            tr.hintHidden = false;
            ArrayList guidePoints = tr.guidePoints;
            // Calling removeAll with the list itself as the argument empties the list. The same
            // pattern clears the next three lists.
            guidePoints.removeAll(guidePoints);
            ArrayList guidePointLists = tr.guidePointLists;
            guidePointLists.removeAll(guidePointLists);
            ArrayList paths = tr.paths;
            paths.removeAll(paths);
            ArrayList touchPoints = tr.touchPoints;
            touchPoints.removeAll(touchPoints);
            TracingDrawView tr2 = this.traceView;
            if (tr2.finished && !tr2.hintHidden) {
                tr2.showHint(false);
                tr2.hideHintImage();
                tr2.showCompletionEffect();
            }
            TracingDrawView tr4 = this.traceView;
            tr4.pathData = this.currentPicture;
            tr4.letterType = this.currentIndex;
            // The dot drawable is picked by currentIndex, so the page index must also stay inside
            // the trace view's drawableIds array.
            tr4.dotDrawable = ResourceCompatUtils.getDrawableCompat(tr4.context, tr4.drawableIds[this.currentIndex]);
            this.traceView.invalidate();
            this.handAnimBlocked = false;
            if (prefs.getBoolean("whiteBg", false)) {
                ImageView imageView = this.backgroundImage;
                // The image is only changed while the page index is below the length of
                // bgResources. Otherwise the previous image stays.
                if (imageView != null && GameConfig2.currentPageIndex < GameConfig2.bgResources.length) {
                    imageView.setImageResource(GameConfig2.whiteBgResources[GameConfig2.currentPageIndex]);
                }
                this.bgToggler.setImageResource(R.drawable.white_bg_2);
                return;
            }
            ImageView imageView2 = this.backgroundImage;
            if (imageView2 != null && GameConfig2.currentPageIndex < GameConfig2.bgResources.length) {
                imageView2.setImageResource(GameConfig2.bgResources[GameConfig2.currentPageIndex]);
            }
            this.bgToggler.setImageResource(R.drawable.normal_bg_2);
        }
    }

    /**
     * Builds the hand hint for one stroke. Every point is shifted left by six times handSize, so a
     * handSize of 10 draws the hand 60 px to the left of each point, which keeps the fingertip
     * near the dot.
     */
    public final void startHandAnimation(ArrayList arrayList, float handSize) {
        float handOffset = handSize * 6.0f;
        this.handPointCount = arrayList.size();
        // With exactly two points there is no animation: the hand is simply placed at the first
        // point, and it is shown only if "HandAnim" is on.
        if (this.handPointCount == 2) {
            if (prefs.getBoolean("HandAnim", true)) {
                this.handHint.setVisibility(View.VISIBLE);
            }
            this.handHint.setX(((DotPoint) arrayList.get(0)).x - handOffset);
            this.handHint.setY(((DotPoint) arrayList.get(0)).y);
            return;
        }
        Path path = new Path();
        path.reset();
        // The first point is both the moveTo and a zero-length lineTo, and each later point adds
        // one straight segment, so the path follows the points in list order.
        for (int i = 0; i < arrayList.size(); i++) {
            if (i == 0) {
                path.moveTo(((DotPoint) arrayList.get(i)).x - handOffset, ((DotPoint) arrayList.get(i)).y);
            }
            path.lineTo(((DotPoint) arrayList.get(i)).x - handOffset, ((DotPoint) arrayList.get(i)).y);
        }
        // The animator runs from 0 to 1 over 2500 ms after a 500 ms delay, and the update listener
        // receives the path to follow. It is created even when hints are off, so a later long
        // press can start it.
        this.handAnimator = ValueAnimator.ofFloat(0, 1);
        this.handAnimator.addUpdateListener(new PathAnimatorUpdateListener(this, path));
        this.handAnimator.setStartDelay(500);
        this.handAnimator.setDuration(2500L);
        if (prefs.getBoolean("HandAnim", true)) {
            this.handAnimator.start();
        }
        this.handAnimator.addListener(new CaseAnimatorListener(this,9));
    }


    /**
     * Replaces the default back behaviour with an exit confirmation dialog. The system back action
     * is not run here, so leaving depends on the dialog's yes listener.
     */
    @Override
    public final void onBackPressed() {
        decodeRetries = 0;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        // The dialog is a ninth shorter than the screen and a ninth wider than its own height,
        // using integer division. For a 1080 px screen: 1080 - 120 = 960 high, and 960 + 106 =
        // 1066 wide.
        int dialogHeight = screenHeight - (screenHeight / 9);
        int dialogWidth = dialogHeight + (dialogHeight / 9);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.height = dialogHeight;
        layoutParams.width = dialogWidth;
        layoutParams.gravity = Gravity.CENTER;
        Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
        // The dialog is shown without focus so the immersive
        // flags on its decor view are set before it can take focus. The flag is cleared after
        // show() so the buttons can still be used.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
        dialog.setContentView(R.layout.dialog_save_delete);
        ConstraintLayout relativeLayout = dialog.findViewById(R.id.bg_dialog);
        relativeLayout.setLayoutParams(layoutParams);
        final ImageView imageView = dialog.findViewById(R.id.picture);
        View ivyes = dialog.findViewById(R.id.yes);
        View ivNo = dialog.findViewById(R.id.no);
        final TextView textView = dialog.findViewById(R.id.msg);
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "english.ttf"));
        imageView.setImageResource(R.drawable.img_exit);
        textView.setText(getString(R.string.exit_picture_title));
        // The yes and no buttons share one listener class, told apart by the case numbers 0 and 1.
        ivyes.setOnClickListener(new TracingDialogClickListener(this, dialog, 0));
        ivNo.setOnClickListener(new TracingDialogClickListener(this, dialog, 1));
        dialog.show();
        dialog.getWindow().clearFlags(8);
    }

    @Override
    public void onClick(View view) {
        // Each tapped button plays a bounce animation first.
        Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        view.startAnimation(scaleAnimation);
        // Focus can only be requested while the view is focusable in touch mode, so the flag is
        // turned on just long enough to move focus onto the tapped button.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setFocusableInTouchMode(false);
        try {
            switch (view.getId()) {
                case R.id.back:
                    drawerLayout.closeDrawer(drawer);
                    drawerOpen = false;
                    onBackPressed();
                    break;
                case R.id.next:
                    soundEffects.play(R.raw.click);
                    this.handHint.setVisibility(View.GONE);
                    // Moves forward only while the index is below the last background. On the last
                    // page the next button is hidden instead, so with 10 backgrounds index 9 hides
                    // it.
                    if (GameConfig2.currentPageIndex < GameConfig2.bgResources.length - 1) {
                        GameConfig2.currentPageIndex++;
                        advanceToPicture();
                        break;
                    }
                    else {
                        nextButton.setVisibility(View.INVISIBLE);
                        break;
                    }
                case R.id.previous:
                    soundEffects.play(R.raw.click);
                    this.handHint.setVisibility(View.GONE);
                    // Moves back only while the index is above zero. On the first page the
                    // previous button is hidden instead.
                    if (GameConfig2.currentPageIndex > 0) {
                        GameConfig2.currentPageIndex--;
                        advanceToPicture();
                        break;
                    }
                    else {
                        previousButton.setVisibility(View.INVISIBLE);
                        break;
                    }
                case R.id.save:
                    soundEffects.play(R.raw.click);
                    // Applies the save tool state before opening the save dialog, then closes the
                    // drawer.
                    applyToolMode(4);
                    showSaveDialog();
                    drawerLayout.closeDrawer(drawer);
                    drawerOpen = false;
                    break;
                case R.id.mPaint:
                    // Switching to paint mode rebuilds the picture list, then drops the hand
                    // animator and clears the trace view's strokes.
                    applyToolMode(7);
                    drawerLayout.closeDrawer(drawer);
                    drawerOpen = false;
                    if (this.traceView != null) {
                        releaseHandAnimator();
                        this.traceView.resetState();
                        this.traceView.invalidate();
                        this.handAnimBlocked = false;
                    }
                    System.gc();
                    break;
                case R.id.sound:
                    applyToolMode(2);
                    drawerLayout.closeDrawer(drawer);
                    drawerOpen = false;
                    // soundResources is offset by one from the page index, so page 0 plays entry
                    // 1. An index of -1 plays a fixed sound instead.
                    if (GameConfig2.currentPageIndex == -1) {
                        soundEffects.play(R.raw.colortouch6);
                        break;
                    } else {
                        soundEffects.play(GameConfig2.soundResources[GameConfig2.currentPageIndex + 1]);
                        break;
                    }
                case R.id.bt1:
                    // onResume hides and disables the drawer layout, so it is made visible and
                    // enabled again before each toggle.
                    drawerLayout.setVisibility(View.VISIBLE);
                    drawerLayout.setFocusable(true);
                    drawerLayout.setClickable(true);
                    drawerLayout.setEnabled(true);
                    if (drawerOpen) {
                        drawerLayout.closeDrawer(drawer);
                        drawerOpen = false;
                        break;
                    } else {
                        drawerLayout.openDrawer(drawer);
                        drawerOpen = true;
                        break;
                    }
                case R.id.bgToggler:
                    soundEffects.play(R.raw.click);
                    // A short press on either toggler only plays a click and shows the toast. The
                    // real toggle happens in onLongClick.
                    showToastAt(view);
                    return;
                case R.id.hintToggler:
                    soundEffects.play(R.raw.click);
                    showToastAt(view);
                    return;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // FEATURE_NO_TITLE must be requested before setContentView().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Runs full screen. The system UI flags set just below, and again in onResume and
        // onWindowFocusChanged, keep the bars hidden.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adHelper = new ProgressTracker(this);
        this.prefs = getSharedPreferences("TraceSettings", Context.MODE_PRIVATE);
        ScreenHelper.setup(this);
        if (this.prefHelper == null) {
            this.prefHelper = new SettingsStore2("pref_name", "pref_key");
        }
        getWindow().getDecorView().setSystemUiVisibility(7686);
        getWindow().getDecorView().setSystemUiVisibility(4096);
        try {
            // Reads the shared page index once. An index past the background table leaves
            // currentBgResource at zero, which skips the picture setup further down.
            this.currentIndex = GameConfig2.currentPageIndex;
            if (this.currentIndex < GameConfig2.bgResources.length) {
                this.currentBgResource = GameConfig2.bgResources[this.currentIndex];
            } else {
                this.currentBgResource = 0;
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // Only logs the screen size class, and nothing below depends on it.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            System.err.println("Screen Size1: LARGE");
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            System.err.println("Screen Size1: NORMAL");
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            System.err.println("Screen Size1: SMALL");
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            System.err.println("Screen Size1: XLARGE");
        } else {
            System.err.println("Screen Size1: UNKNOWN_CATEGORY_SCREEN_SIZE");
        }
        this.soundPlayer = new MusicPlayer(29);
        this.soundPlayer.load(this, R.raw.coloring);
        setContentView(R.layout.activity_tracing_draw2);
        this.letterContainer = findViewById(R.id.letterContainer);
        this.hintToggler = findViewById(R.id.hintToggler);
        this.bgToggler = findViewById(R.id.bgToggler);
        boolean buy = getIntent().getBooleanExtra("paid", false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        this.targetHeight = displayMetrics.heightPixels;
        // The "paid" extra keeps the full screen height. Otherwise a fifth is taken off, so 1080
        // becomes 1080 - 216 = 864.
        if (!buy) {
            this.targetHeight -= this.targetHeight / 5;
        }
        this.topLayout = findViewById(R.id.top_l1);
        this.recyclerView = findViewById(R.id.horizontal_recycler_view);
        this.recyclerFrame = findViewById(R.id.horizontal_recycler_view_frameview);
        this.leftTopLayout = findViewById(R.id.leftTop);
        this.imageItems = createImageList();
        this.imageAdapter = new GamePresenter(this, imageItems, getApplication());
        // A reversed vertical list that stacks from the end places the items from the bottom
        // upward.
        LinearLayoutManager layoutManager= new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.imageAdapter);
        layoutManager.setStackFromEnd(true);
        this.soundEffects = SoundPlayer.create(this);
        ImageView ivBack = findViewById(R.id.iv);
        // The same colour fills the list frame and the top-left panel. It is also stored in
        // GameConfig2.bgColor for shared use.
        GameConfig2.bgColor = ResourceCompatUtils.getColorCompat(this, R.color.color60);
        this.recyclerFrame.setBackgroundColor(GameConfig2.bgColor);
        this.leftTopLayout.setBackgroundColor(GameConfig2.bgColor);
        this.selectedPosition = 23;
        this.imageAdapter.notifyDataSetChanged();
        this.saveButton = findViewById(R.id.save);
        this.drawerButton = findViewById(R.id.bt1);
        this.paintButton = findViewById(R.id.mPaint);
        this.backButton = findViewById(R.id.back);
        this.nextButton = findViewById(R.id.next);
        this.soundButton = findViewById(R.id.sound);
        this.previousButton = findViewById(R.id.previous);
        nextButton.setBackgroundResource(R.drawable.arrow1);
        previousButton.setBackgroundResource(R.drawable.arrow2);
        this.saveButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.drawerButton.setOnClickListener(this);
        this.previousButton.setOnClickListener(this);
        this.soundButton.setOnClickListener(this);
        this.hintToggler.setOnClickListener(this);
        this.bgToggler.setOnClickListener(this);
        // Only the two togglers get a long-click handler, and the other buttons react to short
        // clicks only.
        this.hintToggler.setOnLongClickListener(this);
        this.bgToggler.setOnLongClickListener(this);
        this.paintButton.setOnClickListener(this);
        this.recyclerFrame.setBackgroundColor(GameConfig2.bgColor);
        this.leftTopLayout.setBackgroundColor(GameConfig2.bgColor);
        this.drawerLayout = findViewById(R.id.dr_layout);
        this.drawer = findViewById(R.id.drawer);
        this.drawerLayout.setOnTouchListener(new ActivityTouchListener(this, 3));
        this.drawerItem1 = findViewById(R.id.iv1);
        this.drawerItem2 = findViewById(R.id.iv2);
        this.drawerItem3 = findViewById(R.id.iv3);
        // The drawer starts closed, and drawerOpen mirrors that state because onClick decides the
        // toggle direction from this field.
        this.drawerLayout.closeDrawer(drawer);
        drawerOpen = false;
        this.drawerItem1.setOnClickListener(new DrawerItemClickListener(this, 0));
        this.drawerItem2.setOnClickListener(new DrawerItemClickListener(this, 1));
        this.drawerItem3.setOnClickListener(new DrawerItemClickListener(this, 2));
        DrawerSoundListener drawerListener = new DrawerSoundListener(this, this, this.drawerLayout, 2);
        this.drawerLayout.addDrawerListener(drawerListener);
        this.topLayout.post(new DelayedRunnable(3));
        if (this.currentBgResource != INITIAL_VALUE) {
            // Reads the background's pixel size to fix the drawing area's aspect ratio.
            loadBitmapSize(this.currentBgResource);
            int bitmapHeight = this.bitmapHeight;
            int bitmapWidth = this.bitmapWidth;
            // Only a landscape or square background sets the scaled size: the height becomes
            // targetHeight and the width follows the ratio. A 800x600 picture with a target of 864
            // gives 864 x 1152.
            if (bitmapHeight <= bitmapWidth) {
                this.scaledHeight = this.targetHeight;
                this.scaledWidth = (int) (((float) this.scaledHeight) * (((float) bitmapWidth) / ((float) bitmapHeight)));
            }
            // The hand is a sixth of the shorter scaled side, or an eighth for the "SmallLetter"
            // set. With 1152x864 that gives 144 px, or 108 px.
            if (this.scaledWidth <= this.scaledHeight) {
                if (!GameConfig2.letterSet.equals("SmallLetter")) {
                    this.handSize = this.scaledWidth / 6;
                } else {
                    this.handSize = this.scaledWidth / 8;
                }
            } else if (!GameConfig2.letterSet.equals("SmallLetter")) {
                this.handSize = this.scaledHeight / 6;
            } else {
                this.handSize = this.scaledHeight / 8;
            }
            // The views are only built when a picture was found for this index. Otherwise
            // traceView, backgroundImage and handHint stay null.
            loadPictureAt(this.currentIndex);
            if (this.currentPicture != null) {
                // Children are drawn in the order they are added, so
                // the background image sits above the trace view and the hand sits above both.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.scaledWidth, this.scaledHeight);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                this.letterContainer.setLayoutParams(layoutParams);
                this.letterContainer.setBackgroundColor(Color.TRANSPARENT);
                this.traceView = new TracingDrawView(this, this.currentPicture, this.currentIndex);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                this.traceView.setLayoutParams(layoutParams2);
                this.traceView.setBackgroundColor(Color.TRANSPARENT);
                this.letterContainer.addView(this.traceView);
                this.backgroundImage = new ImageView(getApplicationContext());
                this.backgroundImage.setLayoutParams(layoutParams2);
                this.letterContainer.addView(this.backgroundImage);
                this.handHint = new ImageView(getApplicationContext());
                this.handHint.setLayoutParams(new RelativeLayout.LayoutParams(this.handSize, this.handSize));
                this.handHint.setImageResource(R.drawable.trace_hand);
                this.letterContainer.addView(this.handHint);
                this.handHint.setVisibility(View.GONE);
                // Starts in paint mode, the same state that the paint button restores.
                applyToolMode(7);
                this.traceView.setEventListener(new ActivityDispatcher(this, 11));
            }
        }
        // The hint icon reflects the saved preference, which defaults to on.
        if (this.prefs.getBoolean("HandAnim", true)) {
            this.hintToggler.setImageResource(R.drawable.hand_hint_on);
        } else {
            this.hintToggler.setImageResource(R.drawable.hand_hint_off);
        }
        try {
            if (this.prefs.getBoolean("whiteBg", false)) {
                if (this.backgroundImage != null && GameConfig2.currentPageIndex < GameConfig2.bgResources.length) {
                    this.backgroundImage.setImageResource(GameConfig2.whiteBgResources[GameConfig2.currentPageIndex]);
                }
                this.bgToggler.setImageResource(R.drawable.white_bg_2);
            } else {
                if (this.backgroundImage != null && GameConfig2.currentPageIndex < GameConfig2.bgResources.length) {
                    this.backgroundImage.setImageResource(GameConfig2.bgResources[GameConfig2.currentPageIndex]);
                }
                this.bgToggler.setImageResource(R.drawable.normal_bg_2);
            }
        } catch (IndexOutOfBoundsException e2) {
            e2.printStackTrace();
        }
        // Plays the page's sound on entry, using the same index-plus-one offset as the sound
        // button.
        this.soundEffects.play(GameConfig2.soundResources[GameConfig2.currentPageIndex + 1]);
        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);
        return;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] resultList, int[] permissionResultList) {
        // Only request code 1 is handled. A first result of 0 means the permission was granted.
        if (requestCode == 1) {
            if (permissionResultList.length > 0 && permissionResultList[0] == 0) {
                this.storagePermitted = true;
                return;
            }
            this.storagePermitted = false;
            Object obj = ResourceCompatUtils.sTypedValueLock;
            // After a denial, the save alert toast appears below API level 23, or whenever the
            // storage check still reports no permission.
            if (Build.VERSION.SDK_INT < 23 || !LayoutBuilders.isStoragePermitted(this)) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.save_alert), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Also called directly by advanceToPicture, so the drawer reset and the edge-button hiding run
     * again after every page change.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.prefHelper.getClass();
        if (getSharedPreferences("SCORE", 0).getInt("BUY", 0) > 0) {
            throw null;
        }
        // The drawer layout is fully hidden and made non-interactive, so it cannot catch touches
        // until the drawer button re-enables it.
        this.drawerLayout.setVisibility(View.GONE);
        this.drawerLayout.setFocusable(false);
        this.drawerLayout.setClickable(false);
        this.drawerLayout.setEnabled(false);
        getWindow().getDecorView().setSystemUiVisibility(7686);
        // Hides the next button on the last page and the previous button on the first one.
        // advanceToPicture makes both visible again beforehand.
        if (GameConfig2.currentPageIndex >= GameConfig2.bgResources.length - 1) {
            this.nextButton.setVisibility(View.INVISIBLE);
        }
        if (GameConfig2.currentPageIndex <= 0) {
            this.previousButton.setVisibility(View.INVISIBLE);
        }
        this.soundPlayer.resume();
        // Restarts the hand animation only if pauseHandAnimation cancelled it.
        if (this.handAnimPaused) {
            resumeHandAnimation();
        }
    }

    /**
     * Builds a new list of 29 entries, each holding a drawable, a label and a colour resource, in
     * the order the adapter shows them.
     */
    public static ArrayList createImageList() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new LabelledResource(R.drawable.c10_white, "Image 2", R.color.color25));
        arrayList.add(new LabelledResource(R.drawable.c9_grey2, "Image 1", R.color.color24));
        arrayList.add(new LabelledResource(R.drawable.c8_brown2, "Image 2",R.color.color23));
        arrayList.add(new LabelledResource(R.drawable.c8_brown1, "Image 1", R.color.color22));
        arrayList.add(new LabelledResource(R.drawable.c8_brown0, "Image 1", R.color.color220));
        arrayList.add(new LabelledResource(R.drawable.c7_pink3, "Image 3", R.color.color21));
        arrayList.add(new LabelledResource(R.drawable.c7_pink2, "Image 2", R.color.color20));
        arrayList.add(new LabelledResource(R.drawable.c7_pink1, "Image 1", R.color.color19));
        arrayList.add(new LabelledResource(R.drawable.c6_purple3, "Image 3", R.color.color18));
        arrayList.add(new LabelledResource(R.drawable.c6_purple2, "Image 2", R.color.color17));
        arrayList.add(new LabelledResource(R.drawable.c6_purple1, "Image 1", R.color.color16));
        arrayList.add(new LabelledResource(R.drawable.c5_blue4, "Image 3", R.color.color15));
        arrayList.add(new LabelledResource(R.drawable.c5_blue3, "Image 2", R.color.color14));
        arrayList.add(new LabelledResource(R.drawable.c5_blue2, "Image 1", R.color.color13));
        arrayList.add(new LabelledResource(R.drawable.c5_blue1, "Image 3", R.color.color12));
        arrayList.add(new LabelledResource(R.drawable.c5_blue0, "Image 3", R.color.color120));
        arrayList.add(new LabelledResource(R.drawable.c4_green4, "Image 2", R.color.color11));
        arrayList.add(new LabelledResource(R.drawable.c4_green3, "Image 1",R.color.color10));
        arrayList.add(new LabelledResource(R.drawable.c4_green2, "Image 3", R.color.color9));
        arrayList.add(new LabelledResource(R.drawable.c4_green1, "Image 2", R.color.color8));
        arrayList.add(new LabelledResource(R.drawable.c4_green0, "Image 2", R.color.color80));
        arrayList.add(new LabelledResource(R.drawable.c3_yellow2, "Image 1", R.color.color7));
        arrayList.add(new LabelledResource(R.drawable.c3_yellow1, "Image 3", R.color.color6));
        arrayList.add(new LabelledResource(R.drawable.c3_yellow0, "Image 3", R.color.color60));
        arrayList.add(new LabelledResource(R.drawable.c2_orange2, "Image 2", R.color.color5));
        arrayList.add(new LabelledResource(R.drawable.c2_orange1, "Image 1", R.color.color4));
        arrayList.add(new LabelledResource(R.drawable.c1_red3, "Image 3", R.color.color3));
        arrayList.add(new LabelledResource(R.drawable.c1_red2, "Image 2", R.color.color2));
        arrayList.add(new LabelledResource(R.drawable.c1_red1, "Image 2", R.color.color_new));
        return arrayList;
    }

    /**
     * Draws the background, scaled to the foreground's size, and then the foreground on top of it.
     * The result has the foreground's size and pixel config.
     */
    public static Bitmap mergeBitmaps(Bitmap foreground, Bitmap background) {
        Bitmap merged = Bitmap.createBitmap(foreground.getWidth(), foreground.getHeight(), foreground.getConfig());
        Bitmap scaledBackground = Bitmap.createScaledBitmap(background, foreground.getWidth(), foreground.getHeight(), true);
        Canvas canvas = new Canvas(merged);
        canvas.drawBitmap(scaledBackground, new Matrix(), null);
        canvas.drawBitmap(foreground, new Matrix(), null);
        return merged;
    }

    /**
     * A new adapter replaces the old one, and the last item is marked as selected in both
     * selectedPosition and lastIndex.
     */
    public final void reloadAdapter() {
        this.imageAdapter = new GamePresenter(this, this.imageItems, getApplication());
        this.recyclerView.setAdapter(this.imageAdapter);
        this.selectedPosition = this.imageAdapter.getItemCount() - 1;
        this.lastIndex = this.selectedPosition;
        this.imageAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the drawable's pixel size, so the resource must decode to a BitmapDrawable. On
     * OutOfMemoryError it tries again while the retry count stays below 3: starting from 0 that is
     * two retries, three attempts in all, and then the exit dialog is shown.
     */
    public final void loadBitmapSize(int i) {
        try {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(i);
            this.bitmapHeight = bitmapDrawable.getBitmap().getHeight();
            this.bitmapWidth = bitmapDrawable.getBitmap().getWidth();
        } catch (OutOfMemoryError e) {
            this.decodeRetries++;
            if (this.decodeRetries < 3) {
                loadBitmapSize(i);
            } else {
                onBackPressed();
            }
        }
    }

    /**
     * The order matters here. The old animator is released first so it stops moving the hand, and
     * the picture is loaded before resetTraceView attaches it.
     */
    public final void advanceToPicture() {
        releaseHandAnimator();
        previousButton.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        currentIndex = GameConfig2.currentPageIndex;
        GameConfig2.transitionState = 1;
        loadPictureAt(currentIndex);
        resetTraceView();
        soundEffects.play(GameConfig2.soundResources[GameConfig2.currentPageIndex + 1]);
        onResume();
    }

    /**
     * Only modes 2, 4 and 7 change anything, and any other value returns at once. Mode 7 also sets
     * paint mode and reloads the adapter. Modes 2 and 4 fall through to reset the paint icon and
     * rebuild the list without reloading the adapter.
     */
    public final void applyToolMode(int i) {
        if (i != 2) {
            if (i == 4) {
                soundEffects.play(R.raw.click);
                soundButton.setImageResource(R.drawable.but_10);
                saveButton.setImageResource(R.drawable.menu5save_sel);
            } else if (i != 7) {
                return;
            } else {
                this.paintMode = true;
                soundEffects.play(R.raw.click);
                soundButton.setImageResource(R.drawable.but_10);
                saveButton.setImageResource(R.drawable.menu5save);
                this.paintButton.setImageResource(R.drawable.btn_back);
                this.tracingMode = false;
                this.imageItems = createImageList();
                reloadAdapter();
                return;
            }
        } else {
            soundEffects.play(R.raw.click);
            soundButton.setImageResource(R.drawable.but_10);
            this.saveButton.setImageResource(R.drawable.menu5save);
        }
        this.paintButton.setImageResource(R.drawable.btn_back);
        this.imageItems = createImageList();
    }

    /**
     * Does nothing when there is no animator or hints are off. Otherwise it cancels the running
     * animation and records that it was paused. In the blocked state it only hides a static
     * two-point hand.
     */
    public final void pauseHandAnimation() {
        if (this.handAnimator != null && prefs.getBoolean("HandAnim", true)) {
            if (!this.handAnimBlocked) {
                this.handAnimPaused = true;
                this.handAnimator.cancel();
            } else if (this.handPointCount != 2) {
                return;
            }
            this.handHint.setVisibility(View.GONE);
        }
    }

    /**
     * The asset is parsed once and cached in levelPictures under the current letter set. An index
     * beyond the array leaves currentPicture unchanged, and any exception is only logged, which
     * also leaves it as it was.
     */
    public final void loadPictureAt(int position) {
        try {
            if (this.levelPictures == null && AppUtils.readTraceAsset(this) != null) {
                JSONObject jSONObject = new JSONObject(AppUtils.readTraceAsset(this));
                if (jSONObject.length() > 0) {
                    this.levelPictures = jSONObject.getJSONArray(GameConfig2.letterSet);
                }
            }
            if (this.levelPictures.length() > 0 && position < this.levelPictures.length()) {
                this.currentPicture = this.levelPictures.getJSONArray(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ERROR_OCCURS", e.toString());
        }
    }

    /**
     * Mirrors pauseHandAnimation. Calling start again after the cancel replays the animation from
     * the beginning, including its start delay.
     */
    public final void resumeHandAnimation() {
        if (this.handAnimator != null && this.prefs.getBoolean("HandAnim", true)) {
            if (!this.handAnimBlocked) {
                this.handAnimPaused = false;
                this.handAnimator.start();
            } else if (this.handPointCount != 2) {
                return;
            }
            this.handHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the same size and focus handling as the exit dialog, but with the save image and text.
     * Its yes and no buttons use SaveBitmapClickListener with cases 0 and 1.
     */
    public final void showSaveDialog() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        int dialogHeight = screenHeight - (screenHeight / 9);
        int dialogWidth = dialogHeight + (dialogHeight / 9);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.height = dialogHeight;
        layoutParams.width = dialogWidth;
        layoutParams.gravity = Gravity.CENTER;
        try {
            Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
            dialog.setContentView(R.layout.dialog_save_delete);
            ConstraintLayout relativeLayout = dialog.findViewById(R.id.bg_dialog);
            relativeLayout.setLayoutParams(layoutParams);
            final ImageView imageView = dialog.findViewById(R.id.picture);
            View ivyes = dialog.findViewById(R.id.yes);
            View ivNo = dialog.findViewById(R.id.no);
            final TextView textView = dialog.findViewById(R.id.msg);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "english.ttf"));
            imageView.setImageResource(R.drawable.img_save);
            textView.setText(getString(R.string.store_picture_title));
            ivyes.setOnClickListener(new SaveBitmapClickListener(this, dialog, 0));
            ivNo.setOnClickListener(new SaveBitmapClickListener(this, dialog, 1));
            dialog.show();
            dialog.getWindow().clearFlags(8);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listeners are removed before cancelling because cancel reports cancel and end events to
     * them. Without this step, the end listener would still react to an animation that was thrown
     * away.
     */
    public final void releaseHandAnimator() {
        if (this.handAnimator != null) {
            this.handAnimator.removeAllListeners();
            this.handAnimator.cancel();
            this.handAnimator = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.soundPlayer.release();
        this.soundEffects.release();
        System.gc();
    }

    /**
     * Always returns true, which consumes the long press so no short click follows it.
     */
    @Override
    public final boolean onLongClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.bgToggler:
                    this.soundEffects.play(R.raw.button_click);
                    // Flips the white background preference and swaps the picture and the toggler
                    // icon to match. The page index has to be a valid index into both background
                    // tables.
                    if (this.prefs.getBoolean("whiteBg", false)) {
                        this.backgroundImage.setImageResource(GameConfig2.bgResources[GameConfig2.currentPageIndex]);
                        this.prefs.edit().putBoolean("whiteBg", false).apply();
                        this.bgToggler.setImageResource(R.drawable.normal_bg_2);
                        break;
                    } else {
                        this.backgroundImage.setImageResource(GameConfig2.whiteBgResources[GameConfig2.currentPageIndex]);
                        this.prefs.edit().putBoolean("whiteBg", true).apply();
                        this.bgToggler.setImageResource(R.drawable.white_bg_2);
                        break;
                    }
                case R.id.hintToggler:
                    // With an animator present, turning the hint off cancels it and hides the
                    // hand, and turning it on starts it again from the beginning.
                    if (this.handAnimator != null) {
                        if (this.handAnimBlocked) {
                            return true;
                        }
                        this.soundEffects.play(R.raw.button_click);
                        if (this.prefs.getBoolean("HandAnim", true)) {
                            this.prefs.edit().putBoolean("HandAnim", false).apply();
                            this.hintToggler.setImageResource(R.drawable.hand_hint_off);
                            this.handAnimator.cancel();
                            this.handHint.setVisibility(View.GONE);
                            break;
                        } else {
                            this.prefs.edit().putBoolean("HandAnim", true).apply();
                            this.hintToggler.setImageResource(R.drawable.hand_hint_on);
                            this.handAnimator.start();
                            this.handHint.setVisibility(View.VISIBLE);
                            break;
                        }
                    } else if (this.handAnimBlocked) {
                        return true;
                    } else {
                        this.soundEffects.play(R.raw.button_click);
                        if (this.prefs.getBoolean("HandAnim", true)) {
                            this.prefs.edit().putBoolean("HandAnim", false).apply();
                            this.hintToggler.setImageResource(R.drawable.hand_hint_off);
                            this.handHint.setVisibility(View.GONE);
                            break;
                        } else {
                            this.prefs.edit().putBoolean("HandAnim", true).apply();
                            this.hintToggler.setImageResource(R.drawable.hand_hint_on);
                            // With no animator, turning the hint on needs saved handPoints to
                            // build a new one. Without them only the preference and the icon
                            // change.
                            if (this.handPoints == null) {
                                return true;
                            }
                            startHandAnimation(this.handPoints, this.handScale);
                            this.handHint.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Pauses the music, releases the sound effects and pauses the hand animation, keeping the
     * paused flag so onResume can restart it.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.soundPlayer.pause();
        this.soundEffects.release();
        pauseHandAnimation();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Music resumes on start only when the shared resumeMusic flag allows it.
        if (GameConfig2.resumeMusic) {
            this.soundPlayer.resume();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The animator is only cancelled when the trace view exists. The handAnimPaused flag is
        // not set here, so only onPause arranges a restart.
        if (this.traceView != null && this.handAnimator != null) {
            this.handAnimator.cancel();
        }
        this.soundPlayer.pause();
        this.soundEffects.release();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive mode is applied again on every focus change, such as when a dialog closes and
        // the window gets focus back.
        ImmersiveModeHelper.apply(this);
    }
}
