/*
 * Builds and runs the app's main menu screen. onCreate calls createPage for each of the 17
 * sections and keeps the results in pageList, which it shares with the horizontal MenuAdapter
 * strip. It shows page 0's adapter in the center-zoom carousel, then wires the header buttons,
 * dialogs, startup tasks and the launch-count, rate-dialog and pay-dialog bookkeeping kept in
 * SharedPreferences. Static flags in GameConfig2 link this screen to the rest of the app: onResume
 * reads and clears them to rebuild one page or all pages. The static grid counters columnCount,
 * rowIndexMax and rowIndexMin are recomputed each time onCreate or setupGridLayout installs a
 * carousel adapter. onDestroy releases the players, the background thread and the cursors.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main menu activity. Every click handler it creates gets this instance plus an integer code, and
 * calls back into the public fields and methods below.
 */
public class MainActivity extends BaseActivity {

    // Section: Fields
    public Cursor cursor;
    /**
     * pendingRequestCode starts at 1000 and is replaced by handleNavigation with the index of the
     * last item it centered, so the first tap on any item only centers it.
     */
    public int launchCount, pendingRequestCode = 1000;
    /**
     * Replaced by a fresh instance in onCreate, so this initializer and the one there must stay in
     * agreement.
     */
    public SettingsStore2 prefsHelper = new SettingsStore2("pref_name", "pref_key");
    public boolean isResumed = true;
    /**
     * Holds one LevelItem per section index 0 to 16. refreshPages clears and refills this same
     * list object rather than assigning a new one, because MenuAdapter was built around it.
     */
    public ArrayList<LevelItem> pageList;
    /**
     * Position in pageList whose page onResume and refreshPages rebuild and show in the carousel.
     */
    public int currentPageIndex = 0;
    /**
     * Selects the asset that loadPixelGrid reads: 10 means the small file and any other value the
     * big file. createPage case 5 briefly sets it to 15 and then back to 10.
     */
    public static int pixelGridSize = 10;
    public NotificationHelper configManager;
    public ReviewManagerImpl analyticsHelper;
    /**
     * Started only when GameConfig2.firstLaunch is false, and quit in onDestroy. Its looper runs
     * ActivityStartupTask code 1 off the main thread.
     */
    public final HandlerThread handlerThread = new HandlerThread("HandlerThread"); // Single thread for background work
    public SoundPlayer soundPlayer;
    /**
     * Static, so it outlives this activity. onCreate assigns it and then assigns it again if it
     * reads as null after BillingManager is created.
     */
    public static SettingsStore2 prefs;
    public Cursor profileCursor;
    /**
     * Set to true by onResume once SettingsStore2.isSubscribed reports true. This class never sets
     * it back to false.
     */
    public static Boolean isPremium = false;
    public MusicPlayer musicPlayer;
    /**
     * Static, but written through this in onCreate and setupGridLayout. Both use max = count * 3 -
     * 1 and min = count - 4, so a count of 12 gives 35 and 8. The initial values only apply before
     * the first assignment.
     */
    public static int rowIndexMax = 1, rowIndexMin = 7, columnCount = 10;
    public InAppUpdateCompleter appUpdateInfo;
    public AdHelper adHelper;
    public ScreenHelper databaseHelper;
    public InstallStateListener settingsHelper;

    // Section: UI Elements
    public TextView hardButton, easyButton;
    public ImageView adsButton, soundButton, rateButton, shareButton, exitButton;
    public Cursor tempCursor;
    public FrameLayout mainLayout;

    /**
     * menuRecyclerView shows one entry per page from pageList. mainRecyclerView shows the current
     * page's adapter under CenterZoomLayoutManager.
     */
    public RecyclerView menuRecyclerView, mainRecyclerView;
    public MenuAdapter menuAdapter;
    /**
     * Not the adapter of any LevelItem. createPage case 5 stores the 15-size pixel grid adapter
     * here so other code can reach it.
     */
    public CardAdapter pageAdapter;
    /**
     * Assigned each time createPage builds page 8, so it always refers to the newest jigsaw frame
     * adapter.
     */
    public JigsawFrameAdapter patternAdapter;
    /**
     * The same instance that is set on mainRecyclerView. handleNavigation asks it for the first
     * visible position.
     */
    public CenterZoomLayoutManager centerZoomLayoutManager;


