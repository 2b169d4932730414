/*
 * Color flash-card screen built around a ViewPager. onCreate empties and refills the shared static
 * colorCards list with ten SpacingInsets entries in a fixed order and stores the list size in
 * cardCount. It then attaches an adapter and a page listener, both built from the fragment manager
 * or this activity with the value 4, and posts a TaskRunner2. The left and right buttons move the
 * pager one page either side of currentIndex. Back shows an interstitial ad with an exit task as
 * its callback. Sound is stopped on pause, destroy and back, and immersive mode is reapplied on
 * resume and on focus change.
 */
package com.daltelio.game_learning_kids.colors;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TaskRunner2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.SpacingInsets;
import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.PageChangeListener;
import com.daltelio.game_learning_kids.ActivityResIdProvider;
import com.daltelio.game_learning_kids.DiskCacheEditor;

import java.util.ArrayList;

public class ColFlashCardsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so one list outlives each activity instance and is shared across them; every
     * onCreate clears it and adds the cards again.
     */
    public static ArrayList colorCards;
    public ImageView leftButton;
    public ImageView rightButton;
    /**
     * Set from colorCards.size() in onCreate, which is 10 with the cards added there.
     */
    public static int cardCount;
    /**
     * Page index that the arrow buttons step from; as an int field it starts at 0.
     */
    public int currentIndex;
    public ViewPager pager;
    public SoundPlayer soundPlayer;
    public PageChangeListener pageChangeListener;

    public SpacingInsets blackCard;
    public SpacingInsets blueCard;
    public SpacingInsets brownCard;
    public SpacingInsets greenCard;
    public SpacingInsets orangeCard;
    public SpacingInsets pinkCard;
    public SpacingInsets purpleCard;
    public SpacingInsets redCard;
    /**
     * Built in onCreate from the yellow resources and added to the list last, after whiteCard.
     */
    public SpacingInsets for_Car;
    public SpacingInsets whiteCard;

    @Override
    public void onClick(View v) {

        // Each stop before a play restarts the click instead of layering it over a sound that is
        // already playing.
        Animation b = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        b.setDuration(100);
        v.startAnimation(b);
        soundPlayer.stop();
        soundPlayer.play(R.raw.click);

        switch (v.getId()) {

            case R.id.back:
                // Back starts the ad-then-exit flow, and the click is then stopped and replayed
                // once more.
                this.onBackPressed();
                soundPlayer.stop();
                soundPlayer.play(R.raw.click);
                break;

            case R.id.btnLeft:
                soundPlayer.stop();
                soundPlayer.play(R.raw.click);
                // ViewPager clamps out-of-range indexes, so left from page 0 (index -1) or right
                // from the last page (index cardCount) leaves the pager where it is.
                pager.setCurrentItem(this.currentIndex - 1);
                break;

            case R.id.btnRight:
                soundPlayer.stop();
                soundPlayer.play(R.raw.click);
                pager.setCurrentItem(currentIndex + 1);
                break;
        }
    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {

        } else {

        }
        // Whatever the screen size, landscape is requested again after every configuration change.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Only asks the runtime to collect garbage before the card resources are set up; the
        // runtime may ignore the request.
        System.gc();
        soundPlayer = SoundPlayer.getInstance(this);

        // Created only when the list does not exist yet in this process; later launches reuse the
        // same list object.
        if (colorCards == null) {
            colorCards = new ArrayList();
        }

        // Each card takes, in order, a splash_big drawable, a picture drawable, a color-name
        // sound, an object sound, a name string and three ints. The black card passes -10, 10
        // where all the others pass 10, -10, and the last int alternates 1, 0 down the list.
        blackCard = new SpacingInsets(R.drawable.splash_big_black, R.drawable.black_hat, R.raw.color_black, R.raw.hat, R.string.cblack, -10, 10, 1);
        blueCard = new SpacingInsets(R.drawable.splash_big_blue, R.drawable.anim_whale, R.raw.color_blue, R.raw.dolphin, R.string.cblue, 10, -10, 0);
        brownCard = new SpacingInsets(R.drawable.splash_big_brown, R.drawable.anim_horse, R.raw.color_brown, R.raw.horse, R.string.cbrown, 10, -10, 1);
        greenCard = new SpacingInsets(R.drawable.splash_big_green, R.drawable.anim_frog, R.raw.color_green, R.raw.frog, R.string.cgreen, 10, -10, 0);
        orangeCard = new SpacingInsets(R.drawable.splash_big_orange, R.drawable.f_orange, R.raw.color_orange, R.raw.orange, R.string.corange, 10, -10, 1);
        pinkCard = new SpacingInsets(R.drawable.splash_big_pink, R.drawable.school_ruler, R.raw.color_pink, R.raw.ruller, R.string.cpink, 10, -10, 0);
        purpleCard = new SpacingInsets(R.drawable.splash_big_purple, R.drawable.cloth_dress, R.raw.color_purple, R.raw.dress, R.string.cpurple, 10, -10, 1);
        redCard = new SpacingInsets(R.drawable.splash_big_red, R.drawable.cforcar, R.raw.color_red, R.raw.apple, R.string.cred, 10, -10, 0);
        whiteCard = new SpacingInsets(R.drawable.splash_big_white, R.drawable.school_paper, R.raw.color_white, R.raw.paper, R.string.cwhite, 10, -10, 1);
        for_Car = new SpacingInsets(R.drawable.splash_big_yellow, R.drawable.f_lemon, R.raw.color_yellow, R.raw.lemon, R.string.cyellow, 10, -10, 0);

        // Removing the list from itself empties it, so repeated onCreate calls do not append
        // duplicate cards.
        colorCards.removeAll(colorCards);
        // Insertion order fixes each card's index: blackCard at 0 through for_Car at 9.
        colorCards.add(blackCard);
        colorCards.add(blueCard);
        colorCards.add(brownCard);
        colorCards.add(greenCard);
        colorCards.add(orangeCard);
        colorCards.add(pinkCard);
        colorCards.add(purpleCard);
        colorCards.add(redCard);
        colorCards.add(whiteCard);
        colorCards.add(for_Car);

        // The content must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.view_pager);

        ImageView backButton = findViewById(R.id.back);
        leftButton = findViewById(R.id.btnLeft);
        rightButton = findViewById(R.id.btnRight);

        backButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        FrameLayout flBg = findViewById(R.id.rlTop);
        flBg.setBackgroundResource(R.drawable.patt_bg_10);

        cardCount = colorCards.size();
        pager = findViewById(R.id.pager);
        // The adapter is created with the fragment manager and 4, and the page listener with this
        // activity and 4; the adapter is attached before the listener and before the posted task.
        ActivityResIdProvider resIdProvider = new ActivityResIdProvider(this.getSupportFragmentManager(), 4);
        ((ViewPager)pager).setAdapter(resIdProvider);
        pageChangeListener = new PageChangeListener(this, 4);
        ((ViewPager)pager).addOnPageChangeListener(pageChangeListener);

        // Posting makes TaskRunner2 run later on the main thread, after onCreate has returned,
        // rather than inline.
        pager.post(new TaskRunner2(this, 23));

        // Loaded here so that showInterstitialAd in onBackPressed has an ad ready.
        AppUtils.loadInterstitial(ColFlashCardsActivity.this);

        // Constructed with this activity only for what its constructor does; the instance is not
        // kept.
        new DiskCacheEditor(this);

    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs first, then the sound stops, and the ad call receives an
        // ActivityExitTask built with this activity and 6.
        super.onBackPressed();
        soundPlayer.stop();

        AppUtils.showInterstitialAd(ColFlashCardsActivity.this, new ActivityExitTask(this, 6));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stopping here and in onPause keeps card sounds from playing on after the screen is left.
        soundPlayer.stop();
    }

    @Override
    public final void onPause() {
        super.onPause();
        soundPlayer.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restores hidden system bars whenever the screen returns to the foreground or regains
        // focus.
        ImmersiveModeHelper.applyImmersive(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersive(this);
    }
}
