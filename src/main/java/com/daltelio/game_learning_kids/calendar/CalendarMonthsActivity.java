/*
 * Shows the twelve months as swipeable pages, following the same pattern as CalendarDaysActivity.
 * onCreate refills the static months list with a cover item and then January to December, stores
 * its size in monthCount, and connects an ActivityResIdProvider adapter and a PageChangeListener
 * to the pager, each built with argument 3. The arrow buttons step the pager one page from
 * currentPage, and back goes through AppUtils.showInterstitialAd with an ActivityExitTask. Sounds
 * stop on pause, destroy and back, and immersive mode is reapplied on resume and on focus changes.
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
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;

public class CalendarMonthsActivity extends BaseActivity implements View.OnClickListener {

    public FrameLayout topLayout;
    public ViewPager pager;
    public ImageView leftButton, rightButton;
    /**
     * Index the arrow buttons step from; this class never assigns it, so it starts at 0 and
     * otherwise holds whatever other code stores there.
     */
    public int currentPage;
    public SoundPlayer soundManager;

    public PageChangeListener pageChangeListener;
    /**
     * Static, so the count and the list survive across instances; onCreate creates the list once
     * and refills it on every call.
     */
    public static int monthCount;
    public static ArrayList months;

    public ItemInfo2 monthsCoverItem;
    public ItemInfo2 janItem;
    public ItemInfo2 febItem;
    public ItemInfo2 marItem;
    public ItemInfo2 aprItem;
    public ItemInfo2 mayItem;
    public ItemInfo2 junItem;
    public ItemInfo2 julItem;
    public ItemInfo2 augItem;
    public ItemInfo2 sepItem;
    public ItemInfo2 octItem;
    public ItemInfo2 novItem;
    public ItemInfo2 decItem;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        System.gc();

        soundManager = SoundPlayer.obtain(this);

        setContentView(R.layout.view_pager);
        if (months == null) months = new ArrayList();

        // Arguments are, in order, a drawable, a flag, two raw sound ids, a string id, a color id
        // and an int; each month passes its name sound in both sound slots.
        monthsCoverItem = new ItemInfo2(R.drawable.months, true, R.raw.there_12_months_a_year,
                R.raw.there_12_months_a_year, R.string.month_jan, R.color.aColor, 0);
        janItem = new ItemInfo2(R.drawable.cal_jan, true, R.raw.january, R.raw.january, R.string.month_jan, R.color.aColor, 0);
        febItem = new ItemInfo2(R.drawable.cal_feb, true, R.raw.february, R.raw.february, R.string.month_feb, R.color.bColor, 0);
        marItem = new ItemInfo2(R.drawable.cal_march, true, R.raw.march, R.raw.march, R.string.month_mar, R.color.cColor, 0);
        aprItem = new ItemInfo2(R.drawable.cal_april, true, R.raw.april, R.raw.april, R.string.month_april, R.color.dColor, 0);
        mayItem = new ItemInfo2(R.drawable.cal_may, true, R.raw.may, R.raw.may, R.string.month_may, R.color.eColor, 0);
        junItem = new ItemInfo2(R.drawable.cal_june, true, R.raw.june, R.raw.june, R.string.month_jun, R.color.fColor, 0);
        julItem = new ItemInfo2(R.drawable.cal_july, true, R.raw.july, R.raw.july, R.string.month_jul, R.color.gColor, 0);
        augItem = new ItemInfo2(R.drawable.cal_aug, true, R.raw.august, R.raw.august, R.string.month_aug, R.color.hColor, 0);
        sepItem = new ItemInfo2(R.drawable.cal_sep, true, R.raw.september, R.raw.september, R.string.month_sep, R.color.iColor, 0);
        octItem = new ItemInfo2(R.drawable.cal_oct, true, R.raw.october, R.raw.october, R.string.month_oct, R.color.jColor, 0);
        novItem = new ItemInfo2(R.drawable.cal_nov, true, R.raw.november, R.raw.november, R.string.month_nov, R.color.kColor, 0);
        decItem = new ItemInfo2(R.drawable.cal_dec, true, R.raw.december, R.raw.december, R.string.month_dec, R.color.lColor, 0);

        // Empties the shared list first; otherwise a recreated activity would append thirteen more
        // items, giving 26.
        months.removeAll(months);
        // Index 0 is the cover, so from 1 on the page index equals the month number, for example
        // index 4 is April.
        months.add(monthsCoverItem);
        months.add(janItem);
        months.add(febItem);
        months.add(marItem);
        months.add(aprItem);
        months.add(mayItem);
        months.add(junItem);
        months.add(julItem);
        months.add(augItem);
        months.add(sepItem);
        months.add(octItem);
        months.add(novItem);
        months.add(decItem);

        topLayout = findViewById(R.id.rlTop);
        topLayout.setBackgroundResource(R.drawable.connect_dots_bg);

        leftButton = findViewById(R.id.btnLeft);
        leftButton.setOnClickListener(this);
        rightButton = findViewById(R.id.btnRight);
        rightButton.setOnClickListener(this);

        ImageView backbutton = findViewById(R.id.back);
        backbutton.setOnClickListener(this);

        // Taken after the list is filled, so it is 13.
        monthCount = months.size();
        pager = findViewById(R.id.pager);
        ActivityResIdProvider adapter = new ActivityResIdProvider(getSupportFragmentManager(), 3);
        pager.setAdapter(adapter);
        pageChangeListener = new PageChangeListener(this, 3);
        pager.addOnPageChangeListener(pageChangeListener);
        // Queued on the UI thread to run after onCreate finishes and the pager has its adapter.
        pager.post(new ActionRunnable2(this, 26));

        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);

    }

    @Override
    public void onClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this,
                R.anim.bounce_low);

        animation.setDuration(100);
        view.startAnimation(animation);
        // Unlike the days screen, nothing plays before the switch; each case plays its own click.
        soundManager.stopAll();
        switch (view.getId()) {
            case R.id.btnLeft:
                soundManager.stopAll();
                soundManager.play(R.raw.click);
                // ViewPager clamps out-of-range indexes, so left on page 0 or right on page 12
                // leaves the page unchanged.
                pager.setCurrentItem(currentPage - 1);
                break;
            case R.id.btnRight:
                soundManager.stopAll();
                soundManager.play(R.raw.click);
                pager.setCurrentItem(currentPage + 1);
                break;
            case R.id.back:
                soundManager.stopAll();
                soundManager.play(R.raw.click);
                onBackPressed();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        soundManager.stopAll();
    }

    @Override
    public final void onBackPressed() {
        // Super is not called, so closing depends on the ActivityExitTask passed to the ad call.
        soundManager.stopAll();
        AppUtils.showInterstitialAd(this,
                new ActivityExitTask(this, 4));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Keeps month names from playing on while the activity is in the background.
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
        // Focus may come back without a resume, so the helper also runs on every focus change.
        ImmersiveModeHelper.applyImmersive(this);
    }

}