    /**
     * Builds the LevelItem for one section index. Most cases take the parallel image, activity,
     * title and flag arrays from GameConfig2, build a PictureGridClickHandler with its own integer
     * code and a CardAdapter with a second code, and pair that adapter with a background drawable
     * and color. Cases 5, 6, 8 and 12 build their data differently. An index outside 0 to 16
     * returns the empty LevelItem created on the first line. swapPicture only reaches the
     * buildMenuItems sections.
     */
    public LevelItem createPage(int pageIndex, boolean swapPicture) {
        LevelItem item = new LevelItem();
        switch (pageIndex) {
            case 0:
                // Pattern shared by the card sections: build the menu items, wrap them in a click
                // handler tagged with a code, and build an adapter with a layout code. The
                // LevelItem gets the item list itself, so its size follows any items that
                // buildMenuItems left out.
                ArrayList<GameCardItem> items = buildMenuItems(GameConfig2.section0Images, GameConfig2.section0Activities, GameConfig2.section0Titles, GameConfig2.section0Flags, swapPicture);
                PictureGridClickHandler pictureHandler0 = new PictureGridClickHandler(this, items, 0);
                CardAdapter cardAdapter0 = new CardAdapter(this, items, pictureHandler0, 0);
                item = new LevelItem(R.drawable.learn_part1, cardAdapter0, items, R.color.back_g1, 0);
                break;
            case 1:
                ArrayList<GameCardItem> items1 = buildMenuItems(GameConfig2.section1Images, GameConfig2.section1Activities, GameConfig2.section1Titles, GameConfig2.section1Flags, swapPicture);
                PictureGridClickHandler pictureHandler1 = new PictureGridClickHandler(this, items1, 8);
                CardAdapter cardAdapter1 = new CardAdapter(this, items1, pictureHandler1, 3);
                item = new LevelItem(R.drawable.learn_part2, cardAdapter1, items1, R.color.back_g2, 1);
                break;
            case 2:
                ArrayList<GameCardItem> items2 = buildMenuItems(GameConfig2.section2Images, GameConfig2.section2Activities, GameConfig2.section2Titles, GameConfig2.section2Flags, swapPicture);
                PictureGridClickHandler pictureHandler2 = new PictureGridClickHandler(this, items2, 9);
                CardAdapter cardAdapter2 = new CardAdapter(this, items2, pictureHandler2, 2);
                item = new LevelItem(R.drawable.learn_part3, cardAdapter2, items2, R.color.back_g3, 2);
                break;
            case 3:
                ArrayList<GameCardItem> items3 = buildMenuItems(GameConfig2.section3Images, GameConfig2.section3Activities, GameConfig2.section3Titles, GameConfig2.section3Flags, swapPicture);
                PictureGridClickHandler pictureHandler3 = new PictureGridClickHandler(this, items3, 10);
                CardAdapter cardAdapter3 = new CardAdapter(this, items3, pictureHandler3, 1);
                item = new LevelItem(R.drawable.learn_part4, cardAdapter3, items3, R.color.back_g4, 3);
                break;
            case 4:
                ArrayList<GameCardItem> items4 = buildMenuItems(GameConfig2.section4Images, GameConfig2.section4Activities, GameConfig2.section4Titles, GameConfig2.section4Flags, swapPicture);
                PictureGridClickHandler pictureHandler4 = new PictureGridClickHandler(this, items4, 11);
                CardAdapter cardAdapter4 = new CardAdapter(this, items4, pictureHandler4, 5);
                item = new LevelItem(R.drawable.learn_part5, cardAdapter4, items4, R.color.back_g5, 4);
                break;
            case 5:
                ArrayList<JSONObject> gridList;
                PictureGridClickHandler pictureHandler = null;

                // Reads the small grid because pixelGridSize is 10 on entry. The page's LevelItem
                // gets only the count of grid entries, not the list.
                gridList = loadPixelGrid();
                pictureHandler = new PictureGridClickHandler(this, gridList, 12);
                CardAdapter cardAdapter5 = new CardAdapter(this, gridList, pictureHandler, 4);

                int size = gridList.size();
                item = new LevelItem(R.drawable.learn_part6, cardAdapter5, size, R.color.back_g1, 5);

                // Build the big pixel grid adapter, then restore the small grid size
                pixelGridSize = 15;
                // Rereads the JSON, this time from the big asset, because pixelGridSize is now 15.
                // The adapter built from it goes into the pageAdapter field, not into any
                // LevelItem.
                gridList = loadPixelGrid();
                pictureHandler = new PictureGridClickHandler(this, gridList, 13);
                pageAdapter = new CardAdapter(this, gridList, pictureHandler, 4);

                // Restoring 10 keeps later loadPixelGrid calls, including the next rebuild of this
                // page, on the small asset.
                pixelGridSize = 10;
                break;
            case 6:
                ArrayList<String> items5 = new ArrayList<>();
                // A transparent drawable takes slot 0, then 34 drawables from section6Drawables
                // follow, so the list holds 35 entries and size5 is 35.
                items5.add(String.valueOf(R.drawable.transparent_color));
                // Reads section6Drawables[0] through [33], so that array must hold at least 34
                // entries or the loop throws ArrayIndexOutOfBoundsException.
                for (int i = 1; i <= 34; i++) {
                    items5.add(String.valueOf(GameConfig2.section6Drawables[i - 1]));
                }

                PictureGridClickHandler pictureHandler5 = new PictureGridClickHandler(this, items5, 14);
                GridAdapter gridAdapter5 = new GridAdapter(this, items5, pictureHandler5);
                int size5 = items5.size();

                item = new LevelItem(R.drawable.learn_part7, gridAdapter5, size5, R.color.back_g2, 6);
                break;
            case 7:
                ArrayList<GameCardItem> items6 = buildMenuItems(GameConfig2.section7Images, GameConfig2.section7Activities, GameConfig2.section7Titles, GameConfig2.section7Flags, swapPicture);

                PictureGridClickHandler pictureHandler6 = new PictureGridClickHandler(this, items6, 15);
                CardAdapter cardAdapter6 = new CardAdapter(this, items6, pictureHandler6, 10);
                item = new LevelItem(R.drawable.learn_part8, cardAdapter6, items6, R.color.back_g3, 7);
                break;
            case 8:
                int[] patternIcons = GameConfig2.section8Frames;
                MainActivityCallback actionListener3 = new MainActivityCallback(this, 2);
                patternAdapter = new JigsawFrameAdapter(this, patternIcons, actionListener3);
                // The item count passed here is the fixed number 31, not patternIcons.length.
                // Changing the frame array does not change this count.
                item = new LevelItem(R.drawable.learn_part9, patternAdapter, 31, R.color.back_g4, 8);
                break;
            case 9:
                ArrayList<GameCardItem> items8 = buildMenuItems(GameConfig2.section9Images, GameConfig2.section9Activities, GameConfig2.section9Titles, GameConfig2.section9Flags, swapPicture);
                PictureGridClickHandler pictureHandler8 = new PictureGridClickHandler(this, items8, 1);
                CardAdapter cardAdapter8 = new CardAdapter(this, items8, pictureHandler8, 11);
                item = new LevelItem(R.drawable.learn_part10, cardAdapter8, items8, R.color.back_g5, 9);
                break;
            case 10:
                ArrayList<GameCardItem> items9 = buildMenuItems(GameConfig2.section10Images, GameConfig2.section10Activities, GameConfig2.section10Titles, GameConfig2.section10Flags, swapPicture);
                PictureGridClickHandler pictureHandler10 = new PictureGridClickHandler(this, items9, 2);
                CardAdapter cardAdapter10 = new CardAdapter(this, items9, pictureHandler10, 8);
                item = new LevelItem(R.drawable.learn_part11, cardAdapter10, items9, R.color.back_g1, 10);
                break;
            case 11:
                ArrayList<GameCardItem> items10 = buildMenuItems(GameConfig2.section11Images, GameConfig2.section11Activities, GameConfig2.section11Titles, GameConfig2.section11Flags, swapPicture);
                PictureGridClickHandler pictureHandler11 = new PictureGridClickHandler(this, items10, 3);
                CardAdapter cardAdapter11 = new CardAdapter(this, items10, pictureHandler11, 15);
                item = new LevelItem(R.drawable.learn_part14, cardAdapter11, items10, R.color.back_g2, 11);
                break;
            case 12:
                ArrayList<Integer> sceneImages = new ArrayList<>();

                ArrayList<String> sceneNames = new ArrayList<>();

                sceneNames.add("شتاء"); // Winter
                sceneNames.add("شاطئ"); // Beach
                sceneNames.add("غرفة"); // Room
                sceneNames.add("مدينة"); // City
                sceneNames.add("حديقة"); // Garden

                // The scene adapter gets the application context, not the activity. Only the
                // callback below receives the activity.
                Context context = getApplicationContext();
                sceneImages.add(R.drawable.sc1_bg);
                sceneImages.add(R.drawable.sc2_bg);
                sceneImages.add(R.drawable.sc3_bg);
                sceneImages.add(R.drawable.sc4_bg);
                sceneImages.add(R.drawable.sc5_bg);


                SceneDesignAdapter orientationPageAdapter = new SceneDesignAdapter(context, sceneImages, sceneNames);
                ActionListener2 orientationCallback = new ActionListener2(this, sceneNames, 26);
                // The callback is set on the adapter's itemKeys field after construction. The
                // adapter has no listener until this line runs.
                orientationPageAdapter.itemKeys = orientationCallback;

                // With the five scenes listed above this count is 5. The image and name lists must
                // stay the same length and in the same order.
                int size12 = sceneNames.size();
                item = new LevelItem(R.drawable.learn_part17, orientationPageAdapter, size12, R.color.back_g3, 12);
                break;
            case 13:
                ArrayList<GameCardItem> items13 = buildMenuItems(GameConfig2.section13Images, GameConfig2.section13Activities, GameConfig2.section13Titles, GameConfig2.section13Flags, swapPicture);
                PictureGridClickHandler pictureHandler13 = new PictureGridClickHandler(this, items13, 4);
                CardAdapter cardAdapter13 = new CardAdapter(this, items13, pictureHandler13, 14);
                item = new LevelItem(R.drawable.learn_part13, cardAdapter13, items13, R.color.back_g4, 13);
                break;
            case 14:
                ArrayList<GameCardItem> items14 = buildMenuItems(GameConfig2.section14Images, GameConfig2.section14Activities, GameConfig2.section14Titles, GameConfig2.section14Flags, swapPicture);
                PictureGridClickHandler pictureHandler14 = new PictureGridClickHandler(this, items14, 5);
                CardAdapter cardAdapter14 = new CardAdapter(this, items14, pictureHandler14, 13);
                item = new LevelItem(R.drawable.learn_part15, cardAdapter14, items14, R.color.back_g5, 14);
                break;
            case 15:
                ArrayList<GameCardItem> items15 = buildMenuItems(GameConfig2.section15Images, GameConfig2.section15Activities, GameConfig2.section15Titles, GameConfig2.section15Flags, swapPicture);
                PictureGridClickHandler pictureHandler15 = new PictureGridClickHandler(this, items15, 6);
                CardAdapter cardAdapter15 = new CardAdapter(this, items15, pictureHandler15, 6);
                item = new LevelItem(R.drawable.learn_part12, cardAdapter15, items15, R.color.back_g1, 15);
                break;
            case 16:
                ArrayList<GameCardItem> items16 = buildMenuItems(GameConfig2.section16Images, GameConfig2.section16Activities, GameConfig2.section16Titles, GameConfig2.section16Flags, swapPicture);
                PictureGridClickHandler pictureHandler16 = new PictureGridClickHandler(this, items16, 7);
                CardAdapter cardAdapter16 = new CardAdapter(this, items16, pictureHandler16, 12);
                item = new LevelItem(R.drawable.learn_part22, cardAdapter16, items16, R.color.back_g2, 16);
                break;
        }
        return item;
    }

