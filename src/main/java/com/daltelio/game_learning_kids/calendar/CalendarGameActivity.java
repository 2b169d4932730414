/*
 * Lets a child tap one of seven day buttons to hear that day's name and see its button
 * highlighted. onStart plays an introductory sound. onClick stops any playing sound and maps each
 * view id to a day code from 1 (Saturday) to 7 (Friday). selectDay then resets all seven images to
 * their plain drawables, swaps the chosen one to its highlighted variant and plays its name. The
 * back button bounces, clicks and leaves through onBackPressed, which calls super and then
 * AppUtils.showInterstitialAd; sounds stop on pause.
 */
package com.daltelio.game_learning_kids.calendar;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;

public class CalendarGameActivity extends BaseActivity implements
        View.OnClickListener {
    public ImageView backView;
    public ImageView monView;
    public ImageView tueView;
    public ImageView wedView;
    public ImageView thuView;
    public ImageView friView;
    public ImageView satView;
    public ImageView sunView;
    /**
     * Not one of the codes selectDay handles: passing it, or any value outside 1 to 7, only resets
     * every image and plays nothing.
     */
    public static final int NO_DAY = 0;

    public SoundPlayer soundManager;

    public SettingsStore2 subscription = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_calendar_game);

        if (subscription == null) subscription = new SettingsStore2(
                "name_is_subscribed",
                "key_is_subscribed"
        );

        soundManager = SoundPlayer.obtain(this);
        monView = findViewById(R.id.mon);
        tueView = findViewById(R.id.tue);
        wedView = findViewById(R.id.wed);
        thuView = findViewById(R.id.thr);
        friView = findViewById(R.id.fri);
        satView = findViewById(R.id.sat);
        sunView = findViewById(R.id.sun);
        backView = findViewById(R.id.back);

        monView.setOnClickListener(this);
        tueView.setOnClickListener(this);
        wedView.setOnClickListener(this);
        thuView.setOnClickListener(this);
        friView.setOnClickListener(this);
        satView.setOnClickListener(this);
        sunView.setOnClickListener(this);
        backView.setOnClickListener(this);
        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, so the intro replays when the activity comes back from the
        // background after onPause stopped it.
        soundManager.play(R.raw.lets_learn_days);
    }

    @Override
    public void onClick(View view) {
        // Stopping first makes a new tap cut off the previous day name or the intro instead of
        // overlapping it.
        soundManager.stopAll();

        switch (view.getId()) {
            case R.id.back:
                // Only the back button gets the bounce animation and click sound; day taps play
                // just the day name.
                Animation animation = AnimationUtils.loadAnimation(this,
                        R.anim.bounce_low);

                animation.setDuration(100);
                view.startAnimation(animation);
                soundManager.play(R.raw.click);
                onBackPressed();
                break;

            // Codes run Saturday=1 through Friday=7, matching the page order of
            // CalendarDaysActivity's list; for example the thr view gives 6, which selectDay turns
            // into the Thursday image and sound.
            case R.id.mon:
                selectDay(3);
                break;
            case R.id.tue:
                selectDay(4);
                break;
            case R.id.wed:
                selectDay(5);
                break;
            case R.id.thr:
                selectDay(6);
                break;
            case R.id.fri:
                selectDay(7);
                break;
            case R.id.sat:
                selectDay(1);
                break;
            case R.id.sun:
                selectDay(2);
                break;
        }
    }

    /**
     * Reset-then-highlight keeps at most one day highlighted: tapping Monday then Thursday first
     * returns Monday to day_1 before Thursday gets day_7a.
     */
    public final void selectDay(int day) {
        // Drawable suffixes follow their own numbering, not the day codes: Wednesday is code 5 but
        // uses day_3 and day_3a.
        monView.setImageResource(R.drawable.day_1);
        sunView.setImageResource(R.drawable.day_2);
        wedView.setImageResource(R.drawable.day_3);
        tueView.setImageResource(R.drawable.day_4);
        friView.setImageResource(R.drawable.day_5);
        satView.setImageResource(R.drawable.day_6);
        thuView.setImageResource(R.drawable.day_7);

        switch (day) {
            case 1:
                satView.setImageResource(R.drawable.day_6a);
                soundManager.play(R.raw.saturday);
                break;
            case 2:
                sunView.setImageResource(R.drawable.day_2a);
                soundManager.play(R.raw.sunday);
                break;
            case 3:
                monView.setImageResource(R.drawable.day_1a);
                soundManager.play(R.raw.monday);
                break;
            case 4:
                tueView.setImageResource(R.drawable.day_4a);
                soundManager.play(R.raw.tuesday);
                break;
            case 5:
                wedView.setImageResource(R.drawable.day_3a);
                soundManager.play(R.raw.wednesday);
                break;
            case 6:
                thuView.setImageResource(R.drawable.day_7a);
                soundManager.play(R.raw.thursday);
                break;
            case 7:
                friView.setImageResource(R.drawable.day_5a);
                soundManager.play(R.raw.friday);
                break;
        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        AppUtils.showInterstitialAd(this,
                new ActivityExitTask(this, 3));
    }

    @Override
    public final void onPause() {
        super.onPause();
        soundManager.stopAll();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.applyImmersive(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can return without onResume, such as when a dialog closes, so immersive mode is
        // reapplied here too.
        ImmersiveModeHelper.applyImmersive(this);
    }
}
