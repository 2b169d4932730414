/*
 * Runs the settings screen, which has three tabs: profile, report and general. onCreate wires the
 * tabs, player slots, links and switches to this activity's onClick and onCheckedChanged handlers.
 * It copies stored sound, music and number-style choices into GameConfig2's static flags, then
 * either fills the player slots or, when the player table is empty, posts a SettingsPromoRunnable.
 * Player rows come from playerDatabase cursors, and column 3 of each row indexes
 * GameConfig2.avatarImages. Player slot clicks open a profile dialog that hands an
 * ExplosionEmitter2 and the dialog to separate listener classes for avatar, age and name changes.
 * Every tab switch goes through resetTabColors before one pane is shown, and onBackPressed
 * compares a stored value against the snapshot taken in onCreate.
 */
package com.daltelio.game_learning_kids.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SettingsPromoRunnable;
import com.daltelio.game_learning_kids.DialogClickListener;
import com.daltelio.game_learning_kids.NameInputFilter;
import com.daltelio.game_learning_kids.AvatarSelectListener;
import com.daltelio.game_learning_kids.SettingsOptionClickListener;
import com.daltelio.game_learning_kids.NameSaveClickListener;
import com.daltelio.game_learning_kids.DelayedRunnable;
import com.daltelio.game_learning_kids.NotificationHelper;
import com.daltelio.game_learning_kids.BackButtonClickListener;
import com.daltelio.game_learning_kids.RadioOptionListener;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.StringFormat;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.ActivityHelper;
import com.daltelio.game_learning_kids.ClickActionListener;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.ActionClickListener;
import com.daltelio.game_learning_kids.ItemMapper;
import com.daltelio.game_learning_kids.ExplosionEmitter2;
import com.daltelio.game_learning_kids.ReportListAdapter;
import com.daltelio.game_learning_kids.ReportItem;

import java.util.ArrayList;