    /**
     * Reads the pixel-art JSON chosen by pixelGridSize and returns the objects of its top-level
     * "Grid" array, in file order. The buffer is sized from available() and filled by a single
     * read call. An IOException is printed and leaves json null. A JSONException is printed and
     * returns whatever entries were added before the failure, which may be none.
     */
    public ArrayList loadPixelGrid() {
        String json = null;
        ArrayList<JSONObject> Grid = new ArrayList<JSONObject>();
        Grid.clear();
        try {
            InputStream is;
            if (pixelGridSize == 10) {
                is = getAssets().open("pixel_art/small_pixel.json");
            } else {
                is = getAssets().open("pixel_art/big_pixel.json");
            }

            // The whole asset goes into one byte array that is decoded as UTF-8, so the file is
            // held in memory twice while it is parsed.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        try {
            // Expects an object of the form {"Grid": [ {...}, ... ]}. A missing "Grid" key throws
            // JSONException and returns an empty list.
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("Grid");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject value = jsonArray.getJSONObject(i);
                Grid.add(value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Grid;
    }

    /**
     * requestWindowFeature must run before setContentView, because Android rejects window feature
     * requests once content has been added.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Replaces the instance created by the field initializer. The activity keeps only this
        // one.
        SettingsStore2 prefsHelper = new SettingsStore2("pref_name", "pref_key");
        this.prefsHelper = prefsHelper; // Store the instance

        // Copies the current launch count into the preferences file and key named by the helper's
        // third and fourth fields.
        int launchCount1 = AppInitializer.getLaunchCount(this);
        int indexLayoutToOpen = launchCount1;

        SharedPreferences sharedPreferences = getSharedPreferences((String) prefsHelper.third, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt((String) prefsHelper.fourth, indexLayoutToOpen);
        editor.apply();

        // Points the static prefs at the subscription store before any later code reads it.
        prefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        launchCount = AppInitializer.getLaunchCount(this);
        // Load the stored configuration
        try {
            // Any exception from loadConfig is printed and swallowed, so a bad stored config
            // leaves the GameConfig2 defaults in place and startup continues.
            loadConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Startup tasks
        databaseHelper = ScreenHelper.getInstance(this);
        configManager = NotificationHelper.getInstance();
        // Run startup work on a background thread
        if (!GameConfig2.firstLaunch) {
            handlerThread.start(); // Single HandlerThread for background tasks
            Looper looper = handlerThread.getLooper();
            new Handler(looper).post(new ActivityStartupTask(this, 1));
        }

        // Kept open for onResume's profile check and closed in onDestroy.
        profileCursor = databaseHelper.getProfiles();

        soundPlayer = SoundPlayer.getInstance(this);
        menuRecyclerView = findViewById(R.id.menuLearn);


        // Pages 0 to 16 are built in order. The bound 17 must match the number of cases in
        // createPage, and refreshPages uses the same bound.
        ArrayList<LevelItem> pageList = new ArrayList<>();
        for (int i = 0; i < 17; i++) {
            pageList.add(createPage(i, true));
        }

        this.pageList = pageList;
        hardButton = findViewById(R.id.showHard);
        easyButton = findViewById(R.id.showEasy);
        new BillingManager(false, this);
        if (prefs == null) {
            prefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }

        mainRecyclerView = findViewById(R.id.mainRecyclerview);
        // Create an instance of the new layout manager
        centerZoomLayoutManager = new CenterZoomLayoutManager();
        // Set the layout manager for the RecyclerView
        mainRecyclerView.setLayoutManager(centerZoomLayoutManager);

        // The carousel grid counters come from page 0's item count, because page 0 is the first
        // adapter shown. For 12 items: columnCount 12, rowIndexMax 35, rowIndexMin 8.
        int columnCount1 = pageList.get(0).itemCount;
        this.columnCount = columnCount1;
        this.rowIndexMax = columnCount1 * 3 - 1;
        this.rowIndexMin = columnCount1 - 3 - 1;

        RecyclerView.Adapter mainAdapter = pageList.get(0).adapter;
        mainRecyclerView.setAdapter(mainAdapter);

        mainRecyclerView.addOnScrollListener(new RecyclerScrollListener(this, 1));

        RecyclerView.LayoutManager menuLayoutManager = mainRecyclerView.getLayoutManager();
        Objects.requireNonNull(menuLayoutManager);
        // Starts the carousel two item-counts in, at position 24 for 12 items. The one-pixel
        // smoothScrollBy makes RecyclerView dispatch a scroll, so the listener attached above runs
        // once without user input.
        menuLayoutManager.scrollToPosition(columnCount * 2);
        mainRecyclerView.smoothScrollBy(1, 0);

        // The menu strip is horizontal with reverseLayout set to true, so its adapter positions
        // run from right to left.
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, true));
        MainActivityCallback actionListener = new MainActivityCallback(this, 0);
        menuAdapter = new MenuAdapter(this, pageList, actionListener);
        menuRecyclerView.setAdapter(menuAdapter);

        RecyclerView.LayoutManager pageLayoutManager = menuRecyclerView.getLayoutManager();
        Objects.requireNonNull(pageLayoutManager);
        // Scrolls the menu strip to half of the adapter's lastPosition minus 17. A lastPosition of
        // 1000 would give position 483.
        pageLayoutManager.scrollToPosition(menuAdapter.lastPosition / 2 - 17);


        // The welcome music is loaded here. It starts in the first-launch branch below or in
        // onResume when sound is enabled.
        this.musicPlayer = new MusicPlayer(29);
        this.musicPlayer.load(this, R.raw.welcome_music);

        // Builds the first-run dialog. It uses separate terms and permissions layouts and cannot
        // be dismissed with back or an outside tap.
        if (GameConfig2.firstLaunch) {
            // Get the screen dimensions
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int heightPixels = displayMetrics.heightPixels;  // screen height
            int widthPixels = displayMetrics.widthPixels;    // screen width

            // Calculate the desired dialog height and width
            int dialogHeight = heightPixels - heightPixels / 8;
            int dialogWidth = widthPixels - widthPixels / 5;

            // Set layout parameters for the dialog's main layout
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.height = dialogHeight;
            layoutParams.width = dialogWidth;
            layoutParams.gravity = Gravity.CENTER;

            // Create the dialog
            final Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so only the yes, no or next handlers can close it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.first_time_dialog);

            // Initialize UI elements
            TextView linkTV = dialog.findViewById(R.id.link1);
            TextView msgTV = dialog.findViewById(R.id.msg);
            msgTV.setText(getString(R.string.msg_save_picture_video));
            ConstraintLayout bgLayout = dialog.findViewById(R.id.bg_dialog);
            LinearLayout tncLayout = dialog.findViewById(R.id.tnc_layout);
            LinearLayout permissionsLayout = dialog.findViewById(R.id.permissions_layout);
            Button yesButton = dialog.findViewById(R.id.dialogbtn_yes);
            Button noButton = dialog.findViewById(R.id.dialogbtn_no);
            Button nextButton = dialog.findViewById(R.id.dialogbtn_next);

            // Set initial visibility
            permissionsLayout.setVisibility(View.GONE);
            tncLayout.setVisibility(View.GONE);
            tncLayout.setVisibility(View.VISIBLE);

            // Start animation
            Animation bounceAnimation = AnimationUtils.loadAnimation(
                    getApplicationContext(), R.anim.zoomin_zoomout_coloringbook
            );
            nextButton.startAnimation(bounceAnimation);

            // Set layout parameters for dialog background
            bgLayout.setLayoutParams(layoutParams);

            // Set up dialog clicks
            linkTV.setOnClickListener(new MainMenuClickListener(this, 0));
            // The next button's listener receives both layouts and the dialog, so it can change
            // which layout is visible or close the dialog.
            nextButton.setOnClickListener(new FirstTimeDismissListener(
                    this, tncLayout, permissionsLayout, dialog
            ));
            yesButton.setOnClickListener(new MainDialogClickListener(this, dialog, 0));
            noButton.setOnClickListener(new MainDialogClickListener(this, dialog, 1));

            // Show dialog and play music
            dialog.show();
            // The volume is lowered to 0.2 under the dialog. A NullPointerException here is
            // printed, and start is still called afterwards.
            try {
                ((MediaPlayer) this.musicPlayer.mediaPlayer).setVolume(0.2f, 0.2f);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            this.musicPlayer.start();
        }


        adsButton = findViewById(R.id.adsId);
        soundButton = findViewById(R.id.soundSettingId);
        rateButton = findViewById(R.id.rateId);
        shareButton = findViewById(R.id.shareId);
        exitButton = findViewById(R.id.exitId);
        mainLayout = findViewById(R.id.mainLayout);
        // The ads button has a long-click handler as well as the click handler below.
        adsButton.setOnLongClickListener(new LongClickListener(this));

        // Every header button shares MainMenuClickListener, and the integer code picks its action.
        // This screen uses codes 1 to 20 here and code 21 in the rate dialog, so a new button
        // needs a code the listener handles.
        adsButton.setOnClickListener(new MainMenuClickListener(this, 8));
        soundButton.setOnClickListener(new MainMenuClickListener(this, 9));
        rateButton.setOnClickListener(new MainMenuClickListener(this, 10));
        shareButton.setOnClickListener(new MainMenuClickListener(this, 11));
        findViewById(R.id.parentCareId).setOnClickListener(new MainMenuClickListener(this, 12));
        findViewById(R.id.rate_share_id).setOnClickListener(new MainMenuClickListener(this, 13));
        findViewById(R.id.more_app_frame_lay).setOnClickListener(new MainMenuClickListener(this, 14));
        findViewById(R.id.settingId).setOnClickListener(new MainMenuClickListener(this, 15));
        findViewById(R.id.showHideId).setOnClickListener(new MainMenuClickListener(this, 16));
        findViewById(R.id.transViewId).setOnClickListener(new MainMenuClickListener(this, 1));
        exitButton.setOnClickListener(new MainMenuClickListener(this, 2));
        easyButton.setOnClickListener(new MainMenuClickListener(this, 3));
        hardButton.setOnClickListener(new MainMenuClickListener(this, 4));
        findViewById(R.id.quesId).setOnClickListener(new MainMenuClickListener(this, 5));
        findViewById(R.id.stickerBtn).setOnClickListener(new MainMenuClickListener(this, 6));
        findViewById(R.id.galleryId).setOnClickListener(new MainMenuClickListener(this, 7));
        findViewById(R.id.fl_ps4).setOnClickListener(new MainMenuClickListener(this, 17));
        findViewById(R.id.fl_ps6).setOnClickListener(new MainMenuClickListener(this, 18));
        findViewById(R.id.fl_ps9).setOnClickListener(new MainMenuClickListener(this, 19));
        findViewById(R.id.fl_ps16).setOnClickListener(new MainMenuClickListener(this, 20));

        // Rate dialog thresholds: 2 days since install, at least 3 launches, and 1 day since the
        // last reminder.
        AppContainer appContainer = AppContainer.getInstance(this);
        appContainer.installDays = 2;
        appContainer.launchThreshold = 3;
        appContainer.remindDays = 1;

        // Records the install time only when none is stored yet. A stored value of 0 counts as
        // absent.
        if (((Context) appContainer.context).getSharedPreferences("rate_pref_file", 0).getLong("rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor editor1 = AppInitializer.getRateEditor((Context) appContainer.context);
            editor1.putLong("rate_install_date", new Date().getTime());
            editor1.apply();
        }

        // Writes the current launch count plus one to rate_launch_times, so each pass through
        // onCreate moves the stored count forward.
        int currentSession = AppInitializer.getLaunchCount((Context) appContainer.context);
        currentSession = currentSession + 1;
        Context context = (Context) appContainer.context;
        SharedPreferences.Editor editor2 = AppInitializer.getRateEditor(context);
        editor2.putInt("rate_launch_times", currentSession);
        editor2.apply();

        AppContainer container = AppContainer.getInstance(this);
        // Every condition must hold. The agree flag defaults to true. The day limits are computed
        // in int milliseconds, for example 2 * 86,400,000 = 172,800,000. With no remind_interval
        // stored, the reminder test compares against 0 and passes.
        boolean shouldShowDialog = (((Context) container.context).getSharedPreferences("rate_pref_file", 0).getBoolean("rate_is_agree_show_dialog", true) && AppInitializer.getLaunchCount((Context) container.context) >= container.launchThreshold && new Date().getTime() - ((Context) container.context).getSharedPreferences("rate_pref_file", 0).getLong("rate_install_date", 0L) >= container.installDays * 24 * 60 * 60 * 1000 && new Date().getTime() - ((Context) container.context).getSharedPreferences("rate_pref_file", 0).getLong("remind_interval", 0L) >= container.remindDays * 24 * 60 * 60 * 1000);
        if (shouldShowDialog && AppHelper.canShowDialog(this)) {
            // The Handler uses the main thread's looper, so ActivityStartupTask code 0 runs on the
            // UI thread 15 seconds after onCreate.
            new Handler().postDelayed(new ActivityStartupTask(this, 0), 15000);
        }

        // Maps the launch count to a bucket for the user_sessions property. For example, 7 maps to
        // "10" and 45 maps to "50". Counts from 30 to 40 leave val empty, so no property is sent.
        int sesNum = AppInitializer.getLaunchCount(this);
        String val = "";
        if (sesNum < 2) {
            val = "2";
        } else if (sesNum < 5) {
            val = "5";
        } else if (sesNum < 10) {
            val = "10";
        } else if (sesNum < 20) {
            val = "20";
        } else if (sesNum < 30) {
            val = "30";
        } else if (sesNum > 40) {
            val = "50";
        }
        if (!val.equals("")) {
            // The FirebaseAnalytics instance is created on first use and stored in AppUtils for
            // reuse.
            if (AppUtils.firebaseAnalytics == null) {
                AppUtils.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            }
            AppUtils.firebaseAnalytics.setUserProperty("user_sessions", val);
        }

        // The update check runs only on API 21 and above. Callback code 1 receives the completed
        // app update info task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.d("checkAppUpdatefdgg", "checkAppUpdate I am in");
            InAppUpdateCompleter appUpdateManager = InAppUpdateCompleter.create(this);
            this.appUpdateInfo = appUpdateManager;

            MainActivityCallback actionListener1 = new MainActivityCallback(this, 1);

            appUpdateManager.getAppUpdateInfo().addOnCompleteListener(SharedInstances.helper, actionListener1);
        }
        AppUtils.loadInterstitial(this);
        // After the pay dialog is created, this records the current launch count as the last
        // session it was shown and increments a counter of how many times it has been shown.
        if (GameConfig2.showPayDialog) {
            new SubscriptionDialog(this);
            SharedPreferences lastSessionPrefs = getSharedPreferences("lst_ses_pay_dia_shn_id_prf", 0);
            int lastSessionNumber = AppInitializer.getLaunchCount(this);

            SharedPreferences.Editor lastSessionEditor = lastSessionPrefs.edit();
            String lastSessionKey = "lst_ses_pay_dia_shn_id_value";
            lastSessionEditor.putInt(lastSessionKey, lastSessionNumber);
            lastSessionEditor.apply();

            SharedPreferences dialCountPrefs = getSharedPreferences("num_pay_dia_shn_id_prf", 0);
            int currentDialCount = dialCountPrefs.getInt("num_pay_dia_shn_id_value", 0);
            int newDialCount = currentDialCount + 1;

            SharedPreferences.Editor dialCountEditor = dialCountPrefs.edit();
            String dialCountKey = "num_pay_dia_shn_id_value";
            dialCountEditor.putInt(dialCountKey, newDialCount);
            dialCountEditor.apply();
        }
    }

    /**
     * Reapplies state that may have changed while this screen was away: page rebuilds requested
     * through GameConfig2 flags, the profile chooser, sound, immersive mode, premium status and
     * the dialog ad.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        ImmersiveModeHelper.hideSystemUi(this);
        if (GameConfig2.pageChanged) {
            GameConfig2.pageChanged = false;
            // pageChanged rebuilds only the current page. The adapter is set on the carousel again
            // because the rebuilt LevelItem holds a new adapter instance.
            pageList.set(currentPageIndex, createPage(currentPageIndex, true));
            menuAdapter.notifyItemChanged(currentPageIndex);
            ((LevelItem) pageList.get(currentPageIndex)).adapter.notifyDataSetChanged();
            mainRecyclerView.setAdapter(((LevelItem) pageList.get(currentPageIndex)).adapter);
        }
        // changed rebuilds all 17 pages through refreshPages. Both flags are cleared before the
        // work is done, so each request is handled once.
        if (GameConfig2.changed) {
            GameConfig2.changed = false;
            refreshPages();
        }
        try {
            // The flag is cleared before the check, so the chooser opens at most once per request,
            // and only when more than one profile exists. Any exception is printed and resume
            // continues.
            if (GameConfig2.profileChooserPending) {
                GameConfig2.profileChooserPending = false;
                if (profileCursor == null) {
                    profileCursor = databaseHelper.getProfiles();
                }
                if (profileCursor.getCount() > 1) {
                    showProfileChooser();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The sound button image and the music follow GameConfig2.soundEnabled. When enabled, the
        // volume goes back to full after the first-run dialog lowered it to 0.2.
        if (!GameConfig2.soundEnabled) {
            soundButton.setImageResource(R.drawable.but_10_off);
            musicPlayer.pause();
        } else {
            soundButton.setImageResource(R.drawable.but_10);
            try {
                ((MediaPlayer) musicPlayer.mediaPlayer).setVolume(1.0f, 1.0f);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            musicPlayer.start();
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);

        // A subscribed user gets the premium image on the ads button.
        if (SettingsStore2.isSubscribed(this)) {
            isPremium = true;
            adsButton.setImageResource(R.drawable.premium_btn);
        }

        try {
            mainRecyclerView.smoothScrollBy(1, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Shows a dialog ad only to users without a subscription, only when the config enables it
        // and marks it ready, and only when the list is non-empty. With one ad, index 0 is used
        // without drawing a random number.
        if (!SettingsStore2.isSubscribed(this))
            if (GameConfig2.mainDialogAdEnabled && GameConfig2.mainDialogAdReady) {
                if (GameConfig2.dialogAds != null) {
                    int size3 = GameConfig2.dialogAds.size();
                    if (size3 != 0) {
                        int dialogRand = 0;
                        if (size3 > 1) {
                            dialogRand = RandomUtil.nextInt(size3);
                        }
                        new AdDialog(this, (AdItem) GameConfig2.dialogAds.get(dialogRand));
                    }
                }
            }
    }

    /**
     * Copies feature flags from the config_data preferences into GameConfig2. Each missing key
     * defaults to false.
     */
    public void loadConfig() {
        SharedPreferences sharedPreferences = getSharedPreferences("config_data", Context.MODE_PRIVATE);

        GameConfig2.isDiscount = sharedPreferences.getBoolean("is_discount", false);
        GameConfig2.timerAdEnabled = sharedPreferences.getBoolean("timer_ad_en", false);
        GameConfig2.bannerEnabled = sharedPreferences.getBoolean("is_bnr_en", false);
        GameConfig2.rewardAdsDisabled = sharedPreferences.getBoolean("is_rew_disabled", false);
        GameConfig2.mainDialogAdEnabled = sharedPreferences.getBoolean("is_main_dialog_ad_en", false);

        // An empty value or "no" skips parsing. Otherwise the value is read as a JSON array of
        // strings and compared with the installed versionName, and JSON errors are ignored.
        String must2updateApp = sharedPreferences.getString("must2update_app_data", "");
        if (!must2updateApp.isEmpty() && !must2updateApp.equalsIgnoreCase("no")) {
            try {
                JSONArray jsonArray = new JSONArray(must2updateApp);
                int arrayLength = jsonArray.length();
                if (arrayLength > 0) {
                    String versionName;
                    try {
                        versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        versionName = null;
                    }
                    if (versionName != null) {
                        for (int i = 0; i < arrayLength; i++) {
                            String appPackageName = jsonArray.getString(i);
                            if (appPackageName.equalsIgnoreCase(versionName)) {
                                break;
                            }
                        }
                    }
                }
            } catch (JSONException e) {
            }
        }
        new MusicPlayer(this);
    }

    /**
     * Resets the four jigsaw piece buttons to the plain background and highlights selectedPiece.
     * It then saves GameConfig2.jigPuzzlePiece, which the caller must set before calling, because
     * the saved value is not taken from the view.
     */
    public void selectJigPiece(ImageView selectedPiece) {
        ((ImageView) findViewById(R.id.iv_ps4)).setImageResource(R.drawable.jig_piece_bg);
        ((ImageView) findViewById(R.id.iv_ps6)).setImageResource(R.drawable.jig_piece_bg);
        ((ImageView) findViewById(R.id.iv_ps9)).setImageResource(R.drawable.jig_piece_bg);
        ((ImageView) findViewById(R.id.iv_ps16)).setImageResource(R.drawable.jig_piece_bg);
        selectedPiece.setImageResource(R.drawable.jig_piece_bg_sl);

        int i = GameConfig2.jigPuzzlePiece;
        SharedPreferences sharedPreferences = getSharedPreferences("name_jigpuzzle_piece", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("key_jigpuzzle_piece", i);
        edit.apply();
    }

    /**
     * Puts a new adapter in the carousel and recomputes the grid counters with the same formulas
     * as onCreate. It then jumps to position columnCount * 2 and nudges the carousel one pixel so
     * the scroll listener runs.
     */
    public void setupGridLayout(RecyclerView.Adapter adapter, int columnCount) {
        this.columnCount = columnCount; // Update column count
        this.rowIndexMax = columnCount * 3 - 1;
        this.rowIndexMin = columnCount - 3 - 1;

        mainRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        RecyclerView.LayoutManager menuLayoutManager = mainRecyclerView.getLayoutManager();
        Objects.requireNonNull(menuLayoutManager);
        menuLayoutManager.scrollToPosition(columnCount * 2);
        mainRecyclerView.smoothScrollBy(1, 0);

    }

    /**
     * Scrolls the carousel so the given child is centered. pos is an index among the attached
     * child views, not an adapter position, and must refer to a child that exists. Scaling by 100
     * and then dividing by 100 drops the fraction: a center of 700.5 against 540 gives 160 pixels.
     * No scroll happens while the first visible position is 0.
     */
    public void centerItem(RecyclerView recyclerView, int pos) {
        CenterZoomLayoutManager layoutManager = (CenterZoomLayoutManager) recyclerView.getLayoutManager();
        View selectedView = recyclerView.getChildAt(pos);
        int viewLeft = layoutManager.getDecoratedLeft(selectedView);
        int viewRight = layoutManager.getDecoratedRight(selectedView);
        float viewCenterX = (viewLeft + viewRight) / 2.0f;
        int recyclerViewCenterX = recyclerView.getWidth() / 2;

        Log.d("trackMyApp", "childMidpoint" + viewCenterX);
        Log.d("trackMyApp", "screenWidth" + recyclerViewCenterX);

        int distanceToScroll = (int) ((viewCenterX - recyclerViewCenterX) * 100.0f);

        if (layoutManager.findFirstVisibleItemPosition() != 0) {
            recyclerView.smoothScrollBy(distanceToScroll / 100, 0);
        }
    }

    /**
     * Rebuilds every page into the same list object, so the menu adapter's list stays valid. The
     * carousel then shows the rebuilt adapter at currentPageIndex.
     */
    public void refreshPages() {
        this.pageList.clear();

        ArrayList<LevelItem> pageList = new ArrayList<>();
        for (int i = 0; i < 17; i++) {
            pageList.add(createPage(i, true));
        }

        this.pageList.addAll(pageList);

        menuAdapter.notifyDataSetChanged();
        mainRecyclerView.setAdapter(pageList.get(currentPageIndex).adapter);
    }

    /**
     * Two-tap navigation. The first tap on an item centers it and stores its index in
     * pendingRequestCode. A following tap with the same index starts the intent. For example, with
     * first visible position 4, positionIndex 6 centers child 2.
     */
    public void handleNavigation(Intent intent, int positionIndex, int itemIndex) {
        if (itemIndex == pendingRequestCode) {
            startActivity(intent);
        } else {
            int layoutManagerScrollX = centerZoomLayoutManager.findFirstVisibleItemPosition();
            int scrollTo = positionIndex - layoutManagerScrollX;
            centerItem(mainRecyclerView, scrollTo);
            pendingRequestCode = itemIndex;
        }
    }


    /**
     * Toggles the parent layout and the transparent overlay together. Tapping the overlay sends
     * code 1 to the menu click listener.
     */
    public void toggleParentLayout() {
        int isCurrentlyVisible = findViewById(R.id.parentLayoutId).getVisibility();
        findViewById(R.id.parentLayoutId).setVisibility(isCurrentlyVisible == View.VISIBLE ? View.GONE : View.VISIBLE);
        findViewById(R.id.transViewId).setVisibility(isCurrentlyVisible == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens a square profile dialog with side height - height/9, which is 960 on a 1080-pixel-high
     * display. The window is marked not focusable until show() has run and the flag is then
     * cleared. Any exception is logged and no dialog appears.
     */
    public void showProfileChooser() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        int dialogSize = heightPixels - heightPixels / 9;
        layoutParams.width = dialogSize;
        layoutParams.height = dialogSize;
        layoutParams.gravity = Gravity.CENTER;

        try {
            final Dialog choserDialog = new Dialog(this, R.style.AlertDialogCustom);
            choserDialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            );
            choserDialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
            choserDialog.setContentView(R.layout.dialog_profile_choser);

            LinearLayout backgroundLayout = choserDialog.findViewById(R.id.bg_dialog);
            backgroundLayout.setLayoutParams(layoutParams);

            ImageView profile1ImageView = choserDialog.findViewById(R.id.profile1);
            ImageView profile2ImageView = choserDialog.findViewById(R.id.profile2);
            ImageView profile3ImageView = choserDialog.findViewById(R.id.profile3);
            ImageView profile4ImageView = choserDialog.findViewById(R.id.profile4);
            ImageView[] profileImageViews = new ImageView[]{profile1ImageView, profile2ImageView, profile3ImageView, profile4ImageView};

            Cursor cursor = databaseHelper.getProfiles();
            profile1ImageView.setVisibility(View.INVISIBLE);
            profile2ImageView.setVisibility(View.INVISIBLE);
            profile3ImageView.setVisibility(View.INVISIBLE);
            profile4ImageView.setVisibility(View.INVISIBLE);
            int currentProfileIndex1 = SettingsStore2.getProfile(this);

            int i = 0;
            // Each profile row fills the next slot in order. Column 3 indexes
            // GameConfig2.profileAvatars. The four slots hold at most four rows, and slots without
            // a row stay invisible.
            while (cursor.moveToNext()) {

                profileImageViews[i].setImageResource(GameConfig2.profileAvatars[cursor.getInt(3)]);
                profileImageViews[i].setVisibility(View.VISIBLE);
                i++;
            }
            // Every slot gets a listener with the same cursor, dialog and current profile index.
            // Only the slot number differs, so an invisible slot still has a listener.
            profile1ImageView.setOnClickListener(new ClickDispatcher(this, currentProfileIndex1, choserDialog, cursor, 0));
            profile2ImageView.setOnClickListener(new ClickDispatcher(this, currentProfileIndex1, choserDialog, cursor, 1));
            profile3ImageView.setOnClickListener(new ClickDispatcher(this, currentProfileIndex1, choserDialog, cursor, 2));
            profile4ImageView.setOnClickListener(new ClickDispatcher(this, currentProfileIndex1, choserDialog, cursor, 3));
            choserDialog.show();
            choserDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception ex) {
            Log.d("RATE_DIALOG", "ERROR: " + ex);
            ex.printStackTrace();
        }
    }

    // Builds the menu entries of a section; when filtering, entries that AppHelper reports get left out
    public ArrayList buildMenuItems(int[] images, Class[] activities, int[] titles, boolean[] flags, boolean swapPicture) {
        // images, activities, titles and flags are parallel arrays indexed up to images.length, so
        // none may be shorter than images. With swapPicture each item carries an Intent for its
        // activity. Otherwise the items are built without an Intent, and every entry is kept.
        ArrayList list = new ArrayList<>();
        int i = 0;
        if (swapPicture) {
            for (; i < images.length; i++) {
                if (!AppHelper.isItemHidden(this, getString(titles[i]))) {
                    int image = images[i];
                    Class activityClass = activities[i];
                    Intent intent = new Intent(this, activityClass);
                    String title = getString(titles[i]);
                    boolean flag = flags[i];
                    list.add(new GameCardItem(image, intent, title, flag));
                }
            }
        } else {
            for (; i < images.length; i++) {
                int image = images[i];
                String title = getString(titles[i]);
                boolean flag = flags[i];
                AppHelper.isItemHidden(this, getString(titles[i]));
                list.add(new GameCardItem(flag, image, title));
            }
        }
        return list;
    }

    /**
     * Same toggle as toggleParentLayout, applied to the rate and share layout and the shared
     * overlay.
     */
    public void toggleRateShareLayout() {
        int isCurrentlyVisible = findViewById(R.id.rateShareLayoutId).getVisibility();
        findViewById(R.id.rateShareLayoutId).setVisibility(isCurrentlyVisible == View.VISIBLE ? View.GONE : View.VISIBLE);
        findViewById(R.id.transViewId).setVisibility(isCurrentlyVisible == View.VISIBLE ? View.GONE : View.VISIBLE);
    }


    // Method that displays a dialog to confirm if the user wants to exit the app
    public void showQuitDialog() {
        // Get the screen dimensions
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Both dimensions lose 1/8, so 1080 by 1920 gives 945 by 1680. Codes 2, 3 and 4 of
        // MainDialogClickListener handle no, yes and more apps.
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        int widthPixels = displayMetrics.widthPixels;

        // Calculate desired dialog height and width based on screen size
        int heightOffset = heightPixels / 8;
        int widthOffset = widthPixels / 8;
        int dialogHeight = heightPixels - heightOffset;
        int dialogWidth = widthPixels - widthOffset;

        // Set layout parameters for the dialog
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.height = dialogHeight;
        layoutParams.width = dialogWidth;
        layoutParams.gravity = Gravity.CENTER;
        try {
            // Create the dialog
            final Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            );
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
            dialog.setContentView(R.layout.dialog_quit);

            // Set the layout parameters and dialog background
            FrameLayout backgroundLayout = dialog.findViewById(R.id.bg_dialog);
            backgroundLayout.setLayoutParams(layoutParams);
            TextView yesTextView = dialog.findViewById(R.id.yes);
            TextView moreAppTextView = dialog.findViewById(R.id.moreapp);
            View noTextView = dialog.findViewById(R.id.no);

            // Set the click listeners for the dialog buttons
            noTextView.setOnClickListener(new MainDialogClickListener(this, dialog, 2));
            yesTextView.setOnClickListener(new MainDialogClickListener(this, dialog, 3));
            moreAppTextView.setOnClickListener(new MainDialogClickListener(this, dialog, 4));

            // Show the dialog
            dialog.show();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception ex) {
            Log.d("MainActivity", "showQuitAppDialog: " + ex.toString());
            return;
        }
        // Runs ActivityStartupTask code 2 200 ms after the dialog is shown. If the dialog fails,
        // the return above skips this step.
        new Handler().postDelayed(new ActivityStartupTask(this, 2), 200);

    }

    // Method that displays a dialog to confirm if the user wants to rate the app
    public void showRateDialog() {
        // Get the screen dimensions
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Sized like the quit dialog. The rate button uses MainMenuClickListener code 21 and never
        // receives the dialog, while not now and cancel use dialog codes 5 and 6.
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // Calculate desired dialog height and width based on screen size
        int heightPixels = displayMetrics.heightPixels;
        int widthPixels = displayMetrics.widthPixels;
        int heightOffset = heightPixels / 8;
        int widthOffset = widthPixels / 8;
        int dialogHeight = heightPixels - heightOffset;
        int dialogWidth = widthPixels - widthOffset;

        // Set layout parameters for the dialog
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.height = dialogHeight;
        layoutParams.width = dialogWidth;
        layoutParams.gravity = Gravity.CENTER;

        try {
            // Create the dialog
            final Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            );
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
            dialog.setContentView(R.layout.dialog_rating);

            // Set the layout parameters and dialog background
            View backgroundLayout = dialog.findViewById(R.id.bg_dialog_rating);
            backgroundLayout.setLayoutParams(layoutParams);
            TextView rateTextView = dialog.findViewById(R.id.okToRateId);
            TextView notNowTextView = dialog.findViewById(R.id.notNowId);
            ImageView cancelRateDialogImageView = dialog.findViewById(R.id.cancelRateDialogId);

            // Set the click listeners for the dialog buttons
            rateTextView.setOnClickListener(new MainMenuClickListener(this, 21));
            notNowTextView.setOnClickListener(new MainDialogClickListener(this, dialog, 5));
            cancelRateDialogImageView.setOnClickListener(new MainDialogClickListener(this, dialog, 6));

            // Show the dialog
            dialog.show();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception ex) {
            Log.d("MainActivity", "showRateAppDialog: " + ex.toString());
            return;
        }
    }

    // Method that animates a button click
    public void animateClick(View view) {
        // Load the bounce animation
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);

        // Set the duration of the animation
        animation.setDuration(100);

        // Start the animation on the desired view
        view.startAnimation(animation);
    }

