/*
 * Shows fruit or vegetable flash cards in a ViewPager, with arrow buttons that step the pager one
 * page at a time. onCreate refills the static cards list from GameConfig2.vegetableMode, stores
 * its size in cardCount, then attaches the adapter and page listener. Because cards and cardCount
 * are static, they outlive a single screen and are cleared and rebuilt on every onCreate. Sounds
 * are stopped on every click and on pause, destroy and back.
 */
package com.daltelio.game_learning_kids.foods;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.ActivityResIdProvider;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DispatchRunnable;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ItemInfo2;
import com.daltelio.game_learning_kids.PageChangeListener;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.AppUtils;

import java.util.ArrayList;

public class FruitsFlashCardsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each ItemInfo2 gets a picture, a boolean flag, the click sound, the name sound, a name
     * string, a colour and 1.
     */
    public static ArrayList cards;
    /**
     * Set from cards.size() in onCreate after the list is filled: 23 in vegetable mode, 14
     * otherwise.
     */
    public static int cardCount;
    /**
     * The arrow buttons step relative to this page index.
     */
    public int currentPage;
    public ViewPager pager;
    public PageChangeListener pageListener;
    public SoundPlayer soundPlayer;
    public ImageView btnRight;
    public ImageView btnLeft;
    public FrameLayout topBar;

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Each tap first bounces the tapped view for 100 ms and cuts off any sound that is
        // playing.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        anim.setDuration(100L);
        v.startAnimation(anim);
        this.soundPlayer.stopAll();
        switch (v.getId()) {
            case R.id.back:
                // onBackPressed only hands off to the ad helper, so the lines after it still run
                // and play the click.
                onBackPressed();
                this.soundPlayer.stopAll();
                this.soundPlayer.play(R.raw.click);
                return;
            case R.id.btnLeft:
                this.soundPlayer.stopAll();
                this.soundPlayer.play(R.raw.click);
                // Leaning on ViewPager's clamping: on page 0 this asks for -1 and the pager stays
                // on 0. Likewise, on the last page the right arrow asks for cardCount and stays
                // put.
                this.pager.setCurrentItem(this.currentPage - 1);
                return;
            case R.id.btnRight:
                this.soundPlayer.stopAll();
                this.soundPlayer.play(R.raw.click);
                this.pager.setCurrentItem(this.currentPage + 1);
                return;
            default:
                return;
        }
    }

    @Override // android.app.Activity
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    @Override // android.app.Activity
    public final void onPause() {
        super.onPause();
        this.soundPlayer.stopAll();
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        // Stops sounds again when the activity is destroyed, not only on pause.
        this.soundPlayer.stopAll();
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        this.soundPlayer.stopAll();
        AppUtils.showInterstitialAd(this, new ActivityExitTask(this, 19));
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Only a hint to the runtime to collect garbage before the card images load.
        System.gc();
        this.soundPlayer = SoundPlayer.create(this);
        setContentView(R.layout.view_pager);
        // The static list is created once, then reused by later instances.
        if (cards == null) {
            cards = new ArrayList();
        }
        // Removing every element the list contains empties it, so reopening the screen does not
        // append a second set of cards.
        cards.removeAll(cards);
        // Vegetable mode fills 23 vegetable cards; otherwise 14 fruit cards are added.
        if (GameConfig2.vegetableMode) {
            cards.add(new ItemInfo2(R.drawable.v_cabbage, false, R.raw.click, R.raw.cabbage, R.string.v_cabbage, R.color.uColor, 1));
            cards.add(new ItemInfo2(R.drawable.v_capsicum, false, R.raw.click, R.raw.capsicum, R.string.v_capsicum, R.color.iColor, 1));
            cards.add(new ItemInfo2(R.drawable.v_carrot, false, R.raw.click, R.raw.carrot, R.string.v_carrot, R.color.mColor, 1));
            cards.add(new ItemInfo2(R.drawable.v_cauliflower, false, R.raw.click, R.raw.cauliflower, R.string.v_cauliflower, R.color.hColor, 1));
            cards.add(new ItemInfo2(R.drawable.v_corn, false, R.raw.click, R.raw.corn, R.string.v_corn, R.color.iColor, 1));
            cards.add(new ItemInfo2(R.drawable.v_cucumber, false, R.raw.click, R.raw.cucumber, R.string.v_cucumber, R.color.emerald_green, 1));
            cards.add(new ItemInfo2(R.drawable.v_eggplant, true, R.raw.click, R.raw.eggplant, R.string.v_eggplant, R.color.iColor, 1));
            cards.add(new ItemInfo2(R.drawable.v_garlic, false, R.raw.click, R.raw.garlic, R.string.v_garlic, R.color.uColor, 1));
            cards.add(new ItemInfo2(R.drawable.v_ginger, false, R.raw.click, R.raw.ginger, R.string.v_ginger, R.color.gColor, 1));
            cards.add(new ItemInfo2(R.drawable.v_lettuce, false, R.raw.click, R.raw.lettuce, R.string.v_lettuce, R.color.mShadowColor, 1));
            cards.add(new ItemInfo2(R.drawable.v_long_beans, false, R.raw.click, R.raw.longbeans, R.string.v_longbeans, R.color.uColor, 1));
            cards.add(new ItemInfo2(R.drawable.v_okra, false, R.raw.click, R.raw.okra, R.string.v_okra, R.color.gColor, 1));
            cards.add(new ItemInfo2(R.drawable.v_onion, false, R.raw.click, R.raw.onion, R.string.v_onion, R.color.dColor, 1));
            cards.add(new ItemInfo2(R.drawable.v_peas, false, R.raw.click, R.raw.peas, R.string.v_peas, R.color.gColor, 1));
            cards.add(new ItemInfo2(R.drawable.v_potato, false, R.raw.click, R.raw.potato, R.string.v_patato, R.color.uColor, 1));
            cards.add(new ItemInfo2(R.drawable.v_pumking, false, R.raw.click, R.raw.pumpkin, R.string.v_pumpkin, R.color.iColor, 1));
            cards.add(new ItemInfo2(R.drawable.v_radish, false, R.raw.click, R.raw.radish, R.string.v_radish, R.color.mColor, 1));
            cards.add(new ItemInfo2(R.drawable.v_red_chillis, false, R.raw.click, R.raw.redchilli, R.string.v_redchilli, R.color.hColor, 1));
            cards.add(new ItemInfo2(R.drawable.v_soyabeans, false, R.raw.click, R.raw.beans, R.string.v_soybean, R.color.iColor, 1));
            cards.add(new ItemInfo2(R.drawable.v_spinach, false, R.raw.click, R.raw.spinach, R.string.v_spinach, R.color.emerald_green, 1));
            cards.add(new ItemInfo2(R.drawable.v_tomato, true, R.raw.click, R.raw.tomato, R.string.f_tomato, R.color.iColor, 1));
            cards.add(new ItemInfo2(R.drawable.v_zucchini, false, R.raw.click, R.raw.zucchini, R.string.v_zucchini, R.color.uColor, 1));
            cards.add(new ItemInfo2(R.drawable.v_broccoli, false, R.raw.click, R.raw.broccoli, R.string.v_broccoli, R.color.gColor, 1));
        } else {
            cards.add(new ItemInfo2(R.drawable.f_apple, false, R.raw.click, R.raw.apple, R.string.f_apple, R.color.dColor, 1));
            cards.add(new ItemInfo2(R.drawable.f_bananas, false, R.raw.click, R.raw.banana, R.string.f_bananas, R.color.gColor, 1));
            cards.add(new ItemInfo2(R.drawable.f_mango, false, R.raw.click, R.raw.mango, R.string.f_mango, R.color.uColor, 1));
            cards.add(new ItemInfo2(R.drawable.f_cherry, false, R.raw.click, R.raw.cherry, R.string.f_cherry, R.color.iColor, 1));
            cards.add(new ItemInfo2(R.drawable.f_grapes, false, R.raw.click, R.raw.grapes, R.string.f_grapes, R.color.mColor, 1));
            cards.add(new ItemInfo2(R.drawable.f_grrenapple, false, R.raw.click, R.raw.greenapple, R.string.f_grrenapple, R.color.hColor, 1));
            cards.add(new ItemInfo2(R.drawable.f_kiwi, false, R.raw.click, R.raw.kiwi, R.string.f_kiwi, R.color.iColor, 1));
            cards.add(new ItemInfo2(R.drawable.f_orange, false, R.raw.click, R.raw.orange, R.string.f_orange, R.color.emerald_green, 1));
            cards.add(new ItemInfo2(R.drawable.f_peaches, true, R.raw.click, R.raw.peach, R.string.f_peaches, R.color.iColor, 1));
            cards.add(new ItemInfo2(R.drawable.f_pear, false, R.raw.click, R.raw.pear, R.string.f_pear, R.color.uColor, 1));
            cards.add(new ItemInfo2(R.drawable.f_pinapple, false, R.raw.click, R.raw.pineapple, R.string.f_pinapple, R.color.gColor, 1));
            cards.add(new ItemInfo2(R.drawable.f_lemon, false, R.raw.click, R.raw.lemon, R.string.f_lemon, R.color.mShadowColor, 1));
            cards.add(new ItemInfo2(R.drawable.f_strawberry, false, R.raw.click, R.raw.strawberry, R.string.f_strawberry, R.color.uColor, 1));
            cards.add(new ItemInfo2(R.drawable.f_watermelon, false, R.raw.click, R.raw.watermelon, R.string.f_watermelon, R.color.gColor, 1));
        }
        this.topBar = findViewById(R.id.rlTop);
        this.topBar.setBackgroundResource(R.drawable.connect_dots_bg);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);
        this.btnLeft = findViewById(R.id.btnLeft);
        this.btnLeft.setOnClickListener(this);
        this.btnRight = findViewById(R.id.btnRight);
        this.btnRight.setOnClickListener(this);
        // Read after the list is filled, so the count matches the chosen set.
        cardCount = cards.size();
        this.pager = findViewById(R.id.pager);
        // The adapter is built with the support fragment manager and 6; the page listener is built
        // with 6 as well.
        this.pager.setAdapter(new ActivityResIdProvider(getSupportFragmentManager(), 6));
        PageChangeListener pageChangeListener = new PageChangeListener(this, 6);
        this.pageListener = pageChangeListener;
        this.pager.addOnPageChangeListener(pageChangeListener);
        // DispatchRunnable runs later on the UI thread through the pager's post, not during
        // onCreate.
        this.pager.post(new DispatchRunnable(this, 16));
        AppUtils.loadInterstitial(this);
    }
}
