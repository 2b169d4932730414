/*
 * Shows the days of the week as swipeable pages. onCreate refills the static days list with a
 * cover item followed by one ItemInfo2 per day from Saturday to Friday, stores its size in
 * dayCount, and connects an ActivityResIdProvider adapter and a PageChangeListener to the pager,
 * both built with the same argument 2. The left and right buttons move the pager one page either
 * side of currentPage. The back button and system back both stop all sounds and go through
 * AppUtils.showInterstitialAd. Sounds also stop on pause and destroy, and immersive mode is
 * reapplied on resume and on focus changes.
 */
package com.daltelio.game_learning_kids.calendar;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.daltelio.game_learning_kids.ActionRunnable2;
import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.ActivityResIdProvider;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ItemInfo2;
import com.daltelio.game_learning_kids.PageChangeListener;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;

public class CalendarDaysActivity extends BaseActivity implements View.OnClickListener {

    public FrameLayout topLayout;
    public ViewPager pager;
    public ImageView leftButton, rightButton;
    /**
     * Index the arrow buttons step from; this class never writes it, so it starts at 0 and
     * otherwise holds whatever other code stores there.
     */
    public int currentPage;
    public SoundPlayer soundManager;

    public PageChangeListener pageChangeListener;
    /**
     * Static, so the count and the list below outlive any one instance of the activity; the list
     * is created once and refilled on every onCreate.
     */
    public static int dayCount;
    public static ArrayList days;

    public ItemInfo2 weekdaysItem;

    public ItemInfo2 satItem;
    public ItemInfo2 sunItem;
    public ItemInfo2 monItem;
    public ItemInfo2 tueItem;
    public ItemInfo2 wedItem;
    public ItemInfo2 thuItem;
    public ItemInfo2 friItem;

    public SettingsStore2 subscription = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        System.gc();

        soundManager = SoundPlayer.obtain(this);

        if (subscription == null) subscription = new SettingsStore2(
                "name_is_subscribed",
                "key_is_subscribed"
        );

        setContentView(R.layout.view_pager);
        if (days == null) days = new ArrayList();

        // Each item takes, in order, a drawable id, a flag, two raw sound ids, a string id, a
        // color id and an int; the cover and each day pass the same sound for both sound slots.
        weekdaysItem = new ItemInfo2(R.drawable.weekdays, true, R.raw.there_are_7_days_a_week,
                R.raw.there_are_7_days_a_week, R.string.day_sat, R.color.aColor, 0);
        satItem = new ItemInfo2(R.drawable.day_sat, true, R.raw.saturday, R.raw.saturday, R.string.day_sat, R.color.fColor, 0);
        sunItem = new ItemInfo2(R.drawable.day_sun, true, R.raw.sunday, R.raw.sunday, R.string.day_sun, R.color.gColor, 0);
        monItem = new ItemInfo2(R.drawable.day_mon, true, R.raw.monday, R.raw.monday, R.string.day_mon, R.color.aColor, 0);
        tueItem = new ItemInfo2(R.drawable.day_tue, true, R.raw.tuesday, R.raw.tuesday, R.string.day_tue, R.color.bColor, 0);
        wedItem = new ItemInfo2(R.drawable.day_wed, true, R.raw.wednesday, R.raw.wednesday, R.string.day_wed, R.color.cColor, 0);
        thuItem = new ItemInfo2(R.drawable.day_thur, true, R.raw.thursday, R.raw.thursday, R.string.day_thu, R.color.dColor, 0);
        friItem = new ItemInfo2(R.drawable.day_fri, true, R.raw.friday, R.raw.friday, R.string.day_fri, R.color.eColor, 0);


        // Clears the shared list in place; without this a second onCreate would append eight more
        // items, leaving 16.
        days.removeAll(days);
        // Insertion order is page order: index 0 is the cover, then 1 Saturday through 7 Friday,
        // the same numbering CalendarGameActivity.selectDay uses for its day codes.
        days.add(weekdaysItem);
        days.add(satItem);
        days.add(sunItem);
        days.add(monItem);
        days.add(tueItem);
        days.add(wedItem);
        days.add(thuItem);
        days.add(friItem);


        topLayout = findViewById(R.id.rlTop);
        topLayout.setBackgroundResource(R.drawable.bg_alphabets);

        leftButton = findViewById(R.id.btnLeft);
        leftButton.setOnClickListener(this);
        rightButton = findViewById(R.id.btnRight);
        rightButton.setOnClickListener(this);

        ImageView backbutton = findViewById(R.id.back);
        backbutton.setOnClickListener(this);

        // Read after the list is filled, so it is 8.
        dayCount = days.size();
        pager = findViewById(R.id.pager);
        ActivityResIdProvider adapter = new ActivityResIdProvider(getSupportFragmentManager(), 2);
        pager.setAdapter(adapter);
        pageChangeListener = new PageChangeListener(this, 2);
        pager.addOnPageChangeListener(pageChangeListener);
        // Posting queues the runnable on the UI thread, so it runs after onCreate returns and the
        // pager has its adapter, not during setup.
        pager.post(new ActionRunnable2(this, 25));

        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);

    }

    @Override
    public void onClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this,
                R.anim.bounce_low);

        animation.setDuration(100);
        view.startAnimation(animation);
        // Every tap stops current audio and plays the click; the arrow cases below repeat this
        // before turning the page.
        soundManager.stopAll();
        soundManager.play(R.raw.click);
        switch (view.getId()) {
            case R.id.btnLeft:
                soundManager.stopAll();
                soundManager.play(R.raw.click);
                // ViewPager clamps indexes to the adapter's range, so pressing left on page 0 or
                // right on the last page leaves the page unchanged.
                pager.setCurrentItem(currentPage - 1);
                break;
            case R.id.btnRight:
                soundManager.stopAll();
                soundManager.play(R.raw.click);
                pager.setCurrentItem(currentPage + 1);
                break;
            case R.id.back:
                onBackPressed();
                break;
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        soundManager.stopAll();
    }

    @Override
    public final void onBackPressed() {
        // Super is not called, so whether the activity closes depends on the ActivityExitTask
        // handed to the ad call.
        soundManager.stopAll();
        AppUtils.showInterstitialAd(this,
                new ActivityExitTask(this, 2));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops audio so it does not keep playing while the activity is in the background.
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
        // Focus can return without onResume, for example when a dialog closes, so the helper also
        // runs here.
        ImmersiveModeHelper.applyImmersive(this);
    }
}