public class SettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final int DEFAULT_INDEX = 0;
    public final String specialChars = "#(){}[]'+=-@/,;:.~^|$%&*!";
    public SoundPlayer soundPlayer;
    public NotificationHelper socialConfig;
    public ImageView reportUserButton;
    public RecyclerView reportList;
    /**
     * Raw list replaced on every refreshReports call and handed to a new ReportListAdapter, so it
     * only holds the reports of the last profile shown.
     */
    public ArrayList reportItems;
    public TextView closeText, moreAppText, shareText, rateText;
    public ConstraintLayout player1Layout, player2Layout, player3Layout, player4Layout, generalLayout;
    public CoordinatorLayout reportLayout;
    public LinearLayout playersLayout, profileTab, reportTab, generalTab, profileLayout;
    /**
     * Created in onCreate with the "name_sound"/"key_sound" pair. It is read for sound, music and
     * number style, and its getProfile value picks the crowned slot and the profile whose reports
     * are listed.
     */
    public ItemMapper preferenceHelper;
    public Switch musicSwitch, soundSwitch, numStyleSwitch;
    /**
     * Given a value at declaration, so it exists before onCreate runs. It is used for the
     * subscription check and for the getProfile snapshot compared in onBackPressed.
     */
    public ItemMapper subscriptionPreferences = new ItemMapper("name_is_subscribed", "key_is_subscribed");
    /**
     * Set to true by lockPlayerSelection. While it is true, clicks on the four player slots do
     * nothing.
     */
    public boolean playerSelectionLocked;
    /**
     * Keeps the report-tab block in onClick to its first run for this activity instance.
     */
    public boolean reportShown;
    public int initialPlayerCount = 1;
    /**
     * Player cursors are read as: column 0 is the number matched against a profile, 1 is the name,
     * 2 is the value stored in ExplosionEmitter2.count, and 3 is the avatar index. Report cursors
     * give column 1 as a string and columns 2 to 4 as ints.
     */
    public ScreenHelper playerDatabase;
    public ImageView fbButton;
    public ActivityHelper activityHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, otherwise the platform throws.
        // The fullscreen flag is applied before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_settings);

        if (subscriptionPreferences == null)
            subscriptionPreferences = new ItemMapper("name_is_subscribed", "key_is_subscribed");

        playerDatabase = ScreenHelper.getInstance(SettingsActivity.this);
        soundPlayer = SoundPlayer.getInstance(SettingsActivity.this);
        // Snapshot of the value read from subscriptionPreferences at open. onBackPressed compares
        // it with the current value to decide whether GameConfig2.changed is set.
        initialPlayerCount = subscriptionPreferences.getProfile((SettingsActivity.this));

        // Views are fetched only after setContentView, because findViewById returns null before
        // the layout exists.
        fbButton = findViewById(R.id.fb_id);
        closeText = findViewById(R.id.s_close);
        TextView musicText = findViewById(R.id.tv_music);
        TextView soundText = findViewById(R.id.tv_sound);
        musicSwitch = findViewById(R.id.switch_music);
        soundSwitch = findViewById(R.id.switch_sound);
        numStyleSwitch = findViewById(R.id.switch_num_style);
        LinearLayout settingsBackground = findViewById(R.id.bg_setting);
        profileTab = findViewById(R.id.profile);
        reportTab = findViewById(R.id.report);
        generalTab = findViewById(R.id.general);
        profileLayout = findViewById(R.id.lay_profile);
        reportLayout = findViewById(R.id.lay_report);
        generalLayout = findViewById(R.id.lay_general);
        playersLayout = findViewById(R.id.players);
        player1Layout = findViewById(R.id.player1);
        player2Layout = findViewById(R.id.player2);
        player3Layout = findViewById(R.id.player3);
        player4Layout = findViewById(R.id.player4);
        reportUserButton = findViewById(R.id.report_user);
        ImageView closeImage = findViewById(R.id.close);
        moreAppText = findViewById(R.id.moreapp);
        shareText = findViewById(R.id.share);
        rateText = findViewById(R.id.rate);
        reportList = findViewById(R.id.reportList);
        // Tabs, links and player slots all route to onClick, which dispatches on the view id. The
        // three switches route to onCheckedChanged.
        profileTab.setOnClickListener(this);
        reportTab.setOnClickListener(this);
        generalTab.setOnClickListener(this);
        fbButton.setOnClickListener(this);
        reportUserButton.setOnClickListener(this);
        moreAppText.setOnClickListener(this);
        shareText.setOnClickListener(this);
        rateText.setOnClickListener(this);
        player1Layout.setOnClickListener(this);
        player2Layout.setOnClickListener(this);
        player3Layout.setOnClickListener(this);
        player4Layout.setOnClickListener(this);
        closeText.setOnClickListener(this);
        musicSwitch.setOnCheckedChangeListener(this);
        soundSwitch.setOnCheckedChangeListener(this);
        numStyleSwitch.setOnCheckedChangeListener(this);

        // Tells the RecyclerView that adapter changes do not alter its own size, so new report
        // lists don't trigger a relayout of the list bounds.
        reportList.setHasFixedSize(true);
        reportList.setLayoutManager(new LinearLayoutManager(this));

        TextView cancelSub = findViewById(R.id.cancel_sub_btn);

        // Dims the cancel-subscription text to 70% when isSubscribed is false. The click listener
        // with code 12 is attached in both cases.
        if (!subscriptionPreferences.isSubscribed(SettingsActivity.this)) {
            cancelSub.setAlpha(0.7f);
        }
        cancelSub.setOnClickListener(new ClickActionListener(12,this, SettingsActivity.this));
        findViewById(R.id.backBtn).setOnClickListener(new BackButtonClickListener(this,0));

        if (preferenceHelper == null) {
            preferenceHelper = new ItemMapper("name_sound", "key_sound");
        }

        boolean flag = preferenceHelper.isArabicNumeralStyle(this);
        // The switch listeners were registered above, so each setChecked here calls
        // onCheckedChanged when the checked state changes. That is why preferenceHelper must exist
        // first: the handler writes the same value back to it and, for this switch, reloads
        // GameConfig2.defaultNumberIds.
        numStyleSwitch.setChecked(flag);

        // The English label is set directly because setChecked(false) calls onCheckedChanged only
        // if the switch was checked in the layout. The handler would otherwise be the one writing
        // the label.
        if (!flag) {
            TextView textNum = findViewById(R.id.tv_numStyle);
            textNum.setText("رموز الارقام انجليزي");
        }

        // Each GameConfig2 flag is assigned before its switch is set. If setChecked triggers
        // onCheckedChanged, the handler writes the same value back to the flag and the preference.
        GameConfig2.soundEnabled = preferenceHelper.isSoundOn(this);
        soundSwitch.setChecked(GameConfig2.soundEnabled);

        GameConfig2.musicEnabled = preferenceHelper.isMusicOn(this);
        musicSwitch.setChecked(GameConfig2.musicEnabled);

        // With no player rows, the close text is hidden and SettingsPromoRunnable code 0 is posted
        // 500 ms later to this thread's Handler, which is the main thread here. Otherwise the
        // slots are filled from the table.
        Cursor cursor = playerDatabase.queryPlayers();
        if (cursor.getCount() == 0) {
            Log.d("SettingsActivityMM", "number of player is 0");
            closeText.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new SettingsPromoRunnable(this,0), 500);
        } else {
            closeText.setVisibility(View.VISIBLE);
            refreshPlayers();
        }
        // The cursor is closed on both branches, after refreshPlayers has opened and closed its
        // own cursor.
        cursor.close();

        // Starts on the profile pane. showTab also plays the click sound and sets the close text
        // visible.
        showTab(0);
        activityHelper = new ActivityHelper(this, 26);

        socialConfig = new NotificationHelper(this);
        // The NotificationHelper payload is cast to SharedPreferences. A missing "fb_en" key
        // counts as false, which removes the social button from the layout.
        boolean fb_en = ((SharedPreferences) socialConfig.payload).getBoolean("fb_en", false);
        if (fb_en) {
            fbButton.setVisibility(View.VISIBLE);
        } else {
            fbButton.setVisibility(View.GONE);
        }

        // SettingsPromoRunnable code 1 runs on a new background thread. The catch only covers
        // creating and starting the thread; exceptions inside the runnable are not caught here.
        try {
            Thread thread = new Thread(new SettingsPromoRunnable(this,1));
            thread.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Updates the report-user button and rebuilds the report list for one profile number, which is
     * matched against column 0 of the player rows.
     */
    public final void refreshReports(int profile) {
        Cursor cursor = playerDatabase.queryPlayers();

        // With 0 players the button is hidden and disabled. With exactly 1 it stays visible but
        // disabled, since there is no other player to switch to.
        if (cursor.getCount() == 0) {
            reportUserButton.setVisibility(View.INVISIBLE);
        }

        if (cursor.getCount() <= 1) {
            reportUserButton.setEnabled(false);
        } else {
            reportUserButton.setEnabled(true);
        }

        // Stops at the first row whose column 0 equals profile. If no row matches, the button
        // keeps its previous image.
        while (cursor.moveToNext()) {
            if (cursor.getInt(0) == profile) {
                reportUserButton.setImageResource(GameConfig2.avatarImages[cursor.getInt(3)]);
                break;
            }
        }
        cursor.close();
        Cursor reportCursor = playerDatabase.queryReports(profile);

        reportItems = new ArrayList<>();
        reportItems.clear();
        while (reportCursor.moveToNext()) {
            // Each ReportItem takes columns 2, 3 and 1 in that order, plus column 4 turned into a
            // boolean. For example, 0 gives false and 3 gives true.
            reportItems.add(new ReportItem(reportCursor.getInt(2), reportCursor.getInt(3), reportCursor.getString(1), reportCursor.getInt(4) > 0));
        }
        reportCursor.close();
        // A new adapter replaces the previous one on each call, instead of the old adapter being
        // notified of changes.
        ReportListAdapter reportListAdapter = new ReportListAdapter(this, reportItems);
        reportList.setAdapter(reportListAdapter);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Each switch updates both the GameConfig2 flag read elsewhere in the app and the stored
        // preference, so both stay in step.
        switch (compoundButton.getId()) {
            // The branches read isChecked on the field rather than the b argument. Both match,
            // because the listener fires after the state has changed.
            case R.id.switch_sound:
                if (soundSwitch.isChecked()) {
                    GameConfig2.soundEnabled = true;
                    preferenceHelper.setSound((this));
                } else {
                    GameConfig2.soundEnabled = false;
                    preferenceHelper.releaseSound((this));
                }
                break;
            // Besides the flag and the preference, this branch rewrites the tv_numStyle label in
            // Arabic to match the chosen style.
            case R.id.switch_num_style:
                if (numStyleSwitch.isChecked()) {
                    GameConfig2.arabicNumerals = true;
                    preferenceHelper.setIsArabicNumeralStyle(this);
                   ((TextView)findViewById(R.id.tv_numStyle)).setText( "رموز الارقام عربي");
                } else {
                    GameConfig2.arabicNumerals = false;
                    preferenceHelper.releaseIsArabicNumeralStyle( this);
                    ((TextView)findViewById(R.id.tv_numStyle)).setText( "رموز الارقام انجليزي");
                }
                // Runs after GameConfig2.arabicNumerals is updated on either branch.
                GameConfig2.defaultNumberIds = GameConfig2.loadNumberIds();
                break;
            case R.id.switch_music:
                if (musicSwitch.isChecked()) {
                    GameConfig2.musicEnabled = true;
                    preferenceHelper.setMusic(this);
                } else {
                    GameConfig2.musicEnabled = false;
                    preferenceHelper.releaseMusic(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Every click first releases and then plays the click sound. Tab clicks play it once more,
        // because showTab does its own release and play.
        soundPlayer.release();
        soundPlayer.play(R.raw.click);
        switch (view.getId()) {
            case R.id.profile:
                showTab(0);
                break;
            case R.id.report:
                showTab(1);
                // reportShown stays true after the first visit, so this block runs at most once
                // per activity instance.
                if (!reportShown) {
                    Bundle bundle = new Bundle();
                    bundle.putString("report_card", "clicked");

                    reportShown = true;
                }
                break;
            case R.id.general:
                showTab(2);
                break;
            case R.id.rate:
                String packageName = getPackageName();
                String url = StringFormat.concat("market://details?id=", packageName);
                Intent rateIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                );
                boolean marketFound = false;
                for (ResolveInfo otherApp : getPackageManager().queryIntentActivities(rateIntent, 0)) {
                    if (otherApp.activityInfo.applicationInfo.packageName
                            .equals("com.android.vending")) {
                        ActivityInfo otherAppActivity = otherApp.activityInfo;
                        ComponentName componentName = new ComponentName(
                                otherAppActivity.applicationInfo.packageName,
                                otherAppActivity.name
                        );
                        rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        rateIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        rateIntent.setComponent(componentName);
                        startActivity(rateIntent);
                        marketFound = true;
                        break;
                    }
                }
                // When no Play Store activity handles the market URI, the same listing is opened
                // as an https link.
                if (!marketFound) {
                    String webUrl = StringFormat.concat("https://play.google.com/store/apps/details?id=", packageName);
                    Intent webRatingIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(webUrl));
                    startActivity(webRatingIntent);
                }
                break;
            // Goes through onBackPressed so the GameConfig2.changed check runs before the screen
            // finishes.
            case R.id.s_close:
                onBackPressed();
                break;
            // Same store-first pattern as the rate case, but with the developer URL strings. The
            // case reuses the variables declared in the rate case, since all cases share one
            // switch scope.
            case R.id.moreapp:
                packageName = getPackageName();
                url = getString(R.string.developerMarketUrl);
                rateIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                );
                marketFound = false;
                for (ResolveInfo otherApp : getPackageManager().queryIntentActivities(rateIntent, 0)) {
                    if (otherApp.activityInfo.applicationInfo.packageName
                            .equals("com.android.vending")) {

                        ActivityInfo otherAppActivity = otherApp.activityInfo;
                        ComponentName componentName = new ComponentName(
                                otherAppActivity.applicationInfo.packageName,
                                otherAppActivity.name
                        );
                        rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        rateIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        rateIntent.setComponent(componentName);
                        startActivity(rateIntent);
                        marketFound = true;
                        break;
                    }
                }
                if (!marketFound) {
                    url = getString(R.string.developerUrl);
                    Intent webRatingIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(webRatingIntent);
                }
                break;
            // Sends plain text that holds an Arabic message and this app's store link, with the
            // app name as the subject, to any app that accepts ACTION_SEND.
            case R.id.share:
                final String appPackageName = getPackageName();
                String shareText = "أفضل تطبيق تعليمي للاطفال: https://play.google.com/store/apps/details?id=" + appPackageName;
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                break;
            // Opens a chooser listing up to four existing players so the report view can switch
            // profile.
            case R.id.report_user:
                DisplayMetrics displaymetrics = new DisplayMetrics();
                WindowManager wm = (WindowManager) getSystemService(Activity.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(displaymetrics);
                int height = displaymetrics.heightPixels;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // The dialog is a square with side height minus a ninth of it. For example, height
                // 1080 gives 1080 - 120 = 960 for both width and height.
                int dialogHeight = height - height / 9;
                params.width = dialogHeight;
                params.height = dialogHeight;
                params.gravity = Gravity.CENTER;
                try {
                    final Dialog d = new Dialog(this, R.style.AlertDialogCustom);
                    d.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    d.getWindow().getDecorView().setSystemUiVisibility(5894);
                    d.setContentView(R.layout.dialog_profile_choser);
                    View bgDialog = d.findViewById(R.id.bg_dialog);
                    bgDialog.setLayoutParams(params);
                    ImageView profile1 = d.findViewById(R.id.profile1);
                    ImageView profile2 = d.findViewById(R.id.profile2);
                    ImageView profile3 = d.findViewById(R.id.profile3);
                    ImageView profile4 = d.findViewById(R.id.profile4);

                    // All four images start hidden, and each cursor row in order fills and shows
                    // the next one. This expects at most four player rows, since a fifth row would
                    // index past profilePics.
                    final ImageView[] profilePics = {profile1, profile2, profile3, profile4};
                    Cursor cursor = playerDatabase.queryPlayers();
                    profile1.setVisibility(View.INVISIBLE);
                    profile2.setVisibility(View.INVISIBLE);
                    profile3.setVisibility(View.INVISIBLE);
                    profile4.setVisibility(View.INVISIBLE);
                    int count = 0;
                    while (cursor.moveToNext()) {
                        profilePics[count].setImageResource(GameConfig2.avatarImages[cursor.getInt(3)]);
                        profilePics[count].setVisibility(View.VISIBLE);
                        count++;
                    }
                    cursor.close();

                    // Listener indices 0 to 3 follow slot position, not column 0 of the row.
                    // Hidden slots keep their listener but get no touches while invisible.
                    profile1.setOnClickListener(new DialogClickListener(this, d, 0));
                    profile2.setOnClickListener(new DialogClickListener(this, d, 1));
                    profile3.setOnClickListener(new DialogClickListener(this, d, 2));
                    profile4.setOnClickListener(new DialogClickListener(this, d, 3));
                    d.show();
                    d.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                } catch (Exception ex) {
                    Log.d("RATE_DIALOG", "ERROR: " + ex);
                    ex.printStackTrace();

                }
                break;
            case R.id.fb_id:
                String socialPageID = socialConfig.getStoredString("fb_page_id");
                String socialPageName = socialConfig.getStoredString("fb_page_name");

                if (!socialPageID.isEmpty() && !socialPageName.isEmpty()) {
                    try {
                        Intent appIntent = new Intent(Intent.ACTION_VIEW);
                        appIntent.setData(Uri.parse("fb://page/" + socialPageID));
                        if (appIntent.resolveActivity(getPackageManager()) != null) {
                            startActivity(appIntent);
                        } else {
                            String webUrl = "https://www.facebook.com/" + socialPageName;
                            Intent webIntent = new Intent(Intent.ACTION_VIEW);
                            webIntent.setData(Uri.parse(webUrl));
                            startActivity(webIntent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Slots pass 1 to 4 to showUserProfileDialog, which matches that number against column
            // 0 of the player rows. The lock blocks repeated taps from opening a second dialog.
            case R.id.player1:
                if (!playerSelectionLocked) {
                    lockPlayerSelection();
                    showUserProfileDialog(1);
                }
                break;
            case R.id.player2:
                if (!playerSelectionLocked) {
                    lockPlayerSelection();
                    showUserProfileDialog(2);
                }
                break;
            case R.id.player3:
                if (!playerSelectionLocked) {
                    lockPlayerSelection();
                    showUserProfileDialog(3);
                }
                break;
            case R.id.player4:
                if (!playerSelectionLocked) {
                    lockPlayerSelection();
                    showUserProfileDialog(4);
                }
                break;
        }
    }

    /**
     * Each known tab releases the sound, plays a click, resets all tabs through resetTabColors,
     * then highlights and shows one pane. Any other tabId only releases the sound.
     */
    public final void showTab(int tabId) {
        soundPlayer.release();
        switch (tabId) {
            case 0:// profile
                soundPlayer.play(R.raw.click);
                resetTabColors();
                ImageView icon = (ImageView) profileTab.getChildAt(0);
                icon.setImageResource(R.drawable.ic_baseline_account_circle_yellow);
                TextView text = (TextView) profileTab.getChildAt(1);
                text.setTextColor(getResources().getColor(R.color.yellow7));
                profileLayout.setVisibility(View.VISIBLE);
                closeText.setVisibility(View.VISIBLE);
                break;
            case 1://report tab
                soundPlayer.play(R.raw.click);
                resetTabColors();
                ImageView iconR = (ImageView) reportTab.getChildAt(0);
                iconR.setImageResource(R.drawable.ic_baseline_insights_yellow);
                TextView textR = (TextView) reportTab.getChildAt(1);
                textR.setTextColor(getResources().getColor(R.color.yellow7));
                reportLayout.setVisibility(View.VISIBLE);
                // Reports are reloaded on every visit to this tab, for the profile number that
                // preferenceHelper returns at that moment.
                refreshReports(preferenceHelper.getProfile(this));
                // The close text is visible only on the profile tab.
                closeText.setVisibility(View.INVISIBLE);
                break;
            case 2://generaltab
                soundPlayer.play(R.raw.click);
                resetTabColors();
                ImageView iconG = (ImageView) generalTab.getChildAt(0);
                iconG.setImageResource(R.drawable.ic_baseline_settings_yellow);
                TextView textG = (TextView) generalTab.getChildAt(1);
                textG.setTextColor(getResources().getColor(R.color.yellow7));
                generalLayout.setVisibility(View.VISIBLE);
                closeText.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Builds a non-cancelable dialog to create or edit the player with the given number. profile 0
     * shows the skip text and hides the close icon.
     */
    public final void showUserProfileDialog(final int profile) {
        FrameLayout.LayoutParams params;
        Dialog d;
        ImageView closeDialog, profileImage;
        RadioButton age0, age1, age2, age3, age4;
        EditText name;
        ExplosionEmitter2 player;
        LinearLayout layAvatars, listAvatars;
        ConstraintLayout layInfo;
        TextView skipText;
        Button okButton;
        Cursor cursor;

        Log.d("SettingsActivityMM", "in dialogUserProfile");

        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Activity.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        // The dialog is wider than it is tall. For example, height 720 gives width 720 + 120 =
        // 840.
        int width = height + height / 6;
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.height = height;
        params.width = width;
        params.gravity = Gravity.CENTER;
        d = new Dialog(this, R.style.AlertDialogCustom);

        d.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Back presses and outside taps don't dismiss it, so it closes only through the ok, close
        // or skip listeners.
        d.setCancelable(false);
        d.getWindow().getDecorView().setSystemUiVisibility(5894);

        d.setContentView(R.layout.dialog_user_profile);
        d.findViewById(R.id.bg_dialog).setLayoutParams(params);

        closeDialog = d.findViewById(R.id.close);
        profileImage = d.findViewById(R.id.profile_pic);
        age0 = d.findViewById(R.id.age_0);
        age1 = d.findViewById(R.id.age_1);
        age2 = d.findViewById(R.id.age_2);
        age3 = d.findViewById(R.id.age_3);
        age4 = d.findViewById(R.id.age_4);
        name = d.findViewById(R.id.name);
        layAvatars = d.findViewById(R.id.lay_avatars);
        listAvatars = d.findViewById(R.id.list_avatars);
        layInfo = d.findViewById(R.id.lay_info);
        skipText = d.findViewById(R.id.skip);
        okButton = d.findViewById(R.id.ok);

        if (profile == 0) {
            skipText.setVisibility(View.VISIBLE);
            closeDialog.setVisibility(View.INVISIBLE);
        } else {
            closeDialog.setVisibility(View.VISIBLE);
        }

        Log.d("SettingsActivityMM", "before name_edit.setFilters");
        // The name passes through NameInputFilter first and is then cut to at most 12 characters.
        name.setFilters(new InputFilter[]{new NameInputFilter(SettingsActivity.this), new InputFilter.LengthFilter(12)});
        Log.d("SettingsActivityMM", "after  name_edit.setFilters");

        // Returns null when no row has this number. In that case a new ExplosionEmitter2 gets
        // avatar index 13, an empty name and count 1, the avatar grid stays open and a voice
        // prompt plays. For an existing player the info pane opens instead.
        player = getPlayerData(profile);

        Log.d("SettingsActivityMM", "after  getPlayerData");
        if (player == null) {
            player = new ExplosionEmitter2(13, "", 1);

            soundPlayer.play(R.raw.choose_a_picture_for_your_child);
        } else {
            layAvatars.setVisibility(View.GONE);
            layInfo.setVisibility(View.VISIBLE);
        }

        // player.state indexes GameConfig2.avatarImages, so the array needs at least 14 entries
        // because the placeholder 13 is used here.
        profileImage.setImageResource(GameConfig2.avatarImages[player.state]);
        name.setText((String) player.particles);
        Log.d("SettingsActivityMM", "before  setChecked");
        // A count from 0 to 4 checks exactly one age radio. Any other value leaves the radios as
        // the layout set them.
        switch (player.count) {
            case 0:
                Log.d("SettingsActivityMM", "0 before");
                age0.setChecked(true);
                Log.d("SettingsActivityMM", "0  after 1");
                age1.setChecked(false);
                age2.setChecked(false);
                age3.setChecked(false);
                age4.setChecked(false);
                break;
            case 1:
                Log.d("SettingsActivityMM", "1 before");
                age0.setChecked(false);
                Log.d("SettingsActivityMM", "1  after 0");
                age1.setChecked(true);
                Log.d("SettingsActivityMM", "1  after 1");
                age2.setChecked(false);
                Log.d("SettingsActivityMM", "1  after 2");
                age3.setChecked(false);
                Log.d("SettingsActivityMM", "1  after 3");
                age4.setChecked(false);
                Log.d("SettingsActivityMM", "1  after 4");
                break;
            case 2:
                age0.setChecked(false);
                age1.setChecked(false);
                age2.setChecked(true);
                age3.setChecked(false);
                age4.setChecked(false);
                break;
            case 3:
                age0.setChecked(false);
                age1.setChecked(false);
                age2.setChecked(false);
                age3.setChecked(true);
                age4.setChecked(false);
                break;
            case 4:
                age0.setChecked(false);
                age1.setChecked(false);
                age2.setChecked(false);
                age3.setChecked(false);
                age4.setChecked(true);
                break;
        }

        Log.d("SettingsActivityMM", "after  setChecked");

        int currentSelectedAvatar = player.state;

        cursor = playerDatabase.queryPlayers();

        // Collects the avatar indices of rows whose avatar differs from this player's, so the grid
        // can dim avatars already taken. A row that shares the current avatar is not added.
        ArrayList<Integer> stateList = new ArrayList<>();

        while (cursor.moveToNext()) {
            int avatarId = cursor.getInt(3);

            if (avatarId != currentSelectedAvatar)
                stateList.add(avatarId);
        }
        cursor.close();

        listAvatars.removeAllViews();

        Log.d("SettingsActivityMM", "before while");
        // The bound is 14 - 1 = 13, so indices 0 to 12 are offered and placeholder 13 never
        // appears in the grid.
        for (int counter = 0; counter < 14 - (1 - 0); counter++) {
            Log.d("SettingsActivityMM", "in while loop" + counter);
            FrameLayout frameLayout = new FrameLayout(this);
            ImageView img = new ImageView(this);
            ImageView addIcon = new ImageView(this);
            // Each tile is a square a little over a third of the screen height. For example, 1080
            // / 2.7 = 400 pixels.
            int size = Math.round(height / 2.7f);
            LinearLayout.LayoutParams iparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            iparams.height = size;
            iparams.width = size;
            iparams.gravity = Gravity.CENTER;
            img.setLayoutParams(iparams);

            img.setImageResource(GameConfig2.avatarImages[counter]);
            addIcon.setLayoutParams(iparams);
            // The selected marker is drawn over the current avatar only. The other overlays stay
            // empty for AvatarSelectListener to update.
            if (player.state == counter)
                addIcon.setImageResource(R.drawable.selected_pic);

            boolean isImageExist = false;
            for (int i = 0; i < stateList.size(); i++) {
                if (stateList.get(i) == counter) {
                    isImageExist = true;
                    break;
                }
            }

            // Taken avatars are drawn at 30% alpha and disabled, and a disabled view does not fire
            // its click listener.
            if (isImageExist) {
                img.setEnabled(false);
                img.setAlpha(0.3f);
            } else {
                img.setEnabled(true);
                img.setAlpha(1.0f);
            }

            // Every tile listener shares the same player object and overlay references, so a
            // choice made in the grid changes what the ok listener later saves.
            img.setOnClickListener(new AvatarSelectListener(this,listAvatars, profileImage, counter, addIcon, player,layAvatars,layInfo));

            frameLayout.addView(img);
            frameLayout.addView(addIcon);
            listAvatars.addView(frameLayout);
        }
        Log.d("SettingsActivityMM", "out while loop");
        profileImage.setOnClickListener(new ActionClickListener(this,layAvatars,layInfo,19));

        // The first two age radios use SettingsOptionClickListener with 0 and 1, and the last
        // three use RadioOptionListener with 0, 1 and 2. Each listener class reads its own index.
        age0.setOnClickListener(new SettingsOptionClickListener(this,player,age0,age1,age2,age3,age4,0));
        age1.setOnClickListener(new SettingsOptionClickListener(this,player,age0,age1,age2,age3,age4,1));

        age2.setOnClickListener(new RadioOptionListener(this,player,age0,age1,age2,age3,age4,0));
        age3.setOnClickListener(new RadioOptionListener(this,player,age0,age1,age2,age3,age4,1));
        age4.setOnClickListener(new RadioOptionListener(this,player,age0,age1,age2,age3,age4,2));

        okButton.setOnClickListener(new NameSaveClickListener(this,name,profile,player,d));

        // The close icon uses DialogClickListener index 4, apart from the 0 to 3 used by the
        // player chooser.
        closeDialog.setOnClickListener(new DialogClickListener(this,d,4));

        skipText.setOnClickListener(new ClickActionListener(11,this,player));
        Log.d("SettingsActivityMM", "before show dia3");
        Log.d("SettingsActivityMM", "show dia4");
        // Same focus pattern as the chooser dialog: it is shown while not focusable, then made
        // focusable.
        d.show();
        d.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Scans the player rows for column 0 equal to player and builds the result from columns 3, 1
     * and 2. The cursor is closed on both the found and the not-found path.
     */
    public final ExplosionEmitter2 getPlayerData(int player) {
        Cursor cursor = playerDatabase.queryPlayers();
        while (cursor.moveToNext()) {
            Log.d("SettingsActivityMM", "while getPlayerData ");
            if (cursor.getInt(0) == player) {
                ExplosionEmitter2 p = new ExplosionEmitter2(cursor.getInt(3), cursor.getString(1), cursor.getInt(2));
                cursor.close();
                return p;
            }
        }
        cursor.close();
        return null;
    }

    /**
     * Sets the lock and posts DelayedRunnable code 25 to this thread's Handler, to run after 1000
     * ms.
     */
    public final void lockPlayerSelection() {
        playerSelectionLocked = true;
        new Handler().postDelayed(new DelayedRunnable(this,25), 1000);
    }
    
    public final void refreshPlayers() {
        Log.d("SettingsActivityMM", "in refreshPlayers");
        Cursor cursor = playerDatabase.queryPlayers();
        ConstraintLayout player;
        ImageView crown;
        ImageView profile;
        TextView name;
        // With fewer than 4 rows, i runs from 0 to count inclusive, so one extra slot after the
        // players becomes an add slot. For example, 2 players fill slots 0 and 1 and turn slot 2
        // into the add slot; 0 players make slot 0 the add slot.
        if (cursor.getCount() < 4) {
            for (int i = 0; i <= cursor.getCount(); i++) {
                player = (ConstraintLayout) playersLayout.getChildAt(i);
                player.setVisibility(View.VISIBLE);

                if (i < cursor.getCount()) {
                    cursor.moveToPosition(i);
                    crown = (ImageView) player.getChildAt(1);
                    profile = (ImageView) player.getChildAt(0);
                    name = (TextView) player.getChildAt(2);
                    profile.setImageResource(GameConfig2.avatarImages[cursor.getInt(3)]);
                    name.setText(cursor.getString(1));
                    // The crown goes on the row at position getProfile minus 1. For example, a
                    // profile of 2 crowns the second row in cursor order.
                    if (preferenceHelper.getProfile(this) - 1 == i) {
                        crown.setImageResource(R.drawable.crown_user);
                        crown.setVisibility(View.VISIBLE);
                    } else {
                        crown.setVisibility(View.GONE);
                    }

                    name.setVisibility(View.VISIBLE);
                    player.setScaleX(1);
                    player.setScaleY(1);

                } else {

                    // The add slot shows the plus icon, placeholder avatar 13 and a hidden name,
                    // scaled to 90%. The real slots reset their scale to 1.
                    profile = (ImageView) player.getChildAt(0);
                    name = (TextView) player.getChildAt(2);
                    crown = (ImageView) player.getChildAt(1);
                    crown.setImageResource(R.drawable.ic_baseline_add_circle_24);
                    profile.setImageResource(GameConfig2.avatarImages[13]);

                    name.setVisibility(View.INVISIBLE);
                    player.setScaleX(0.9f);
                    player.setScaleY(0.9f);
                }
            }
        } else {

            // With 4 or more rows, every row fills a slot and no add slot is shown. This relies on
            // playersLayout having a child for each row.
            for (int i = 0; i < cursor.getCount(); i++) {
                player = (ConstraintLayout) playersLayout.getChildAt(i);
                player.setVisibility(View.VISIBLE);
                cursor.moveToPosition(i);
                profile = (ImageView) player.getChildAt(0);
                crown = (ImageView) player.getChildAt(1);

                name = (TextView) player.getChildAt(2);

                player.setScaleX(1);
                player.setScaleY(1);

                if (preferenceHelper.getProfile(this) - 1 == i) {
                    crown.setImageResource(R.drawable.crown_user);
                    crown.setVisibility(View.VISIBLE);
                } else {
                    crown.setVisibility(View.GONE);
                }
                profile.setImageResource(GameConfig2.avatarImages[cursor.getInt(3)]);

                name.setText(cursor.getString(1));

                name.setVisibility(View.VISIBLE);
            }

        }
        cursor.close();
    }

    /**
     * Puts every tab back to its default icon and white text and hides all three panes. It relies
     * on each tab having an ImageView at child 0 and a TextView at child 1.
     */
    public final void resetTabColors() {
        ImageView icon = (ImageView) profileTab.getChildAt(0);
        icon.setImageResource(R.drawable.ic_baseline_account_circle_24);
        TextView text = (TextView) profileTab.getChildAt(1);
        text.setTextColor(getResources().getColor(R.color.white));

        ImageView iconR = (ImageView) reportTab.getChildAt(0);
        iconR.setImageResource(R.drawable.ic_baseline_insights_24);
        TextView textR = (TextView) reportTab.getChildAt(1);
        textR.setTextColor(getResources().getColor(R.color.white));

        ImageView iconG = (ImageView) generalTab.getChildAt(0);
        iconG.setImageResource(R.drawable.ic_baseline_settings_24);
        TextView textG = (TextView) generalTab.getChildAt(1);
        textG.setTextColor(getResources().getColor(R.color.white));
        profileLayout.setVisibility(View.GONE);
        reportLayout.setVisibility(View.GONE);
        generalLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        // Set GameConfig2.changed only when the stored value changed while this screen was
        // open, compared with the snapshot taken in onCreate.
        if (initialPlayerCount != subscriptionPreferences.getProfile(this))
            GameConfig2.changed = true;
        // Finishes with no enter animation and a slide-out-left exit, instead of calling the
        // default back handling.
        finish();
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplies immersive mode each time the screen returns to the foreground.
        ActivityUtils.applyImmersive(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Also reapplies it on focus changes, for example after one of the dialogs closes and
        // focus returns to the activity.
        ActivityUtils.applyImmersive(this);
    }

}