    // Override the onBackPressed method to handle when the user presses the back button
    @Override
    public void onBackPressed() {
        // Show a dialog to confirm whether the user wants to quit the app or not
        showQuitDialog();
    }

    /**
     * Releases both players and quits the HandlerThread. quit() drops any messages still queued,
     * so a startup task that has not started yet never runs. It then closes whichever of the three
     * cursor fields are open.
     */
    @Override
    public void onDestroy() {
        isResumed = false;
        soundPlayer.release();
        musicPlayer.release();

        // Quit the single HandlerThread
        if (handlerThread != null) {
            handlerThread.quit(); // Cleanly shut down the thread
        }
        if (cursor != null) cursor.close();
        if (profileCursor != null) profileCursor.close();
        if (tempCursor != null) tempCursor.close();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the music on every pause. onResume restarts it only when sound is enabled.
        super.onPause();
        isResumed = false;
        musicPlayer.pause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Hides the system bars again on every focus change, such as after a dialog closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemUi(this);
    }

    /**
     * Shuts the whole app down from the quit dialog. Order: animate the view, run the default back
     * handling, play the click sound, dismiss the dialog, release the sound player, finish every
     * activity in the task, then end the process.
     */
    public static void exitApp(MainActivity mainActivity, Dialog dialog, View view) {
        mainActivity.animateClick(view);
        mainActivity.callSuperOnBackPressed();
        mainActivity.soundPlayer.play(R.raw.click);
        dialog.dismiss();
        mainActivity.soundPlayer.release();
        mainActivity.finishAffinity();
        Process.killProcess(Process.myPid());
        System.exit(0);
        System.exit(0);
    }

    // Runs the default back handling, bypassing the quit dialog override
    private void callSuperOnBackPressed() {
        // onBackPressed is overridden to show the quit dialog, so this is the only path in this
        // class that reaches the platform's default back behavior.
        super.onBackPressed();
    }
}
